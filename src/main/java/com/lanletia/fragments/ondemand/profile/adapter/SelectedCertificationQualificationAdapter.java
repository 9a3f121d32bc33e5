/*
 * Shows the requirements already chosen, each as a labelled row with a remove icon. Tapping the
 * icon reports only an index, so the owner decides what removal means and changes the list itself.
 * The adapter holds the caller's list reference, so after the owner removes an entry it must
 * notify the adapter for the rows to match.
 */
package com.lanletia.fragments.ondemand.profile.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.lanletia.R;
import com.lanletia.databinding.ItemOndemandSelectedJobCategoryBinding;
import com.lanletia.models.OnDemandJobRequirement;

import java.util.List;

public class SelectedCertificationQualificationAdapter extends RecyclerView.Adapter<SelectedCertificationQualificationAdapter.ViewHolder> {

    private List<OnDemandJobRequirement> list;
    private OnSelectItemListener listener;

    public SelectedCertificationQualificationAdapter(List<OnDemandJobRequirement> list, OnSelectItemListener listener) {
        this.list = list;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Uses the selected-item layout, which, unlike the pick lists, has a remove icon
        // (ivRemove).
        ItemOndemandSelectedJobCategoryBinding b = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_ondemand_selected_job_category, parent, false);
        return new ViewHolder(b.getRoot(), b);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The bind-time position is passed in, so the index a tap reports is the one the row had
        // when it was last bound.
        holder.bind(list.get(position), listener, position);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        ItemOndemandSelectedJobCategoryBinding b;

        public ViewHolder(@NonNull View itemView, ItemOndemandSelectedJobCategoryBinding b) {
            super(itemView);
            this.b = b;
        }

        public void bind(OnDemandJobRequirement onDemandJobRequirement, OnSelectItemListener listener, int position) {
            b.setCategory(onDemandJobRequirement.getName());

            // Only the remove icon is clickable here. The lambda captures the position as a fixed
            // int, so it is not looked up again when tapped.
            b.ivRemove.setOnClickListener(view -> {
                listener.onRemoveItem(position);
            });
        }
    }

    /**
     * Receives the adapter position of the row whose remove icon was tapped. The owner maps that
     * position back to its own list.
     */
    public interface OnSelectItemListener {
        void onRemoveItem(int position);
    }
}
