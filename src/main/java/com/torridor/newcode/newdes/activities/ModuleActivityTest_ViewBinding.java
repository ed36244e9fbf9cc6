/*
 * Binds the RecyclerView and tab layout of ModuleActivityTest after the base binding has bound its
 * own views from the same root. unbind clears them again, and the one-argument constructor uses
 * the window's decor view as the root.
 */
package com.torridor.newcode.newdes.activities;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.RenvoZo.R;

public class ModuleActivityTest_ViewBinding extends BaseActivity_ViewBinding {
    private ModuleActivityTest target;

    @UiThread
    public ModuleActivityTest_ViewBinding(ModuleActivityTest target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ModuleActivityTest_ViewBinding(ModuleActivityTest target, View source) {
        // The superclass binds first, so its views are set before this class's fields.
        super(target, source);

        this.target = target;

        target.recModule = Utils.findRequiredViewAsType(source, R.id.recyclerModule, "field 'recModule'", RecyclerView.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabModules, "field 'tabLayout'", TabLayout.class);
    }

    @Override
    public void unbind() {
        ModuleActivityTest target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recModule = null;
        target.tabLayout = null;

        // This class's fields are cleared before the superclass releases its own, which reverses
        // the binding order.
        super.unbind();
    }
}
