/*
 * Binds BaseActivity's search, back and title views, each one required and cast to its type. The
 * one-argument constructor searches the window's decor view; the other searches a given view.
 * unbind sets the fields to null and empties this binder, so a second call throws.
 */
package com.torridor.newcode.newdes.activities;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.RenvoZo.R;

public class BaseActivity_ViewBinding implements Unbinder {
  private BaseActivity target;

  @UiThread
  public BaseActivity_ViewBinding(BaseActivity target) {
    // The decor view is the root of the whole window, so setContentView must have run before this.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseActivity_ViewBinding(BaseActivity target, View source) {
    this.target = target;

    target.btnSearch = Utils.findRequiredViewAsType(source, R.id.search_img, "field 'btnSearch'", ImageView.class);
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.back, "field 'btnBack'", ImageView.class);
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTxt'", TextView.class);
  }

  @Override
  public void unbind() {
    BaseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnSearch = null;
    target.btnBack = null;
    target.titleTxt = null;
  }
}
