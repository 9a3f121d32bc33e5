/*
 * Receives a referral's loading state, its result with reply data, or an error message.
 */
package com.lanletia.interfaces;

import com.lanletia.presenter.ReferAFriendData;

public interface ReferAFriendView {
    void isSuccessRefer(boolean isSuccess, ReferAFriendData referAFriendData);

    void onShowLoading();

    void onHideLoading();

    void onErrorRefer(String message);
}
