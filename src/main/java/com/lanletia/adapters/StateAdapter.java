/*
 * Shows a plain list of state names and passes the tapped name to StateAdapterListener.
 */
package com.lanletia.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanletia.R;

import java.util.List;

public class StateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<String> stateList;
    private StateAdapterListener listener;

    public StateAdapter(List<String> stateList, StateAdapterListener listener) {
        this.stateList = stateList;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new StateViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_city, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates StateViewHolder.
        StateViewHolder holderVM = (StateViewHolder) holder;
        String state = stateList.get(position);

        // The listener captures this bind's string, so a recycled holder reports the name it
        // currently shows, not an earlier one.
        holderVM.llItem.setOnClickListener(view -> listener.onSelectState(state));
        holderVM.tvStateName.setText(state);
    }

    @Override
    public int getItemCount() {
        return stateList.size();
    }

    /**
     * Static, so holders keep no reference to the adapter; they only cache the row container and
     * the name text.
     */
    public static class StateViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout llItem;
        private TextView tvStateName;

        public StateViewHolder(View itemView) {
            super(itemView);

            llItem = itemView.findViewById(R.id.view_item);
            tvStateName = itemView.findViewById(R.id.tv_advanced_city_state);
        }
    }

    /**
     * Receives the exact string from the list, unchanged.
     */
    public interface StateAdapterListener {
        void onSelectState(String state);
    }
}
