/*
 * Base for the app's fragments. onCreate stores the host activity, onCreateView delegates to
 * initViews, and initData runs in onActivityCreated, after the view exists and the host has
 * finished its own onCreate.
 */
package com.obtanex.zyad.base;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * <p>描述：Fragment 基类：initViews 建视图，视图建好、所在页面创建完后调 initData
 */
public abstract class BaseFragment extends Fragment {
    protected Activity mActivity;
    protected String api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read in onCreate, so mActivity is set before initViews and initData run.
        mActivity = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return initViews(inflater, container, savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so views built in initViews exist here; the default does
        // nothing, so overriding it is optional.
        initData();
    }

    protected abstract View initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    protected void initData() {
    }
}
