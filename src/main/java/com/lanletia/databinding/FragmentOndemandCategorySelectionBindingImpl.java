/*
 * Connects the category selection layout to its views and applies the title variable to the top
 * toolbar. The constructor maps the view tree into a four-slot array and passes the slots to the
 * parent. It then calls invalidateAll, so the first executeBindings pushes the current title.
 * setTitle and setVariable set dirty bits and request a rebind. executeBindings later reads and
 * clears those bits under the lock and updates the toolbar only when they are set.
 */
package com.lanletia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanletia.R;

public class FragmentOndemandCategorySelectionBindingImpl extends FragmentOndemandCategorySelectionBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slot indices for mapBindings: the app bar goes to 2 and the list to 3, matching the
    // bindings[2] and bindings[3] reads in the constructor.
    sViewsWithIds.put(R.id.appBarLayout, 2);
    sViewsWithIds.put(R.id.rv_category, 3);
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  // flag 0x1L: title, flag 0x2L: invalidate all
  private long mDirtyFlags = -1L;

  public FragmentOndemandCategorySelectionBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private FragmentOndemandCategorySelectionBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.google.android.material.appbar.AppBarLayout) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (com.google.android.material.appbar.MaterialToolbar) bindings[1]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.topAppBar.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces all bits with 0x2, clearing any pending 0x1; executeBindings still applies the
        // title, since 0x2 & 0x3 is nonzero.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Any other id returns false and changes nothing; a non-String value for id 6 throws
    // ClassCastException.
    if (6 == variableId) {
      setTitle((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setTitle(@Nullable String Title) {
    this.mTitle = Title;
    synchronized(this) {
      // OR keeps any pending 0x2, so a title set before the first bind still goes through a full
      // rebind.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(6);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and zeroing the flags under the lock means a setTitle arriving during binding sets
      // a fresh bit and triggers another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String title = mTitle;

    // Example: after construction the flags are 0x2, and 0x2 & 0x3 = 0x2, so the toolbar gets
    // mTitle, which is null if setTitle was never called.
    if ((dirtyFlags & 0x3L) != 0) {
      this.topAppBar.setTitle(title);
    }
  }
}
