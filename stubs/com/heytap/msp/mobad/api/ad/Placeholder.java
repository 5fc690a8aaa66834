// Part of the ad SDK stand-in (ad services are not rebuilt): plain placeholder views for ads, and
// answers on the main thread.
package com.heytap.msp.mobad.api.ad;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

final class Placeholder {
    static void post(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }

    static TextView create(Context context, String word, int color) {
        TextView view = new TextView(context);
        view.setText(word);
        view.setGravity(Gravity.CENTER);
        view.setPadding(24, 24, 24, 24);
        view.setTextColor(0xFFFFFFFF);
        view.setBackgroundColor(color);
        return view;
    }

    /** Lays a full-screen placeholder over the activity; a tap takes it away and runs onClose. */
    static void show(Activity activity, String word, int color, Runnable onClose) {
        TextView view = create(activity, word + "\n(tap to close)", color);
        view.setOnClickListener(v -> {
            ((ViewGroup) v.getParent()).removeView(v);
            onClose.run();
        });
        activity.addContentView(view, new ViewGroup.LayoutParams(-1, -1));
    }
}
