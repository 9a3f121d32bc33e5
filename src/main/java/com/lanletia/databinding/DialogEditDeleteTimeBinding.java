/*
 * Binds the edit/delete dialog layout, a LinearLayout root holding a title TextView and three
 * LinearLayouts for cancel, delete and edit. inflate produces the view tree and hands it to bind,
 * which finds each child by id. It returns the holder only if all four exist and otherwise throws.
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

public final class DialogEditDeleteTimeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llCancel;

    @NonNull
    public final LinearLayout llDelete;

    @NonNull
    public final LinearLayout llEdit;

    @NonNull
    public final TextView tvTitle;

    private DialogEditDeleteTimeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llCancel,
            @NonNull LinearLayout llDelete, @NonNull LinearLayout llEdit, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.llCancel = llCancel;
        this.llDelete = llDelete;
        this.llEdit = llEdit;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogEditDeleteTimeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root comes back detached and without parent layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogEditDeleteTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent, if given, only supplies layout params during inflation, and the addView
        // below does the attaching. Calling with attachToParent true and a null parent therefore
        // throws.
        View root = inflater.inflate(R.layout.dialog_edit_delete_time, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogEditDeleteTimeBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its id before searching, so a break leaves id at the first view not
        // found. For example, with ll_delete missing, ll_edit and tv_title are never searched.
        missingId: {
            id = R.id.ll_cancel;
            LinearLayout llCancel = rootView.findViewById(id);
            if (llCancel == null) {
                break missingId;
            }

            id = R.id.ll_delete;
            LinearLayout llDelete = rootView.findViewById(id);
            if (llDelete == null) {
                break missingId;
            }

            id = R.id.ll_edit;
            LinearLayout llEdit = rootView.findViewById(id);
            if (llEdit == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast ties this binding to a LinearLayout root; any other root type throws
            // ClassCastException.
            return new DialogEditDeleteTimeBinding((LinearLayout) rootView, llCancel, llDelete, llEdit, tvTitle);
        }
        // getResourceName yields the id's full resource name, which goes into the thrown message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
