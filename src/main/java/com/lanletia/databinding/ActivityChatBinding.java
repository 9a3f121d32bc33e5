/*
 * Declares the data-binding type for the activity_chat layout, which exposes its navigation
 * fragment container. Its inflate and bind factories delegate to ViewDataBinding with the default
 * binding component, and ActivityChatBindingImpl supplies the concrete behaviour.
 */
package com.lanletia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.lanletia.R;

/**
 * Binding for activity_chat: the container of the chat's navigation host.
 */
public abstract class ActivityChatBinding extends ViewDataBinding {
    @NonNull
    public final FragmentContainerView navHostChat;

    protected ActivityChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FragmentContainerView navHostChat) {
        super(_bindingComponent, _root, _localFieldCount);
        this.navHostChat = navHostChat;
    }

    @NonNull
    public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // inflateInternal inflates the layout and returns the binding for its root; with
        // attachToRoot true the view is also added to root.
        return ViewDataBinding.<ActivityChatBinding>inflateInternal(inflater, R.layout.activity_chat, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and no attach, the root view gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    public static ActivityChatBinding bind(@NonNull View view) {
        return (ActivityChatBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_chat);
    }
}
