/*
 * Shows alert keywords as chips grouped under single-character section headers, built from one
 * flat list where each entry's type picks its row kind. Chips with matches can be tapped and open
 * MatchesFragment for that keyword. Chips without matches get the disabled background and are
 * disabled. setKeywords swaps the keyword list and rebinds every row.
 */
package com.lanletia.fragments.alerts_matches;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.lanletia.MainActivity;
import com.lanletia.R;
import com.lanletia.models.HeaderItem;
import com.lanletia.models.Item;
import com.lanletia.models.ListItem;

import java.util.ArrayList;
import java.util.List;

public class JobAlertAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Entries of type 0 must be HeaderItem and entries of type 1 must be Item, because
     * onBindViewHolder casts on that basis.
     */
    private List<ListItem> consolidatedList;
    private List<String> keywords;
    /**
     * Scratch value reused by every item bind to hold the capitalized label; it only matters
     * within one onBindViewHolder call.
     */
    private String alert;

    public JobAlertAdapter(List<ListItem> consolidatedList, ArrayList<String> keywords) {
        this.consolidatedList = consolidatedList;
        this.keywords = keywords;
    }

    /**
     * Tap handlers that are already installed read this field when tapped, so they see the new
     * list even before the rebind.
     */
    public void setKeywords(ArrayList<String> keywords) {
        this.keywords = keywords;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return consolidatedList.get(position).getType();
    }

    @Override
    public int getItemCount() {
        return consolidatedList != null ? consolidatedList.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        RecyclerView.ViewHolder viewHolder = null;

        // 0 = section header, 1 = alert item
        switch (viewType) {
            case 0:
                View headerView = inflater.inflate(R.layout.section_header, parent, false);
                // Refers to the nested HeaderViewHolder below, which shadows the package-level
                // class of the same name.
                viewHolder = new HeaderViewHolder(headerView);
                break;
            case 1:
                View itemView = inflater.inflate(R.layout.item_tag, parent, false);
                viewHolder = new ItemViewHolder(itemView);
                break;
            default:
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (holder.getItemViewType()) {
            case 0:
                HeaderItem headerItem = (HeaderItem) consolidatedList.get(position);
                HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
                headerViewHolder.tvHeaderTitle.setText(Character.toString(headerItem.getHeader()));
                // Only under a FlexboxLayoutManager: a flex grow of 1 lets the header take the
                // rest of its flex line.
                if (headerViewHolder.tvHeaderTitle.getLayoutParams() instanceof FlexboxLayoutManager.LayoutParams) {
                    FlexboxLayoutManager.LayoutParams flexboxLp = (FlexboxLayoutManager.LayoutParams) headerViewHolder.tvHeaderTitle.getLayoutParams();
                    flexboxLp.setFlexGrow(1.0f);
                }
                break;
            case 1:
                Item item = (Item) consolidatedList.get(position);
                ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
                alert = item.getItemLabel();
                // Capitalizes the first letter, so "welder" is shown as "Welder". An empty label
                // would make substring(0, 1) throw.
                alert = alert.substring(0, 1).toUpperCase() + alert.substring(1);
                System.out.println("ITEM_LIST: " + alert);
                if (item.isHasMatch()) {
                    itemViewHolder.tvItemLabel.setText(alert);
                    itemViewHolder.tvItemLabel.setBackground(MainActivity.getInstance().getResources().getDrawable(R.drawable.bg_bordered_oblong));
                    // Padding and text size are set in both branches because the holder may be
                    // recycled. Padding is in pixels and text size in scaled pixels.
                    itemViewHolder.tvItemLabel.setPadding(15, 15, 15, 15);
                    itemViewHolder.tvItemLabel.setTextSize(14);
                    itemViewHolder.tvItemLabel.setEnabled(true);
                    itemViewHolder.tvItemLabel.setOnClickListener(view -> {
                        String searchedAlert = itemViewHolder.tvItemLabel.getText().toString();
                        // The compare ignores case because the shown text is capitalized. With
                        // keyword "welder", a tap on "Welder" matches and ALERT_KEYWORD gets
                        // "welder" as stored. Each matching keyword triggers its own switch, so
                        // keywords that differ only in case navigate more than once.
                        for (String a : keywords) {
                            if (a.toLowerCase().equals(searchedAlert.toLowerCase())) {
                                Bundle bundle = new Bundle();
                                bundle.putString("FROM_SCREEN", "ALERT");
                                bundle.putString("ALERT_KEYWORD", a);
                                MainActivity.getInstance();
                                MainActivity._fragmentManager.switchTo(MatchesFragment.class, bundle);
                            }
                        }
                    });
                } else {
                    itemViewHolder.tvItemLabel.setText(alert);
                    itemViewHolder.tvItemLabel.setBackground(MainActivity.getInstance().getResources().getDrawable(R.drawable.bg_bordered_oblong_disabled));
                    itemViewHolder.tvItemLabel.setPadding(15, 15, 15, 15);
                    itemViewHolder.tvItemLabel.setTextSize(14);
                    // No click listener is set here. Disabling the view is what stops taps from
                    // firing a listener left on a recycled holder by an earlier bind.
                    itemViewHolder.tvItemLabel.setEnabled(false);
                }
                break;
            default:
                break;
        }
    }

    protected class HeaderViewHolder extends RecyclerView.ViewHolder {
        TextView tvHeaderTitle;

        HeaderViewHolder(View itemView) {
            super(itemView);
            tvHeaderTitle = (TextView) itemView.findViewById(R.id.section_text);
        }
    }

    protected class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView tvItemLabel;

        ItemViewHolder(View itemView) {
            super(itemView);
            tvItemLabel = (TextView) itemView.findViewById(R.id.title);
        }
    }
}
