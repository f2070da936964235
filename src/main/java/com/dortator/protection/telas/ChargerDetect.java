/*
 * Watches the charger connection and plays a sound when power is disconnected, with ads shown
 * around it. onCreate shows a blocking progress dialog, starts the worker thread that advances it,
 * sets up analytics and a banner, and loads an interstitial. Once the interstitial is closed or
 * fails to load, the charging receiver is registered and the dialog dismissed; onResume also
 * schedules that registration. The receiver updates the text and button image and starts or
 * rewinds the shared MediaPlayer, which onBackPressed stops and onDestroy releases.
 */
package com.dortator.protection.telas;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.dortator.protection.Principal;
import com.dortator.protection.R;

public class ChargerDetect extends AppCompatActivity
        implements Runnable {
    Button btc;
    TextView tv;

    /**
     * Created once in onCreate and shared by the receiver and onBackPressed; released only in
     * onDestroy.
     */
    MediaPlayer mp;
    private ProgressDialog progressDialog;
    InterstitialAd interstitial;
    private Thread thread;
    private Handler handler;
    /**
     * Both stay null until the first registerChargingReceiver call; onDestroy unregisters only
     * when receiver is set.
     */
    BroadcastReceiver receiver;
    IntentFilter intentFilter;

    private AdView adView;
    int counter = 0;

    /**
     * Runs 1 s after the interstitial loads; when the ad cannot be shown it only dismisses the
     * dialog, and registration is then left to the onResume path.
     */
    public void displayInterstitial() {
        // If Ads are loaded, show Interstitial, else just dismiss the progress dialog.
        if (interstitial != null && interstitial.isLoaded()) {
            interstitial.show();
        } else {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume follows onCreate, so the receiver is registered about 1 s after the screen
        // starts even if no ad callback arrives.
        Handler h = new Handler();

        // Registration is delayed 1 s after each resume; the receiver is registered only once.
        h.postDelayed(new Runnable() {

            @Override
            public void run() {

                registerChargingReceiver();


            }


        }, 1000);
    }

    @Override
    public void run() {
        try {
            synchronized (this.thread) {
                // counter goes from 0 to 5, waiting up to 850 ms each time, about 4.25 s in all.
                while (counter <= 4) {
                    this.thread.wait(850);
                    counter++;
                    // counter is read when the UI thread runs this, so a value may be skipped or
                    // shown twice.
                    handler.post(new Runnable() {
                        public void run() {
                            progressDialog.setProgress(counter *
                                    50);


                        }
                    });


                }
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        synchronized (this.thread) {
            this.thread.interrupt();
        }


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.charger);
        tv = findViewById(R.id.tv);
        btc = findViewById(R.id.btc);
        String aguardando = getResources().getString(R.string.Aguardando);

        tv.setText(aguardando);

        // MediaPlayer.create returns a prepared player, so the receiver can call start directly.
        mp = MediaPlayer.create(this, R.raw.techshake);

        String favor = getResources().getString(R.string.porfavor);
        String ofertas = getResources().getString(R.string.ofertas);

        progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setTitle(favor);
        progressDialog.setMessage(ofertas);
        progressDialog.setCancelable(false);
        progressDialog.setIndeterminate(false);
        progressDialog.setMax(100);
        progressDialog.setProgress(0);
        // Being non-cancelable, the dialog stays until displayInterstitial or an ad callback
        // dismisses it.
        progressDialog.show();
        handler = new Handler();
        thread = new Thread(this, "ProgressDialogThread");
        thread.start();
        // Obtain the shared Tracker instance.
        GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);
        // Analytics hits are dispatched every 1800 seconds, that is 30 minutes.
        analytics.setLocalDispatchPeriod(1800);

        Tracker tracker = analytics.newTracker("UA-00000000-0"); // Replace with actual tracker/property Id
        tracker.enableExceptionReporting(true);
        tracker.enableAdvertisingIdCollection(true);
        tracker.enableAutoActivityTracking(true);

        // Create an ad.
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000002");
        adView.setAdSize(AdSize.SMART_BANNER);

        // Add the AdView to the view hierarchy.

        LinearLayout layout = findViewById(R.id.comercial);
        layout.addView(adView);

        // Create an ad request.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .addTestDevice("1E79D821E1160102A7ABA7158211F79D")
                .build();

        // Start loading the ad in the background.
        adView.loadAd(adRequest);

        //carregar anúncio

        // Create the interstitial
        interstitial = new InterstitialAd(this);

        // Set Ad Unit ID interstitial
        interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000003");


        AdRequest interstitialRequest = new AdRequest.Builder()
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .addTestDevice("1E79D821E1160102A7ABA7158211F79D")
                .build();
        interstitial.loadAd(interstitialRequest);

        // Closing and failing both lead to registration plus dismissal; only onAdLoaded defers to
        // displayInterstitial.
        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Show Interstitial Ad after a short delay
                Handler h = new Handler();

                h.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        displayInterstitial();
                    }


                }, 1000);

            }

            @Override
            public void onAdClosed() {
                // If onResume already registered the receiver, this call has no further effect,
                // since building and registering happen once.
                registerChargingReceiver();
                progressDialog.dismiss();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                registerChargingReceiver();
                progressDialog.dismiss();
            }
        });


    }


    /**
     * Builds the filter and receiver once and registers the receiver then; later calls do nothing
     * more. The strings are captured when first built.
     */
    public void registerChargingReceiver() {
        // These run on every call; tv and btc are fields, so the receiver uses whatever views they
        // hold when a broadcast arrives.
        String conect = getResources().getString(R.string.conectado);
        String desconect = getResources().getString(R.string.desconectado);
        btc = findViewById(R.id.btc);
        tv = findViewById(R.id.tv);

        if (intentFilter == null) {
            intentFilter = new IntentFilter();
            intentFilter
                    .addAction(Intent.ACTION_POWER_CONNECTED);

            intentFilter
                    .addAction(Intent.ACTION_POWER_DISCONNECTED);
        }

        if (receiver == null) {
            receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent i) {

                    // The filter admits only the two power actions, so exactly one of the two
                    // branches runs for each broadcast.
                    if (i.getAction().equals(
                            Intent.ACTION_POWER_CONNECTED)) {

                        tv.setText(conect);
                        btc.setBackgroundResource(R.drawable.btnyes);

                        // Connecting power silences the sound and rewinds it to the start.
                        if (mp.isPlaying()) {
                            mp.pause();
                            mp.seekTo(0);
                        }
                    }

                    if (i.getAction().equals(
                            Intent.ACTION_POWER_DISCONNECTED)) {
                        btc.setBackgroundResource(R.drawable.btnot);

                        tv.setText(desconect);
                        // A disconnect while playing restarts from the beginning.
                        if (mp.isPlaying()) {
                            mp.pause();
                            mp.seekTo(0);

                            mp.start();

                        }
                        // After the block above, a player that was playing is playing again, so
                        // this starts it only when it was idle, from its current position, which
                        // is 0 if a connect or a back press rewound it.
                        if (!mp.isPlaying()) {
                            mp.start();
                        }
                    }

                }
            };
            // Registered once; it stays registered until onDestroy unregisters it.
            registerReceiver(receiver, intentFilter);
        }
    }

    @Override
    protected void onDestroy() {
        // unregisterReceiver throws IllegalArgumentException for a receiver that was never
        // registered, so it is skipped while receiver is null.
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
        mp.release();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Stops and rewinds the sound, then opens Principal and finishes instead of doing the
        // default back action.
        if (mp.isPlaying()) {
            mp.pause();
            mp.seekTo(0);

        }

        Intent i = new Intent(this, Principal.class);
        startActivity(i);
        finish();

    }

}
