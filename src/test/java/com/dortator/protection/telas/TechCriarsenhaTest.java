/*
 * Types a password into the creation screen and clicks save, then checks the exact file written
 * under the app's files directory and the next screen. It also checks that an empty field writes
 * nothing, shows a toast and stays on the screen.
 */
package com.dortator.protection.telas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.dortator.protection.Principal;
import com.dortator.protection.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class TechCriarsenhaTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own freshly set-up screen.
     */
    private final TechCriarsenha screen = Robolectric.buildActivity(TechCriarsenha.class).setup().get();

    private void save(String password) {
        ((EditText) screen.findViewById(R.id.senha)).setText(password);
        screen.findViewById(R.id.salvar).performClick();
    }

    @Test
    public void savesThePasswordWhereTheSplashReadsItAndOpensPrincipal() throws Exception {
        save("1234");
        assertEquals("1234", new String(Files.readAllBytes(
                new File(screen.getFilesDir(), "storetext.txt").toPath())));
        assertEquals(Principal.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void emptyPasswordSavesNothingAndStays() {
        save("");
        // The file must not exist at all, because opening it for output would create it even if
        // nothing were written.
        assertFalse(new File(screen.getFilesDir(), "storetext.txt").exists());
        assertEquals(screen.getString(R.string.senhavazia), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }
}
