/*
 * Binds BangdanActivity's title and pull-to-refresh list fields from the source view and routes
 * clicks on ib_back to onViewClicked through a debouncing listener. The back view is kept in a
 * field so unbind can remove its listener. unbind then nulls the target's fields and its own
 * target, and a second call throws IllegalStateException.
 */
package com.obtanex.zyad.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.obtanex.zyad.R;

public class BangdanActivity_ViewBinding<T extends BangdanActivity> implements Unbinder {
  protected T target;

  private View view2131230869;

  @UiThread
  public BangdanActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // findRequiredViewAsType fails with an exception naming the field if the id is missing or the
    // view is not a PullToRefreshListView.
    target.pulltorefreshlistview = Utils.findRequiredViewAsType(source, R.id.pulltorefreshlistview, "field 'pulltorefreshlistview'", PullToRefreshListView.class);
    view = Utils.findRequiredView(source, R.id.ib_back, "method 'onViewClicked'");
    view2131230869 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.pulltorefreshlistview = null;

    view2131230869.setOnClickListener(null);
    view2131230869 = null;

    this.target = null;
  }
}
