/*
 * Holds typed references to the office location item's LinearLayout root and its
 * tv_office_location text view. llOffice is the root itself. inflate inflates without attaching,
 * adds the view to parent when asked, and calls bind. bind casts the root and then looks up the
 * single text view inside a labeled block. If that view is missing, the code after the block
 * throws a NullPointerException naming the resource.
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

public final class ItemTsOfficeLocationBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Holds the same object as rootView, because bind takes it from the root by a cast.
     */
    @NonNull
    public final LinearLayout llOffice;

    @NonNull
    public final TextView tvOfficeLocation;

    private ItemTsOfficeLocationBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout llOffice, @NonNull TextView tvOfficeLocation) {
        this.rootView = rootView;
        this.llOffice = llOffice;
        this.tvOfficeLocation = tvOfficeLocation;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTsOfficeLocationBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with false returns a detached view.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTsOfficeLocationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false and calling addView afterwards keeps the parent's layout params. If
        // attachToParent is true, parent must not be null.
        View root = inflater.inflate(R.layout.item_ts_office_location, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTsOfficeLocationBinding bind(@NonNull View rootView) {
        // The cast runs before the lookup, so a root that is not a LinearLayout throws
        // ClassCastException before tv_office_location is checked.
        LinearLayout llOffice = (LinearLayout) rootView;

        int id;
        missingId: {
            id = R.id.tv_office_location;
            TextView tvOfficeLocation = rootView.findViewById(id);
            if (tvOfficeLocation == null) {
                // With a single lookup, a break here always leaves id equal to
                // R.id.tv_office_location.
                break missingId;
            }

            return new ItemTsOfficeLocationBinding((LinearLayout) rootView, llOffice,
                    tvOfficeLocation);
        }
        // Runs only after the break and names the missing view by its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
