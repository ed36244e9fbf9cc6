/*
 * Fills GamificationMultiModuleActivity's recyclerView and toolbarTitle from layout ids, throwing
 * if either is absent or of the wrong type, and nulls them on unbind. The toolbarTitle field maps
 * to the toolbar_title id.
 */
package com.torridor.newcode.GamificationTemplate.activities.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.RenvoZo.R;

public class GamificationMultiModuleActivity_ViewBinding implements Unbinder {
  private GamificationMultiModuleActivity target;

  public GamificationMultiModuleActivity_ViewBinding(GamificationMultiModuleActivity target) {
    // Searches the window's decor view, so it must be called after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public GamificationMultiModuleActivity_ViewBinding(GamificationMultiModuleActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    GamificationMultiModuleActivity target = this.target;
    // Only one unbind is allowed; a second one throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.toolbarTitle = null;
  }
}
