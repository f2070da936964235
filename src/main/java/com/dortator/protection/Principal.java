/*
 * Shows the principal layout and wires its alarm button to open the ChargerDetect screen; the
 * activity keeps no state of its own.
 */
package com.dortator.protection;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.dortator.protection.telas.ChargerDetect;

/**
 * Main screen: its button opens the charger alarm.
 */
public class Principal extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before findViewById, which searches only the content already set.
        setContentView(R.layout.principal);

        Button alarme = findViewById(R.id.btalarme);
        alarme.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Principal.this is needed because plain this here is the listener.
                startActivity(new Intent(Principal.this, ChargerDetect.class));
            }
        });
    }
}
