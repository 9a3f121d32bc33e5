/*
 * Holds typed references to the timesheet manager item's CardView root and seven text views inside
 * it. parent is the root itself rather than a separate view. inflate inflates without attaching,
 * adds the view to parent when asked, and calls bind. bind first casts the root and then looks up
 * seven IDs in a fixed order inside a labeled block. The first missing ID breaks out and is
 * reported in a NullPointerException that names the resource.
 */
package com.lanletia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.lanletia.R;

public final class ItemTsManagerBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    /**
     * Holds the same object as rootView, because bind assigns it from the root by a cast.
     */
    @NonNull
    public final CardView parent;

    @NonNull
    public final TextView tvComment;

    @NonNull
    public final TextView tvCompanyName;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvStatus;

    @NonNull
    public final TextView tvTotalHour;

    @NonNull
    public final TextView tvWorkerEmail;

    @NonNull
    public final TextView tvWorkerName;

    private ItemTsManagerBinding(@NonNull CardView rootView, @NonNull CardView parent,
            @NonNull TextView tvComment, @NonNull TextView tvCompanyName, @NonNull TextView tvDate,
            @NonNull TextView tvStatus, @NonNull TextView tvTotalHour,
            @NonNull TextView tvWorkerEmail, @NonNull TextView tvWorkerName) {
        this.rootView = rootView;
        this.parent = parent;
        this.tvComment = tvComment;
        this.tvCompanyName = tvCompanyName;
        this.tvDate = tvDate;
        this.tvStatus = tvStatus;
        this.tvTotalHour = tvTotalHour;
        this.tvWorkerEmail = tvWorkerEmail;
        this.tvWorkerName = tvWorkerName;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTsManagerBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with false returns a detached view.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTsManagerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false and calling addView afterwards keeps the parent's layout params. If
        // attachToParent is true, parent must not be null, which is the method parameter here and
        // not the parent field.
        View root = inflater.inflate(R.layout.item_ts_manager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTsManagerBinding bind(@NonNull View rootView) {
        // The cast comes before any lookup, so a root that is not a CardView fails with
        // ClassCastException before any view ID is checked.
        CardView parent = (CardView) rootView;

        // id is set before each lookup, so after a break it holds the ID that was not found.
        int id;
        missingId: {
            id = R.id.tv_comment;
            TextView tvComment = rootView.findViewById(id);
            if (tvComment == null) {
                // For example, if tv_comment is missing, the block exits at once with id equal to
                // R.id.tv_comment, and the later views are never looked up.
                break missingId;
            }

            // The lookups run in the order tv_comment, tv_company_name, tv_date, tv_status,
            // tv_total_hour, tv_worker_email, tv_worker_name, so only the first missing view in
            // that order is reported.
            id = R.id.tv_company_name;
            TextView tvCompanyName = rootView.findViewById(id);
            if (tvCompanyName == null) {
                break missingId;
            }

            id = R.id.tv_date;
            TextView tvDate = rootView.findViewById(id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tv_status;
            TextView tvStatus = rootView.findViewById(id);
            if (tvStatus == null) {
                break missingId;
            }

            id = R.id.tv_total_hour;
            TextView tvTotalHour = rootView.findViewById(id);
            if (tvTotalHour == null) {
                break missingId;
            }

            id = R.id.tv_worker_email;
            TextView tvWorkerEmail = rootView.findViewById(id);
            if (tvWorkerEmail == null) {
                break missingId;
            }

            id = R.id.tv_worker_name;
            TextView tvWorkerName = rootView.findViewById(id);
            if (tvWorkerName == null) {
                break missingId;
            }

            // Reached only when all seven lookups succeed. parent and the cast root are the same
            // CardView.
            return new ItemTsManagerBinding((CardView) rootView, parent, tvComment, tvCompanyName,
                    tvDate, tvStatus, tvTotalHour, tvWorkerEmail, tvWorkerName);
        }
        // Runs only after a break and converts the failing id to its full resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
