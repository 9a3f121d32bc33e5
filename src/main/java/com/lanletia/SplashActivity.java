/*
 * Runs the app's startup sequence and then opens either the onboarding wizard or the main screen.
 * The sequence is a chain of callbacks: version check, client dashboard, refer-a-friend config,
 * apply-now message config, office location, Twilio number, app settings, and finally
 * redirectToMain. Blocking API calls run on a single background executor, and each result is
 * posted back to the main thread through the main-looper handler to start the next step. An
 * outdated app or a failed version or location lookup ends the chain with a dialog or toast and
 * finishes the activity.
 */
package com.lanletia;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.lanletia.helpers.BasicUtils;
import com.lanletia.helpers.Commons;
import com.lanletia.helpers.PreferenceHelper;
import com.lanletia.models.ClientDashboard;
import com.lanletia.models.Company;
import com.lanletia.models.User;
import com.lanletia.network.APIConnections;
import com.lanletia.network.Consts;
import com.lanletia.presenter.AppSettingsPresenter;
import com.lanletia.presenter.ClientDashboardPresenter;
import com.lanletia.presenter.LocationPresenter;
import com.yariksoffice.lingver.Lingver;

import java.text.ParseException;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SplashActivity extends AppCompatActivity {

    /**
     * Holds the delayed navigation task scheduled by redirectToMain.
     */
    TimerTask task;
    /**
     * A single thread runs the blocking APIConnections calls one at a time, in the order they were
     * submitted.
     */
    ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Posts background results back to the UI thread so presenters and the next step start there.
     */
    Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Stored first-launch flag read in onCreate; null, "true" or any other value selects the
     * destination in redirectToMain.
     */
    private String isFirstLaunch;
    /**
     * Launch extras, kept so notification data can be forwarded to MainActivity.
     */
    private Bundle notifBundle;
    /**
     * Set only when the dashboard fetch succeeds with a non-null result; otherwise it stays null
     * and is not passed on.
     */
    private ClientDashboard clientDashboard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        try {
            Commons.timeZoneTester();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        notifBundle = getIntent().getExtras();

        Consts.NEW_APP_LAUNCH = true;//set new launch

        Log.d("splash_act", "LANGUAGE = " + Lingver.getInstance().getLanguage());

        // WizardActivity builds the same key and writes "false" to it once a user is created.
        String firstLaunchKey = "staffmax" + getString(R.string.prefs_key_first_launch);

        isFirstLaunch = PreferenceHelper.getInstance(this).getString(firstLaunchKey);

        callVersionCheckerPresenter();

        // Both branches apply the system bar styling; the window flags are only changed on
        // Lollipop or later.
        if (BasicUtils.checkIfLollipopOrLater()) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            BasicUtils.systemBarLollipop(this);
        } else {
            BasicUtils.systemBarLollipop(this);
        }
    }

    private void callVersionCheckerPresenter() {
        new AppSettingsPresenter().appVersionChecker(new AppSettingsPresenter.AppVersionCheckerListener() {
            @Override
            public void onSuccessGettingVersion(boolean hasLatestApp, String forceMsg, String newVersionUrl) {
                // An outdated app never enters the startup chain; it can only go to the store link
                // or close.
                if (hasLatestApp) {
                    getClientDashboard();//check if there are client dashboard to proceed
                } else {
                    redirectToPlayStore(forceMsg, newVersionUrl);
                }
            }

            @Override
            public void onFailedGettingVersion(String forceMsg) {
                // Skips the dialog when the activity is already finishing; confirming the dialog
                // closes the splash screen.
                if (!isFinishing()) {
                    Commons.displayMaterialAlertDialog(SplashActivity.this, "Error", forceMsg, true, () -> finish());
                }
            }
        });
    }

    /**
     * The dialog cannot be cancelled, so the user must press OK. OK opens the URL only when it is
     * non-empty, then always finishes the activity.
     */
    private void redirectToPlayStore(String forceMsg, String newVersionUrl) {
        MaterialAlertDialogBuilder materialAlertDialogBuilder = new MaterialAlertDialogBuilder(this);
        materialAlertDialogBuilder.setCancelable(false);
        materialAlertDialogBuilder.setTitle(" ");
        materialAlertDialogBuilder.setMessage(forceMsg);
        //set icon
        materialAlertDialogBuilder.setIcon(R.drawable.ic_alert_yellow);

        //set positive button
        materialAlertDialogBuilder.setPositiveButton(android.R.string.ok, (dialogInterface, i) -> {
            dialogInterface.dismiss();
            if (newVersionUrl != null && !newVersionUrl.isEmpty()) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(newVersionUrl));

                startActivity(intent);
            }
            finish();
        });

        //show material alert dialog
        materialAlertDialogBuilder.show();
    }

    /**
     * The dashboard is fetched only for a stored user with a non-empty email. Every outcome
     * (success, null result, failure, no connection) continues to getReferIntroConfig, so this
     * step never blocks startup.
     */
    private void getClientDashboard() {
        User user = AppController.getInstance().getDBAccess().getUser();

        if (user != null && user.getEmail() != null && !user.getEmail().isEmpty()) {
            new ClientDashboardPresenter(this, user.getEmail(), new ClientDashboardPresenter.OnGetClientDashboardListener() {
                @Override
                public void onSuccessGetClientDashboard(ClientDashboard cd) {
                    if (cd != null) {
                        clientDashboard = cd;
                        Log.d("splash_act", "Success get client dashboard = " + cd.getCompanyName());
                    } else {
                        Log.d("splash_act", "Success get client dashboard = null");
                    }

                    getReferIntroConfig();
                }

                @Override
                public void onFailedGetClientDashboard(String msg) {
                    Log.d("splash_act", msg);

                    getReferIntroConfig();
                }

                @Override
                public void onNoInternetConnection() {
                    getReferIntroConfig();
                }
            });
        } else {
            getReferIntroConfig();
        }
    }

    /**
     * The returned company is not used here; success only moves on to the Twilio lookup. A failure
     * shows a toast and finishes the activity, which stops startup.
     */
    private void checkIfNearestOfficeIsShown() {
        new LocationPresenter().getLocation(new LocationPresenter.LocationPresenterListener() {
            @Override
            public void onSuccessGetLocation(Company company) {
                getTwilioNumber();
            }

            @Override
            public void onFailedGetLocation(String errorMessage) {
                Toast.makeText(SplashActivity.this, errorMessage + " while getting office locations", Toast.LENGTH_LONG).show();
                finish();
            }
        });
    }

    /* Redirect to Main Activity */
    final void redirectToMain() {
        PreferenceHelper pref = PreferenceHelper.getInstance(this);
        String id = pref.getString("com.lanletia.helpers.USER_ID.staffmax");

        if ((isFirstLaunch != null) && (id == null || id.isEmpty())) {
            pref.clearPrefs();
            isFirstLaunch = "true";
        }

        task = new TimerTask() {
            @Override
            public void run() {
                // A null flag also leads to the wizard. Only a non-null value other than "true"
                // reaches MainActivity.
                if (isFirstLaunch != null) {
                    Intent intent;

                    if (isFirstLaunch.equals("true")) {
                        intent = new Intent(SplashActivity.this, WizardActivity.class);
                        startActivity(intent);
                        finish();
                    } else {
                        intent = new Intent(SplashActivity.this, MainActivity.class);
                        Bundle bundle = new Bundle();

                        if (notifBundle != null) {
                            // Launch extras are forwarded only when they contain
                            // "notification_type".
                            if (notifBundle.containsKey("notification_type")) {
                                intent.putExtras(notifBundle);
                            }
                        }

                        intent.putExtras(bundle);
                        if (clientDashboard != null) {
                            intent.putExtra("client_dashboard", clientDashboard);
                        }
                        startActivity(intent);
                        finish();
                    }
                } else {
                    Intent intent = new Intent(SplashActivity.this, WizardActivity.class);
                    startActivity(intent);
                    finish();
                }
            }
        };
        // The task runs on the Timer's own thread after 1000 ms, not on the main thread.
        new Timer().schedule(task, 1000L);
    }

    /**
     * Saves the fetched number under "twilio_number" before returning to the main thread. It then
     * builds AppSettingsPresenter with a SplashSettingsListener, whose callbacks lead to
     * redirectToMain.
     */
    private void getTwilioNumber() {
        executor.execute(() -> {
            String twilioNumber = APIConnections.getTwilioNumber();

            PreferenceHelper.getInstance(this).save("twilio_number", twilioNumber);

            handler.post(() -> new AppSettingsPresenter(SplashActivity.this, new SplashSettingsListener(this)));
        });
    }

    /**
     * Unlike getReferIntroConfig, this step makes its API call without checking the network first.
     */
    private void getApplyNowMsgConfig() {
        executor.execute(() -> {
            APIConnections.getApplyNowMessageConfig();

            handler.post(() -> checkIfNearestOfficeIsShown());
        });
    }

    private void getReferIntroConfig() {
        // When offline, the refer-a-friend config call is skipped and startup goes straight to
        // initApp.
        if (BasicUtils.isNetworkAvailable(this)) {
            executor.execute(() -> {
                APIConnections.getApplyNowReferAFriendConfig(this);
                handler.post(() -> {
                    initApp();
                });
            });
        } else {
            initApp();
        }
    }

    private void initApp() {
        getApplyNowMsgConfig();
    }

    @Override
    protected void onStart() {
        super.onStart();

        AppController.activityResumed();
    }
}
