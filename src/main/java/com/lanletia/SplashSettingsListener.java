/*
 * Bridges the app-settings result back to SplashActivity: success and failure both call
 * redirectToMain, so navigation goes ahead whatever the settings outcome.
 */
package com.lanletia;

import com.lanletia.models.AppSettingsResponse;
import com.lanletia.presenter.AppSettingsPresenter;

class SplashSettingsListener implements AppSettingsPresenter.OnGetAppSettingsListener {

    final SplashActivity activity;

    SplashSettingsListener(final SplashActivity activity){
        this.activity = activity;
    }

    @Override
    public void onSuccessGetAppSettings(AppSettingsResponse appSettingsResponse) {
        activity.redirectToMain();
    }

    @Override
    public void onFailedGetAppSettings(String errorMsg) {
        activity.redirectToMain();
    }
}
