// Stand-in for the Cocos2d-x engine's activity (the engine is not rebuilt): a plain FrameLayout
// is the game frame, and there is no GL thread.
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

public class Cocos2dxActivity extends Activity {
    protected FrameLayout mFrameLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Cocos2d-x puts its GL surface view inside this layout, but this stub leaves the layout
        // empty.
        mFrameLayout = new FrameLayout(this);
        setContentView(mFrameLayout);
    }

    /** Queues the runnable on the main looper, standing in for the GL thread. */
    public void runOnGLThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
