// Stand-in for the ad SDK's native ad (ad services are not rebuilt): one placeholder ad whose
// images are the placeholder image in stubs/.
package com.heytap.msp.mobad.api.ad;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.heytap.msp.mobad.api.listener.INativeAdListener;
import com.heytap.msp.mobad.api.params.INativeAdData;
import com.heytap.msp.mobad.api.params.INativeAdFile;

import java.io.File;
import java.util.Collections;
import java.util.List;

public final class NativeAd {
    private static final INativeAdFile IMAGE = () -> "file://" + new File("stubs/ad.png").getAbsolutePath();
    private final String posId;
    private final INativeAdListener listener;
    private boolean valid;

    public NativeAd(Context context, String posId, INativeAdListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAd() {
        valid = true;
        // Always succeeds with one ad and never fails, unlike the SDK's load, which fetches ads.
        Placeholder.post(() -> listener.onAdSuccess(Collections.singletonList(new AdData())));
    }

    public void destroyAd() {
        valid = false;
    }

    private final class AdData implements INativeAdData {
        public boolean isAdValid() {
            return valid;
        }

        public List<INativeAdFile> getIconFiles() {
            return Collections.singletonList(IMAGE);
        }

        public List<INativeAdFile> getImgFiles() {
            return Collections.singletonList(IMAGE);
        }

        public INativeAdFile getLogoFile() {
            return IMAGE;
        }

        public String getTitle() {
            return "Native ad " + posId;
        }

        public String getDesc() {
            return "A placeholder ad";
        }

        public String getClickBnText() {
            return "Open";
        }

        public void onAdShow(View view) {
            // Only logs here; the SDK reports impressions and clicks to its service.
            Log.i("NativeAd", "impression " + posId);
        }

        public void onAdClick(View view) {
            Log.i("NativeAd", "click " + posId);
        }
    }
}
