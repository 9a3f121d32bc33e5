/*
 * Binds the messages layout to its RecyclerView, its pull-to-refresh container and the empty-state
 * text view. inflate builds the tree from R.layout.fragment_messages and calls bind. bind looks up
 * rv_messages, swipe_refresh and tv_no_messages in that order and stops at the first one missing,
 * throwing with its resource name. The holder keeps only these references plus the RelativeLayout
 * root returned by getRoot.
 */
package com.lanletia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.lanletia.R;

public final class FragmentMessagesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvMessages;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvNoMessages;

  private FragmentMessagesBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rvMessages, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TextView tvNoMessages) {
    this.rootView = rootView;
    this.rvMessages = rvMessages;
    this.swipeRefresh = swipeRefresh;
    this.tvNoMessages = tvNoMessages;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; if attachToParent is true with a null parent, the
    // addView call below throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_messages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessagesBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so after a break it names the missing view, which
    // getResourceName below turns into readable text.
    missingId: {
      id = R.id.rv_messages;
      RecyclerView rvMessages = rootView.findViewById(id);
      if (rvMessages == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = rootView.findViewById(id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tv_no_messages;
      TextView tvNoMessages = rootView.findViewById(id);
      if (tvNoMessages == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; any other root type throws
      // ClassCastException instead of the missing-view message.
      return new FragmentMessagesBinding((RelativeLayout) rootView, rvMessages, swipeRefresh,
          tvNoMessages);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
