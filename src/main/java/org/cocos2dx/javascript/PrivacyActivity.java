/*
 * Hosts the privacy page as a screen of its own: onCreate makes an empty frame, publishes the
 * activity and the frame through static fields, then has ShowPrivacyActivityPageTask fill the
 * frame.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

/**
 * Shows the privacy policy in its own frame. isMelestudio picks policy page a, otherwise b.
 */
public class PrivacyActivity extends Activity {
    public static boolean isMelestudio = false;
    public static Context context;
    public static View inflate;
    public static WebView mWebView;
    public static FrameLayout MFrameLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        MFrameLayout = new FrameLayout(this);
        setContentView(MFrameLayout);
        // onCreate is already on the UI thread, so runOnUiThread runs the task at once; it reads
        // context and MFrameLayout, which is why both are set first.
        runOnUiThread(new ShowPrivacyActivityPageTask(this));
    }
}
