// Stand-in for the ad SDK's listener (ad services are not rebuilt).
package com.heytap.msp.mobad.api.listener;

import com.heytap.msp.mobad.api.params.INativeAdData;
import com.heytap.msp.mobad.api.params.NativeAdError;

import java.util.List;

public interface INativeAdListener {
    void onAdFailed(NativeAdError error);

    void onAdSuccess(List<INativeAdData> list);

    void onAdError(NativeAdError error, INativeAdData data);
}
