/*
 * Lists job sub-categories as tappable rows labelled by name, and passes the tapped sub-category
 * object to the listener. It inflates the same row layout as IndustryAdapter and binds the same
 * category variable, so the two lists look alike. Its listener interface has the same simple name
 * but is nested here with a sub-category parameter, so the two interfaces are distinct types.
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
import com.lanletia.models.OnDemandJobSubCategory;

import java.util.List;

public class IndustrySubCategoryAdapter extends RecyclerView.Adapter<IndustrySubCategoryAdapter.ViewHolder> {

    private List<OnDemandJobSubCategory> subCategoryList;
    private OnSelectJobCategoryListener listener;

    public IndustrySubCategoryAdapter(List<OnDemandJobSubCategory> subCategoryList, OnSelectJobCategoryListener listener) {
        this.subCategoryList = subCategoryList;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false; RecyclerView attaches the row when it lays out the holder.
        ItemOndemandCategoryBinding b = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_ondemand_category, parent, false);
        return new ViewHolder(b.getRoot(), b);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Reads the shared list at bind time. Changes to that list show up only after the adapter
        // is notified.
        holder.bindView(subCategoryList.get(position), listener);
    }

    @Override
    public int getItemCount() {
        return subCategoryList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        ItemOndemandCategoryBinding b;

        public ViewHolder(@NonNull View v, ItemOndemandCategoryBinding b) {
            super(v);
            this.b = b;
        }

        public void bindView(OnDemandJobSubCategory item, OnSelectJobCategoryListener listener) {
            b.setCategory(item.getName());
            // The click listener is replaced on each bind, so a recycled row always reports the
            // sub-category it is showing.
            b.clCategory.setOnClickListener(view -> {
                listener.onSelectJobCategory(item);
            });
        }
    }

    /**
     * Kept separate from IndustryAdapter's listener of the same name because the argument type
     * differs.
     */
    public interface OnSelectJobCategoryListener {
        void onSelectJobCategory(OnDemandJobSubCategory subCategory);
    }
}
