/*
 * Shows the inutil layout, then closes the activity after a 500 ms delay posted to a Handler on
 * the UI thread.
 */
package com.dortator.protection;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

public class Inutil extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.inutil);

        Handler h = new Handler();

        h.postDelayed(new Runnable() {

            @Override
            public void run() {
                finish();
            }


        }, 500);
    }
}
