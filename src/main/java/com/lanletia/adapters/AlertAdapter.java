/*
 * Shows alert keywords grouped under one-character section headers in a RecyclerView, where the
 * list mixes HeaderItem and Item entries and each entry's getType() picks the row kind. Binding a
 * keyword row asks the app database for its matching-job count. Keywords with no count and no
 * match flag are drawn disabled. Other keywords get their inflated look back and, when the label
 * is in the keywords list, open JobAlertMatchesFragment on tap. Each ItemViewHolder records its
 * label's inflated background, padding and text size, so binding can switch a recycled row between
 * both looks.
 */
package com.lanletia.adapters;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.lanletia.AppController;
import com.lanletia.MainActivity;
import com.lanletia.R;
import com.lanletia.fragments.JobAlertMatchesFragment;
import com.lanletia.models.HeaderItem;
import com.lanletia.models.Item;
import com.lanletia.models.ListItem;

import java.util.ArrayList;
import java.util.List;

public class AlertAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Mixed header and keyword entries in display order; a position in this list is the adapter
     * position.
     */
    private List<ListItem> consolidatedList;
    /**
     * Keywords allowed to open the matches screen; a tapped label navigates only when its text is
     * in this list.
     */
    private List<String> keywords;

    public AlertAdapter(List<ListItem> consolidatedList, ArrayList<String> keywords) {
        this.consolidatedList = consolidatedList;
        this.keywords = keywords;
    }

    @Override
    public int getItemViewType(int position) {
        // The entry's own getType() value is the view type, so each ListItem decides whether it is
        // drawn as a header or as a keyword.
        return consolidatedList.get(position).getType();
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so with no list RecyclerView never calls getItemViewType or
        // onBindViewHolder.
        return consolidatedList != null ? consolidatedList.size() : 0;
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
                v = inflater.inflate(R.layout.item_tag, parent, false);
                viewHolder = new ItemViewHolder(v);
                break;
        }
        return viewHolder;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        switch (holder.getItemViewType()) {
            case 0:
                HeaderItem headerItem = (HeaderItem) consolidatedList.get(position);
                HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
                // getHeader() gives one char, turned into a one-letter string for the title.
                headerViewHolder.tvHeaderTitle.setText(Character.toString(headerItem.getHeader()));


                // Only children of a FlexboxLayoutManager carry these params; a flex grow of 1
                // stretches the header over the remaining width of its flex line.
                if (headerViewHolder.tvHeaderTitle.getLayoutParams() instanceof FlexboxLayoutManager.LayoutParams) {
                    FlexboxLayoutManager.LayoutParams layoutParams =
                            (FlexboxLayoutManager.LayoutParams) headerViewHolder.tvHeaderTitle.getLayoutParams();
                    layoutParams.setFlexGrow(1.0f);
                }
                break;
            case 1:
                final ItemViewHolder generalViewHolder = (ItemViewHolder) holder;
                final Item generalItem = (Item) consolidatedList.get(position);
                final String alert = generalItem.getItemLabel();
                generalViewHolder.tvItemLabel.setText(alert);

                System.out.println("ITEM_LIST: " + alert);
                // The keyword is passed as all four arguments, and the count is queried on every
                // bind, so scrolling repeats the database call for each keyword row shown.
                int countMatchJobs = AppController.getInstance().getDBAccess().getMatchJobsCount(alert, alert, alert, alert);

                // A keyword is disabled only when the count is zero or less and the item has no
                // match flag; for example, a count of 0 with isHasMatch() true still gives a
                // clickable row.
                if (countMatchJobs <= 0 && !generalItem.isHasMatch()) {
                    // The background, padding and text size set here are restored to the holder's
                    // inflated values in the else branch, and the click listener from an earlier
                    // bind is cleared.
                    generalViewHolder.tvItemLabel.setBackground(MainActivity.getInstance().getResources().getDrawable(R.drawable.bg_bordered_oblong_disabled));
                    // Padding here is in pixels, while setTextSize(14) is in sp.
                    generalViewHolder.tvItemLabel.setPadding(15, 15, 15, 15);
                    generalViewHolder.tvItemLabel.setTextSize(14);
                    generalViewHolder.tvItemLabel.setEnabled(false);
                    generalViewHolder.tvItemLabel.setOnClickListener(null);
                } else {
                    generalViewHolder.tvItemLabel.setBackground(generalViewHolder.defaultBackground);
                    generalViewHolder.tvItemLabel.setPadding(generalViewHolder.defaultPaddingLeft, generalViewHolder.defaultPaddingTop,
                            generalViewHolder.defaultPaddingRight, generalViewHolder.defaultPaddingBottom);
                    // The holder recorded getTextSize() in pixels, so the size is set back with
                    // COMPLEX_UNIT_PX; a plain setTextSize would read the number as sp and scale
                    // it again.
                    generalViewHolder.tvItemLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, generalViewHolder.defaultTextSizePx);
                    generalViewHolder.tvItemLabel.setEnabled(true);
                    generalViewHolder.tvItemLabel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The label text is the alert set in this bind; a keyword missing from
                            // keywords is enabled but does nothing when tapped.
                            if (keywords.contains(generalViewHolder.tvItemLabel.getText().toString())) {
                                Bundle bundle = new Bundle();
                                // Carries the source tag "ALERT" and, under ALERT_KEYWORD, the
                                // keyword to the fragment that switchTo opens.
                                bundle.putString("FROM_SCREEN", "ALERT");
                                bundle.putString("ALERT_KEYWORD", alert);
                                MainActivity.getInstance()._fragmentManager.switchTo(JobAlertMatchesFragment.class, bundle);
                            }
                        }
                    });

                }
                break;
        }
    }

    protected class HeaderViewHolder extends RecyclerView.ViewHolder {
        TextView tvHeaderTitle;

        HeaderViewHolder(View itemView) {
            super(itemView);
            tvHeaderTitle = itemView.findViewById(R.id.section_text);
        }
    }

    protected class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView tvItemLabel;
        // Look of the label as inflated, restored when this holder binds a clickable keyword.
        final Drawable defaultBackground;
        final int defaultPaddingLeft, defaultPaddingTop, defaultPaddingRight, defaultPaddingBottom;
        final float defaultTextSizePx;

        /**
         * Runs before any bind, so the recorded values are those of the inflated layout; subclass
         * holders reuse this and need a TextView with id title in their layout.
         */
        ItemViewHolder(View itemView) {
            super(itemView);
            tvItemLabel = itemView.findViewById(R.id.title);
            defaultBackground = tvItemLabel.getBackground();
            defaultPaddingLeft = tvItemLabel.getPaddingLeft();
            defaultPaddingTop = tvItemLabel.getPaddingTop();
            defaultPaddingRight = tvItemLabel.getPaddingRight();
            defaultPaddingBottom = tvItemLabel.getPaddingBottom();
            defaultTextSizePx = tvItemLabel.getTextSize();
        }
    }
}
