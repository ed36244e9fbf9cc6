/*
 * Binds the module RecyclerView and item-count text of ModuleListActivityNew on top of the base
 * activity binding, looking both up by id in the given root. unbind nulls them again, and the
 * one-argument constructor uses the window's decor view as the root.
 */
package com.torridor.newcode.newdes.activities;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.RenvoZo.R;

public class ModuleListActivityNew_ViewBinding extends BaseActivity_ViewBinding {
    private ModuleListActivityNew target;

    @UiThread
    public ModuleListActivityNew_ViewBinding(ModuleListActivityNew target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ModuleListActivityNew_ViewBinding(ModuleListActivityNew target, View source) {
        super(target, source);

        this.target = target;

        target.rvMod = Utils.findRequiredViewAsType(source, R.id.rv_mod, "field 'rvMod'", RecyclerView.class);
        target.tvItemNo = Utils.findRequiredViewAsType(source, R.id.tv_item_no, "field 'tvItemNo'", TextView.class);
    }

    @Override
    public void unbind() {
        ModuleListActivityNew target = this.target;
        // This throws if the binding is already cleared. Nulling target first stops a repeat call
        // from reaching the activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvMod = null;
        target.tvItemNo = null;

        // The base binding's views are released last.
        super.unbind();
    }
}
