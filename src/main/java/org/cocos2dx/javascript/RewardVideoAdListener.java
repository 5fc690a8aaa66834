/*
 * Receives reward video events. The reward callback tells the game script through
 * RewardGlThreadTask and RewardJsCallTask on the GL thread. Both reward and close start a new load
 * via InitRewardVideo. Failures and play errors are only logged.
 */
package org.cocos2dx.javascript;

import android.util.Log;

import com.heytap.msp.mobad.api.listener.IRewardVideoAdListener;

class RewardVideoAdListener implements IRewardVideoAdListener {
    final LoadRewardVideoAdTask owner;

    RewardVideoAdListener(LoadRewardVideoAdTask owner) {
        this.owner = owner;
    }
    public void onAdClick(long time) {
    }

    public void onAdFailed(int code, String msg) {
        Log.i("jsw-initVideo","onAdFailed code:" + code + ",msg:" + msg);
    }

    @Deprecated
    public void onAdFailed(String msg) {
        Log.i("mob_ad","video onAdFailed:" + msg);
    }

    public void onAdSuccess() {
        Log.i("jsw-initVideo","onAdSuccess:请求视频广告成功");
    }

    public void onLandingPageClose() {
    }

    public void onLandingPageOpen() {
    }

    public void onReward(Object... args) {
        Log.i("jsw-initVideo","onReward: ");
        // The reward goes to the GL thread first, because the script bridge is called there; the
        // next video is then requested.
        AppActivity.cocos.runOnGLThread(new RewardGlThreadTask(this));
        AppActivity.InitRewardVideo();
    }

    public void onVideoPlayClose(long time) {
        Log.i("jsw-initVideo","onVideoPlayClose: ");
        // Reloading on close as well means a video closed without a reward still leaves a fresh ad
        // for next time.
        AppActivity.InitRewardVideo();
    }

    public void onVideoPlayComplete() {
    }

    public void onVideoPlayError(String msg) {
        Log.i("jsw-initVideo","video 视频播放错误，错误信息=" + msg);
    }

    public void onVideoPlayStart() {
    }
}
