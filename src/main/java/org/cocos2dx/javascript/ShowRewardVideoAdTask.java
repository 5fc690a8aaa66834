/*
 * Shows the reward video if it is loaded and ready. Otherwise it requests a new one and tells the
 * game script, through VideoFailGlThreadTask, that no video was available.
 */
package org.cocos2dx.javascript;

final class ShowRewardVideoAdTask implements Runnable {
        ShowRewardVideoAdTask() {
        }

        public void run() {
            if (AppActivity.mRewardVideoAd != null && AppActivity.mRewardVideoAd.isReady()) {
                AppActivity.mRewardVideoAd.showAd();
            } else {
                // The reload starts before the failure is reported, so a later attempt may find a
                // ready ad.
                AppActivity.InitRewardVideo();
               AppActivity.cocos.runOnGLThread(new VideoFailGlThreadTask(this));

            }
        }
    }
