/*
 * Binds the message dialog layout, whose RelativeLayout root holds an OK button, title and content
 * TextViews, a FrameLayout event-message container and a LinearLayout of main buttons. inflate
 * builds the tree and hands it to bind, which resolves the five children by id in order. bind
 * either returns the filled holder or throws, naming the first view it could not find.
 */
package com.lanletia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanletia.R;

public final class DialogMessageBinding implements ViewBinding {
    /**
     * Typed RelativeLayout, unlike the LinearLayout roots of the sort dialogs, so getRoot returns
     * that type.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btnOk;

    @NonNull
    public final FrameLayout eventMessageContainer;

    @NonNull
    public final LinearLayout mainButtonsContainer;

    @NonNull
    public final TextView tvDialogMessageContent;

    @NonNull
    public final TextView tvDialogMessageTitle;

    private DialogMessageBinding(@NonNull RelativeLayout rootView, @NonNull Button btnOk,
            @NonNull FrameLayout eventMessageContainer, @NonNull LinearLayout mainButtonsContainer,
            @NonNull TextView tvDialogMessageContent, @NonNull TextView tvDialogMessageTitle) {
        this.rootView = rootView;
        this.btnOk = btnOk;
        this.eventMessageContainer = eventMessageContainer;
        this.mainButtonsContainer = mainButtonsContainer;
        this.tvDialogMessageContent = tvDialogMessageContent;
        this.tvDialogMessageTitle = tvDialogMessageTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogMessageBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, leaving the root detached and without parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflation never attaches; the parent only provides layout params. The explicit addView
        // does the attaching and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogMessageBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup, so a break leaves it pointing at the missing view. For
        // example, a layout lacking event_message_container fails after btn_ok is found and
        // reports that id.
        missingId: {
            id = R.id.btn_ok;
            Button btnOk = rootView.findViewById(id);
            if (btnOk == null) {
                break missingId;
            }

            id = R.id.event_message_container;
            FrameLayout eventMessageContainer = rootView.findViewById(id);
            if (eventMessageContainer == null) {
                break missingId;
            }

            id = R.id.main_buttons_container;
            LinearLayout mainButtonsContainer = rootView.findViewById(id);
            if (mainButtonsContainer == null) {
                break missingId;
            }

            id = R.id.tv_dialog_message_content;
            TextView tvDialogMessageContent = rootView.findViewById(id);
            if (tvDialogMessageContent == null) {
                break missingId;
            }

            id = R.id.tv_dialog_message_title;
            TextView tvDialogMessageTitle = rootView.findViewById(id);
            if (tvDialogMessageTitle == null) {
                break missingId;
            }

            // The cast requires a RelativeLayout root; any other root type throws
            // ClassCastException.
            return new DialogMessageBinding((RelativeLayout) rootView, btnOk, eventMessageContainer,
                    mainButtonsContainer, tvDialogMessageContent, tvDialogMessageTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
