/*
 * Base for the app's pages. onCreate sets the layout, binds views, then calls initData and
 * initListener in that order, so both can use bound fields. checkPermission grants at once when
 * the permission is already held. Otherwise it may show a rationale dialog, then requests the
 * permission and stores the callback with its request code. onRequestPermissionsResult matches the
 * reply to that stored pair and reports through the CheckPermission callback. Only one request is
 * tracked at a time, so a new checkPermission replaces any pending one.
 */
package com.obtanex.zyad.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import butterknife.ButterKnife;

/**
 * <p>描述：页面基类：布局、ButterKnife 绑定、initData、initListener，以及运行时权限申请
 */
public abstract class BaseActivity extends Activity {
    /**
     * Points to this page, so subclasses can pass it where an Activity is needed.
     */
    protected Activity mActivity;
    protected String api;

    // 正在等结果的权限申请
    private int permissionRequestCode;
    /**
     * Non-null only while a request or rationale dialog is pending; cleared once the request is
     * declined or answered.
     */
    private CheckPermission permissionCallback;

    public abstract int getLayoutRes();

    protected abstract void initData();

    protected abstract void initListener();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        setContentView(getLayoutRes());
        // Binding must come after setContentView, since it looks up views in the layout just set,
        // and before initData, which relies on the bound fields.
        ButterKnife.bind(this);
        initData();
        initListener();
    }

    /**
     * 检查并申请权限：已有 → Suc()；用户拒绝过（系统建议说明理由）时先用 message 说明，
     * 确定后再申请，取消 → noPermission()；申请结果：允许 → Suc()，拒绝 → refuse()
     */
    public void checkPermission(final Activity activity, final String permission, final int requestCode,
                                String message, final CheckPermission checkPermission) {
        // Already granted: succeed at once without storing anything, so no later result is
        // expected.
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            checkPermission.Suc();
            return;
        }
        // Stored before any dialog or request, so the result handler can match the reply to this
        // call.
        permissionRequestCode = requestCode;
        permissionCallback = checkPermission;
        // True when the user has denied this permission before, so the message is shown first and
        // the request waits for the positive button.
        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
            new AlertDialog.Builder(activity)
                    .setMessage(message)
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // On confirm the request goes out, and the stored callback stays in
                            // place for onRequestPermissionsResult.
                            ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Clears the pending callback before reporting, so a stray result
                            // cannot trigger a second call on this callback.
                            permissionCallback = null;
                            checkPermission.noPermission();
                        }
                    })
                    .setCancelable(false)
                    .show();
        } else {
            // The reply reaches this class's onRequestPermissionsResult only when activity is this
            // page, because the system delivers results to the activity that made the request.
            ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Ignores replies when nothing is pending or when the code belongs to another request,
        // such as one made directly by a subclass.
        if (permissionCallback == null || requestCode != permissionRequestCode) {
            return;
        }
        // Taken and cleared before the callback runs, so the callback can start a new
        // checkPermission without its state being erased afterwards.
        CheckPermission callback = permissionCallback;
        permissionCallback = null;
        // Only one permission is requested per call, so index 0 is its answer; an empty result
        // array, as when the request is interrupted, counts as refused.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            callback.Suc();
        } else {
            callback.refuse();
        }
    }

    /**
     * Exactly one method is called per checkPermission, unless a later checkPermission replaces
     * the pending callback first.
     */
    public interface CheckPermission {
        // 已获得权限
        void Suc();

        // 申请被拒绝
        void refuse();

        // 看了说明后不申请
        void noPermission();
    }
}
