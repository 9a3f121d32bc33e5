/*
 * Receives the loaded date setting and application-status flag, or a failure message.
 */
package com.lanletia.interfaces;

public interface DateConfigView {
    void onGetDateConfig(String dateConfig, boolean isShowApplicationStatus);

    void onFailedGetDateConfig(String message);
}
