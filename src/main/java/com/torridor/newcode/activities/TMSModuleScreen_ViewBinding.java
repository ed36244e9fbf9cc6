/*
 * Binds the fourteen views TMSModuleScreen uses to its fields and clears them again, following
 * ButterKnife's Unbinder pattern. The constructor looks up each view by id under a source view and
 * casts it. unbind sets the same fields to null once; a second call throws.
 */
package com.torridor.newcode.activities;

import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.RenvoZo.R;

public class TMSModuleScreen_ViewBinding implements Unbinder {
  private TMSModuleScreen target;

  /**
   * Searches the window's decor view, so setContentView must already have run, as it does in
   * TMSModuleScreen.onCreate.
   */
  public TMSModuleScreen_ViewBinding(TMSModuleScreen target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: a missing id, or a view of another class, makes ButterKnife's Utils
   * throw an IllegalStateException naming the quoted field. The back arrow is not bound here; the
   * screen finds it itself.
   */
  public TMSModuleScreen_ViewBinding(TMSModuleScreen target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_tms, "field 'recyclerView'", RecyclerView.class);
    target.rvTMSNextDay = Utils.findRequiredViewAsType(source, R.id.rv_tms_next_day, "field 'rvTMSNextDay'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'tvTitle'", TextView.class);
    target.ivCal = Utils.findRequiredViewAsType(source, R.id.iv_cal, "field 'ivCal'", ImageView.class);
    target.llEndDate = Utils.findRequiredViewAsType(source, R.id.ll_end_date, "field 'llEndDate'", LinearLayout.class);
    target.tvStartDate = Utils.findRequiredViewAsType(source, R.id.tv_start_date, "field 'tvStartDate'", TextView.class);
    target.tvEndDate = Utils.findRequiredViewAsType(source, R.id.tv_end_date, "field 'tvEndDate'", TextView.class);
    target.userDetail = Utils.findRequiredViewAsType(source, R.id.user_detail, "field 'userDetail'", TextView.class);
    target.btnSearch = Utils.findRequiredViewAsType(source, R.id.btn_search, "field 'btnSearch'", TextView.class);
    target.svParent = Utils.findRequiredViewAsType(source, R.id.sv_parent, "field 'svParent'", ScrollView.class);
    target.spStatus = Utils.findRequiredViewAsType(source, R.id.sp_status, "field 'spStatus'", AppCompatSpinner.class);
    target.llCalView = Utils.findRequiredViewAsType(source, R.id.ll_cal_view, "field 'llCalView'", LinearLayout.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
    target.tvDateWiseTrain = Utils.findRequiredViewAsType(source, R.id.tv_date_wise_train, "field 'tvDateWiseTrain'", TextView.class);
  }

  @Override
  public void unbind() {
    // Takes target into a local and sets the field to null before clearing, so a repeated unbind
    // call throws instead of running twice.
    TMSModuleScreen target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the same fields the constructor set; a view field added to one list needs adding to
    // the other.
    target.recyclerView = null;
    target.rvTMSNextDay = null;
    target.tvTitle = null;
    target.ivCal = null;
    target.llEndDate = null;
    target.tvStartDate = null;
    target.tvEndDate = null;
    target.userDetail = null;
    target.btnSearch = null;
    target.svParent = null;
    target.spStatus = null;
    target.llCalView = null;
    target.tvMore = null;
    target.tvDateWiseTrain = null;
  }
}
