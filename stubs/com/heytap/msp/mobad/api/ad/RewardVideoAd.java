// Stand-in for the ad SDK's reward video (ad services are not rebuilt).
package com.heytap.msp.mobad.api.ad;

import android.app.Activity;
import android.content.Context;

import com.heytap.msp.mobad.api.listener.IRewardVideoAdListener;
import com.heytap.msp.mobad.api.params.RewardVideoAdParams;

public final class RewardVideoAd {
    private final Context context;
    private final String posId;
    private final IRewardVideoAdListener listener;
    private boolean ready;

    public RewardVideoAd(Context context, String posId, IRewardVideoAdListener listener) {
        this.context = context;
        this.posId = posId;
        this.listener = listener;
    }

    /**
     * The params are ignored and loading always succeeds, unlike the SDK, which fetches a video.
     */
    public void loadAd(RewardVideoAdParams params) {
        Placeholder.post(() -> {
            ready = true;
            listener.onAdSuccess();
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void showAd() {
        ready = false;
        listener.onVideoPlayStart();
        // Shows no video: a tap alone runs completion and the reward.
        Placeholder.show((Activity) context, "Reward video " + posId, 0xFF6A1B9A, () -> {
            listener.onVideoPlayComplete();
            listener.onReward();
            listener.onVideoPlayClose(0L);
        });
    }
}
