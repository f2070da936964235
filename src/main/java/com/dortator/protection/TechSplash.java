/*
 * Runs a fullscreen splash screen that reads a saved text file, shows an interstitial ad when it
 * can, and then opens the next screen. onCreate loads storetext.txt into a hidden TextView,
 * schedules the loading dialog 1.5 s later and, if Google Play services report success, starts
 * loading the interstitial. displayInterstitial and the ad callbacks all pick the destination the
 * same way: empty hidden text leads to TechCriarsenha, any other text to Principal. tempo and run
 * share the dialog, handler and counter between the UI thread and a worker thread that advances
 * the progress value.
 */
package com.dortator.protection;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.dortator.protection.telas.TechCriarsenha;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class TechSplash extends Activity implements Runnable {
    private ProgressDialog progressDialog;
    private Thread thread;
    private Handler handler;
    /**
     * Created only when Play services report success; otherwise it stays null, which
     * displayInterstitial checks.
     */
    InterstitialAd interstitial;

    public static final String STORETEXT = "storetext.txt";
    TextView tmail;
    /**
     * Incremented by the worker thread and read by the runnables it posts to the UI thread.
     */
    int counter = 0;
    TextView teste;

    /**
     * Runs 3 s after the ad loads; if the ad cannot be shown it routes the same way the ad
     * callbacks do.
     */
    public void displayInterstitial() {


        // If Ads are loaded, show Interstitial, else go to the next screen.
        if (interstitial != null && interstitial.isLoaded()) {
            interstitial.show();
        } else {

            // textView3 holds the saved text from onCreate; it stays invisible and serves only as
            // this routing flag.
            TextView tv = findViewById(R.id.textView3);

            // Empty text means nothing was saved, so the user goes to TechCriarsenha; otherwise to
            // Principal, and finish removes the splash from the back stack.
            if (tv.getText().equals("")) {


                Intent mainIntent = new Intent(this, TechCriarsenha.class);
                startActivity(mainIntent);
                finish();
            } else {
                Intent mainIntent = new Intent(this, Principal.class);
                startActivity(mainIntent);
                finish();

            }


        }

    }

    @Override
    public void run() {
        try {
            synchronized (this.thread) {
                // counter goes from 0 through 4 before the check fails, so the loop waits five
                // times, about 4.25 s in all unless woken early.
                while (counter <= 4) {
                    this.thread.wait(850);
                    counter++;
                    // The posted runnable reads counter when the UI thread runs it, not when it is
                    // posted; successive values are 50, 100 and so on.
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

    /**
     * Runs 1.5 s after onCreate; builds the non-cancelable welcome dialog and starts the worker
     * thread that calls run on this activity.
     */
    public void tempo() {

        String bemvindo = getResources().getString(R.string.bemvindo);
        String carregando = getResources().getString(R.string.caregando);

        progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setTitle(bemvindo);
        progressDialog.setMessage(carregando);
        progressDialog.setCancelable(false);
        progressDialog.setIndeterminate(false);
        progressDialog.setMax(100);
        progressDialog.setProgress(0);
        progressDialog.show();
        // handler must be assigned before thread.start, because run posts to it after its first
        // wait.
        handler = new Handler();
        thread = new Thread(this, "ProgressDialogThread");
        thread.start();
    }

    @Override
    protected void onDestroy() {
        // Dismissing keeps the dialog's window from outliving the activity; it is still null if
        // the activity is destroyed before tempo runs.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //No Title Screen
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // The window feature and flags are set first because requestWindowFeature must be called
        // before setContentView.
        setContentView(R.layout.techsplash);

        File sec
                = new File(Environment.getExternalStorageDirectory(), "/Security Alarm/");
        if (!sec.exists()) {
            sec.mkdirs();
        }
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        Handler timer = new Handler();
        timer.postDelayed(new Runnable() {
            @Override
            public void run() {
                tempo();
            }
        }, 1500);

        tmail = findViewById(R.id.tmail);
        TextView tv = findViewById(R.id.textView3);
        tv.setVisibility(View.INVISIBLE);


        try {
            // A missing file raises FileNotFoundException, which is ignored, so the view keeps the
            // text the layout gives it.
            InputStream in = openFileInput(STORETEXT);

            if (in != null) {
                BufferedReader reader = new BufferedReader(new InputStreamReader(in));
                String str;
                StringBuilder buf = new StringBuilder();

                // readLine drops line breaks, so a file with the lines "a" and "b" yields "ab".
                while ((str = reader.readLine()) != null) {
                    buf.append(str);
                }


                in.close();

                tv.setText(buf.toString());


            }
        } catch (FileNotFoundException e) {


        } catch (IOException e) {
            e.printStackTrace();


        }

        // Check if Google Play Services APK is Updated
        int status = GooglePlayServicesUtil.isGooglePlayServicesAvailable(
                getApplicationContext());
        // If Play services do not report success, no interstitial is created and nothing here
        // opens the next screen; the user is sent to the store page instead.
        if (status == ConnectionResult.SUCCESS) {
            // Create the interstitial
            interstitial = new InterstitialAd(this);

            // Set Ad Unit ID
            interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000001");

            // Requests from the emulator and from the listed device are marked as test requests.
            AdRequest adRequest = new AdRequest.Builder()
                    .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                    .addTestDevice("1E79D821E1160102A7ABA7158211F79D")
                    .build();
            interstitial.loadAd(adRequest);


            // Each branch ends by opening TechCriarsenha or Principal and finishing; the branches
            // differ only in delay: 3 s and then the ad on load, 3.5 s on failure, none once the
            // ad is closed.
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


                    }, 3000);


                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    // Go to the Next Screen...


                    if (tv.getText().equals("")) {

                        Handler h = new Handler();

                        h.postDelayed(new Runnable() {

                            @Override
                            public void run() {
                                Intent mainIntent = new Intent(TechSplash.this, TechCriarsenha.class);
                                TechSplash.this.startActivity(mainIntent);
                                TechSplash.this.finish();
                            }


                        }, 3500);
                    } else {

                        Handler h = new Handler();

                        h.postDelayed(new Runnable() {

                            @Override
                            public void run() {
                                Intent mainIntent = new Intent(TechSplash.this, Principal.class);
                                TechSplash.this.startActivity(mainIntent);
                                TechSplash.this.finish();

                            }


                        }, 3500);

                    }


                }

                @Override
                public void onAdClosed() {


                    // Closing the ad is the normal exit after displayInterstitial showed it, so
                    // routing happens at once.
                    if (tv.getText().equals("")) {


                        Intent mainIntent = new Intent(TechSplash.this, TechCriarsenha.class);
                        TechSplash.this.startActivity(mainIntent);
                        TechSplash.this.finish();
                    } else {
                        Intent mainIntent = new Intent(TechSplash.this, Principal.class);
                        TechSplash.this.startActivity(mainIntent);
                        TechSplash.this.finish();

                    }
                }
            });
        } else {
            // Update your Google Play Services


            Toast.makeText(this, "Please Update Your Google Play Services...", Toast.LENGTH_LONG).show();
            Uri uri = Uri.parse("market://details?id=com.google.android.gms");
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
            // With no app to handle market URIs, startActivity throws ActivityNotFoundException,
            // which is reported with a toast.
            try {
                startActivity(goToMarket);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(this, "Update Error...", Toast.LENGTH_LONG).show();
            }
        }

    }

}
