/*
 * Renders one collapsible group header: the capitalized job title, a line of read and unread
 * counts, and a selected or unselected look. A tap does not change the look. It reports the title,
 * group position and selected flag to the adapter's listener, and the new look appears only when
 * the group is rebound.
 */
package com.lanletia.fragments.alerts_matches;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bignerdranch.expandablerecyclerview.ParentViewHolder;
import com.lanletia.R;
import com.lanletia.models.Matches;

class HeaderViewHolder extends ParentViewHolder {
    private TextView tvTitle, tvFound;
    private ImageView ivArrowUp, ivArrowDown;
    private LinearLayout llParent;

    public HeaderViewHolder(View itemView) {
        super(itemView);

        tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
        tvFound = (TextView) itemView.findViewById(R.id.tv_found);
        ivArrowUp = (ImageView) itemView.findViewById(R.id.iv_arrow_up);
        ivArrowDown = (ImageView) itemView.findViewById(R.id.iv_arrow_down);
        llParent = (LinearLayout) itemView.findViewById(R.id.ll_parent);
    }

    public void bind(Context context, Matches matches, int i, ExpandableMatchesAdapter.OnSelectItemListener listener) {
        // Upper-cases only the first character, so "nurse aide" becomes "Nurse aide". The title
        // must be non-empty, because substring(0, 1) throws on an empty string.
        String capsStr = matches.getJobTitle().substring(0, 1).toUpperCase() + matches.getJobTitle().substring(1);
        tvTitle.setText(capsStr);

        String foundText = matches.getReadCount() + " " + context.getString(R.string.found) + ", " + matches.getUnreadCount() + " " + context.getString(R.string.unread);
        tvFound.setVisibility(View.VISIBLE);
        tvFound.setText(foundText);

        // Both branches set every arrow and color because a recycled holder keeps the previous
        // group's state. Selected shows the down arrow with white text on accent, and unselected
        // shows the reverse.
        if (matches.isSelected()) {
            ivArrowUp.setVisibility(View.GONE);
            ivArrowDown.setVisibility(View.VISIBLE);
            tvTitle.setTextColor(context.getResources().getColor(R.color.general_white));
            tvFound.setTextColor(context.getResources().getColor(R.color.general_white));
            llParent.setBackgroundColor(context.getResources().getColor(R.color.accent));
        } else {
            ivArrowUp.setVisibility(View.VISIBLE);
            ivArrowDown.setVisibility(View.GONE);
            tvTitle.setTextColor(context.getResources().getColor(R.color.accent));
            tvFound.setTextColor(context.getResources().getColor(R.color.accent));
            llParent.setBackgroundColor(context.getResources().getColor(R.color.general_white));
        }

        // isSelected() is read when the tap happens, not at bind time, and the listener receives
        // the raw, uncapitalized title.
        llParent.setOnClickListener(view -> listener.onClickTitle(matches.getJobTitle(), i, matches.isSelected()));
    }
}
