/*
 * Binds each Messages entry to an inflated row binding kept in its ViewHolder. The adapter holds
 * the caller's list object itself, so a caller that changes that list must notify the adapter for
 * the rows to follow.
 */
package com.lanletia.messages;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanletia.databinding.ItemMessagesBinding;
import com.lanletia.helpers.BasicUtils;

import java.util.List;

/**
 * Rows of the messages screen: the message body and the date it was sent.
 */
public class MessagesAdapter extends RecyclerView.Adapter<MessagesAdapter.ViewHolder> {

    private List<Messages> msgList;

    public MessagesAdapter(List<Messages> msgList) {
        this.msgList = msgList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Rows are inflated with attachToRoot false, since RecyclerView attaches them itself.
        return new ViewHolder(ItemMessagesBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Messages message = msgList.get(position);
        holder.b.tvMessage.setText(message.getBody());
        holder.b.tvDate.setText(BasicUtils.utcToStringDate(message.getCreatedAt()));
    }

    @Override
    public int getItemCount() {
        return msgList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Keeps the binding so onBindViewHolder reaches the views without findViewById.
         */
        private ItemMessagesBinding b;

        public ViewHolder(@NonNull ItemMessagesBinding b) {
            super(b.getRoot());
            this.b = b;
        }
    }
}
