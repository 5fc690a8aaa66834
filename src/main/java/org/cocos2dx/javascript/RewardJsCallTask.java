/*
 * Runs on the GL thread and evaluates script that finds the "Canvas" node and calls APKReward on
 * its ApkCallBack component.
 */
package org.cocos2dx.javascript;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

class RewardJsCallTask implements Runnable{
    final RewardGlThreadTask owner;
    RewardJsCallTask(RewardGlThreadTask owner) {
        this.owner = owner;

    }
    public void run() {
        Cocos2dxJavascriptJavaBridge.evalString("var node=cc.find(\"Canvas\");node.getComponent(\"ApkCallBack\").APKReward();");
    }
}
