/*
 * Turns a string array into list rows: it inflates god_row and writes each string into the row's
 * name TextView. Recycled rows are reused without being inflated again, and getItem and getItemId
 * both return the position.
 */
package com.velbezo.ramayanchoupaiyan;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

public class ListAdapter extends BaseAdapter {
	private Activity activity;
	private final String[] resultList;
	/**
	 * Static, so each new adapter replaces the inflater that all instances use.
	 */
	private static LayoutInflater inflater = null;

	public ListAdapter(Activity a, String[] resultList) {
		this.activity = a;
		this.resultList = resultList;

		inflater = (LayoutInflater) this.activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

	}

	public int getCount() {
		return resultList.length;
	}

	public Object getItem(int position) {
		return position;
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		View vi = convertView;
		// Only a row that is not recycled is inflated; a recycled one just gets new text.
		if (convertView == null)
			vi = inflater.inflate(R.layout.god_row, null);

		TextView text = (TextView) vi.findViewById(R.id.name);
		text.setText(resultList[position]);
		return vi;

	}

}
