/*
 * Binds assigned packets to rows that show the form name and a status marker, and reports taps on
 * the rows that can be opened. The adapter holds the list it is given rather than a copy, so the
 * owner changes that list and then calls notifyDataSetChanged. Only active packets are clickable.
 * Their rows get the theme's selectable background and pass the packet to PacketAdapterListener.
 */
package com.lanletia.fragments.onboarding;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanletia.R;
import com.lanletia.models.AssignedPackets;

import java.util.List;

public class PacketAdapter extends RecyclerView.Adapter<PacketAdapter.ViewHolder> {

    /**
     * The caller's list instance. getItemCount and binding read it directly, so changes made by
     * the owner show up after a notify call.
     */
    List<AssignedPackets> list;

    Context context;

    PacketAdapterListener listener;

    public PacketAdapter(Context context, List<AssignedPackets> list, PacketAdapterListener listener) {
        this.list = list;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_assigned_packets, parent, false);

        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder vh, int position) {
        // Context and listener are passed in on each bind because ViewHolder is static and cannot
        // reach the adapter's fields.
        vh.bind(list.get(position), context, listener);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvPacket;

        ImageView ivCheck, ivCircle;

        LinearLayout llParent;

        ProgressBar progressBar;

        public ViewHolder(View v) {
            super(v);
            tvPacket = v.findViewById(R.id.tv_packet);
            ivCheck = v.findViewById(R.id.iv_check);
            ivCircle = v.findViewById(R.id.iv_circle);
            llParent = v.findViewById(R.id.ll_parent);
            progressBar = v.findViewById(R.id.progress_bar);
        }

        void bind(AssignedPackets packet, Context context, PacketAdapterListener listener) {
            this.tvPacket.setText(packet.getFormName());

            // Every branch sets all three markers, the click listener and the background. Recycled
            // holders keep whatever the previous row set, so skipping any of these would show
            // stale state.
            switch (packet.getStatus()) {
                case "active":
                    this.ivCheck.setVisibility(View.GONE);
                    this.ivCircle.setVisibility(View.VISIBLE);
                    this.progressBar.setVisibility(View.GONE);
                    llParent.setOnClickListener(view -> listener.onSelectPacket(packet));
                    TypedValue outValue = new TypedValue();
                    // Resolves the theme's selectable background so that only clickable rows give
                    // press feedback.
                    context.getTheme().resolveAttribute(android.R.attr.selectableItemBackground, outValue, true);
                    llParent.setBackgroundResource(outValue.resourceId);
                    break;

                case "processing":
                    this.ivCheck.setVisibility(View.GONE);
                    this.ivCircle.setVisibility(View.GONE);
                    this.progressBar.setVisibility(View.VISIBLE);
                    llParent.setOnClickListener(null);
                    llParent.setBackground(null);
                    break;

                // Any other status, which is the same set the fragment counts as completed, shows
                // the check and is not clickable.
                default:
                    this.ivCheck.setVisibility(View.VISIBLE);
                    this.ivCircle.setVisibility(View.GONE);
                    this.progressBar.setVisibility(View.GONE);
                    llParent.setOnClickListener(null);
                    llParent.setBackground(null);
                    break;
            }
        }
    }

    public interface PacketAdapterListener {
        void onSelectPacket(AssignedPackets packet);
    }
}
