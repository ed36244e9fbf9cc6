/*
 * Adds this activity's module list, deadline text, meeting button and title view to the TMS header
 * binding, looking each up by id in one root view. unbind releases them again, and the
 * one-argument constructor uses the window's decor view as the root.
 */
package com.torridor.newcode.newdes.activities;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.RenvoZo.R;

public class MultiModuleActivityNew_ViewBinding extends BaseTMSActivity_ViewBinding {
    private MultiModuleActivityNew target;

    @UiThread
    public MultiModuleActivityNew_ViewBinding(MultiModuleActivityNew target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MultiModuleActivityNew_ViewBinding(MultiModuleActivityNew target, View source) {
        // The base constructor binds tabLayout, btnBack, titleTxt and tvModInfo first. titleText
        // below uses the same title id as titleTxt, so both fields point at one view.
        super(target, source);

        this.target = target;

        target.recModule = Utils.findRequiredViewAsType(source, R.id.recyclerModule, "field 'recModule'", RecyclerView.class);
        target.tvCompBy = Utils.findRequiredViewAsType(source, R.id.tv_compby, "field 'tvCompBy'", TextView.class);
        target.btnMeeting = Utils.findRequiredViewAsType(source, R.id.btn_meeting, "field 'btnMeeting'", Button.class);
        target.titleText = Utils.findRequiredViewAsType(source, com.facebook.R.id.title, "field 'titleText'", TextView.class);
    }

    @Override
    public void unbind() {
        MultiModuleActivityNew target = this.target;
        // A second unbind throws IllegalStateException, and nulling target first is what makes
        // that check work.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recModule = null;
        target.tvCompBy = null;
        target.btnMeeting = null;
        target.titleText = null;

        // The base fields are cleared last, which mirrors the binding order.
        super.unbind();
    }
}
