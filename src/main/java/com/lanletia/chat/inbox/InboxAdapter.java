/*
 * RecyclerView adapter showing one row per Inbox from a list it shares with its owner rather than
 * copies. The owner mutates that list and then notifies the adapter. Binding a row sets the Inbox
 * variable, writes the sender name into tvName and routes taps on llParent to the listener with
 * that row's Inbox.
 */
package com.lanletia.chat.inbox;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.lanletia.R;
import com.lanletia.databinding.ItemInboxBinding;
import com.lanletia.models.Inbox;

import java.util.List;

public class InboxAdapter extends RecyclerView.Adapter<InboxAdapter.ViewHolder> {

    private static final String TAG = "InboxAdapter";
    /**
     * Held by reference; InboxFragment adds, removes and sorts entries in place before calling
     * notifyDataSetChanged.
     */
    private List<Inbox> list;
    private InboxAdapterListener listener;

    public InboxAdapter(List<Inbox> list, InboxAdapterListener listener){
        this.list = list;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        ItemInboxBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_inbox, parent, false);
        return new ViewHolder(binding.getRoot(), binding, listener);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(list.get(position));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder{

        ItemInboxBinding b;
        InboxAdapterListener listener;
        public ViewHolder(View itemView, ItemInboxBinding binding, InboxAdapterListener listener) {
            super(itemView);
            this.b = binding;
            this.listener = listener;
        }

        public void bind(Inbox data){
            b.setInbox(data);
            String name = data.getSenderName();
            b.tvName.setText(name);
            // The lambda captures the Inbox bound now, and rebinding a recycled holder replaces
            // it, so a tap reports the row currently shown.
            b.llParent.setOnClickListener(v -> listener.onSelectMessage(data));
        }
    }

    public interface InboxAdapterListener{
        void onSelectMessage(Inbox data);
    }
}
