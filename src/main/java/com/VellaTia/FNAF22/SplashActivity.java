/*
 * Launch screen that shows a full-screen image and starts UnityHelp, then routes onward after 4000
 * ms. A single Handler, created in onCreate, carries the delayed jump. onResume posts the jump and
 * onPause clears every pending callback, so leaving the screen resets the wait. When the jump
 * runs, any of the three purchase flags sends the user to MainActivity, and otherwise to
 * MainInpay.
 */
package com.VellaTia.FNAF22;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.VellaTia.FNAF22.ads.UnityHelp;
import com.VellaTia.FNAF22.inap.MySharedPre;
import com.bumptech.glide.Glide;

public class SplashActivity extends AppCompatActivity {

    Handler handler;
    ImageView bg_splash;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        try {
            // Created before onResume and onPause use it; both methods rely on this field not
            // being null.
            handler = new Handler();
            bg_splash = findViewById(R.id.bg_splash);
            // Started here, before any later screen calls showAd on the same instance.
            UnityHelp.getInstance().init(this);
            // Glide shows the placeholder until the splash drawable is decoded, and centerCrop
            // fills the view without distortion.
            Glide.with(this).load(R.drawable.splash).centerCrop().placeholder(R.drawable.ic_placeholder).into(bg_splash);
        } catch (Exception e) {
        }
    }

    // After the splash delay, purchasers go to the main screen and others to the purchase screen.
    private void nextActivity() {
        try {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The same three keys MainActivity checks; any one being true counts as
                    // purchased.
                    if (MySharedPre.getPurchaseItemValueFromPref(SplashActivity.this, "iap.breach.1") || MySharedPre.getPurchaseItemValueFromPref(SplashActivity.this, "iap.breach.2") || MySharedPre.getPurchaseItemValueFromPref(SplashActivity.this, "iap.breach.3")) {
                        Intent ins = new Intent(SplashActivity.this, MainActivity.class);
                        startActivity(ins);
                        finish();
                    } else {
                        Intent ins = new Intent(SplashActivity.this, MainInpay.class);
                        startActivity(ins);
                        finish();
                    }

                }
            }, 4000);
        } catch (Exception e) {
        }
    }

    /**
     * Each resume posts the delayed jump; onPause cancels it, so only one is ever pending.
     */
    @Override
    protected void onResume() {
        super.onResume();
        try {
            nextActivity();

        } catch (Exception e) {
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // A null token removes every pending callback and message on this handler, including the
        // delayed jump.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Back presses are ignored, so the splash cannot be left during the wait.
     */
    @Override
    public void onBackPressed() {
    }
}
