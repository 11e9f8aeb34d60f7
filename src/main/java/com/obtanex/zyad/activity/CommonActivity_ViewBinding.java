/*
 * Connects the bookstore section page's layout to CommonActivity. It fills 18 activity fields,
 * including a banner, a loading layout, four grids, two lists and a scroll view. Five clickable
 * views (hot, woman, man, jingpin and the back button) get debounced listeners that forward the
 * tapped view to onViewClicked. unbind reverses this by nulling each field, detaching the five
 * listeners and clearing target. A second unbind throws.
 */
package com.obtanex.zyad.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weavey.loading.lib.LoadingLayout;
import com.zhouwei.mzbanner.MZBannerView;
import com.obtanex.zyad.R;
import com.obtanex.zyad.view.MyGridView;
import com.obtanex.zyad.view.MyListView;

public class CommonActivity_ViewBinding<T extends CommonActivity> implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null means the bindings were already released.
   */
  protected T target;

  /**
   * Views stored only for unbind, so it can take off the listeners attached in the constructor.
   */
  private View tvHotView;

  private View tvWomanView;

  private View tvManView;

  private View tvJingpinView;

  private View ibBackView;

  @UiThread
  public CommonActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mMZBanner = Utils.findRequiredViewAsType(source, R.id.new_banner, "field 'mMZBanner'", MZBannerView.class);
    target.loading_layout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loading_layout'", LoadingLayout.class);
    target.tv_title_man = Utils.findRequiredViewAsType(source, R.id.tv_title_man, "field 'tv_title_man'", TextView.class);
    target.tv_title_sax = Utils.findRequiredViewAsType(source, R.id.tv_title_sax, "field 'tv_title_sax'", TextView.class);
    target.gridviewMan = Utils.findRequiredViewAsType(source, R.id.gridview_man, "field 'gridviewMan'", MyGridView.class);
    target.gridviewWoMan = Utils.findRequiredViewAsType(source, R.id.gridview_woman, "field 'gridviewWoMan'", MyGridView.class);
    view = Utils.findRequiredView(source, R.id.tv_hot, "field 'tvhot' and method 'onViewClicked'");
    target.tvhot = Utils.castView(view, R.id.tv_hot, "field 'tvhot'", TextView.class);
    tvHotView = view;
    // The same debounced forwarding is used for every click view, so onViewClicked receives the
    // tapped view and one tap yields at most one call per frame.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_woman, "field 'tvwoman' and method 'onViewClicked'");
    target.tvwoman = Utils.castView(view, R.id.tv_woman, "field 'tvwoman'", TextView.class);
    tvWomanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_man, "field 'tvman' and method 'onViewClicked'");
    target.tvman = Utils.castView(view, R.id.tv_man, "field 'tvman'", TextView.class);
    tvManView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The order of lookups only affects which missing id is reported first; plain fields and
    // clickable views can be interleaved freely.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_jingpin, "field 'tvjingpin' and method 'onViewClicked'");
    target.tvjingpin = Utils.castView(view, R.id.tv_jingpin, "field 'tvjingpin'", TextView.class);
    tvJingpinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.gridviewjingpin = Utils.findRequiredViewAsType(source, R.id.gridview_jingpin, "field 'gridviewjingpin'", MyGridView.class);
    target.gridviewhot = Utils.findRequiredViewAsType(source, R.id.gridview_hot, "field 'gridviewhot'", MyGridView.class);
    target.mylistviewhot = Utils.findRequiredViewAsType(source, R.id.mylistviewhot, "field 'mylistviewhot'", MyListView.class);
    target.mylistview = Utils.findRequiredViewAsType(source, R.id.mylistview, "field 'mylistview'", MyListView.class);
    target.tv_title_hot = Utils.findRequiredViewAsType(source, R.id.tv_title_hot, "field 'tv_title_hot'", TextView.class);
    target.tv_title_jingpin = Utils.findRequiredViewAsType(source, R.id.tv_title_jingpin, "field 'tv_title_jingpin'", TextView.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scrollview'", ScrollView.class);
    // The back button is bound for its click only; the activity has no field for it, so it is held
    // here for unbind.
    view = Utils.findRequiredView(source, R.id.ib_back, "method 'onViewClicked'");
    ibBackView = view;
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
    // Local copy so the guard and the clearing steps below act on one value.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field filled in the constructor is nulled, so the activity keeps no view references
    // after unbind.
    target.mMZBanner = null;
    target.loading_layout = null;
    target.tv_title_man = null;
    target.tv_title_sax = null;
    target.gridviewMan = null;
    target.gridviewWoMan = null;
    target.tvhot = null;
    target.tvwoman = null;
    target.tvman = null;
    target.tvTitle = null;
    target.tvjingpin = null;
    target.gridviewjingpin = null;
    target.gridviewhot = null;
    target.mylistviewhot = null;
    target.mylistview = null;
    target.tv_title_hot = null;
    target.tv_title_jingpin = null;
    target.scrollview = null;

    // Listeners hold the activity through target, so each is removed before its view reference is
    // dropped.
    tvHotView.setOnClickListener(null);
    tvHotView = null;
    tvWomanView.setOnClickListener(null);
    tvWomanView = null;
    tvManView.setOnClickListener(null);
    tvManView = null;
    tvJingpinView.setOnClickListener(null);
    tvJingpinView = null;
    ibBackView.setOnClickListener(null);
    ibBackView = null;

    // After this, calling unbind again hits the guard and throws IllegalStateException.
    this.target = null;
  }
}
