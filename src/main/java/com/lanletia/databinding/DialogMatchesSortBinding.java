/*
 * Binds the matches-sort dialog layout, a LinearLayout root with five TextViews for cancel, city,
 * state, read and unread. inflate creates the view tree and passes it to bind, which finds each
 * child by id. bind returns the holder, or throws a NullPointerException naming the first child
 * that is absent.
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

public final class DialogMatchesSortBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvSortCancelBtn;

    @NonNull
    public final TextView tvSortCityBtn;

    @NonNull
    public final TextView tvSortReadBtn;

    @NonNull
    public final TextView tvSortStateBtn;

    @NonNull
    public final TextView tvSortUnreadBtn;

    private DialogMatchesSortBinding(@NonNull LinearLayout rootView, @NonNull TextView tvSortCancelBtn,
            @NonNull TextView tvSortCityBtn, @NonNull TextView tvSortReadBtn, @NonNull TextView tvSortStateBtn,
            @NonNull TextView tvSortUnreadBtn) {
        this.rootView = rootView;
        this.tvSortCancelBtn = tvSortCancelBtn;
        this.tvSortCityBtn = tvSortCityBtn;
        this.tvSortReadBtn = tvSortReadBtn;
        this.tvSortStateBtn = tvSortStateBtn;
        this.tvSortUnreadBtn = tvSortUnreadBtn;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogMatchesSortBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience overload with no parent and no attaching, so the returned root is detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogMatchesSortBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent, when non-null, only shapes the root's layout params here. Attaching is done
        // by addView, which throws if attachToParent is true and parent is null.
        View root = inflater.inflate(R.layout.dialog_matches_sort, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogMatchesSortBinding bind(@NonNull View rootView) {
        int id;
        // The lookup order decides which missing view is reported. With both tv_sort_cancel_btn
        // and tv_sort_read_btn absent, the error names only tv_sort_cancel_btn.
        missingId: {
            id = R.id.tv_sort_cancel_btn;
            TextView tvSortCancelBtn = rootView.findViewById(id);
            if (tvSortCancelBtn == null) {
                break missingId;
            }

            id = R.id.tv_sort_city_btn;
            TextView tvSortCityBtn = rootView.findViewById(id);
            if (tvSortCityBtn == null) {
                break missingId;
            }

            id = R.id.tv_sort_read_btn;
            TextView tvSortReadBtn = rootView.findViewById(id);
            if (tvSortReadBtn == null) {
                break missingId;
            }

            id = R.id.tv_sort_state_btn;
            TextView tvSortStateBtn = rootView.findViewById(id);
            if (tvSortStateBtn == null) {
                break missingId;
            }

            id = R.id.tv_sort_unread_btn;
            TextView tvSortUnreadBtn = rootView.findViewById(id);
            if (tvSortUnreadBtn == null) {
                break missingId;
            }

            // Casting rootView assumes the layout root is a LinearLayout, matching getRoot's
            // return type.
            return new DialogMatchesSortBinding((LinearLayout) rootView, tvSortCancelBtn, tvSortCityBtn,
                    tvSortReadBtn, tvSortStateBtn, tvSortUnreadBtn);
        }
        // Reports the missing view by resource name rather than raw int, so the message is
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
