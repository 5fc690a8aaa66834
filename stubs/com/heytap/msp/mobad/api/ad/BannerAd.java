// Stand-in for the ad SDK's banner (ad services are not rebuilt).
package com.heytap.msp.mobad.api.ad;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.heytap.msp.mobad.api.listener.IBannerAdListener;

public final class BannerAd {
    private final View adView;
    private IBannerAdListener listener;

    public BannerAd(Activity activity, String posId) {
        adView = Placeholder.create(activity, "Banner ad " + posId, 0xFF1565C0);
    }

    public void setAdListener(IBannerAdListener listener) {
        this.listener = listener;
    }

    public View getAdView() {
        return adView;
    }

    public void loadAd() {
        // This stub fetches nothing, unlike the ad SDK: it only posts onAdReady, then onAdShow.
        Placeholder.post(() -> {
            listener.onAdReady();
            listener.onAdShow();
        });
    }

    public void destroyAd() {
        ViewGroup parent = (ViewGroup) adView.getParent();
        if (parent != null) {
            parent.removeView(adView);
        }
    }
}
