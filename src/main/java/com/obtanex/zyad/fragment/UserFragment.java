/*
 * User profile screen. It first shows the name, uid, points and avatar saved in SpUtils, then
 * refreshes them from the server on every resume and whenever a "tome" or "pay_success" broadcast
 * arrives. gouserinfo writes the server values both to the views and back into SpUtils, so the
 * next initData starts from the last known profile. One MyBroadcast instance is registered in
 * initViews and again in initData, and it is unregistered in onDestroy. The WeChat API object is
 * created in initData and used by the click handler to check that WeChat is installed, to start a
 * login and to launch a mini program.
 */
package com.obtanex.zyad.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lzy.okgo.model.Response;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.obtanex.zyad.Cfg;
import com.obtanex.zyad.MyApplication;
import com.obtanex.zyad.R;
import com.obtanex.zyad.activity.AboutActivity;
import com.obtanex.zyad.activity.MonylistActivity;
import com.obtanex.zyad.activity.PayActivity;
import com.obtanex.zyad.base.BaseFragment;
import com.obtanex.zyad.bean.DefaultMsg;
import com.obtanex.zyad.bean.UserInfo;
import com.obtanex.zyad.callback.JsonCallback;
import com.obtanex.zyad.filechooser.FileChooserActivity;
import com.obtanex.zyad.http.HttpManager;
import com.obtanex.zyad.utils.ImageUtils;
import com.obtanex.zyad.utils.SpUtils;
import com.obtanex.zyad.utils.ToastUtils;
import com.obtanex.zyad.utils.Utils;

