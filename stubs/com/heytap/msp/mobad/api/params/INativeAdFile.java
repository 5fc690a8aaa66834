// Stand-in for the ad SDK's native ad file (ad services are not rebuilt).
package com.heytap.msp.mobad.api.params;

public interface INativeAdFile {
    String getUrl();
}
