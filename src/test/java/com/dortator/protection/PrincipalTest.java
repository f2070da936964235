/*
 * Clicks the main screen's alarm button under Robolectric and checks which activity the click asks
 * to start.
 */
package com.dortator.protection;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.dortator.protection.telas.ChargerDetect;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PrincipalTest {
    @Test
    public void buttonOpensChargerAlarm() {
        Principal principal = Robolectric.buildActivity(Principal.class).setup().get();
        principal.findViewById(R.id.btalarme).performClick();
        // getNextStartedActivity returns the intent that startActivity recorded, so comparing its
        // component class name confirms the target without launching ChargerDetect.
        assertEquals(ChargerDetect.class.getName(),
                shadowOf(principal).getNextStartedActivity().getComponent().getClassName());
    }
}
