package org.cocos2dx.javascript;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class AppPrivacyWebViewClient extends WebViewClient {
   final ShowPrivacyPageTask owner;

   AppPrivacyWebViewClient(ShowPrivacyPageTask ownTask) {
      owner = ownTask;
   }

   /**
    * Links open in the privacy page's own WebView.
    */
   public boolean shouldOverrideUrlLoading(WebView view, String url) {
      view.loadUrl(url);
      return true;
   }
}
