/*
 * Adds a progress dialog to a JSON request. The dialog is created in onStart and dismissed and
 * dropped in onFinish, so each request gets its own dialog.
 */
package com.obtanex.zyad.callback;

import android.app.Activity;
import android.app.ProgressDialog;

import com.lzy.okgo.request.base.Request;

/**
 * <p>描述：请求期间显示一个进度框（onStart 显示，onFinish 关闭）
 */
public abstract class DialogCallback<T> extends JsonCallback<T> {
    private final Activity activity;
    /**
     * Non-null only while a request is running.
     */
    private ProgressDialog dialog;

    public DialogCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart(Request<T, ? extends Request> request) {
        // No dialog is shown for a null or finishing activity, because adding a window to one can
        // throw.
        if (activity != null && !activity.isFinishing()) {
            dialog = new ProgressDialog(activity);
            // Taps outside do not close it; the back key still can, because only outside touches
            // are turned off.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setMessage("请求网络中...");
            dialog.show();
        }
    }

    @Override
    public void onFinish() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // Clearing the field frees the dialog and its activity reference, and makes a repeated
        // onFinish do nothing.
        dialog = null;
    }
}
