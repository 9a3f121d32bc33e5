/*
 * Holds typed references to the profile data item's LinearLayout root and its tv_data text view.
 * inflate always inflates without attaching, then adds the view to parent itself when asked, and
 * finally calls bind. bind throws a NullPointerException naming the missing resource when tv_data
 * is not found.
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

public final class ItemOtherProfileDataBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvData;

    private ItemOtherProfileDataBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvData) {
        this.rootView = rootView;
        this.tvData = tvData;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemOtherProfileDataBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with false returns a detached view that has no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOtherProfileDataBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here and calling addView afterwards still applies the parent's layout
        // params, while bind receives the item's own root. If attachToParent is true, parent must
        // not be null, or addView throws.
        View root = inflater.inflate(R.layout.item_other_profile_data, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOtherProfileDataBinding bind(@NonNull View rootView) {
        TextView tvData = rootView.findViewById(R.id.tv_data);
        // A missing tv_data stops binding at once, so the tvData field is never null.
        if (tvData == null) {
            String missingId =
                    rootView.getResources().getResourceName(R.id.tv_data);
            // getResourceName gives the full resource name, so the message names exactly which
            // view the layout lacks.
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The cast throws ClassCastException if the layout's root is not a LinearLayout.
        return new ItemOtherProfileDataBinding((LinearLayout) rootView, tvData);
    }
}
