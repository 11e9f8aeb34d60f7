/*
 * Binds the ManFragment grid to its field on construction and clears it in unbind. A second unbind
 * throws, because the target has already been dropped.
 */
package com.obtanex.zyad.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtanex.zyad.R;

public class ManFragment_ViewBinding<T extends ManFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ManFragment_ViewBinding(T target, View source) {
    this.target = target;

    // The id lv_catalogue here must be a GridView in this layout, or the lookup throws and names
    // the field.
    target.lv_catalogue = Utils.findRequiredViewAsType(source, R.id.lv_catalogue, "field 'lv_catalogue'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lv_catalogue = null;

    // After this, any further unbind hits the null check.
    this.target = null;
  }
}
