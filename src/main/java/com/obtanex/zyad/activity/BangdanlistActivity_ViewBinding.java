/*
 * Binds views from the activity's layout into the target activity's fields and later clears them.
 * The constructor finds each required view by id, casts it to the field's type and gives the back
 * button a debounced click listener that calls the target's onViewClicked. The unbind method must
 * run once after construction: it nulls the fields, detaches the listener and drops the target,
 * and a second call throws.
 */
package com.obtanex.zyad.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.obtanex.zyad.R;

public class BangdanlistActivity_ViewBinding<T extends BangdanlistActivity> implements Unbinder {
    protected T target;

    /**
     * Kept only so unbind can remove the click listener from the back button.
     */
    private View ibBackView;

    @UiThread
    public BangdanlistActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View ib_backView;
        ib_backView = Utils.findRequiredView(source, R.id.ib_back, "field 'ibBack' and method 'onViewClicked'");
        target.ibBack = Utils.castView(ib_backView, R.id.ib_back, "field 'ibBack'", ImageButton.class);
        this.ibBackView = ib_backView;
        // The debouncing listener suppresses rapid repeat clicks, so one double tap does not call
        // onViewClicked twice.
        ib_backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.iv_no_data = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'iv_no_data'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.headerContainer = Utils.findRequiredViewAsType(source, R.id.headerContainer, "field 'headerContainer'", RelativeLayout.class);
        target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", PullToRefreshListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T t = this.target;
        // The target is null only after an earlier unbind, so this stops the bindings from being
        // cleared twice.
        if (t == null) throw new IllegalStateException("Bindings already cleared.");
        t.ibBack = null;
        t.iv_no_data = null;
        t.tvTitle = null;
        t.headerContainer = null;
        t.listview = null;

        // Uses the saved view because target.ibBack was already set to null above.
        this.ibBackView.setOnClickListener(null);
        this.ibBackView = null;
        this.target = null;
    }
}
