/*
 * Covers the splash screen's routing. With Play services present, it opens password creation until
 * storetext.txt holds a password, and Principal after that. Without them, it shows a toast, opens
 * the store page and starts nothing else.
 */
package com.dortator.protection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.os.Looper;

import com.dortator.protection.telas.TechCriarsenha;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class TechSplashTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Builds a fresh splash and idles five seconds so its delayed start fires, then returns the
     * intent it started, or null if it started none.
     */
    private Intent nextScreen() {
        TechSplash splash = Robolectric.buildActivity(TechSplash.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void opensPasswordScreenFirstThenPrincipalOnceAPasswordIsStored() throws Exception {
        PackageInfo gms = new PackageInfo();
        gms.packageName = "com.google.android.gms";
        shadowOf(app.getPackageManager()).installPackage(gms);

        assertEquals(TechCriarsenha.class.getName(), nextScreen().getComponent().getClassName());
        // The splash also creates this folder on external storage.
        assertTrue(new File(Environment.getExternalStorageDirectory(), "Security Alarm").isDirectory());

        // Mode 0 equals Context.MODE_PRIVATE, matching how TechCriarsenha writes this file.
        try (FileOutputStream out = app.openFileOutput("storetext.txt", 0)) {
            out.write("1234".getBytes());
        }
        assertEquals(Principal.class.getName(), nextScreen().getComponent().getClassName());
    }

    @Test
    public void withoutPlayServicesSendsTheUserToTheStoreAndStays() {
        // No Play services package is installed in this test, so the availability check reports it
        // missing.
        TechSplash splash = Robolectric.buildActivity(TechSplash.class).setup().get();

        assertEquals("Please Update Your Google Play Services...", ShadowToast.getTextOfLatestToast());
        Intent store = shadowOf(splash).getNextStartedActivity();
        assertEquals("market://details?id=com.google.android.gms", store.getDataString());
        // Ten seconds is longer than the five the first test waits, so a null here shows that no
        // delayed screen start was scheduled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
