/*
 * Implements ButterKnife's Unbinder for HomeActivity. The constructor looks up 24 views in the
 * given root by resource id, stores them in HomeActivity's fields, and sets HomeActivity itself as
 * the click listener on the ten ids in CLICKS; unbind() nulls those same 24 fields. The
 * one-argument constructor uses the window's decor view as root, so it must run after
 * setContentView has inflated a layout containing every id. A second unbind() throws.
 */
package com.torridor.newcode.activities;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.RenvoZo.R;

/**
 * Binds HomeActivity's view fields that findViews() does not set, and hands the clicks of the
 * views that setListeners() does not wire to HomeActivity.onClick.
 */
public class HomeActivity_ViewBinding implements Unbinder {
  /**
   * Ids whose clicks go to HomeActivity.onClick. iv_profile is also bound to mIvProfile, so it is
   * both a field and a click source.
   */
  private static final int[] CLICKS = {R.id.fab, R.id.ll_fab1, R.id.ll_fab2, R.id.notification_rl, R.id.right_arrow_img,
      R.id.left_arrow_img, R.id.iv_profile, R.id.iv_star_point, R.id.rl_leader, R.id.sync_img};
  /**
   * Set from construction until unbind(); null afterwards marks the binding as cleared.
   */
  private HomeActivity target;

  public HomeActivity_ViewBinding(HomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HomeActivity_ViewBinding(HomeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, naming the
    // quoted field in the message. So a layout change that drops or retypes one of these ids fails
    // here, at bind time, rather than at first use.
    target.searchImg = Utils.findRequiredViewAsType(source, R.id.search_img, "field 'searchImg'", ImageView.class);
    target.ivHome = Utils.findRequiredViewAsType(source, R.id.iv_home, "field 'ivHome'", ImageView.class);
    target.ivCour = Utils.findRequiredViewAsType(source, R.id.iv_cour, "field 'ivCour'", ImageView.class);
    target.ivDash = Utils.findRequiredViewAsType(source, R.id.iv_dash, "field 'ivDash'", ImageView.class);
    target.ivSocial = Utils.findRequiredViewAsType(source, R.id.iv_social, "field 'ivSocial'", ImageView.class);
    target.ivProf = Utils.findRequiredViewAsType(source, R.id.iv_prof, "field 'ivProf'", ImageView.class);
    target.mIvUserpic = Utils.findRequiredViewAsType(source, R.id.iv_userpic, "field 'mIvUserpic'", ImageView.class);
    target.mIvProfile = Utils.findRequiredViewAsType(source, R.id.iv_profile, "field 'mIvProfile'", ImageView.class);
    target.ivMoreImg = Utils.findRequiredViewAsType(source, R.id.iv_more_ver, "field 'ivMoreImg'", ImageView.class);
    target.ivsecLogoImg = Utils.findRequiredViewAsType(source, R.id.iv_sec_logo, "field 'ivsecLogoImg'", ImageView.class);
    target.tvSeeAll = Utils.findRequiredViewAsType(source, R.id.tv_see_all, "field 'tvSeeAll'", TextView.class);
    target.tvHead = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'tvHead'", TextView.class);
    target.tvLib = Utils.findRequiredViewAsType(source, R.id.tv_lib, "field 'tvLib'", TextView.class);
    target.tvRecAss = Utils.findRequiredViewAsType(source, R.id.tv_rec_ass, "field 'tvRecAss'", TextView.class);
    // These two are bound as plain View, so any view type is accepted under their ids.
    target.vWLib = Utils.findRequiredView(source, R.id.vw_lib, "field 'vWLib'");
    target.vWRecAss = Utils.findRequiredView(source, R.id.vw_rec_ass, "field 'vWRecAss'");
    target.llHorCourse = Utils.findRequiredViewAsType(source, R.id.ll_hor_course, "field 'llHorCourse'", LinearLayout.class);
    target.llHomeTab = Utils.findRequiredViewAsType(source, R.id.ll_home_tab, "field 'llHomeTab'", LinearLayout.class);
    target.llGraph = Utils.findRequiredViewAsType(source, R.id.ll_graph, "field 'llGraph'", LinearLayout.class);
    target.llLastTab = Utils.findRequiredViewAsType(source, R.id.ll_last_tab, "field 'llLastTab'", LinearLayout.class);
    target.rlLeaderboard = Utils.findRequiredViewAsType(source, R.id.rl_leaderboard, "field 'rlLeaderboard'", RelativeLayout.class);
    target.tabLayoutLeader = Utils.findRequiredViewAsType(source, R.id.tab_layout_leader, "field 'tabLayoutLeader'", TabLayout.class);
    target.viewPagerLeader = Utils.findRequiredViewAsType(source, R.id.view_pager_leader, "field 'viewPagerLeader'", ViewPager.class);
    target.rvHorizontalAssignModule = Utils.findRequiredViewAsType(source, R.id.rv_hor_assign_module, "field 'rvHorizontalAssignModule'", RecyclerView.class);
    // The listener is the activity itself, so HomeActivity must implement View.OnClickListener and
    // tell these ids apart in onClick; this loop does not store the views it finds.
    for (int id : CLICKS) {
      Utils.findRequiredView(source, id, "method 'onClick'").setOnClickListener(target);
    }
  }

  @Override
  public void unbind() {
    HomeActivity target = this.target;
    // A repeat call finds target already null and throws, so each binding is unbound at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset; the local copy keeps the activity reachable for the
    // assignments below.
    this.target = null;

    // Only the field references are dropped; the click listeners set in the constructor stay on
    // their views.
    target.searchImg = null;
    target.ivHome = null;
    target.ivCour = null;
    target.ivDash = null;
    target.ivSocial = null;
    target.ivProf = null;
    target.mIvUserpic = null;
    target.mIvProfile = null;
    target.ivMoreImg = null;
    target.ivsecLogoImg = null;
    target.tvSeeAll = null;
    target.tvHead = null;
    target.tvLib = null;
    target.tvRecAss = null;
    target.vWLib = null;
    target.vWRecAss = null;
    target.llHorCourse = null;
    target.llHomeTab = null;
    target.llGraph = null;
    target.llLastTab = null;
    target.rlLeaderboard = null;
    target.tabLayoutLeader = null;
    target.viewPagerLeader = null;
    target.rvHorizontalAssignModule = null;
  }
}
