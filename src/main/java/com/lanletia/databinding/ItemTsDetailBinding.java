/*
 * Holds typed references to the timesheet detail item's LinearLayout root and five views inside
 * it. llParent is the root itself rather than a separate view. inflate inflates without attaching,
 * adds the view to parent when asked, and calls bind. bind looks up four IDs inside a labeled
 * block, and the first missing one breaks out with id still set, producing a NullPointerException
 * that names that resource.
 */
package com.lanletia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanletia.R;

public final class ItemTsDetailBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llGeofencing;

    /**
     * Holds the same object as rootView, because bind takes it from the root by a cast.
     */
    @NonNull
    public final LinearLayout llParent;

    @NonNull
    public final TextView tvLocation;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvTimeDiff;

    @NonNull
    public final TextView tvTitle;

    private ItemTsDetailBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout llGeofencing, @NonNull LinearLayout llParent,
            @NonNull TextView tvLocation, @NonNull TextView tvTime, @NonNull TextView tvTimeDiff,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.llGeofencing = llGeofencing;
        this.llParent = llParent;
        this.tvLocation = tvLocation;
        this.tvTime = tvTime;
        this.tvTimeDiff = tvTimeDiff;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTsDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with false returns a detached view.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTsDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false and calling addView afterwards keeps the parent's layout params. If
        // attachToParent is true, parent must not be null.
        View root = inflater.inflate(R.layout.item_ts_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTsDetailBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so after a break it holds the ID that was not found.
        int id;
        missingId: {
            id = R.id.ll_geofencing;
            LinearLayout llGeofencing = rootView.findViewById(id);
            if (llGeofencing == null) {
                break missingId;
            }

            // The root is cast and not looked up. A root that is not a LinearLayout throws
            // ClassCastException here, after ll_geofencing has already been found.
            LinearLayout llParent = (LinearLayout) rootView;

            // The remaining lookups run in the order tv_location, tv_time, tv_time_diff, tv_title.
            // For example, if only tv_time_diff is missing, id equals R.id.tv_time_diff at the
            // break.
            id = R.id.tv_location;
            TextView tvLocation = rootView.findViewById(id);
            if (tvLocation == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = rootView.findViewById(id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tv_time_diff;
            TextView tvTimeDiff = rootView.findViewById(id);
            if (tvTimeDiff == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only when every lookup succeeds. llParent and the cast root are the same
            // view.
            return new ItemTsDetailBinding((LinearLayout) rootView, llGeofencing, llParent,
                    tvLocation, tvTime, tvTimeDiff, tvTitle);
        }
        // Runs only after a break and turns the failing id into its full resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
