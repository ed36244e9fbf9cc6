/*
 * Fills Reset_Password_Activity's view fields by looking up their layout ids, and clears them
 * again on unbind. ButterKnife.bind in the activity reaches it through the one-argument
 * constructor, which searches the whole window.
 */
package com.torridor.home;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.RenvoZo.R;

public class Reset_Password_Activity_ViewBinding implements Unbinder {
  private Reset_Password_Activity target;

  public Reset_Password_Activity_ViewBinding(Reset_Password_Activity target) {
    // The decor view holds the inflated layout only after setContentView, so binding must come
    // after it.
    this(target, target.getWindow().getDecorView());
  }

  public Reset_Password_Activity_ViewBinding(Reset_Password_Activity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, and the
    // quoted field name goes into the message.
    target.new_pass_edit_text = Utils.findRequiredViewAsType(source, R.id.new_pass_edit_text, "field 'new_pass_edit_text'", EditText.class);
    target.confirm_pass_edit_text = Utils.findRequiredViewAsType(source, R.id.confirm_pass_edit_text, "field 'confirm_pass_edit_text'", EditText.class);
    target.reset_pass_button = Utils.findRequiredViewAsType(source, R.id.reset_pass_button, "field 'reset_pass_button'", Button.class);
    target.go_back = Utils.findRequiredViewAsType(source, R.id.go_back, "field 'go_back'", TextView.class);
    target.changepass_txt = Utils.findRequiredViewAsType(source, R.id.changepass_txt, "field 'changepass_txt'", TextView.class);
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
  }

  @Override
  public void unbind() {
    Reset_Password_Activity target = this.target;
    // Unbinding twice throws. Nulling target first drops this binder's reference to the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.new_pass_edit_text = null;
    target.confirm_pass_edit_text = null;
    target.reset_pass_button = null;
    target.go_back = null;
    target.changepass_txt = null;
    target.toolbar_title = null;
  }
}
