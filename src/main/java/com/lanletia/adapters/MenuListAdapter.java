/*
 * Builds a two-level menu on the expandable RecyclerView library, where each MenuTitles is a
 * parent row and its AboutMenu children are sub-menu rows. A parent row shows an icon and a title.
 * It also shows a counter when it has no children, or expand arrows when it has some. Only the
 * first parent can show the updates badge. Tapping a parent title reports its position through
 * OnSelectViewListener and then toggles expansion, while tapping a child reports its menu name and
 * website address.
 */
package com.lanletia.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bignerdranch.expandablerecyclerview.ChildViewHolder;
import com.bignerdranch.expandablerecyclerview.ExpandableRecyclerAdapter;
import com.bignerdranch.expandablerecyclerview.ParentViewHolder;
import com.squareup.picasso.Picasso;
import com.lanletia.R;
import com.lanletia.models.AboutMenu;
import com.lanletia.models.MenuTitles;

import java.util.List;

public class MenuListAdapter extends ExpandableRecyclerAdapter<MenuTitles, AboutMenu, MenuListAdapter.MenuTitleViewHolder, MenuListAdapter.SubMenuViewHolder> {

    /**
     * Built once from the constructor's context and reused to inflate every parent and child row.
     */
    private LayoutInflater inflater;
    private OnSelectViewListener callback;
    private Context context;

    public MenuListAdapter(Context context, List<MenuTitles> parentList, OnSelectViewListener callback) {
        super(parentList);

        inflater = LayoutInflater.from(context);
        this.callback = callback;
        this.context = context;
    }

    @Override
    public MenuTitleViewHolder onCreateParentViewHolder(ViewGroup parentViewGroup, int viewType) {
        View menuView = inflater.inflate(R.layout.item_menu, parentViewGroup, false);
        return new MenuTitleViewHolder(menuView);
    }

    @Override
    public SubMenuViewHolder onCreateChildViewHolder(ViewGroup childViewGroup, int viewType) {
        View subMenuView = inflater.inflate(R.layout.item_sub_menu, childViewGroup, false);
        return new SubMenuViewHolder(subMenuView);
    }

