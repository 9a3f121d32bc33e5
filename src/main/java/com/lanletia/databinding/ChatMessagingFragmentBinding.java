/*
 * Declares the data-binding class for the chat messaging layout, holding the app bar, toolbar,
 * message box, send icon and its container, progress bar and chat list, plus one bindable value,
 * the receiver name. The class is abstract: setReceiverName is left to a subclass, while
 * getReceiverName reads the protected field that the subclass writes. The static inflate and bind
 * overloads all route into ViewDataBinding's inflateInternal or bind with this layout's id. They
 * use DataBindingUtil's default component when none is passed.
 */
package com.lanletia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.lanletia.R;

/**
 * Chat Messaging Fragment Layout.
 */
public abstract class ChatMessagingFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final EditText etMessage;

  @NonNull
  public final ImageView ivSend;

  @NonNull
  public final LinearLayout llSend;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvChat;

  @NonNull
  public final MaterialToolbar topAppBar;

  @Bindable
  protected String mReceiverName;

  protected ChatMessagingFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbarLayout, EditText etMessage, ImageView ivSend, LinearLayout llSend,
      ProgressBar progressBar, RecyclerView rvChat, MaterialToolbar topAppBar) {
    // The root and binding component go to ViewDataBinding, and the view references are then
    // stored once and never reassigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.appbarLayout = appbarLayout;
    this.etMessage = etMessage;
    this.ivSend = ivSend;
    this.llSend = llSend;
    this.progressBar = progressBar;
    this.rvChat = rvChat;
    this.topAppBar = topAppBar;
  }

  /**
   * The implementation stores the name, marks it dirty and requests a rebind, so the toolbar title
   * follows on the next binding pass.
   */
  public abstract void setReceiverName(@Nullable String receiverName);

  @Nullable
  public String getReceiverName() {
    return mReceiverName;
  }

  @NonNull
  public static ChatMessagingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.chat_messaging_fragment,
   *             parent, attachToParent, component)
   */
  @NonNull
  @Deprecated
  public static ChatMessagingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the inflated root gets no layout params from a
    // parent.
    return ViewDataBinding.<ChatMessagingFragmentBinding>inflateInternal(inflater, R.layout.chat_messaging_fragment, null, false, component);
  }

  @NonNull
  public static ChatMessagingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.chat_messaging_fragment,
   *             root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ChatMessagingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Root serves as the parent and attachToRoot decides whether the inflated view is added to it.
    return ViewDataBinding.<ChatMessagingFragmentBinding>inflateInternal(inflater, R.layout.chat_messaging_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ChatMessagingFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @NonNull
  @Deprecated
  public static ChatMessagingFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes this layout's id to ViewDataBinding.bind so the binding for this layout is created
    // over the given view, then narrows the result to this type.
    return (ChatMessagingFragmentBinding)bind(component, view, R.layout.chat_messaging_fragment);
  }
}
