package org.cocos2dx.javascript;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.webkit.WebView;

/**
 * Builds the same page as ShowPrivacyPageTask, but stores it in PrivacyActivity's static fields,
 * uses PrivacyWebViewClient and does not log.
 */
class ShowPrivacyPageTask2 implements Runnable {
   final PrivacyActivity owner;

   ShowPrivacyPageTask2(PrivacyActivity ownTask) {
      owner = ownTask;
   }

   public void run() {
      // Inflated without a parent, so it is attached to MFrameLayout only as the last step.
      PrivacyActivity.inflate = LayoutInflater.from(PrivacyActivity.context).inflate(R.layout.privacy, (ViewGroup)null);
      WebView webView = (WebView)PrivacyActivity.inflate.findViewById(R.id.webView);
      PrivacyActivity.mWebView = webView;
      if (PrivacyActivity.isMelestudio) {
         webView.loadUrl("https://cdn.example/PrivacyPolicy_a.html");
      } else {
         PrivacyActivity.mWebView.loadUrl("https://cdn.example/PrivacyPolicy_b.html");
      }

      PrivacyActivity.mWebView.setWebViewClient(new PrivacyWebViewClient(this));
      PrivacyActivity.MFrameLayout.addView(PrivacyActivity.inflate);
   }
}
