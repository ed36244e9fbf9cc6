/*
 * Attaches the name, progress and image views of a module capsule row to an
 * ExpandableRecyclerAdapter.CapsuleHolder by id, and releases them in unbind. The holder's bind
 * depends on these fields being set first.
 */
package com.torridor.newcode.newdes.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.RenvoZo.R;

public class ExpandableRecyclerAdapter$CapsuleHolder_ViewBinding implements Unbinder {
  private ExpandableRecyclerAdapter.CapsuleHolder target;

  @UiThread
  public ExpandableRecyclerAdapter$CapsuleHolder_ViewBinding(
      ExpandableRecyclerAdapter.CapsuleHolder target, View source) {
    this.target = target;

    // A missing id, or a view of another type in the capsule row layout, makes the lookup throw.
    target.txtName = Utils.findRequiredViewAsType(source, R.id.textView5, "field 'txtName'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressModule, "field 'progressBar'", ProgressBar.class);
    target.imgCap = Utils.findRequiredViewAsType(source, R.id.imageCap, "field 'imgCap'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpandableRecyclerAdapter.CapsuleHolder target = this.target;
    // Clearing twice throws, since the first unbind already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtName = null;
    target.progressBar = null;
    target.imgCap = null;
  }
}
