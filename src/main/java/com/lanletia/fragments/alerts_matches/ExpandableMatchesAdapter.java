/*
 * Feeds a two-level expandable list to the expandable RecyclerView library, with each Matches
 * group as a header row and each Match inside it as a job row. The adapter only inflates the two
 * row layouts. It hands binding to HeaderViewHolder and ListViewHolder, passing along the shared
 * context, date setting and selection listener.
 */
package com.lanletia.fragments.alerts_matches;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bignerdranch.expandablerecyclerview.ExpandableRecyclerAdapter;
import com.lanletia.R;
import com.lanletia.models.Match;
import com.lanletia.models.Matches;

import java.util.List;

public class ExpandableMatchesAdapter extends ExpandableRecyclerAdapter<Matches, Match, HeaderViewHolder, ListViewHolder> {
    private LayoutInflater mInflater;
    private Context context;
    private String dateConfig;

    /**
     * Each holder gets this at bind time, so rows bound before setOnSelectItemListener keep the
     * old value until they are rebound. It must be set before a header is tapped, since the
     * header's click handler calls it directly.
     */
    private OnSelectItemListener listener;

    public interface OnSelectItemListener {
        void onClickJob(Match match, int index, int position);

        void onClickTitle(String title, int index, boolean selected);

        void onOpenVideo(String videoLink, String videoInstruction);
    }

    public ExpandableMatchesAdapter(Context context, String dateConfig, List<Matches> matches) {
        super(matches);
        this.context = context;
        this.dateConfig = dateConfig;
        mInflater = LayoutInflater.from(context);
    }

    public void setOnSelectItemListener(OnSelectItemListener listener) {
        this.listener = listener;
    }

    @Override
    public HeaderViewHolder onCreateParentViewHolder(ViewGroup viewGroup, int i) {
        View matchView = mInflater.inflate(R.layout.item_matches_header, viewGroup, false);
        return new HeaderViewHolder(matchView);
    }

    @Override
    public ListViewHolder onCreateChildViewHolder(ViewGroup viewGroup, int i) {
        View matchView = mInflater.inflate(R.layout.row_job_list, viewGroup, false);
        return new ListViewHolder(matchView);
    }

    @Override
    public void onBindParentViewHolder(HeaderViewHolder headerViewHolder, int i, Matches matches) {
        // i is the group's position, which the header reports back through onClickTitle together
        // with the group's selected flag.
        headerViewHolder.bind(context, matches, i, listener);
    }

    @Override
    public void onBindChildViewHolder(ListViewHolder itemViewHolder, int i, int j, Match match) {
        itemViewHolder.bind(i, j, dateConfig, context, match, listener);
    }
}
