/*
 * Looks up the seven views of a course title row by id, stores them on a
 * CourseExpandableRecyclerAdapter.ParentHolder, and clears them in unbind. The holder's
 * constructor calls methods on recyclerView, llCourse and cvParentCourse straight away, so these
 * fields must already be filled by the time that code runs.
 */
package com.torridor.newcode.newdes.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.RenvoZo.R;

public class CourseExpandableRecyclerAdapter$ParentHolder_ViewBinding implements Unbinder {
  private CourseExpandableRecyclerAdapter.ParentHolder target;

  @UiThread
  public CourseExpandableRecyclerAdapter$ParentHolder_ViewBinding(
      CourseExpandableRecyclerAdapter.ParentHolder target, View source) {
    this.target = target;

    // A missing id, or a view of another type, makes the lookup throw, so the title row layout
    // must contain all seven ids.
    target.txtCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'txtCourseName'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.pb_course, "field 'progressBar'", ProgressBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_module, "field 'recyclerView'", RecyclerView.class);
    target.llCourse = Utils.findRequiredViewAsType(source, R.id.ll_course, "field 'llCourse'", LinearLayout.class);
    target.tvCompLabel = Utils.findRequiredViewAsType(source, R.id.tv_comp_label, "field 'tvCompLabel'", TextView.class);
    // The field named cvParentCourse is typed LinearLayout here and is found under
    // R.id.ll_parent_course, the id that the holder's onClick switches on.
    target.cvParentCourse = Utils.findRequiredViewAsType(source, R.id.ll_parent_course, "field 'cvParentCourse'", LinearLayout.class);
    target.tvModInfo = Utils.findRequiredViewAsType(source, R.id.tv_mod_info, "field 'tvModInfo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseExpandableRecyclerAdapter.ParentHolder target = this.target;
    // Throws on a second call because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtCourseName = null;
    target.progressBar = null;
    target.recyclerView = null;
    target.llCourse = null;
    target.tvCompLabel = null;
    target.cvParentCourse = null;
    target.tvModInfo = null;
  }
}
