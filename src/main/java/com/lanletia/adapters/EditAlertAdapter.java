/*
 * Reuses the AlertAdapter keyword layout for an edit screen where each keyword row carries a
 * remove checkbox instead of opening matches. Checking a row marks its Item selected, records the
 * label in selectedItems, hides the row's checkbox and label, and calls OnRemoveKeywordListener at
 * once. getKeywordsToRemove returns the collected labels. Headers are bound the same way as in
 * AlertAdapter, and the ItemViewHolder subclass adds the checkbox on top of the label defaults the
 * parent holder records.
 */
package com.lanletia.adapters;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.lanletia.R;
import com.lanletia.models.HeaderItem;
import com.lanletia.models.Item;
import com.lanletia.models.ListItem;

import java.util.ArrayList;
import java.util.List;

public class EditAlertAdapter extends AlertAdapter {
    /**
     * Same list passed to the parent constructor; kept here because the parent field is private.
     */
    private List<ListItem> consolidatedList;
    /**
     * Labels checked for removal, in the order they were checked, as shown on screen with the
     * first letter upper-cased.
     */
    public List<String> selectedItems;
    public List<String> keywords;
    private OnRemoveKeywordListener listener;

    public EditAlertAdapter(List<ListItem> consolidatedList, ArrayList<String> keywords, OnRemoveKeywordListener listener) {
        super(consolidatedList, keywords);
        this.consolidatedList = consolidatedList;
        this.selectedItems = new ArrayList<>();
        this.keywords = keywords;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        RecyclerView.ViewHolder viewHolder = null;
        View v;
        // 0 = section header, 1 = keyword item
        switch (viewType) {
            case 0:
                v = inflater.inflate(R.layout.section_header, parent, false);
                viewHolder = new HeaderViewHolder(v);
                break;
            case 1:
                // item_edit_alert needs a TextView with id title, read by the parent holder, and a
                // CheckBox with id cb_remove.
                v = inflater.inflate(R.layout.item_edit_alert, parent, false);
                viewHolder = new ItemViewHolder(v);
                break;
        }
        return viewHolder;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        switch (holder.getItemViewType()) {
            case 0:
                HeaderItem headerItem = (HeaderItem) consolidatedList.get(position);
                HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
                headerViewHolder.tvHeaderTitle.setText(Character.toString(headerItem.getHeader()));


                if (headerViewHolder.tvHeaderTitle.getLayoutParams() instanceof FlexboxLayoutManager.LayoutParams) {
                    FlexboxLayoutManager.LayoutParams layoutParams =
                            (FlexboxLayoutManager.LayoutParams) headerViewHolder.tvHeaderTitle.getLayoutParams();
                    layoutParams.setFlexGrow(1.0f);
                }
                break;
            case 1:
                Item generalItem = (Item) consolidatedList.get(position);
                final ItemViewHolder generalViewHolder = (ItemViewHolder) holder;
                String itemLabel = generalItem.getItemLabel();
                // Upper-cases the first character only, so "nurse" shows as "Nurse". The label
                // must be non-empty, since substring(0, 1) on an empty string throws.
                itemLabel = itemLabel.substring(0, 1).toUpperCase() + itemLabel.substring(1);
                generalViewHolder.tvItemLabel.setText(itemLabel);
                // A keyword already checked is bound with its checkbox and label gone, so its row
                // stays blank after scrolling.
                int rowVisibility = generalItem.isSelected() ? View.GONE : View.VISIBLE;
                generalViewHolder.checkBox.setVisibility(rowVisibility);
                generalViewHolder.tvItemLabel.setVisibility(rowVisibility);

                generalViewHolder.checkBox.setOnCheckedChangeListener(null);
                if (generalItem.isSelected()) {
                    generalViewHolder.checkBox.setChecked(true);
                } else {
                    generalViewHolder.checkBox.setChecked(false);
                }
                // The listener left on a recycled checkbox by an earlier bind is cleared above, so
                // setting the checked state here does not fire it.
                generalViewHolder.checkBox.setChecked(generalItem.isSelected());
                generalViewHolder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        generalItem.setSelected(true);
                        if (isChecked) {
                            generalItem.setSelected(true);

                            // Adds the shown, capitalized text, so for a stored keyword "nurse"
                            // both this list and the listener get "Nurse".
                            selectedItems.add(String.valueOf(generalViewHolder.tvItemLabel.getText()));
                            // Checking a row hides its checkbox and label at once and reports
                            // removal. Each bind sets visibility from the item's state, so a
                            // recycled holder shows an unchecked keyword again.
                            generalViewHolder.checkBox.setVisibility(View.GONE);
                            generalViewHolder.tvItemLabel.setVisibility(View.GONE);
                            listener.onRemoveKeyword(generalViewHolder.tvItemLabel.getText().toString());
                        } else {
                            generalItem.setSelected(false);
                            // Removes by text, taking out the first equal label recorded.
                            selectedItems.remove(String.valueOf(generalViewHolder.tvItemLabel.getText()));
                        }
                    }
                });
                break;
        }
    }

    /**
     * The labels checked for removal, not the full keyword list.
     */
    public List<String> getKeywordsToRemove() {
        // Returns the live list, not a copy, so later checks change what the caller holds.
        return selectedItems;
    }

    /**
     * Inner class of this adapter extending the parent's inner holder; the parent constructor
     * finds the label and stores its inflated look before the checkbox is looked up.
     */
    private class ItemViewHolder extends AlertAdapter.ItemViewHolder {
        CheckBox checkBox;

        ItemViewHolder(View itemView) {
            super(itemView);
            checkBox = itemView.findViewById(R.id.cb_remove);
        }
    }

    public interface OnRemoveKeywordListener {
        void onRemoveKeyword(String selected);
    }
}
