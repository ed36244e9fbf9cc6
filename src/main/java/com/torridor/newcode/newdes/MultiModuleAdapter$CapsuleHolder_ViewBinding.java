/*
 * Adds the capsule image view to the base holder binding. The constructor lets the base bind the
 * shared views first, then looks up the image. unbind clears the image before handing over to the
 * base unbind, which throws if the bindings were already cleared.
 */
package com.torridor.newcode.newdes;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.RenvoZo.R;

public class MultiModuleAdapter$CapsuleHolder_ViewBinding extends MultiModuleAdapter$BaseHolder_ViewBinding {
  private MultiModuleAdapter.CapsuleHolder target;

  public MultiModuleAdapter$CapsuleHolder_ViewBinding(MultiModuleAdapter.CapsuleHolder target,
      View source) {
    super(target, source);
    this.target = target;

    target.capsuleImg = Utils.findRequiredViewAsType(source, R.id.imgCap, "field 'capsuleImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    MultiModuleAdapter.CapsuleHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.capsuleImg = null;

    super.unbind();
  }
}
