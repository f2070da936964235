/*
 * Drives the charger alarm screen with power broadcasts and reads its fields directly. Unplugging
 * sets the disconnected text and the btnot background and plays the alarm from its start. Plugging
 * in sets the connected text and btnyes, then stops and rewinds the alarm. The tests also check
 * the receiver's registration across the lifecycle and the back key.
 */
package com.dortator.protection.telas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.dortator.protection.Principal;
import com.dortator.protection.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.InvalidStateBehavior;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ChargerDetectTest {
    private ActivityController<ChargerDetect> screen;
    private ChargerDetect alarm;

    @Before
    public void openSettledScreen() {
        // Robolectric's player needs media info for the raw sound's URI; here it is a 60000 ms
        // clip with no preparation delay, so the screen's player can prepare and play.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(
                "android.resource://com.dortator.protection/" + R.raw.techshake), new MediaInfo(60000, 0));
        screen = Robolectric.buildActivity(ChargerDetect.class).setup();
        alarm = screen.get();
        // A device's player fails calls made in the wrong state.
        shadowOf(alarm.mp).setInvalidStateBehavior(InvalidStateBehavior.EMULATE);
        // One second lets any startup work posted to the main looper run before a test begins.
        idle(1000);
    }

    private void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private void power(String action) {
        alarm.sendBroadcast(new Intent(action));
        // Broadcasts are delivered through the main looper, so idling for zero time runs the
        // receiver before the asserts.
        idle(0);
    }

    @Test
    public void unplugSoundsTheAlarmFromTheStartAndPlugInStopsIt() {
        power(Intent.ACTION_POWER_DISCONNECTED);
        assertEquals(alarm.getString(R.string.desconectado), alarm.tv.getText().toString());
        assertEquals(R.drawable.btnot, shadowOf(alarm.btc.getBackground()).getCreatedFromResId());
        assertTrue(alarm.mp.isPlaying());

        idle(2000);
        power(Intent.ACTION_POWER_DISCONNECTED);
        assertTrue(alarm.mp.isPlaying());
        // After two seconds of play, a second unplug leaves the position under 2000 ms, which
        // shows the sound restarts rather than continuing.
        assertTrue(alarm.mp.getCurrentPosition() < 2000);

        idle(2000);
        power(Intent.ACTION_POWER_CONNECTED);
        assertEquals(alarm.getString(R.string.conectado), alarm.tv.getText().toString());
        assertEquals(R.drawable.btnyes, shadowOf(alarm.btc.getBackground()).getCreatedFromResId());
        assertFalse(alarm.mp.isPlaying());
        // A position of 0 shows that plugging in rewinds the sound as well as stopping it.
        assertEquals(0, alarm.mp.getCurrentPosition());
    }

    private int receivers() {
        return shadowOf(alarm.getApplication())
                .getReceiversForIntent(new Intent(Intent.ACTION_POWER_DISCONNECTED)).size();
    }

    @Test
    public void theReceiverIsRegisteredOnceAcrossResumesAndLeavesWithTheScreen() {
        assertEquals(1, receivers());
        // Each resume must not add a second receiver.
        screen.pause().resume();
        idle(1000);
        assertEquals(1, receivers());
        screen.pause().stop().destroy();
        assertEquals(0, receivers());
    }

    @Test
    public void backSilencesTheAlarmAndOpensPrincipal() {
        power(Intent.ACTION_POWER_DISCONNECTED);
        alarm.onBackPressed();
        assertFalse(alarm.mp.isPlaying());
        assertTrue(alarm.isFinishing());
        assertEquals(Principal.class.getName(),
                shadowOf(alarm).getNextStartedActivity().getComponent().getClassName());
    }
}
