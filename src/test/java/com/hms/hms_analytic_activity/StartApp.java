/*
 * Walks the app by hand from a test method. It points the config fetch at ConfigServer, echoes
 * every log to standard output, then follows each activity the app starts and dumps its visible
 * text. The walk stops when next gives null, that is, when a screen starts nothing within 5 s.
 */
package com.hms.hms_analytic_activity;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import configserver.ConfigServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the app under Robolectric with the config server's stand-in, the app's log on the
 * console, and prints the text of each screen. -Dclick=Yes clicks that button of the first screen.
 * README's start command runs it; surefire's own run leaves it out, as its name doesn't end in Test.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        ShadowLog.stream = System.out;
        Constants.CHECK_APPS_INFO_URL = ConfigServer.start();
        Activity activity = AppStarter.launch();
        show(activity, activity.getWindow().getDecorView());
        String click = System.getProperty("click");
        if (click != null) {
            // The property is looked up as an id resource name in the app's package; getIdentifier
            // gives 0 for a name it doesn't know.
            activity.findViewById(activity.getResources().getIdentifier(click, "id", activity.getPackageName())).performClick();
        }
        while ((activity = AppStarter.next(activity)) != null) {
            show(activity, activity.getWindow().getDecorView());
        }
    }

    private static void show(Activity activity, View view) {
        // Only the root call prints the activity's name, so each dump gets one heading.
        if (view == activity.getWindow().getDecorView()) {
            System.out.println("== " + activity.getClass().getSimpleName());
        }
        // Only text views on screen are printed, so hidden views stay out of the dump.
        if (view instanceof TextView && view.isShown()) {
            System.out.println("[" + ((TextView) view).getText() + "]");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                show(activity, ((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
