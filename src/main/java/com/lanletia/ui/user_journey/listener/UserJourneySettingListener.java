/*
 * Three callbacks that report a settings fetch: a null result, a UserJourneySetting, or an error
 * message.
 */
package com.lanletia.ui.user_journey.listener;

import com.lanletia.models.UserJourneySetting;

public interface UserJourneySettingListener {
    void onSettingIsNull();

    void onSuccessGetSettings(UserJourneySetting userJourneySetting);

    void onFailedGetSettings(String errorMsg);
}
