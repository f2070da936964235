/*
 * Checks that the Inutil screen finishes itself on a timer, and pins that moment to after 400 ms
 * but no later than 500 ms from setup.
 */
package com.dortator.protection;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class InutilTest {
    @Test
    public void closesHalfASecondAfterCreation() {
        Inutil inutil = Robolectric.buildActivity(Inutil.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        // At 400 ms the timer must not have fired yet; with the next check, this bounds the delay.
        assertFalse(inutil.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(inutil.isFinishing());
    }
}
