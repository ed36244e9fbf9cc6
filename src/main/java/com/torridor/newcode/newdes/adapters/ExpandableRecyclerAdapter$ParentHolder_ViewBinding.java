/*
 * Fills the seven view fields of an ExpandableRecyclerAdapter.ParentHolder from a module row by id
 * and sets them back to null in unbind. The holder's constructor uses recyclerView and
 * rlModuleSpace straight away, so both fields must be set before that code runs.
 */
package com.torridor.newcode.newdes.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.RenvoZo.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ExpandableRecyclerAdapter$ParentHolder_ViewBinding implements Unbinder {
  private ExpandableRecyclerAdapter.ParentHolder target;

  @UiThread
  public ExpandableRecyclerAdapter$ParentHolder_ViewBinding(
      ExpandableRecyclerAdapter.ParentHolder target, View source) {
    this.target = target;

    target.txtName = Utils.findRequiredViewAsType(source, R.id.textView5, "field 'txtName'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressModule, "field 'progressBar'", ProgressBar.class);
    // The field named txtBtn is an ImageView here, because the holder sets the up or down arrow
    // image on it.
    target.txtBtn = Utils.findRequiredViewAsType(source, R.id.textExp, "field 'txtBtn'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerMaterial, "field 'recyclerView'", RecyclerView.class);
    // The view must be a CircleImageView, since the holder passes it to Glide and to
    // setImageResource as that type.
    target.modImg = Utils.findRequiredViewAsType(source, R.id.imgMod, "field 'modImg'", CircleImageView.class);
    target.tvCompletionPer = Utils.findRequiredViewAsType(source, R.id.tv_comp_label, "field 'tvCompletionPer'", TextView.class);
    // rl_module_space is the view whose clicks expand and collapse the row.
    target.rlModuleSpace = Utils.findRequiredViewAsType(source, R.id.rl_module_space, "field 'rlModuleSpace'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpandableRecyclerAdapter.ParentHolder target = this.target;
    // A second call throws because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtName = null;
    target.progressBar = null;
    target.txtBtn = null;
    target.recyclerView = null;
    target.modImg = null;
    target.tvCompletionPer = null;
    target.rlModuleSpace = null;
  }
}
