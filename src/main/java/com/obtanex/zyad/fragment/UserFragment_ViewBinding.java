/*
 * Binds the views of a UserFragment layout into the fragment's fields and routes clicks on seven
 * of those views to the fragment's single onViewClicked handler. The constructor does all lookups
 * and listener wiring in one pass, keeping each clickable view in its own field so unbind can
 * reach it later. unbind then nulls the fragment's view fields, detaches every listener and drops
 * the target. The binding is one-shot: construct once, unbind once, and a second unbind throws.
 */
package com.obtanex.zyad.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obtanex.zyad.R;

public class UserFragment_ViewBinding<T extends UserFragment> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind checks it for null to detect that bindings
   * were already cleared.
   */
  protected T target;

  /**
   * Kept only so unbind can detach the click listener. The fragment's typed field is nulled
   * separately.
   */
  private View tvBuyView;

  private View tvMonyListView;

  private View tvCommontView;

  private View tvAboutView;

  private View tvClearView;

  private View tvWxLoginView;

  private View tvUpView;

  /**
   * Each required lookup throws if the id is absent from source or the view is not of the
   * requested class. The quoted description string names the field or method in that error
   * message.
   */
  @UiThread
  public UserFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable view: first as the plain View for the listener, then cast into the
    // fragment's typed field.
    View view;
    target.ivUserAvatar = Utils.findRequiredViewAsType(source, R.id.iv_user_avatar, "field 'ivUserAvatar'", ImageView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.ivGender = Utils.findRequiredViewAsType(source, R.id.iv_gender, "field 'ivGender'", ImageView.class);
    target.ivVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'ivVip'", ImageView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.tvMarriage = Utils.findRequiredViewAsType(source, R.id.tv_marriage, "field 'tvMarriage'", TextView.class);
    target.tvL = Utils.findRequiredViewAsType(source, R.id.tv_l, "field 'tvL'", TextView.class);
    target.tvM = Utils.findRequiredViewAsType(source, R.id.tv_m, "field 'tvM'", TextView.class);
    target.llInfo = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'llInfo'", LinearLayout.class);
    target.llMyInfo = Utils.findRequiredViewAsType(source, R.id.ll_my_info, "field 'llMyInfo'", LinearLayout.class);
    // Looked up once as a plain View, then castView gives the typed field. The same object is
    // stored in tvBuyView and receives the listener.
    view = Utils.findRequiredView(source, R.id.tv_buy, "field 'tvBuy' and method 'onViewClicked'");
    target.tvBuy = Utils.castView(view, R.id.tv_buy, "field 'tvBuy'", TextView.class);
    tvBuyView = view;
    // The same handler serves every clickable view here. onViewClicked receives the clicked view
    // v, so it must tell the views apart by v itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mony_list, "field 'tvMonyList' and method 'onViewClicked'");
    target.tvMonyList = Utils.castView(view, R.id.tv_mony_list, "field 'tvMonyList'", TextView.class);
    tvMonyListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commont, "field 'tvCommont' and method 'onViewClicked'");
    target.tvCommont = Utils.castView(view, R.id.tv_commont, "field 'tvCommont'", TextView.class);
    tvCommontView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_about, "field 'tvAbout' and method 'onViewClicked'");
    target.tvAbout = Utils.castView(view, R.id.tv_about, "field 'tvAbout'", TextView.class);
    tvAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_clear, "field 'tvClear' and method 'onViewClicked'");
    target.tvClear = Utils.castView(view, R.id.tv_clear, "field 'tvClear'", TextView.class);
    tvClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wx_login, "field 'tvwxlogin' and method 'onViewClicked'");
    target.tvwxlogin = Utils.castView(view, R.id.tv_wx_login, "field 'tvwxlogin'", TextView.class);
    tvWxLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tv_up gets a click listener but no field on the fragment, so unbind only detaches it.
    view = Utils.findRequiredView(source, R.id.tv_up, "method 'onViewClicked'");
    tvUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Subclasses that override unbind must call this version so the fragment's fields and listeners
   * are still cleared.
   */
  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Reading into a local first means the check and the nulling below use one value.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivUserAvatar = null;
    target.tvUsername = null;
    target.ivGender = null;
    target.ivVip = null;
    target.tvLocation = null;
    target.tvMarriage = null;
    target.tvL = null;
    target.tvM = null;
    target.llInfo = null;
    target.llMyInfo = null;
    target.tvBuy = null;
    target.tvMonyList = null;
    target.tvCommont = null;
    target.tvAbout = null;
    target.tvClear = null;
    target.tvwxlogin = null;

    // The listeners capture target, so removing them drops the views' references back to the
    // fragment.
    tvBuyView.setOnClickListener(null);
    tvBuyView = null;
    tvMonyListView.setOnClickListener(null);
    tvMonyListView = null;
    tvCommontView.setOnClickListener(null);
    tvCommontView = null;
    tvAboutView.setOnClickListener(null);
    tvAboutView = null;
    tvClearView.setOnClickListener(null);
    tvClearView = null;
    tvWxLoginView.setOnClickListener(null);
    tvWxLoginView = null;
    tvUpView.setOnClickListener(null);
    tvUpView = null;

    // Clearing target makes any later unbind hit the IllegalStateException above.
    this.target = null;
  }
}
