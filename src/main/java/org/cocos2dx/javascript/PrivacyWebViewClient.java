/*
 * Keeps the links a privacy page follows inside that page's own WebView.
 */
package org.cocos2dx.javascript;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class PrivacyWebViewClient extends WebViewClient {
   final Runnable owner;

   PrivacyWebViewClient(Runnable owner) {
      this.owner = owner;
   }

   /**
    * Links open in the privacy page's own WebView.
    */
   public boolean shouldOverrideUrlLoading(WebView view, String url) {
      view.loadUrl(url);
      // Returning true tells the WebView that this client has handled the URL, so no other app is
      // asked to open it.
      return true;
   }
}
