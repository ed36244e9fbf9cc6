/*
 * Adds the nested RecyclerView of materials to the base holder binding. The constructor lets the
 * base bind the shared views first, then looks up the list. unbind clears the list before calling
 * the base unbind, which clears the shared fields.
 */
package com.torridor.newcode.newdes;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.RenvoZo.R;

public class MultiModuleAdapter$ModuleHolder_ViewBinding extends MultiModuleAdapter$BaseHolder_ViewBinding {
  private MultiModuleAdapter.ModuleHolder target;

  public MultiModuleAdapter$ModuleHolder_ViewBinding(MultiModuleAdapter.ModuleHolder target,
      View source) {
    super(target, source);
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.matRecyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MultiModuleAdapter.ModuleHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    super.unbind();
  }
}
