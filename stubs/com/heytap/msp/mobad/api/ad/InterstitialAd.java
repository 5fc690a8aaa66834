// Stand-in for the ad SDK's interstitial (ad services are not rebuilt).
package com.heytap.msp.mobad.api.ad;

import android.app.Activity;

import com.heytap.msp.mobad.api.listener.IInterstitialAdListener;

public final class InterstitialAd {
    private final Activity activity;
    private final String posId;
    private IInterstitialAdListener listener;

    public InterstitialAd(Activity activity, String posId) {
        this.activity = activity;
        this.posId = posId;
    }

    public void setAdListener(IInterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        // Always reports ready; the SDK's load fetches an ad and may fail.
        Placeholder.post(listener::onAdReady);
    }

    public void showAd() {
        Placeholder.post(listener::onAdShow);
        Placeholder.show(activity, "Interstitial ad " + posId, 0xFF2E7D32, listener::onAdClose);
    }
}
