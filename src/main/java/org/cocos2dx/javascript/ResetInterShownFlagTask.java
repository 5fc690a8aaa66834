package org.cocos2dx.javascript;

class ResetInterShownFlagTask implements Runnable {
   final ShowNativeInterAdTask owner;
   ResetInterShownFlagTask(ShowNativeInterAdTask ownTask) {
      owner = ownTask;
   }
   /**
    * Posted 10 s after a native interstitial shows, to set isShowInter back to true.
    */
   public void run() {
      AppActivity.isShowInter = true;
   }
}
