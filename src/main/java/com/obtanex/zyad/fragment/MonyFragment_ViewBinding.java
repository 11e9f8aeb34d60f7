/*
 * Binds MonyFragment's pull-to-refresh list to its field on construction and clears it in unbind.
 * A second unbind throws, because the target has already been dropped.
 */
package com.obtanex.zyad.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.obtanex.zyad.R;

public class MonyFragment_ViewBinding<T extends MonyFragment> implements Unbinder {
  protected T target;

  @UiThread
  public MonyFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if lv_catalogue is missing or is not a PullToRefreshListView; the message names the
    // field.
    target.lv_catalogue = Utils.findRequiredViewAsType(source, R.id.lv_catalogue, "field 'lv_catalogue'", PullToRefreshListView.class);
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
