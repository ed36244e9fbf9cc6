/*
 * Attaches the three views of a course capsule row to a
 * CourseExpandableRecyclerAdapter.CapsuleHolder by id, and detaches them again in unbind. The
 * constructor must run before the holder's bind reads these fields, and unbind leaves them null.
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

public class CourseExpandableRecyclerAdapter$CapsuleHolder_ViewBinding implements Unbinder {
  private CourseExpandableRecyclerAdapter.CapsuleHolder target;

  @UiThread
  public CourseExpandableRecyclerAdapter$CapsuleHolder_ViewBinding(
      CourseExpandableRecyclerAdapter.CapsuleHolder target, View source) {
    this.target = target;

    // Each required lookup throws when the id is missing from the row layout or the view found has
    // another type.
    target.txtName = Utils.findRequiredViewAsType(source, R.id.textView5, "field 'txtName'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressModule, "field 'progressBar'", ProgressBar.class);
    target.imgCap = Utils.findRequiredViewAsType(source, R.id.imageCap, "field 'imgCap'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseExpandableRecyclerAdapter.CapsuleHolder target = this.target;
    // A second unbind finds target already null and throws, so a binding can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtName = null;
    target.progressBar = null;
    target.imgCap = null;
  }
}
