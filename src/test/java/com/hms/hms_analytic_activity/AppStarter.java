/*
 * Moves a test through the app's screens under Robolectric. launch looks up the launcher intent
 * from the package manager. start builds the activity named by any explicit intent and runs it
 * through setup. next polls the main looper for the intent an activity starts and builds that
 * activity, so callers chain launch, next, next.
 */
package com.hms.hms_analytic_activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

/**
 * Android's part, for the tests and StartApp: Robolectric has made App from the manifest; this
 * starts the launcher activity, then each activity that the app starts, as Android would.
 */
final class AppStarter {

    static Activity launch() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        return start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    static Activity start(Intent intent) throws Exception {
        // The class is read from the intent's component, so the intent must be explicit; an
        // implicit one has no component and fails here.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Runs the main looper, as the app's worker threads post to it, until done or 5 s pass. */
    static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // 500 rounds of 10 ms give the 5 s limit. A timeout returns quietly, so callers must check
        // the outcome themselves.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Starts the activity that {@code from} starts next, or gives null when it starts none. */
    static Activity next(Activity from) throws Exception {
        Intent[] intent = new Intent[1];
        idleUntil(() -> (intent[0] = shadowOf(from).getNextStartedActivity()) != null);
        return intent[0] == null ? null : start(intent[0]);
    }
}