    @Override
    public void onBindParentViewHolder(MenuTitleViewHolder parentViewHolder, int parentPosition, final MenuTitles parent) {
        // Each parent row is made visible, with full width and content height, on every bind,
        // whatever the recycled holder held before.
        parentViewHolder.llViewHolder.setVisibility(View.VISIBLE);
        parentViewHolder.llViewHolder.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The updates badge can appear only on the parent at position 0, and only when that parent
        // has updates; every other position hides it.
        if (parentPosition==0) {
            if (parent.isHasUpdates())
                parentViewHolder.tvUpdates.setVisibility(View.VISIBLE);
            else
                parentViewHolder.tvUpdates.setVisibility(View.GONE);
        } else {
            parentViewHolder.tvUpdates.setVisibility(View.GONE);
        }
        // A local drawable takes precedence over the sub-menu icon URL. When both are null, the
        // image view keeps whatever it last showed.
        if (parent.getIcon() != null)
            parentViewHolder.ivMenuIcon.setImageDrawable(parent.getIcon());
        else if (parent.getSubMenuIcon() != null)
            Picasso.get().load(parent.getSubMenuIcon()).into(parentViewHolder.ivMenuIcon);

        // Tints whichever icon was set with the accent colour.
        parentViewHolder.ivMenuIcon.setColorFilter(context.getResources().getColor(R.color.colorAccent));
        parentViewHolder.tvMenuTitle.setText(parent.getTitle());
        parentViewHolder.bindMenuTitle(parentPosition);

        // A parent without children is a leaf: it shows its counter only when the counter is
        // non-zero (3 shows "3", 0 hides it), and it hides the arrows. A parent with children
        // hides the counter and shows the arrows.
        if (parent.getChildList().size() == 0) {
            if (parent.getCounter() == 0)
                parentViewHolder.tvCounter.setVisibility(View.GONE);
            else {
                parentViewHolder.tvCounter.setVisibility(View.VISIBLE);
                parentViewHolder.tvCounter.setText(String.valueOf(parent.getCounter()));
            }
            parentViewHolder.rlArrows.setVisibility(View.GONE);
        } else {
            parentViewHolder.tvCounter.setVisibility(View.GONE);
            parentViewHolder.rlArrows.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onBindChildViewHolder(SubMenuViewHolder childViewHolder, int parentPosition, int childPosition, final AboutMenu child) {
        childViewHolder.tvSubMenu.setText(child.getMenuName());

        // A non-empty icon URL is loaded with Picasso; otherwise the child's local drawable is
        // used.
        if (child.getIconUrl() != null && !child.getIconUrl().isEmpty()) {
            Picasso.get().load(child.getIconUrl()).into(childViewHolder.ivSubMenuIcon);
        } else {
            childViewHolder.ivSubMenuIcon.setImageDrawable(child.getIcon());
        }

        // Any non-zero count is shown, negative values included.
        if (child.getCount() != 0) {
            childViewHolder.tvCounter.setVisibility(View.VISIBLE);
            childViewHolder.tvCounter.setText(String.valueOf(child.getCount()));
        } else
            childViewHolder.tvCounter.setVisibility(View.GONE);

        childViewHolder.ivSubMenuIcon.setColorFilter(context.getResources().getColor(R.color.colorAccent));

        // A click reports the child's name and website address; the adapter itself does nothing
        // else with them.
        childViewHolder.llSubMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callback.onSelectAboutTitle(child.getMenuName(), child.getWebsiteAddress());
            }
        });
    }

    class SubMenuViewHolder extends ChildViewHolder {
        private TextView tvSubMenu;
        private ImageView ivSubMenuIcon;
        private LinearLayout llSubMenu;
        private TextView tvCounter;

        public SubMenuViewHolder(View itemView) {
            super(itemView);

            tvSubMenu = itemView.findViewById(R.id.tv_sub_menu_name);
            ivSubMenuIcon = itemView.findViewById(R.id.iv_sub_menu_image);
            llSubMenu = itemView.findViewById(R.id.ll_sub_menu);
            tvCounter = itemView.findViewById(R.id.tv_counter);
        }
    }

    /**
     * Parent row views. bindMenuTitle must run on every bind so that the click listener carries
     * the current position.
     */
    class MenuTitleViewHolder extends ParentViewHolder {
        private TextView tvMenuTitle;
        private ImageView ivMenuIcon;
        private RelativeLayout rlArrows;
        private ImageView ivArrowDown;
        private ImageView ivArrowUp;
        private LinearLayout llMenuTitle;
        private TextView tvCounter;
        private TextView tvUpdates;
        private LinearLayout llViewHolder;

        public MenuTitleViewHolder(View v) {
            super(v);

            tvMenuTitle = v.findViewById(R.id.tv_menu_name);
            ivMenuIcon = v.findViewById(R.id.iv_menu_image);
            rlArrows = v.findViewById(R.id.rl_arrows);
            ivArrowDown = v.findViewById(R.id.iv_arrow_down);
            ivArrowUp = v.findViewById(R.id.iv_arrow_up);
            llMenuTitle = v.findViewById(R.id.ll_menu_title);
            tvCounter = v.findViewById(R.id.tv_counter);
            tvUpdates =v.findViewById(R.id.tv_update_notif);
            llViewHolder =v.findViewById(R.id.ll_view_holder);
        }

        /**
         * The callback is notified before the row expands or collapses. The arrows follow the
         * state being entered: expanding hides the down arrow and shows the up arrow, and
         * collapsing does the reverse.
         */
        public void bindMenuTitle(final int position) {
            llMenuTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    callback.onSelectView(position);
                    if (!isExpanded()) {
                        ivArrowDown.setVisibility(View.GONE);
                        ivArrowUp.setVisibility(View.VISIBLE);
                        expandView();
                    } else {
                        ivArrowDown.setVisibility(View.VISIBLE);
                        ivArrowUp.setVisibility(View.GONE);
                        collapseView();
                    }
                }
            });
        }
    }

    /**
     * Callbacks to the host: onSelectView receives the tapped parent's position, and
     * onSelectAboutTitle receives the chosen child's name and website address.
     */
    public interface OnSelectViewListener {
        void onSelectView(final int position);

        void onSelectAboutTitle(String menuName, String websiteAdress);
    }
}
