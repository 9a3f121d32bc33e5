/*
 * Holds typed references to the timesheet date item, whose root is a SwipeRevealLayout, and to
 * seven views inside it, including a RecyclerView. inflate inflates without attaching, adds the
 * view to parent when asked, and calls bind. bind looks up six IDs in a fixed order inside a
 * labeled block and takes swipeLayout from the root by a cast. The first lookup that returns null
 * breaks out with id still set to that ID, and the code after the block throws a
 * NullPointerException naming it.
 */
package com.lanletia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.lanletia.R;

public final class ItemTsDateBinding implements ViewBinding {
    @NonNull
    private final SwipeRevealLayout rootView;

    @NonNull
    public final ImageView ivArrow;

    @NonNull
    public final LinearLayout llDate;

    @NonNull
    public final RecyclerView rvTime;

    /**
     * Holds the same object as rootView, since bind assigns it from the root and does not look it
     * up.
     */
    @NonNull
    public final SwipeRevealLayout swipeLayout;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvDay;

    @NonNull
    public final TextView tvDelete;

    @NonNull
    public final TextView tvNoTime;

    private ItemTsDateBinding(@NonNull SwipeRevealLayout rootView, @NonNull ImageView ivArrow,
            @NonNull LinearLayout llDate, @NonNull RecyclerView rvTime,
            @NonNull SwipeRevealLayout swipeLayout, @NonNull TextView tvDate, @NonNull TextView tvDay,
            @NonNull TextView tvDelete, @NonNull TextView tvNoTime) {
        this.rootView = rootView;
        this.ivArrow = ivArrow;
        this.llDate = llDate;
        this.rvTime = rvTime;
        this.swipeLayout = swipeLayout;
        this.tvDate = tvDate;
        this.tvDay = tvDay;
        this.tvDelete = tvDelete;
        this.tvNoTime = tvNoTime;
    }

    @Override
    @NonNull
    public SwipeRevealLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTsDateBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with false returns a detached view.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTsDateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false and calling addView afterwards keeps the parent's layout params. If
        // attachToParent is true, parent must not be null.
        View root = inflater.inflate(R.layout.item_ts_date, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTsDateBinding bind(@NonNull View rootView) {
        // id is updated before each lookup, so after a break it names the view that was not found.
        int id;
        missingId: {
            id = R.id.iv_arrow;
            ImageView ivArrow = rootView.findViewById(id);
            if (ivArrow == null) {
                // For example, with iv_arrow and ll_date found but rv_time missing, the break
                // leaves id at R.id.rv_time, and the message names rv_time.
                break missingId;
            }

            id = R.id.ll_date;
            LinearLayout llDate = rootView.findViewById(id);
            if (llDate == null) {
                break missingId;
            }

            id = R.id.rv_time;
            RecyclerView rvTime = rootView.findViewById(id);
            if (rvTime == null) {
                break missingId;
            }

            // Taken from the root without a lookup, so no ID is checked here. id still holds
            // R.id.rv_time at this point, but the next step overwrites it before any further break
            // can occur.
            SwipeRevealLayout swipeLayout = (SwipeRevealLayout) rootView;

            id = R.id.tv_date;
            TextView tvDate = rootView.findViewById(id);
            // From here on, the lookups run in the order tv_date, tv_day, tv_delete, tv_no_time,
            // so the first one missing in that order is the one reported.
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tv_day;
            TextView tvDay = rootView.findViewById(id);
            if (tvDay == null) {
                break missingId;
            }

            id = R.id.tv_delete;
            TextView tvDelete = rootView.findViewById(id);
            if (tvDelete == null) {
                break missingId;
            }

            id = R.id.tv_no_time;
            TextView tvNoTime = rootView.findViewById(id);
            if (tvNoTime == null) {
                break missingId;
            }

            // Reached only when all six lookups succeed. The cast throws ClassCastException if the
            // root is not a SwipeRevealLayout.
            return new ItemTsDateBinding((SwipeRevealLayout) rootView, ivArrow, llDate, rvTime,
                    swipeLayout, tvDate, tvDay, tvDelete, tvNoTime);
        }
        // Runs only after a break and converts the failing id to its full resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
