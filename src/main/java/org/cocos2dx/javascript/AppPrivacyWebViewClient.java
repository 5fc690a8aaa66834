/*
 * Hands the ShowPrivacyPageTask that shows the page to the base class as its owner.
 */
package org.cocos2dx.javascript;

/**
 * The privacy page's WebViewClient when the game shows it; links open as in PrivacyWebViewClient.
 */
class AppPrivacyWebViewClient extends PrivacyWebViewClient {
   AppPrivacyWebViewClient(ShowPrivacyPageTask owner) {
      super(owner);
   }
}
