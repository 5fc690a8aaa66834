/*
 * Runs on the GL thread and evaluates script that finds the "Canvas" node and calls
 * APKFailVideoPanel on its ApkCallBack component.
 */
package org.cocos2dx.javascript;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

class VideoFailJsCallTask implements Runnable{
    final VideoFailGlThreadTask owner;
    VideoFailJsCallTask(VideoFailGlThreadTask owner) {
        this.owner = owner;

    }
    public void run() {
        Cocos2dxJavascriptJavaBridge.evalString("var node=cc.find(\"Canvas\");node.getComponent(\"ApkCallBack\").APKFailVideoPanel();");
    }
}
