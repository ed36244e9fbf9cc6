/*
 * Binds and releases the four header views of a BaseTMSActivity. The constructors look up each
 * view by id in the given root view and assign it to the activity's fields, and unbind clears them
 * again. The one-argument constructor uses the window's decor view as the root, so the content
 * view must already be set when it runs. A view that is missing or of the wrong type makes
 * findRequiredViewAsType throw.
 */
package com.torridor.newcode.newdes.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.RenvoZo.R;

public class BaseTMSActivity_ViewBinding implements Unbinder {
    private BaseTMSActivity target;

    @UiThread
    public BaseTMSActivity_ViewBinding(BaseTMSActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BaseTMSActivity_ViewBinding(BaseTMSActivity target, View source) {
        this.target = target;

        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabModules, "field 'tabLayout'", TabLayout.class);
        target.btnBack = Utils.findRequiredViewAsType(source, R.id.back, "field 'btnBack'", ImageView.class);
        target.titleTxt = Utils.findRequiredViewAsType(source, com.facebook.R.id.title, "field 'titleTxt'", TextView.class);
        target.tvModInfo = Utils.findRequiredViewAsType(source, R.id.tv_mod_info, "field 'tvModInfo'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BaseTMSActivity target = this.target;
        // A second unbind call throws here. Nulling target first means the clearing below runs at
        // most once per binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabLayout = null;
        target.btnBack = null;
        target.titleTxt = null;
        target.tvModInfo = null;
    }
}
