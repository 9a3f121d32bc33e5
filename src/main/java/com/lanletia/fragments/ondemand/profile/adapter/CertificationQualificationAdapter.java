/*
 * Shows job requirements as tappable rows, each bound through data binding to the requirement's
 * name. A tap on a row hands that row's requirement object to the listener given at construction.
 * The adapter stores the caller's list reference rather than a copy, so the row count and every
 * bind read whatever the list holds at that moment, and the caller must notify the adapter after
 * changing it.
 */
package com.lanletia.fragments.ondemand.profile.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.lanletia.R;
import com.lanletia.databinding.ItemOndemandCertificationQualificationBinding;
import com.lanletia.models.OnDemandJobRequirement;

import java.util.List;

public class CertificationQualificationAdapter extends RecyclerView.Adapter<CertificationQualificationAdapter.ViewHolder> {

    private List<OnDemandJobRequirement> list;
    private OnSelectListener listener;

    public CertificationQualificationAdapter(List<OnDemandJobRequirement> list, OnSelectListener listener) {
        this.list = list;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        // Attaching it here would add it twice.
        ItemOndemandCertificationQualificationBinding b = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_ondemand_certification_qualification, parent, false);
        return new ViewHolder(b.getRoot(), b);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The position indexes straight into the shared list, so the list must not shrink without
        // a matching notify call.
        holder.bind(list.get(position), listener);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        ItemOndemandCertificationQualificationBinding b;

        public ViewHolder(@NonNull View itemView, ItemOndemandCertificationQualificationBinding b) {
            super(itemView);
            this.b = b;
        }

        public void bind(OnDemandJobRequirement onDemandJobRequirement, OnSelectListener listener) {
            b.setCategory(onDemandJobRequirement.getName());
            // A new click listener is set on every bind, so a recycled row reports the requirement
            // it currently shows rather than the one it showed before.
            b.clCategory.setOnClickListener(view -> {
                listener.onSelectItem(onDemandJobRequirement);
            });
        }
    }

    /**
     * Implemented by the screen that owns the adapter. It receives the tapped requirement object
     * itself, not its position.
     */
    public interface OnSelectListener {
        void onSelectItem(OnDemandJobRequirement onDemandJobRequirement);
    }
}
