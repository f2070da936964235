// Stand-in for the support library's AppCompatActivity, which no registry reached here serves:
// the app calls only Activity's own members on it.
package android.support.v7.app;

import android.app.Activity;

/**
 * Empty here, while the library's version also requires an AppCompat theme.
 */
public class AppCompatActivity extends Activity {
}
