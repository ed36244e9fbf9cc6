/*
 * Binds and clears the four views that both item holders of MultiModuleAdapter share. The
 * constructor looks up each required view by id in the row view and stores it in the holder's
 * fields. unbind sets those fields back to null. The capsule and module bindings call this
 * constructor first and call this unbind last.
 */
package com.torridor.newcode.newdes;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.RenvoZo.R;

public class MultiModuleAdapter$BaseHolder_ViewBinding implements Unbinder {
  private MultiModuleAdapter.BaseHolder target;

  public MultiModuleAdapter$BaseHolder_ViewBinding(MultiModuleAdapter.BaseHolder target,
      View source) {
    this.target = target;

    target.moreTxtView = Utils.findRequiredViewAsType(source, R.id.moreTxtView, "field 'moreTxtView'", TextView.class);
    target.moduleNameTxtView = Utils.findRequiredViewAsType(source, R.id.moduleNameTxtView, "field 'moduleNameTxtView'", TextView.class);
    target.progressBarModule = Utils.findRequiredViewAsType(source, R.id.progressbar_module, "field 'progressBarModule'", ProgressBar.class);
    target.tvCompletionPer = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvCompletionPer'", TextView.class);
  }

  @Override
  public void unbind() {
    MultiModuleAdapter.BaseHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.moreTxtView = null;
    target.moduleNameTxtView = null;
    target.progressBarModule = null;
    target.tvCompletionPer = null;
  }
}