public class UserFragment extends BaseFragment {
    private static final int MSG_UPDATE_TOAST_TEXT = 1000001;
    @BindView(R.id.iv_user_avatar)
    ImageView ivUserAvatar;
    @BindView(R.id.iv_gender)
    ImageView ivGender;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.tv_marriage)
    TextView tvMarriage;
    @BindView(R.id.iv_vip)
    ImageView ivVip;
    @BindView(R.id.ll_info)
    LinearLayout llInfo;
    @BindView(R.id.tv_l)
    TextView tvL;
    @BindView(R.id.tv_m)
    TextView tvM;
    @BindView(R.id.ll_my_info)
    LinearLayout llMyInfo;
    @BindView(R.id.tv_mony_list)
    TextView tvMonyList;
    @BindView(R.id.tv_commont)
    TextView tvCommont;
    @BindView(R.id.tv_buy)
    TextView tvBuy;
    @BindView(R.id.tv_clear)
    TextView tvClear;
    @BindView(R.id.tv_about)
    TextView tvAbout;
    @BindView(R.id.tv_wx_login)
    TextView tvwxlogin;
    Unbinder unbinder;
    /**
     * One instance serves both registrations made in initViews and initData.
     */
    private MyBroadcast myBroadcast;
    private long totalCacheSize;
    private PackageManager pm;
    private PackageManager mPackageManager;
    /**
     * Created in initData; the tv_clear and tv_wx_login cases in onViewClicked call it, so they
     * depend on initData having run.
     */
    private IWXAPI mApi;

    @Override
    protected View initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_user, null);

        unbinder = ButterKnife.bind(this, rootView);
        myBroadcast = new MyBroadcast();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("tome");
        // Priority only changes the delivery order of ordered broadcasts among receivers.
        intentFilter.setPriority(999);
        mActivity.registerReceiver(myBroadcast, intentFilter);
        return rootView;
    }

    /**
     * Fetches the profile for the current uid. On status "000" it loads the round avatar, shows
     * the uid and points, and saves fee, nickname, avatar URL and points to SpUtils for the next
     * cold start.
     */
    private void gouserinfo() {
        HttpManager.getuserinfo(mActivity, "Book_userKogin_Servlet?", MyApplication.uid, new JsonCallback<UserInfo>() {
            @Override
            public void onSuccess(Response<UserInfo> response) {
                if (response.body() != null) {
                    if (response.body().getStatus().equals("000")) {
                        UserInfo body = response.body();
                        ImageUtils.loadImageWithCircle(mActivity, body.getHeadimgurl(), ivUserAvatar);

                        SpUtils.putInt("topUpDian", body.getTopUpDian());

                        // This view shows the user id, the same value initData puts in it.
                        tvLocation.setText(MyApplication.uid);
                        // Appending an empty string means a null nickname is shown as the text
                        // "null".
                        tvUsername.setText(body.getNickname() + "");
                        int fee = body.getFee();
                        String nickname = body.getNickname();
                        String headimgurl = body.getHeadimgurl();
                        int topUpDian = body.getTopUpDian();
                        SpUtils.putString("headimgurl", body.getHeadimgurl() + "");
                        SpUtils.putString("fee", fee + "");
                        SpUtils.putString("nickname", nickname);
                        SpUtils.putString("headimgurl", headimgurl);
                        SpUtils.putString("topUpDian", topUpDian + "");
                        // This view shows the points count, and initData fills it from the saved
                        // "topUpDian" string.
                        tvMarriage.setText(topUpDian + "");
                    }
                }

            }
        });

    }

    @Override
    public void onDestroy() {

        // The receiver is created in initViews, so it is null only if the view was never built.
        if (myBroadcast != null) {
            mActivity.unregisterReceiver(myBroadcast);
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing on each resume makes changes made on other screens, such as a top-up, appear
        // on return.
        gouserinfo();

    }

    @Override
    protected void initData() {
        super.initData();
        IntentFilter intentFilter = new IntentFilter(); // 同一个接收器再收 pay_success，onDestroy 一次注销
        intentFilter.addAction("pay_success");
        intentFilter.setPriority(999);
        mActivity.registerReceiver(myBroadcast, intentFilter);

        // These saved values let the screen show the last known profile at once, before the
        // request in onResume replaces it.
        String nickname = SpUtils.getString("nickname");
        String headimgurl = SpUtils.getString("headimgurl");
        String topUpDian = SpUtils.getString("topUpDian");

        String fee = SpUtils.getString("fee");
        tvLocation.setText(MyApplication.uid);
        tvMarriage.setText(topUpDian);
        // TextUtils.equals with null is true only when headimgurl is null, so any saved non-null
        // URL, even an empty one, is passed to the loader.
        if (!TextUtils.equals(headimgurl, null)) {
            ImageUtils.loadImageWithCircle(mActivity, headimgurl, ivUserAvatar);

        }
        pm = mActivity.getPackageManager();
        tvUsername.setText(nickname);
        // The same app id string goes to createWXAPI and registerApp; both calls must use the same
        // id.
        mApi = WXAPIFactory.createWXAPI(mActivity, "YOUR_WX_APP_ID");
        mApi.registerApp("YOUR_WX_APP_ID");
    }

    /**
     * ButterKnife sends taps on every listed id here, including tv_up, which has no bound field.
     * tv_commont is listed but does nothing.
     */
    @OnClick({R.id.tv_mony_list, R.id.tv_commont, R.id.tv_buy, R.id.tv_clear, R.id.tv_about, R.id.tv_up,R.id.tv_wx_login})
    public void onViewClicked(View view) {
        Intent intent;

        switch (view.getId()) {

            case R.id.tv_up:
                 intent = new Intent(mActivity, FileChooserActivity.class);
                mActivity.startActivity(intent);
                mActivity.overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
                break;
            case R.id.tv_mony_list:
                intent = new Intent(mActivity, MonylistActivity.class);
                mActivity.startActivity(intent);
                mActivity.overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);

                break;
            case R.id.tv_commont:
                break;
            case R.id.tv_buy:
                intent = new Intent(mActivity, PayActivity.class);
                mActivity.startActivity(intent);
                mActivity.overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
                Utils.upUserInfo(mActivity, 6, 12, "", "", "", "");
                break;
            // Despite its id, this case asks the server for a mini program's source id and path,
            // then launches that mini program in WeChat.
            case R.id.tv_clear:
                if (!mApi.isWXAppInstalled()) {
                    ToastUtils.showShortText(mActivity, "您还未安装微信客户端,无法登陆使用");
                    // Returning here ends the click handler, with the same effect as break, so no
                    // request is sent.
                    return;
                }
                HttpManager.ConnetWXxcx(mActivity, "Book_switch_app_servlet", Cfg.CHANNELNAME, new JsonCallback<DefaultMsg>() {
                    @Override
                    public void onSuccess(Response<DefaultMsg> response) {
                        if (response != null) {
                            DefaultMsg defaultMsg = response.body();

                            // TextUtils.equals tolerates a null status and treats it as a
                            // mismatch.
                            if (TextUtils.equals(defaultMsg.getStatus(), "000")) {
                                String sourceid = defaultMsg.getSourceid();
                                String xcx_add = defaultMsg.getXcx_add();
                                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                                req.userName = sourceid; // 填小程序原始id
                                req.path = xcx_add;                  //拉起小程序页面的可带参路径，不填默认拉起小程序首页
                                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
                                mApi.sendReq(req);

                            }
                        }

                    }
                });
                break;
            case R.id.tv_about:
                intent = new Intent(mActivity, AboutActivity.class);
                mActivity.startActivity(intent);
                mActivity.overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
                break;
            case R.id.tv_wx_login:

                if (!mApi.isWXAppInstalled()) {
                    ToastUtils.showShortText(mActivity, "您还未安装微信客户端,无法登陆使用");
                    return;
                }
                SpUtils.putBoolean("mine", true);
                SendAuth.Req req = new SendAuth.Req();
                // The snsapi_userinfo scope asks WeChat for permission to read the user's profile,
                // and the state string is sent back unchanged with the auth result.
                req.scope = "snsapi_userinfo";
                req.state = "wechat_sdk_fpxzu";
                mApi.sendReq(req);
                break;
        }
    }

    /**
     * Opens the system app details settings page for the package named in the URI.
     */
    private void gomannager() {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setData(Uri.parse("package:com.obtanex.zyad"));
        startActivity(intent);
    }

    /**
     * Both actions it listens for lead to the same profile refresh through gouserinfo.
     */
    private class MyBroadcast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals("tome") || action.equals("pay_success")) {

                gouserinfo();
            }
        }
    }
}
