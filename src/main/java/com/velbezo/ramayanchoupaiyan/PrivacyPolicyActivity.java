/*
 * Shows the privacy policy page, whose address comes from a string resource, in a WebView and
 * keeps every link the user follows inside that same view. A progress bar becomes visible when a
 * page starts loading and is hidden when loading finishes, and isShow tracks whether a load is
 * under way.
 */
package com.velbezo.ramayanchoupaiyan;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

public class PrivacyPolicyActivity extends Activity {
ProgressBar progressBar;
	boolean isShow=false;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_privacy);
		
		
		progressBar=(ProgressBar) findViewById(R.id.progressBar);
		final WebView webView = (WebView) findViewById(R.id.webView1);

		webView.setWebViewClient(new CustomWebViewClient());
		webView.loadUrl(getString(R.string.privacy_url));
	}

	private class CustomWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loading the URL here and returning true keeps navigation inside the WebView.
            view.loadUrl(url);
            return true;
        }
        @Override
        public void onPageStarted(WebView  view, String  url, Bitmap favicon){
        	// A second page start before the first finishes does not set the bar visible again.
        	if(!isShow){
            progressBar.setVisibility(View.VISIBLE);
        	}
            isShow=true;
        }
        @Override
        public void onPageFinished(WebView  view, String  url){
        	// The bar is not touched once the activity is finishing.
        	if(!isFinishing()){
            progressBar.setVisibility(View.GONE);
        	}
        	isShow=false;
        }
    }

}
