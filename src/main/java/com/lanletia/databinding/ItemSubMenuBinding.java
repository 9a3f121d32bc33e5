/*
 * Holds typed references to the sub-menu item's LinearLayout root and four views inside it.
 * inflate inflates without attaching, adds the view to parent when asked, and calls bind. bind
 * looks up each ID in a fixed order inside a labeled block, and the first lookup that returns null
 * breaks out. After the block, id still holds the failed ID, which becomes a NullPointerException
 * naming that resource; a binding is returned only when all four views are found.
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
import androidx.viewbinding.ViewBinding;

import com.lanletia.R;

public final class ItemSubMenuBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivSubMenuImage;

    @NonNull
    public final LinearLayout llSubMenu;

    @NonNull
    public final TextView tvCounter;

    @NonNull
    public final TextView tvSubMenuName;

    private ItemSubMenuBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSubMenuImage,
            @NonNull LinearLayout llSubMenu, @NonNull TextView tvCounter,
            @NonNull TextView tvSubMenuName) {
        this.rootView = rootView;
        this.ivSubMenuImage = ivSubMenuImage;
        this.llSubMenu = llSubMenu;
        this.tvCounter = tvCounter;
        this.tvSubMenuName = tvSubMenuName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSubMenuBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with false returns a detached view.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSubMenuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false and calling addView afterwards keeps the parent's layout params. If
        // attachToParent is true, parent must not be null.
        View root = inflater.inflate(R.layout.item_sub_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSubMenuBinding bind(@NonNull View rootView) {
        // id is assigned before each lookup, so at any break it holds the ID that was not found.
        int id;
        missingId: {
            id = R.id.iv_sub_menu_image;
            ImageView ivSubMenuImage = rootView.findViewById(id);
            if (ivSubMenuImage == null) {
                // For example, if iv_sub_menu_image is found but ll_sub_menu is not, id equals
                // R.id.ll_sub_menu at that break, and the message names ll_sub_menu.
                break missingId;
            }

            id = R.id.ll_sub_menu;
            LinearLayout llSubMenu = rootView.findViewById(id);
            if (llSubMenu == null) {
                break missingId;
            }

            id = R.id.tv_counter;
            TextView tvCounter = rootView.findViewById(id);
            if (tvCounter == null) {
                break missingId;
            }

            id = R.id.tv_sub_menu_name;
            TextView tvSubMenuName = rootView.findViewById(id);
            if (tvSubMenuName == null) {
                break missingId;
            }

            // Reached only when all four lookups succeed. The cast throws ClassCastException if
            // the root is not a LinearLayout.
            return new ItemSubMenuBinding((LinearLayout) rootView, ivSubMenuImage, llSubMenu,
                    tvCounter, tvSubMenuName);
        }
        // Runs only after a break, turning the last assigned id into its full resource name for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
