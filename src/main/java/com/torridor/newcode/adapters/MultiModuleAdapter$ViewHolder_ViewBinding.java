/*
 * Binds the views of one MultiModuleAdapter.ViewHolder row and later releases them. The
 * constructor looks up each of seven view ids in the row's view and stores the result, cast to its
 * widget type, in the matching holder field. An id absent from the layout leaves that field null
 * instead of failing. unbind clears the same fields and may be called only once.
 */
package com.torridor.newcode.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.RenvoZo.R;

public class MultiModuleAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MultiModuleAdapter.ViewHolder target;

  @UiThread
  public MultiModuleAdapter$ViewHolder_ViewBinding(MultiModuleAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.moduleNameTxtView = Utils.findOptionalViewAsType(source, R.id.moduleNameTxtView, "field 'moduleNameTxtView'", TextView.class);
    // Field names need not match ids: tv_progress fills tvCompletionPer, matRecyclerView fills
    // recyclerView, and imgCap fills capsuleImg.
    target.tvCompletionPer = Utils.findOptionalViewAsType(source, R.id.tv_progress, "field 'tvCompletionPer'", TextView.class);
    target.moreTxtView = Utils.findOptionalViewAsType(source, R.id.moreTxtView, "field 'moreTxtView'", TextView.class);
    target.recyclerView = Utils.findOptionalViewAsType(source, R.id.matRecyclerView, "field 'recyclerView'", RecyclerView.class);
    target.progressBarModule = Utils.findOptionalViewAsType(source, R.id.progressbar_module, "field 'progressBarModule'", ProgressBar.class);
    target.capsuleImg = Utils.findOptionalViewAsType(source, R.id.imgCap, "field 'capsuleImg'", ImageView.class);
    target.downloadImg = Utils.findOptionalViewAsType(source, R.id.iv_download, "field 'downloadImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MultiModuleAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so callers must not release twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.moduleNameTxtView = null;
    target.tvCompletionPer = null;
    target.moreTxtView = null;
    target.recyclerView = null;
    target.progressBarModule = null;
    target.capsuleImg = null;
    target.downloadImg = null;
  }
}
