/*
 * Runnable that hides the shared static splash image by setting it GONE, and does nothing while
 * that image is null.
 */
package org.cocos2dx.javascript;

import android.view.View;
import android.widget.ImageView;

final class SplashHider implements Runnable {
    @Override
    public void run() {
        ImageView splashImage = AppActivity.splashImage;
        if (splashImage != null) splashImage.setVisibility(View.GONE);
    }
}
