/*
 * Hosts the onboarding fragments and exposes itself through a static field, so they can reach it
 * and register refresh hooks. The constructor records each new instance in _instance, and onResume
 * calls the registered listener each time the activity returns to the foreground.
 */
package com.lanletia.fragments.onboarding;

import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.lanletia.R;

public class OnBoardingHostActivity extends AppCompatActivity {

    /**
     * Points at the most recently constructed instance. Fragments use it to call onBackPressed and
     * to set the listener fields.
     */
    public static OnBoardingHostActivity _instance;

    public OnResumeActivityListener listener;

    public OnBoardingHostActivity() {
        _instance = OnBoardingHostActivity.this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // setStatusBarColor exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //Showing status bar background here
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.accent));
        }

        setContentView(R.layout.activity_onboarding_host);
    }

    public interface OnBoardingStatusListener {
        void onRefreshOnBoarding();
    }

    public OnBoardingStatusListener onBoardingStatusListener;

    public interface OnResumeActivityListener {
        void onResumeActivity();
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (listener != null) {
            listener.onResumeActivity();
        }
    }

}
