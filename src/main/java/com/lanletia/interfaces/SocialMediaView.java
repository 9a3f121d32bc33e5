/*
 * Receives the loading state of the social media request, then its data or an error message.
 */
package com.lanletia.interfaces;

import com.lanletia.presenter.SocialMediaData;

public interface SocialMediaView {
    void onShowSocialMediaLoading();

    void onHideSocialMediaLoading();

    void onGetSocialMedia(SocialMediaData socialMediaData);

    void onSocialMediaError(String message);
}
