/*
 * Receives a messages request's loading state, the message list, or a failure message.
 */
package com.lanletia.interfaces;

import com.lanletia.messages.Messages;

import java.util.List;

public interface MessagesView {
    void onShowLoading();

    void onHideLoading();

    void onGetMessages(List<Messages> messages);

    void onFailedResponse(String message);
}
