/*
 * Binds the views of TMSMaterials_ListingActivity's layout to that activity's fields and clears
 * them again, following ButterKnife's Unbinder pattern. A constructor looks up each view by
 * resource id under a source view, casts it to the field's type and assigns it; unbind later sets
 * the same fields to null. The activity is kept in target between the two calls, so binding must
 * come first and unbind can run only once.
 */
package com.torridor.newcode.activities;

import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.RenvoZo.R;

public class TMSMaterials_ListingActivity_ViewBinding implements Unbinder {
  private TMSMaterials_ListingActivity target;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set; otherwise the required lookups below find nothing and fail.
   */
  public TMSMaterials_ListingActivity_ViewBinding(TMSMaterials_ListingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: if a view with the id is missing, or is not of the requested class,
   * ButterKnife's Utils throws an IllegalStateException naming the quoted field. The layout must
   * therefore contain all of these ids with matching view types.
   */
  public TMSMaterials_ListingActivity_ViewBinding(TMSMaterials_ListingActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.llModule = Utils.findRequiredViewAsType(source, R.id.ll_module, "field 'llModule'", LinearLayout.class);
    target.llCompleted = Utils.findRequiredViewAsType(source, R.id.ll_completed, "field 'llCompleted'", LinearLayout.class);
    target.llAll = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'llAll'", LinearLayout.class);
    target.llSorting = Utils.findRequiredViewAsType(source, R.id.ll_sorting, "field 'llSorting'", LinearLayout.class);
    target.llPending = Utils.findRequiredViewAsType(source, R.id.ll_pending, "field 'llPending'", LinearLayout.class);
    target.tvCompLabel = Utils.findRequiredViewAsType(source, R.id.tv_comp_label, "field 'tvCompLabel'", TextView.class);
    target.tvPendingLabel = Utils.findRequiredViewAsType(source, R.id.tv_pending_label, "field 'tvPendingLabel'", TextView.class);
    target.tvAllLabel = Utils.findRequiredViewAsType(source, R.id.tv_all_label, "field 'tvAllLabel'", TextView.class);
    target.tvCompNo = Utils.findRequiredViewAsType(source, R.id.tv_comp_no, "field 'tvCompNo'", TextView.class);
    target.tvPendingNo = Utils.findRequiredViewAsType(source, R.id.tv_pending_no, "field 'tvPendingNo'", TextView.class);
    target.tvAllNo = Utils.findRequiredViewAsType(source, R.id.tv_all_no, "field 'tvAllNo'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.f_list_row_ll, "field 'viewPager'", ViewPager.class);
    target.tvNoDataFound = Utils.findRequiredViewAsType(source, R.id.tv_no_data_found, "field 'tvNoDataFound'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
    target.llMasterParent = Utils.findRequiredViewAsType(source, R.id.ll_master_parent, "field 'llMasterParent'", LinearLayout.class);
    target.nestedSV = Utils.findRequiredViewAsType(source, R.id.nested_sv, "field 'nestedSV'", NestedScrollView.class);
    target.mDrawer = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawer'", DrawerLayout.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.tvUserMsg = Utils.findRequiredViewAsType(source, R.id.tv_user_msg, "field 'tvUserMsg'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copies target to a local and sets the field to null before clearing anything, so a second
    // unbind finds null and throws instead of clearing twice; the local still reaches the activity
    // for the steps below.
    TMSMaterials_ListingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears exactly the fields the constructor set, in the same order. A view field added to one
    // list needs adding to the other, and any code that reads these fields after unbind gets null.
    target.recyclerView = null;
    target.toolbar = null;
    target.llModule = null;
    target.llCompleted = null;
    target.llAll = null;
    target.llSorting = null;
    target.llPending = null;
    target.tvCompLabel = null;
    target.tvPendingLabel = null;
    target.tvAllLabel = null;
    target.tvCompNo = null;
    target.tvPendingNo = null;
    target.tvAllNo = null;
    target.viewPager = null;
    target.tvNoDataFound = null;
    target.tvTitle = null;
    target.llMasterParent = null;
    target.nestedSV = null;
    target.mDrawer = null;
    target.back = null;
    target.tvUserMsg = null;
  }
}
