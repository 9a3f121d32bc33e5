/*
 * Holds the views of the item_inbox layout (a profile image, a parent container, and date, message
 * and name text views) together with one bindable Inbox model. Instances come from the inflate
 * overloads, which build the tree from the layout, or from the bind overloads, which attach to a
 * tree that is already inflated. Each form without a component forwards the library's default
 * component. The model sits in a protected field that a subclass's setInbox writes and getInbox
 * returns.
 */
package com.lanletia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanletia.R;
import com.lanletia.models.Inbox;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ItemInboxBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView ivProfileImage;

  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvName;

  /**
   * Null until a value is stored; getInbox returns it exactly as stored.
   */
  @Bindable
  protected Inbox mInbox;

  protected ItemInboxBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView ivProfileImage, LinearLayout llParent, TextView tvDate, TextView tvMessage,
      TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivProfileImage = ivProfileImage;
    this.llParent = llParent;
    this.tvDate = tvDate;
    this.tvMessage = tvMessage;
    this.tvName = tvName;
  }

  public abstract void setInbox(@Nullable Inbox inbox);

  @Nullable
  public Inbox getInbox() {
    return mInbox;
  }

  @NonNull
  public static ItemInboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemInboxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates item_inbox through the library with the given parent, attach flag and component,
    // and returns the binding it builds for that layout.
    return ViewDataBinding.<ItemInboxBinding>inflateInternal(inflater, R.layout.item_inbox, root, attachToRoot, component);
  }

  @NonNull
  public static ItemInboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemInboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemInboxBinding>inflateInternal(inflater, R.layout.item_inbox, null, false, component);
  }

  public static ItemInboxBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemInboxBinding bind(@NonNull View view, @Nullable Object component) {
    // Asks the library for the binding of an already inflated item_inbox tree and casts it to this
    // type.
    return (ItemInboxBinding)bind(component, view, R.layout.item_inbox);
  }
}
