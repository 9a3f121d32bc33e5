/*
 * Holds the job-sort dialog's root LinearLayout and its seven TextViews, covering applied, date,
 * city, state, read and unread options plus a cancel control. Both inflate overloads end in bind,
 * which resolves the children by id in a fixed order. It constructs the holder only once all seven
 * are found, and otherwise throws with the missing view's resource name.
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

public final class DialogJobSortBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, which returns it typed as LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvSortAppliedBtn;

    @NonNull
    public final TextView tvSortCancelBtn;

    @NonNull
    public final TextView tvSortCity;

    @NonNull
    public final TextView tvSortDateBtn;

    @NonNull
    public final TextView tvSortRead;

    @NonNull
    public final TextView tvSortState;

    @NonNull
    public final TextView tvSortUnread;

    private DialogJobSortBinding(@NonNull LinearLayout rootView, @NonNull TextView tvSortAppliedBtn,
            @NonNull TextView tvSortCancelBtn, @NonNull TextView tvSortCity, @NonNull TextView tvSortDateBtn,
            @NonNull TextView tvSortRead, @NonNull TextView tvSortState, @NonNull TextView tvSortUnread) {
        this.rootView = rootView;
        this.tvSortAppliedBtn = tvSortAppliedBtn;
        this.tvSortCancelBtn = tvSortCancelBtn;
        this.tvSortCity = tvSortCity;
        this.tvSortDateBtn = tvSortDateBtn;
        this.tvSortRead = tvSortRead;
        this.tvSortState = tvSortState;
        this.tvSortUnread = tvSortUnread;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogJobSortBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is inflated detached and without parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogJobSortBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false is passed even when attaching, so inflation uses the parent only for layout
        // params. Attaching happens through addView, which needs a non-null parent whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_job_sort, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogJobSortBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the id being looked up, so a break leaves it at the first missing view.
        // For example, if tv_sort_city is absent the search stops there, and tv_sort_date_btn is
        // never looked up.
        missingId: {
            id = R.id.tv_sort_applied_btn;
            TextView tvSortAppliedBtn = rootView.findViewById(id);
            if (tvSortAppliedBtn == null) {
                break missingId;
            }

            id = R.id.tv_sort_cancel_btn;
            TextView tvSortCancelBtn = rootView.findViewById(id);
            if (tvSortCancelBtn == null) {
                break missingId;
            }

            id = R.id.tv_sort_city;
            TextView tvSortCity = rootView.findViewById(id);
            if (tvSortCity == null) {
                break missingId;
            }

            id = R.id.tv_sort_date_btn;
            TextView tvSortDateBtn = rootView.findViewById(id);
            if (tvSortDateBtn == null) {
                break missingId;
            }

            id = R.id.tv_sort_read;
            TextView tvSortRead = rootView.findViewById(id);
            if (tvSortRead == null) {
                break missingId;
            }

            id = R.id.tv_sort_state;
            TextView tvSortState = rootView.findViewById(id);
            if (tvSortState == null) {
                break missingId;
            }

            id = R.id.tv_sort_unread;
            TextView tvSortUnread = rootView.findViewById(id);
            if (tvSortUnread == null) {
                break missingId;
            }

            // Reached only when all seven lookups succeed; the cast requires the root to be a
            // LinearLayout.
            return new DialogJobSortBinding((LinearLayout) rootView, tvSortAppliedBtn, tvSortCancelBtn, tvSortCity,
                    tvSortDateBtn, tvSortRead, tvSortState, tvSortUnread);
        }
        // getResourceName turns the int id back into its name for the message text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
