/*
 * Posts RewardJsCallTask to the Cocos GL thread, where the script bridge call is made.
 */
package org.cocos2dx.javascript;

class RewardGlThreadTask implements Runnable{
    final RewardVideoAdListener owner;
   RewardGlThreadTask(RewardVideoAdListener owner) {
        this.owner = owner;
   }
    public void run() {
    AppActivity.cocos.runOnGLThread(new RewardJsCallTask(this));
    }
}
