/*
 * Lists job categories as tappable rows whose label is the category name, and reports the tapped
 * category to the listener. The adapter shares the caller's list rather than copying it, so size
 * and binding follow any later changes to that list once the adapter is notified. It uses the same
 * row layout as the sub-category adapter.
 */
package com.lanletia.fragments.ondemand.profile.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.lanletia.R;
import com.lanletia.databinding.ItemOndemandCategoryBinding;
import com.lanletia.models.OnDemandJobCategory;

import java.util.List;

public class IndustryAdapter extends RecyclerView.Adapter<IndustryAdapter.ViewHolder> {

    private List<OnDemandJobCategory> jobCategoryList;
    private OnSelectJobCategoryListener listener;

    public IndustryAdapter(List<OnDemandJobCategory> jobCategoriesList, OnSelectJobCategoryListener listener) {
        this.jobCategoryList = jobCategoriesList;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated unattached (false) because RecyclerView attaches holder views
        // itself.
        ItemOndemandCategoryBinding b = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_ondemand_category, parent, false);
        return new ViewHolder(b.getRoot(), b);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The position must be valid for the list as it is now, since it is used directly with
        // get().
        holder.bindView(jobCategoryList.get(position), listener);
    }

    @Override
    public int getItemCount() {
        return jobCategoryList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        ItemOndemandCategoryBinding b;

        public ViewHolder(@NonNull View v, ItemOndemandCategoryBinding b) {
            super(v);
            this.b = b;
        }

        public void bindView(OnDemandJobCategory item, OnSelectJobCategoryListener listener) {
            b.setCategory(item.getName());
            // The listener is set again on each bind so that a reused row reports its current
            // category. The lambda captures the item, not the position.
            b.clCategory.setOnClickListener(view -> {
                listener.onSelectJobCategory(item);
            });
        }
    }

    /**
     * Callback that receives the category object from the row the user tapped.
     */
    public interface OnSelectJobCategoryListener {
        void onSelectJobCategory(OnDemandJobCategory category);
    }
}
