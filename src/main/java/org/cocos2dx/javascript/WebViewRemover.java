/*
 * Runnable that detaches the static inflated view from the activity's shared frame layout, then
 * destroys the static WebView and clears that reference.
 */
package org.cocos2dx.javascript;

class WebViewRemover implements Runnable {
    final AppActivity activity;

    WebViewRemover(AppActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        AppActivity.MFrameLayout.removeView(AppActivity.inflate);
        AppActivity.mWebView.destroy();
        AppActivity.mWebView = null;
    }
}
