package com.brinodex.qotivation.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.brinodex.qotivation.R;
import com.google.firebase.database.FirebaseDatabase;


import app.quote.listeners.BaseScreenHolder;
import app.quote.listeners.SplashConfigListener;
import app.quote.listeners.SplashNavigateRunnable;

/**
 * Displays the app splash screen.
 * Reads the main URL value and moves on after a short delay.
 */
public class SplashActivity extends BaseScreenHolder {

    public Context context;       // Screen context
    public TextView madeWithText; // Footer text showing app version

    // --------------------------------------------------
    // Lifecycle Methods
    // --------------------------------------------------

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must be called before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE); // Hide the title bar
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);

        context = this;

        // Initialize views
        ImageView logo = findViewById(R.id.imgv_logo);
        madeWithText = findViewById(R.id.txt_made_with);

        // Listen for the main URL value
        FirebaseDatabase.getInstance()
                .getReference()
                .child("mainUrl")
                .addValueEventListener(new SplashConfigListener(this));

        // Set footer text (includes version)
        String version = "1.0.7";
        // The version shown is hard-coded here. The two-second navigation below is posted
        // independently and does not wait for the config listener.
        madeWithText.setText("Made with " + new String(Character.toChars(0x2764)) + " in CA, USA" + "\nDEV v" + version);

        // Move on after two seconds
        new Handler().postDelayed(new SplashNavigateRunnable(this), 2000);
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
