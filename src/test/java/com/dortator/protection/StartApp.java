/*
 * Walks the app screen by screen from its launcher intent. Each screen is built and left to run
 * for two seconds, then its visible texts and those of any dialogs it opened are printed. After
 * five more seconds, the activity it started becomes the next one, and the walk stops at the first
 * screen that starts nothing.
 */
package com.dortator.protection;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

/**
 * The start: runs the app from its launcher entry, on a device with Play services, and prints each
 * screen that opens with the texts it shows. Not part of the test run; see the README.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        PackageInfo gms = new PackageInfo();
        gms.packageName = "com.google.android.gms";
        // Installing this package makes the Play services availability check, which asks the
        // package manager for it, report success.
        shadowOf(pm).installPackage(gms);

        Intent intent = pm.getLaunchIntentForPackage("com.dortator.protection");
        while (intent != null) {
            String name = pm.resolveActivity(intent, 0).activityInfo.name;
            // Counted before the screen is built, so only the dialogs this screen opens are
            // printed below.
            int dialogs = ShadowDialog.getShownDialogs().size();
            Activity screen = Robolectric.buildActivity(
                    Class.forName(name).asSubclass(Activity.class), intent).setup().get();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            System.out.println("== " + name);
            print(screen.getWindow().getDecorView());
            List<Dialog> shown = ShadowDialog.getShownDialogs();
            for (Dialog dialog : shown.subList(dialogs, shown.size())) {
                print(dialog.getWindow().getDecorView());
            }
            // The extra idle time lets delayed startActivity calls fire before the next intent is
            // read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            intent = shadowOf(screen).getNextStartedActivity();
        }
    }

    private static void print(View view) {
        // Returning here for an invisible view also skips all of its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
