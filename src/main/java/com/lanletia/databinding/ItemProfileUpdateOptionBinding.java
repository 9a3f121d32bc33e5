/*
 * Holds typed references to the profile update option item's LinearLayout root and its tv_option
 * RadioButton. inflate always inflates without attaching, adds the view to parent itself when
 * asked, and then calls bind. bind throws a NullPointerException naming the resource when
 * tv_option is missing.
 */
package com.lanletia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanletia.R;

public final class ItemProfileUpdateOptionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RadioButton tvOption;

    private ItemProfileUpdateOptionBinding(@NonNull LinearLayout rootView,
            @NonNull RadioButton tvOption) {
        this.rootView = rootView;
        this.tvOption = tvOption;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemProfileUpdateOptionBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with false returns a detached view that has no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemProfileUpdateOptionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false and calling addView afterwards still applies the parent's layout
        // params, while bind gets the item root. If attachToParent is true, parent must not be
        // null, or addView throws.
        View root = inflater.inflate(R.layout.item_profile_update_option, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemProfileUpdateOptionBinding bind(@NonNull View rootView) {
        // The lookup is typed as RadioButton, so the view with ID tv_option must be a RadioButton,
        // or the assignment fails with a ClassCastException.
        RadioButton tvOption = rootView.findViewById(R.id.tv_option);
        if (tvOption == null) {
            String missingId =
                    rootView.getResources().getResourceName(R.id.tv_option);
            // The message carries the full resource name of tv_option, naming the view the layout
            // lacks.
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The cast throws ClassCastException if the root is not a LinearLayout.
        return new ItemProfileUpdateOptionBinding((LinearLayout) rootView, tvOption);
    }
}
