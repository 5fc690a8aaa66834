/*
 * Posts VideoFailJsCallTask to the Cocos GL thread, where the script bridge call is made.
 */
package org.cocos2dx.javascript;

class VideoFailGlThreadTask implements Runnable{
    final ShowRewardVideoAdTask owner;
   VideoFailGlThreadTask(ShowRewardVideoAdTask owner) {
        this.owner = owner;
   }
    public void run() {
    AppActivity.cocos.runOnGLThread(new VideoFailJsCallTask(this));
    }
}
