// Stand-in for the game SDK's exit callback (sign-in services are not rebuilt).
package com.nearme.game.sdk.callback;

public interface GameExitCallback {
    void exitGame();
}
