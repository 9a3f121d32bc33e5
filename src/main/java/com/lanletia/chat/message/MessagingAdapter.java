package com.lanletia.chat.message;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.lanletia.R;
import com.lanletia.databinding.ItemChatReceiverBinding;
import com.lanletia.databinding.ItemChatSenderBinding;
import com.lanletia.models.Inbox;

import java.util.List;

/**
 * Shows chat messages, split into received and sent rows.
 */

public class MessagingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int RECEIVER = 0;
    private static final int SENDER = 1;
    private List<Inbox> messageList;

    public MessagingAdapter(List<Inbox> messageList) {
        this.messageList = messageList;
    }

    /**
     * This method is used to create a view holder for the respective item in the RecyclerView.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewTypes) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());

        // Both bindings are inflated on every call, and the one not returned is thrown away.
        ItemChatReceiverBinding b1 = DataBindingUtil.inflate(layoutInflater, R.layout.item_chat_receiver, parent, false);
        ItemChatSenderBinding b2 = DataBindingUtil.inflate(layoutInflater, R.layout.item_chat_sender, parent, false);

        // Any view type other than RECEIVER falls through to a sender row.
        if (viewTypes == RECEIVER) {
            return new ReceiverViewHolder(b1.getRoot(), b1);
        } else {
            return new SenderViewHolder(b2.getRoot(), b2);
        }
    }

    /**
     * This method is used to bind the data to the respective views in the view holder.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final Inbox msgObj = messageList.get(position);

        // The holder's own view type picks the cast, so it always matches the class made in
        // onCreateViewHolder.
        switch (holder.getItemViewType()) {
            case RECEIVER:
                ((ReceiverViewHolder) holder).bind(msgObj);
                break;

            case SENDER:
                ((SenderViewHolder) holder).bind(msgObj);
                break;
        }
    }

    /**
     * This method returns the number of items in the list.
     */
    @Override
    public int getItemCount() {
        return messageList.size();
    }

    /**
     * This method is used to get the item view type for the respective position in the list.
     */
    @Override
    public int getItemViewType(int position) {
        // A receiver is RECEIVER (0); anything else, the user's own messages included, is SENDER
        // (1).
        if (messageList.get(position).isReceiver()) {
            return RECEIVER;
        } else {
            return SENDER;
        }
    }

    /**
     * Row for a received message.
     */

    static class ReceiverViewHolder extends RecyclerView.ViewHolder {

        /**
         * Kept so that bind can set the message text and date without looking views up again.
         */
        ItemChatReceiverBinding b;

        public ReceiverViewHolder(@NonNull View itemView, ItemChatReceiverBinding b) {
            super(itemView);
            this.b = b;
        }

        public void bind(Inbox message) {
            b.setMessage(message.getMessage());
            b.setDateTime(message.displayFullDate());
        }
    }

    /**
     * Row for a sent message.
     */

    static class SenderViewHolder extends RecyclerView.ViewHolder {

        ItemChatSenderBinding b;

        public SenderViewHolder(@NonNull View itemView, ItemChatSenderBinding b) {
            super(itemView);
            this.b = b;
        }

        public void bind(Inbox message) {
            b.setMessage(message.getMessage());
            b.setDateTime(message.displayFullDate());
        }
    }
}
