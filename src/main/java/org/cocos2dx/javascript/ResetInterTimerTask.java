/*
 * Posted by ShowInterstitialAdTask with a 10000 ms delay; it sets isShowInter back to true
 * afterwards.
 */
package org.cocos2dx.javascript;

class ResetInterTimerTask implements Runnable{
    final ShowInterstitialAdTask owner;
    ResetInterTimerTask(ShowInterstitialAdTask owner) {
        this.owner = owner;
    }
    public void run() {
        AppActivity.isShowInter = true;
    }
}
