/*
 * Declares the data-binding type for chat_inbox_fragment, holding a toolbar, a progress bar, a
 * RecyclerView and an empty-state LinearLayout as final fields. Its inflate and bind factories
 * delegate to ViewDataBinding with the default binding component, and ChatInboxFragmentBindingImpl
 * builds the concrete instance.
 */
package com.lanletia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.lanletia.R;

/**
 * Binding for chat_inbox_fragment: the conversation list, its spinner and its empty state.
 */
public abstract class ChatInboxFragmentBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout llNoMessage;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView rvInbox;

    @NonNull
    public final MaterialToolbar topAppBar;

    /**
     * Views arrive in field-name order, and ChatInboxFragmentBindingImpl must pass its mapped
     * slots in this order.
     */
    protected ChatInboxFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout llNoMessage, ProgressBar progressBar, RecyclerView rvInbox,
            MaterialToolbar topAppBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llNoMessage = llNoMessage;
        this.progressBar = progressBar;
        this.rvInbox = rvInbox;
        this.topAppBar = topAppBar;
    }

    @NonNull
    public static ChatInboxFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // inflateInternal inflates the layout and returns its binding; attachToRoot true also adds
        // the view to root.
        return ViewDataBinding.<ChatInboxFragmentBinding>inflateInternal(inflater, R.layout.chat_inbox_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ChatInboxFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout params are not resolved against a container.
        return inflate(inflater, null, false);
    }

    public static ChatInboxFragmentBinding bind(@NonNull View view) {
        // Casts the binding found for view under the chat_inbox_fragment layout id.
        return (ChatInboxFragmentBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.chat_inbox_fragment);
    }
}
