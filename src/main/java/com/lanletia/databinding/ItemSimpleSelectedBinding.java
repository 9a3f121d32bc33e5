/*
 * Wraps the simple selected item layout, whose root view is itself the TextView exposed as text1,
 * so rootView and text1 are the same object. inflate adds the view to parent only when asked and
 * then calls bind. bind does no lookups and only checks for null and casts.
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

public final class ItemSimpleSelectedBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView text1;

    private ItemSimpleSelectedBinding(@NonNull TextView rootView, @NonNull TextView text1) {
        this.rootView = rootView;
        this.text1 = text1;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSimpleSelectedBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with false returns a detached view.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSimpleSelectedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false and calling addView afterwards keeps the parent's layout params. If
        // attachToParent is true, parent must not be null.
        View root = inflater.inflate(R.layout.item_simple_selected, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSimpleSelectedBinding bind(@NonNull View rootView) {
        // With no lookup to fail on, this check is the only thing that stops a null view from
        // producing a binding with null fields.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // text1 is the root cast to TextView, and a root of any other type throws
        // ClassCastException.
        TextView text1 = (TextView) rootView;

        return new ItemSimpleSelectedBinding((TextView) rootView, text1);
    }
}
