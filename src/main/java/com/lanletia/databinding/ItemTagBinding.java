/*
 * Wraps the tag item layout, whose root view is itself the TextView exposed as title, so rootView
 * and title are the same object. inflate adds the view to parent only when asked and then calls
 * bind, which checks for null and casts.
 */
package com.lanletia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanletia.R;

public final class ItemTagBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView title;

    private ItemTagBinding(@NonNull TextView rootView, @NonNull TextView title) {
        this.rootView = rootView;
        this.title = title;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTagBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with false returns a detached view.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTagBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false and calling addView afterwards keeps the parent's layout params. If
        // attachToParent is true, parent must not be null.
        View root = inflater.inflate(R.layout.item_tag, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTagBinding bind(@NonNull View rootView) {
        // No lookup happens, so this check alone keeps a null view from producing a binding with
        // null fields.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // title is the root cast to TextView, and any other root type throws ClassCastException.
        TextView title = (TextView) rootView;

        return new ItemTagBinding((TextView) rootView, title);
    }
}
