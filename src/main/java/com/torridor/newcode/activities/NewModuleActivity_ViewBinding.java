/*
 * Implements ButterKnife's Unbinder for NewModuleActivity. The constructor finds 20 views by
 * resource id and stores them in the activity's fields, and unbind() sets the same 20 fields back
 * to null. Because the parameter type is NewModuleActivity, a ModuleActivity can be passed too and
 * gets its inherited fields bound. No click listeners are attached here. The one-argument form
 * searches the window's decor view, so it has to run after the layout is set.
 */
package com.torridor.newcode.activities;

import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.RenvoZo.R;

/**
 * Binds NewModuleActivity's view fields (and ModuleActivity's, which inherits them) by resource
 * id in new_activity_module; binding follows setContentView().
 */
public class NewModuleActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind(); unbind() checks it to detect a repeat call.
   */
  private NewModuleActivity target;

  public NewModuleActivity_ViewBinding(NewModuleActivity target) {
    // The decor view is the root of the whole window, so the lookups below can reach every id of
    // the inflated content.
    this(target, target.getWindow().getDecorView());
  }

  public NewModuleActivity_ViewBinding(NewModuleActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is absent or the view is not of the
    // requested class; e.g. if the view with id back were not an ImageView, binding would fail
    // here rather than at first use.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_module, "field 'toolbar'", Toolbar.class);
    target.nestedSV = Utils.findRequiredViewAsType(source, R.id.nested_scrollview, "field 'nestedSV'", NestedScrollView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.llAll = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'llAll'", LinearLayout.class);
    target.llCompleted = Utils.findRequiredViewAsType(source, R.id.ll_completed, "field 'llCompleted'", LinearLayout.class);
    target.llPending = Utils.findRequiredViewAsType(source, R.id.ll_pending, "field 'llPending'", LinearLayout.class);
    target.llModule = Utils.findRequiredViewAsType(source, R.id.ll_module, "field 'llModule'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvNoDataFound = Utils.findRequiredViewAsType(source, R.id.tv_no_data_found, "field 'tvNoDataFound'", TextView.class);
    target.llSorting = Utils.findRequiredViewAsType(source, R.id.ll_sorting, "field 'llSorting'", LinearLayout.class);
    target.tvAllLabel = Utils.findRequiredViewAsType(source, R.id.tv_all_label, "field 'tvAllLabel'", TextView.class);
    target.tvPendingLabel = Utils.findRequiredViewAsType(source, R.id.tv_pending_label, "field 'tvPendingLabel'", TextView.class);
    target.tvCompLabel = Utils.findRequiredViewAsType(source, R.id.tv_comp_label, "field 'tvCompLabel'", TextView.class);
    target.tvAllNo = Utils.findRequiredViewAsType(source, R.id.tv_all_no, "field 'tvAllNo'", TextView.class);
    target.tvCompNo = Utils.findRequiredViewAsType(source, R.id.tv_comp_no, "field 'tvCompNo'", TextView.class);
    target.tvPendingNo = Utils.findRequiredViewAsType(source, R.id.tv_pending_no, "field 'tvPendingNo'", TextView.class);
    target.llMasterParent = Utils.findRequiredViewAsType(source, R.id.ll_master_parent, "field 'llMasterParent'", LinearLayout.class);
    // The drawer is found like the other views, so the content of this activity, and of a
    // ModuleActivity, must include drawer_layout.
    target.mDrawer = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawer'", DrawerLayout.class);
  }

  @Override
  public void unbind() {
    NewModuleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is forgotten first, so any later unbind() throws even though the fields below are
    // still being cleared.
    this.target = null;

    // Nulling each field drops the activity's references to its views; activity code that reads
    // them after unbind() gets null.
    target.toolbar = null;
    target.nestedSV = null;
    target.viewPager = null;
    target.back = null;
    target.llAll = null;
    target.llCompleted = null;
    target.llPending = null;
    target.llModule = null;
    target.recyclerView = null;
    target.tvTitle = null;
    target.tvNoDataFound = null;
    target.llSorting = null;
    target.tvAllLabel = null;
    target.tvPendingLabel = null;
    target.tvCompLabel = null;
    target.tvAllNo = null;
    target.tvCompNo = null;
    target.tvPendingNo = null;
    target.llMasterParent = null;
    target.mDrawer = null;
  }
}
