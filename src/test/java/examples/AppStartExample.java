/*
 * Starts AppActivity under Robolectric and copies android.util.Log output to the console.
 */
package examples;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.cocos2dx.javascript.AppActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** Launches the game as its host would and prints its log. */
@RunWith(RobolectricTestRunner.class)
public class AppStartExample {
    @Test
    public void launch() {
        ShadowLog.stream = System.out;
        Robolectric.buildActivity(AppActivity.class).setup();
        // Runs the work that start-up posted to the main looper, so that work and its log lines
        // happen before the test ends.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
