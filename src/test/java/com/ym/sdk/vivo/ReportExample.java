/*
 * Runs one real report inside Robolectric so it can be started from the command line. The system
 * properties androidId, oaid and cvType (default 1) supply the inputs, Android log output goes to
 * stdout, and the test waits for a vivo-tagged log line.
 */
package com.ym.sdk.vivo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.provider.Settings;

import com.ym.sdk.vivo.presenter.ReportPresenterImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** Plays the app's part, run as the README says. */
@RunWith(RobolectricTestRunner.class)
public class ReportExample {

    @Test
    public void report() throws Exception {
        // Copies Android log calls to standard output so the server's answer can be seen.
        ShadowLog.stream = System.out;
        Application app = RuntimeEnvironment.getApplication();
        String androidId = System.getProperty("androidId");
        if (androidId != null) {
            Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, androidId);
        }
        // If oaid is not set, null is passed as the OAID.
        new ReportPresenterImpl().reportUserAction(app, System.getProperty("oaid"), Integer.getInteger("cvType", 1));
        // Polls up to 100 times at 50 ms, about 5 seconds. It idles the main looper on each round
        // because applySchedulers posts the result there. It ends without failing if nothing is
        // logged.
        for (int i = 0; i < 100 && ShadowLog.getLogsForTag("vivo").isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
