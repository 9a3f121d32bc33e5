/*
 * Shows chosen industry experience entries as rows with a remove icon, each labelled with the
 * sub-category and level joined by a comma. A tap on the icon reports the row's bind-time index to
 * the listener. The holder is an inner (non-static) class so it can read the adapter's listener
 * field directly, instead of receiving it through bind as the other adapters do.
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
import com.lanletia.fragments.ondemand.profile.presenter.IndustryExperienceLevel;

import java.util.List;

public class SelectedIndustryAdapter extends RecyclerView.Adapter<SelectedIndustryAdapter.ViewHolder> {

    private List<IndustryExperienceLevel> list;
    private SelectedIndustryListener listener;

    public SelectedIndustryAdapter(List<IndustryExperienceLevel> list, SelectedIndustryListener listener) {
        this.list = list;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemOndemandSelectedJobCategoryBinding b = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_ondemand_selected_job_category, parent, false);
        // Same selected-item layout as the chosen-requirements list, so both kinds of selection
        // look alike.
        return new ViewHolder(b.getRoot(), b);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The listener is not passed here because the inner holder reaches it through the
        // enclosing adapter.
        holder.bind(list.get(position), position);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Non-static, so every holder keeps a reference to its adapter, which is what makes listener
     * visible at the click below.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        ItemOndemandSelectedJobCategoryBinding b;

        public ViewHolder(@NonNull View itemView, ItemOndemandSelectedJobCategoryBinding b) {
            super(itemView);
            this.b = b;
        }

        public void bind(IndustryExperienceLevel experienceLevel, int position) {
            // String concatenation turns each part with String.valueOf, so a sub-category
            // "Welding" and level "Senior" give "Welding, Senior", and a null part prints as
            // "null".
            String text = experienceLevel.getSubCategory() + ", " + experienceLevel.getLevel();
            b.setCategory(text);
            b.ivRemove.setOnClickListener(view -> {
                // Reports the index captured at bind time, not one looked up at tap time.
                listener.onRemoveIndustry(position);
            });
        }
    }

    public interface SelectedIndustryListener {
        void onRemoveIndustry(int position);
    }
}
