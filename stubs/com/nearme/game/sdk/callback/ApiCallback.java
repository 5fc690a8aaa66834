// Stand-in for the game SDK's callback (sign-in services are not rebuilt).
package com.nearme.game.sdk.callback;

public interface ApiCallback {
    void onSuccess(String message);

    void onFailure(String message, int code);
}
