/*
 * Holds the card and message views of the item_chat_receiver layout plus two bindable strings, a
 * message and a date-time. The inflate overloads build the view tree from that layout, and the
 * bind overloads attach to a tree that is already inflated. Each form without a component forwards
 * the library's default component to its component form. The strings sit in protected fields that
 * a subclass's setters write and the getters return unchanged.
 */
package com.lanletia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.lanletia.R;

public abstract class ItemChatReceiverBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView materialCardView;

  @NonNull
  public final TextView tvMessage;

  /**
   * Stored by the subclass's setMessage and returned as is by getMessage; it is null until a value
   * is set.
   */
  @Bindable
  protected String mMessage;

  @Bindable
  protected String mDateTime;

  protected ItemChatReceiverBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView materialCardView, TextView tvMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.materialCardView = materialCardView;
    this.tvMessage = tvMessage;
  }

  /**
   * Implementations store the value, mark it changed and request a rebind; null is allowed.
   */
  public abstract void setMessage(@Nullable String message);

  @Nullable
  public String getMessage() {
    return mMessage;
  }

  public abstract void setDateTime(@Nullable String dateTime);

  @Nullable
  public String getDateTime() {
    return mDateTime;
  }

  @NonNull
  public static ItemChatReceiverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemChatReceiverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_chat_receiver through the library with the given parent, attach flag and
    // component, and returns the binding it creates.
    return ViewDataBinding.<ItemChatReceiverBinding>inflateInternal(inflater, R.layout.item_chat_receiver, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChatReceiverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemChatReceiverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemChatReceiverBinding>inflateInternal(inflater, R.layout.item_chat_receiver, null, false, component);
  }

  public static ItemChatReceiverBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChatReceiverBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for an already inflated item_chat_receiver tree through the library and
    // casts it to this type.
    return (ItemChatReceiverBinding)bind(component, view, R.layout.item_chat_receiver);
  }
}
