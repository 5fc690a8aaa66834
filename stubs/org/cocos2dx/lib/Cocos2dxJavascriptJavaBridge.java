// Stand-in for the Cocos2d-x script bridge (the engine is not rebuilt): logs the script it gets.
package org.cocos2dx.lib;

import android.util.Log;

public final class Cocos2dxJavascriptJavaBridge {
    public static void evalString(String script) {
        // Cocos2d-x evaluates the script in its JavaScript engine, but here nothing is run.
        Log.i("Cocos2dxJavascriptJavaBridge", "evalString: " + script);
    }
}
