/*
 * Inflates the privacy layout and loads one of two privacy policy pages into its WebView. It
 * attaches AppPrivacyWebViewClient and adds the layout on top of MFrameLayout. The inflated view
 * and WebView are kept in AppActivity's static fields.
 */
package org.cocos2dx.javascript;

import android.util.Log;
import android.view.LayoutInflater;

final class ShowPrivacyPageTask implements Runnable {
   ShowPrivacyPageTask() {
   }

   public void run() {
      AppActivity.inflate = LayoutInflater.from(AppActivity.context).inflate(R.layout.privacy, null);
      AppActivity.mWebView = AppActivity.inflate.findViewById(R.id.webView);
      // PrivacyActivity.isMelestudio chooses which of the two policy pages is loaded.
      if (PrivacyActivity.isMelestudio) {
         AppActivity.mWebView.loadUrl("https://cdn.example/PrivacyPolicy_a.html");
      } else {
         AppActivity.mWebView.loadUrl("https://cdn.example/PrivacyPolicy_b.html");
      }

      AppActivity.mWebView.setWebViewClient(new AppPrivacyWebViewClient(this));
      AppActivity.MFrameLayout.addView(AppActivity.inflate);
      Log.i("jsw", "GoPrivacy");
   }
}
