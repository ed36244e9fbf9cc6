/*
 * Connects a DashBoardViewHolder to its item view for ButterKnife. The constructor finds each
 * required view by id and stores it in the matching holder field, and unbind later clears all of
 * those fields. ButterKnife.bind in the holder's constructor runs this before the holder uses any
 * field.
 */
package com.torridor.newcode.fragments;

import android.support.constraint.Group;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.RenvoZo.R;

public class ChartTempDetailAdapter$DashBoardViewHolder_ViewBinding implements Unbinder {
  private ChartTempDetailAdapter.DashBoardViewHolder target;

  /**
   * Each findRequiredViewAsType throws if the id is missing or the view is of another class, so a
   * layout change fails at bind time. The imgCourse field is read from R.id.imgDash, not from an
   * id that matches its name.
   */
  public ChartTempDetailAdapter$DashBoardViewHolder_ViewBinding(
      ChartTempDetailAdapter.DashBoardViewHolder target, View source) {
    this.target = target;

    target.groupExtra = Utils.findRequiredViewAsType(source, R.id.groupExtra, "field 'groupExtra'", Group.class);
    target.textCourseName = Utils.findRequiredViewAsType(source, R.id.textCourseName, "field 'textCourseName'", TextView.class);
    target.textCourseType = Utils.findRequiredViewAsType(source, R.id.textCourseType, "field 'textCourseType'", TextView.class);
    target.imgCourse = Utils.findRequiredViewAsType(source, R.id.imgDash, "field 'imgCourse'", ImageView.class);
    target.ivLock = Utils.findRequiredViewAsType(source, R.id.iv_lock, "field 'ivLock'", ImageView.class);
    target.recyclerDetail = Utils.findRequiredViewAsType(source, R.id.recyclerDetail, "field 'recyclerDetail'", RecyclerView.class);
    target.tvModInfo = Utils.findRequiredViewAsType(source, R.id.tv_mod_info, "field 'tvModInfo'", TextView.class);
    target.pbCourse = Utils.findRequiredViewAsType(source, R.id.pb_course, "field 'pbCourse'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    // Clearing the target first means a second unbind call throws instead of silently running
    // again.
    ChartTempDetailAdapter.DashBoardViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.groupExtra = null;
    target.textCourseName = null;
    target.textCourseType = null;
    target.imgCourse = null;
    target.ivLock = null;
    target.recyclerDetail = null;
    target.tvModInfo = null;
    target.pbCourse = null;
  }
}
