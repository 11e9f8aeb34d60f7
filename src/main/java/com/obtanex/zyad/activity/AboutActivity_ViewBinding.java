/*
 * Connects AboutActivity's annotated fields and click handler to views inside the given source
 * view, and later detaches them. The constructor looks up each required view, assigns the three
 * typed fields on the target and wires three click views to target.onViewClicked. The click views
 * are kept in fields only so unbind can remove their listeners. unbind clears the target's fields,
 * the listeners and the target reference, so a second call throws because target is already null.
 */
package com.obtanex.zyad.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obtanex.zyad.R;
import com.obtanex.zyad.view.SlideSwitch;

public class AboutActivity_ViewBinding<T extends AboutActivity> implements Unbinder {
  protected T target;

  private View view2131230869;

  private View view2131231149;

  private View view2131231124;

  @UiThread
  public AboutActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tv_version = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tv_version'", TextView.class);
    target.switch_key = Utils.findRequiredViewAsType(source, R.id.switch_key, "field 'switch_key'", SlideSwitch.class);
    view = Utils.findRequiredView(source, R.id.ib_back, "method 'onViewClicked'");
    view2131230869 = view;
    // DebouncingOnClickListener ignores further clicks until a posted re-enable runs on the main
    // thread, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mony_list, "method 'onViewClicked'");
    view2131231149 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commont, "method 'onViewClicked'");
    view2131231124 = view;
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
    // This check allows unbind to run once per binding; after the last line of this method target
    // is null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.tv_version = null;
    target.switch_key = null;

    view2131230869.setOnClickListener(null);
    view2131230869 = null;
    view2131231149.setOnClickListener(null);
    view2131231149 = null;
    view2131231124.setOnClickListener(null);
    view2131231124 = null;

    this.target = null;
  }
}
