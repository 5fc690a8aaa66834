/*
 * Fills PrivacyActivity's frame with the privacy layout: it inflates the page, points the page's
 * WebView at one of two policy URLs, sets the link client and then attaches the page.
 */
package org.cocos2dx.javascript;

import android.view.LayoutInflater;

/**
 * Builds the same page as ShowPrivacyPageTask, but stores it in PrivacyActivity's static fields,
 * uses PrivacyWebViewClient and does not log.
 */
class ShowPrivacyActivityPageTask implements Runnable {
   final PrivacyActivity owner;

   ShowPrivacyActivityPageTask(PrivacyActivity owner) {
      this.owner = owner;
   }

   /**
    * Reads the context and frame that PrivacyActivity.onCreate stored just before calling this;
    * those static fields are null before any onCreate has run.
    */
   public void run() {
      // Inflated without a parent, so it is attached to MFrameLayout only as the last step.
      PrivacyActivity.inflate = LayoutInflater.from(PrivacyActivity.context).inflate(R.layout.privacy, null);
      PrivacyActivity.mWebView = PrivacyActivity.inflate.findViewById(R.id.webView);
      if (PrivacyActivity.isMelestudio) {
         PrivacyActivity.mWebView.loadUrl("https://cdn.example/PrivacyPolicy_a.html");
      } else {
         PrivacyActivity.mWebView.loadUrl("https://cdn.example/PrivacyPolicy_b.html");
      }

      PrivacyActivity.mWebView.setWebViewClient(new PrivacyWebViewClient(this));
      PrivacyActivity.MFrameLayout.addView(PrivacyActivity.inflate);
   }
}
