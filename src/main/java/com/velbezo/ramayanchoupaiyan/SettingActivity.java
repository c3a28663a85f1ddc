package com.velbezo.ramayanchoupaiyan;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import java.io.IOException;

/**
 * Opened by PlayAudioActivity with the track's title ("ringtone"), raw audio id ("filename") and
 * image id ("wallpaperId"). The rows are R.array.setting_array, in the order handled below.
 */
public class SettingActivity extends Activity {
	String ringtone;
	int filename;
	int wallpaperId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting);

		Intent intent = getIntent();
		ringtone = intent.getStringExtra("ringtone");
		filename = intent.getIntExtra("filename", 0);
		wallpaperId = intent.getIntExtra("wallpaperId", 0);

		ListView list = (ListView) findViewById(R.id.list);
		list.setAdapter(new SettingListAdapter(SettingActivity.this, getResources()
				.getStringArray(R.array.setting_array)));
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				switch (position) {
				case 0:
					setRingtone();
					break;
				case 1:
					setWallpaper();
					break;
				case 2:
					startActivity(new Intent(SettingActivity.this,
							PrivacyPolicyActivity.class));
					break;
				default:
					startActivity(new Intent(SettingActivity.this,
							MissingPersonActivity.class));
				}
			}
		});
	}

	/**
	 * Writing the default ringtone is a system setting, which from Android 6 the user grants on
	 * a system screen; that screen is opened instead while it is not granted.
	 */
	void setRingtone() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.System.canWrite(this)) {
			startActivity(new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS,
					Uri.parse("package:" + getPackageName())));
			return;
		}
		Uri uri = Uri.parse("android.resource://" + getPackageName() + "/"
				+ filename);
		RingtoneManager.setActualDefaultRingtoneUri(this,
				RingtoneManager.TYPE_RINGTONE, uri);
		Toast.makeText(this, ringtone + " is set as ringtone",
				Toast.LENGTH_SHORT).show();
	}

	void setWallpaper() {
		try {
			WallpaperManager.getInstance(this).setResource(wallpaperId);
			Toast.makeText(this, "Wallpaper is set", Toast.LENGTH_SHORT).show();
		} catch (IOException e) {
			Toast.makeText(this, "Wallpaper could not be set",
					Toast.LENGTH_SHORT).show();
		}
	}
}
