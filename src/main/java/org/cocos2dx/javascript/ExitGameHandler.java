/*
 * Game-exit callback: when the SDK calls exitGame, it logs the call and ends the game process for
 * AppActivity.ac.
 */
package org.cocos2dx.javascript;

import android.util.Log;

import com.nearme.game.sdk.callback.GameExitCallback;
import com.nearme.game.sdk.common.util.AppUtil;

final class ExitGameHandler implements GameExitCallback {
   ExitGameHandler() {
   }

   public void exitGame() {
      Log.i("jsw", "DoExit-1");
      AppUtil.exitGameProcess(AppActivity.ac);
   }
}
