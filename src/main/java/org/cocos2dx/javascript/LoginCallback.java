/*
 * Handles the outcome of an SDK login request through ApiCallback by logging successes and
 * failures, and ends the game process on one specific failure code.
 */
package org.cocos2dx.javascript;

import android.util.Log;

import com.nearme.game.sdk.callback.ApiCallback;
import com.nearme.game.sdk.common.util.AppUtil;

class LoginCallback implements  ApiCallback {
    final AppActivity activity;

    LoginCallback(AppActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String message, int code) {

        Log.i("jsw","登录失败-msg:"+message+",code:"+code);

        // Only this failure code exits the process; any other failure is just logged and the game
        // keeps running.
        if (code == 30001004){
            Log.i("jsw","登录取消");
            AppUtil.exitGameProcess(AppActivity.ac);
        }

    }

    @Override
    public void onSuccess(String message) {
        Log.i("jsw","登录成功");
    }
}
