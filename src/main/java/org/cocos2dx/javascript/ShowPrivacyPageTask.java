package org.cocos2dx.javascript;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.webkit.WebView;

/**
 * Builds the privacy page from R.layout.privacy and lays it over the activity's frame.
 * isMelestudio picks which policy page loads.
 */
final class ShowPrivacyPageTask implements Runnable {
   ShowPrivacyPageTask() {
   }

   public void run() {
      // Inflated with no parent. It is added to MFrameLayout only last, after the URL and client
      // are set.
      AppActivity.inflate = LayoutInflater.from(AppActivity.context).inflate(R.layout.privacy, (ViewGroup)null);
      WebView webView = (WebView)AppActivity.inflate.findViewById(R.id.webView);
      AppActivity.mWebView = webView;
      if (PrivacyActivity.isMelestudio) {
         webView.loadUrl("https://cdn.example/PrivacyPolicy_a.html");
      } else {
         AppActivity.mWebView.loadUrl("https://cdn.example/PrivacyPolicy_b.html");
      }

      AppActivity.mWebView.setWebViewClient(new AppPrivacyWebViewClient(this));
      AppActivity.MFrameLayout.addView(AppActivity.inflate);
      Log.i("jsw", "GoPrivacy");
   }
}
