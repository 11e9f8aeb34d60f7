/*
 * Builds and sends signed POST requests to the backend under the Book_mfapp path through OkGo,
 * with one static method per endpoint. Most methods first resolve an empty user id to the one
 * stored in SpUtils. They then turn each signed field into a key-plus-value string and hash
 * SIGN_KEY, the joined fields and SIGN_KEY again with MD5Utils to get the "sign" parameter. The
 * fields are posted together with the app version name "v". Each anonymous OkGo callback passes
 * the Response, or just its body, to the caller's JsonCallback, DialogCallback or XzCallBack. An
 * exception thrown while the request is being built, such as a failed version lookup, goes to
 * MobclickAgent.reportError, and no request is sent.
 */
package com.obtanex.zyad.http;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.text.TextUtils;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.umeng.analytics.MobclickAgent;
import com.weavey.loading.lib.LoadingLayout;
import com.obtanex.zyad.Cfg;
import com.obtanex.zyad.MyApplication;
import com.obtanex.zyad.bean.AdBean;
import com.obtanex.zyad.bean.BDlist;
import com.obtanex.zyad.bean.Binner;
import com.obtanex.zyad.bean.BookClassify;
import com.obtanex.zyad.bean.BookDetailsInfo;
import com.obtanex.zyad.bean.BookHomeList;
import com.obtanex.zyad.bean.BookPlan;
import com.obtanex.zyad.bean.BookSchedule;
import com.obtanex.zyad.bean.BookStore;
import com.obtanex.zyad.bean.BookstoreInfo;
import com.obtanex.zyad.bean.BuybookInfo;
import com.obtanex.zyad.bean.CatalogueList;
import com.obtanex.zyad.bean.ClassifyInfo;
import com.obtanex.zyad.bean.DefaultMsg;
import com.obtanex.zyad.bean.LikeMore;
import com.obtanex.zyad.bean.More;
import com.obtanex.zyad.bean.SearchInfo;
import com.obtanex.zyad.bean.SearchList;
import com.obtanex.zyad.bean.UpmonyInfo;
import com.obtanex.zyad.bean.UserInfo;
import com.obtanex.zyad.bean.Version;
import com.obtanex.zyad.callback.DialogCallback;
import com.obtanex.zyad.callback.JsonCallback;
import com.obtanex.zyad.callback.XzCallBack;
import com.obtanex.zyad.callback.XzResponse;
import com.obtanex.zyad.db.BookList;
import com.obtanex.zyad.utils.FileUtils;
import com.obtanex.zyad.utils.MD5Utils;
import com.obtanex.zyad.utils.MobileInfoUtil;
import com.obtanex.zyad.utils.SpUtils;
import com.obtanex.zyad.utils.StringUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * <p>描述：网络请求管理类，封装各接口的请求参数与签名
 */
public class HttpManager {
    private static HttpManager httpManager;

    // 签名前后拼接的密钥
    private static final String SIGN_KEY = "YOUR_SIGN_KEY";
    // 用户行为上报 key 的后缀
    private static final String BEHAVIOR_KEY = "YOUR_BEHAVIOR_KEY";

    public static void init(Context context) {
    }

    /**
     * Posts one field, paraid, signed alone. For example, wxid "abc" gives the signed middle part
     * "paraidabc" before SIGN_KEY is added on both sides. Only onSuccess is overridden, so the
     * caller's callback gets the whole Response on success and hears nothing on error.
     */
    public static void ConnetWXxcx(Activity activity, String url, String wxid, JsonCallback<DefaultMsg> xzCallBack) {
        try {
            // The caller's url is both the last path segment and the request tag. A caller can
            // therefore cancel every pending call to one endpoint through OkGo's cancel-by-tag
            // using the same string.
            String surl = "http://api.bookapp.example/Book_mfapp/" + url;
            String str = "paraid"+wxid;
            String[] strarr = new String[]{str};
            // The "v" parameter is sent but not signed. Only the key-value strings in strarr,
            // after StringUtil.stringSort, sit between the two copies of SIGN_KEY.
            String upper = MD5Utils.parseStrToMd5U32(SIGN_KEY+StringUtil.stringSort(strarr)+SIGN_KEY);
            OkGo.<DefaultMsg>post(surl)
                    .tag(url)
                    .params("paraid",wxid)
                    .params("v", getVersionName(activity))
                    .params("sign", upper)
                    .execute(new JsonCallback<DefaultMsg>() {
                        @Override
                        public void onSuccess(Response<DefaultMsg> response) {
                            xzCallBack.onSuccess(response);
                        }
                    });
        } catch (Exception e) {
            MobclickAgent.reportError(MyApplication.context,e);
        }
    }
    /**
     * Reads versionName for the app's own package; the flag 0 asks PackageManager for no extra
     * package details. A lookup failure throws. Callers evaluate this while still building the
     * request chain inside their try block, so a throw here means execute is never reached and the
     * caller's callback is never invoked.
     */
    public static String getVersionName(Context context) throws Exception {
        // 获取packagemanager的实例
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packInfo = packageManager.getPackageInfo(context.getPackageName(),
                0);
        return packInfo.versionName;
    }
    /**
     * TextUtils.isEmpty is true for both null and "", so either case falls back to the id stored
     * under "userid" in SpUtils. Any non-empty value, even whitespace, is returned unchanged.
     */
    public static String getUserId(String userid){
        if (TextUtils.isEmpty(userid)){
            return SpUtils.getString("userid");
        }else {
            return userid;
        }
    }
    /**
     * Sends a JSON string to the behavior endpoint. This endpoint uses no SIGN_KEY signature; it
     * uses a daily "key" instead. Success is forwarded as the whole Response, and errors are not
     * forwarded.
     */
    public static void UPinfo(Context activity,String json, JsonCallback<DefaultMsg> xzCallBack) {
        try {
            String surl = "http://behavior.bookapp.example/app_user_behavior";
            // yyyyMMdd gives eight digits (year, month, day) in the device's default time zone.
            // The key therefore changes at local midnight, and two calls on either side of it hash
            // different strings.
            SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");
            Date curDate = new Date(System.currentTimeMillis());
            String sttr = formatter.format(curDate)+BEHAVIOR_KEY;
            String upper = MD5Utils.parseStrToMd5U32(sttr);
            OkGo.<DefaultMsg>post(surl)
                    .tag(surl)
                    .params("json",json)
                    .params("key", upper)
                    .execute(new JsonCallback<DefaultMsg>() {
                        @Override
                        public void onSuccess(Response<DefaultMsg> response) {
                            xzCallBack.onSuccess(response);
                        }
                    });
        } catch (Exception e) {
            MobclickAgent.reportError(MyApplication.context,e);
        }
    }
    /**
     * Ten fields are signed: userid, paraid, openid, nickname, province, city, sex, headimgurl,
     * unionid and appid. "v" and "sign" are sent unsigned. Success hands only response.body() to
     * the XzCallBack, and errors are not forwarded.
     */
    public static void bindWX(Activity activity, String url, String userId,String paraId,
                              String openid,String nickname,String province,String city,
                              String sex,String headimgurl, String unionid,String appId, XzCallBack<UserInfo> xzCallBack) {
        String str;
            // The id is resolved before "userid"+userId is built. This keeps the signed value and
            // the posted userid parameter identical when the caller passed an empty id.
            userId = getUserId(userId);

        try {
            String surl = "http://api.bookapp.example/Book_mfapp/" + url;
            str = "userid"+userId;
            String str2 = "paraid"+paraId;
            String str3="openid"+openid;
            String str4 = "nickname"+nickname;
            String str5 = "province"+province;
            String str6 = "city"+city;
            String str7 = "sex"+sex;
            String str8="headimgurl"+headimgurl;
            String str9="unionid"+unionid;
            String str10 = "appid"+appId;
            // The array order is what goes into StringUtil.stringSort. The order of the .params
            // calls below does not enter the signature at all.
            String[] strarr = new String[]{str,str2,str3,str4,str5,str6,str7,str8,str9,str10};
            String upper = MD5Utils.parseStrToMd5U32(SIGN_KEY+StringUtil.stringSort(strarr)+SIGN_KEY);
            OkGo.<UserInfo>post(surl)
                    .tag(url)
                    .params("userid",userId)
                    .params("paraid",paraId)
                    .params("openid",openid)
                    .params("nickname",nickname)
                    .params("sex",sex)
                    .params("province",province)
                    .params("city",city)
                    .params("headimgurl",headimgurl)
                    .params("unionid",unionid)
                    .params("appid",appId)
                    .params("v", getVersionName(activity))
                    .params("sign", upper)
                    .execute(new JsonCallback<UserInfo>() {
                        @Override
                        public void onSuccess(Response<UserInfo> response) {
                            xzCallBack.onSuccess(response.body());
                        }
                        @Override
                        public void onStart(com.lzy.okgo.request.base.Request<UserInfo, ? extends com.lzy.okgo.request.base.Request> request) {
                            super.onStart(request);
                        }

                    });
        } catch (Exception e) {
            MobclickAgent.reportError(MyApplication.context,e);
        }
    }

    /**
     * Only paraid and appid are signed, and sex and "v" travel unsigned. This method forwards both
     * outcomes. onError runs JsonCallback's own onError first, then passes the same Response to
     * the caller.
     */
    public static void getNormaluserinfo(Activity activity, String url, String paraid,String appid,String sex, JsonCallback<UserInfo> xzCallBack) {
        try {
            String surl = "http://api.bookapp.example/Book_mfapp/" + url;
            String str = "paraid"+paraid;
            String str2 = "appid"+appid;
            String[] strarr = new String[]{str,str2};
            String upper = MD5Utils.parseStrToMd5U32(SIGN_KEY+StringUtil.stringSort(strarr)+SIGN_KEY);
            OkGo.<UserInfo>post(surl)
                    .tag(url)
                    .params("paraid",paraid)
                    .params("appid",appid)
                    .params("sex",sex)
                    .params("v", getVersionName(activity))
                    .params("sign",upper)
                    .execute(new JsonCallback<UserInfo>() {
                        @Override
                        public void onSuccess(Response<UserInfo> response) {
                            xzCallBack.onSuccess(response);
                        }
                        @Override
                        public void onError(Response<UserInfo> response) {
                            super.onError(response);
                            xzCallBack.onError(response);
                        }
                        @Override
                        public void onStart(com.lzy.okgo.request.base.Request<UserInfo, ? extends com.lzy.okgo.request.base.Request> request) {
                            super.onStart(request);
                        }

                    });
        } catch (Exception e) {
            // Prints the stack trace locally as well as reporting it, so a failed build, such as a
            // missing package version, shows up in logcat too.
            e.printStackTrace();
            MobclickAgent.reportError(MyApplication.context,e);
        }
    }


    //获取用户信息
    public static void getuserinfo(Activity activity, String url, String userId, JsonCallback<UserInfo> xzCallBack) {
        String str;
        userId = getUserId(userId);
        try {
            String surl = "http://api.bookapp.example/Book_mfapp/" + url;
            str = "userid"+userId;
            String[] strarr = new String[]{str};
            String upper = MD5Utils.parseStrToMd5U32(SIGN_KEY+StringUtil.stringSort(strarr)+SIGN_KEY);
            OkGo.<UserInfo>post(surl)
                    .tag(url)
                    .params("userid",userId)
                    .params("v",getVersionName(activity))
                    .params("sign",upper)
                    .execute(new JsonCallback<UserInfo>() {
                        @Override
                        public void onSuccess(Response<UserInfo> response) {
                            xzCallBack.onSuccess(response);
                        }
                    });
        } catch (Exception e) {
            MobclickAgent.reportError(MyApplication.context,e);
        }
    }

    /**
     * Four fields are signed: userid, type, pageNumber and pageSize. Errors go only to
     * JsonCallback's own onError, so the caller's callback sees successes alone.
     */
    public static void getlikelist(Activity activity, String url, String userId,String type, String pageNumber,
                                   String pageSize, JsonCallback<LikeMore> xzCallBack) {
        String str;

        userId = getUserId(userId);
        try {
            String surl = "http://api.bookapp.example/Book_mfapp/" + url;
            str = "userid"+userId;
            String str2 = "type"+type;
            // String concatenation turns a null argument into the text "null". A null pageNumber
            // is therefore signed as "pageNumbernull", and the "" + pageNumber below likewise
            // yields "null".
            String str3 = "pageNumber"+pageNumber;
            String str4="pageSize"+pageSize;
            String[] strarr = new String[]{str,str2,str3,str4};
            String upper = MD5Utils.parseStrToMd5U32(SIGN_KEY+StringUtil.stringSort(strarr)+SIGN_KEY);
            OkGo.<LikeMore>post(surl)
                    .tag(url)
                    .params("userid",userId)
                    .params("type",type)
                    .params("v",getVersionName(activity))
                    .params("pageNumber",""+pageNumber).
                            params("pageSize",""+pageSize)
                    .params("sign",upper)
                    .execute(new JsonCallback<LikeMore>() {
                        @Override
                        public void onError(Response<LikeMore> response) {
                            super.onError(response);
                        }

                        @Override
                        public void onStart(com.lzy.okgo.request.base.Request<LikeMore, ? extends com.lzy.okgo.request.base.Request> request) {
                            super.onStart(request);
                        }

                        @Override
                        public void onSuccess(Response<LikeMore> response) {
                            xzCallBack.onSuccess(response);
                        }
                    });
        } catch (Exception e) {
            MobclickAgent.reportError(MyApplication.context,e);
        }
    }


    //更新版本
    public static void getverson(Activity activity, String url, String userId, JsonCallback<Version> xzCallBack) {
        String str;
        userId=getUserId(userId);
        try {
            String surl = "http://api.bookapp.example/Book_mfapp/" + url;
            str = "userid"+userId;
            // This literal must stay in step with the "0" posted as editionType below. If one
            // changes without the other, the signed text no longer describes the sent value.
            String str1 = "editionType0";
            String[] strarr = new String[]{str,str1};
            String upper = MD5Utils.parseStrToMd5U32(SIGN_KEY+StringUtil.stringSort(strarr)+SIGN_KEY);
            OkGo.<Version>post(surl)
                    .tag(url)
                    .params("userid",userId)
                    .params("v",getVersionName(activity))
                    .params("editionType","0")
                    .params("editionParaid",Cfg.CHANNELNAME)
                    .params("sign",upper)
                    .execute(new JsonCallback<Version>() {
                        @Override
                        public void onSuccess(Response<Version> response) {
                            xzCallBack.onSuccess(response);
                        }
                    });
        } catch (Exception e) {
            MobclickAgent.reportError(MyApplication.context,e);
        }
    }

    /**
     * Signs userid, pageNumber and pageSize. This request carries no "v" parameter, unlike most of
     * its neighbours.
     */
    public static void getbuybookinfo(Activity activity, String url, String userId,String pageNumber, String pageSize, JsonCallback<BuybookInfo> xzCallBack) {
        String str;
        userId = getUserId(userId);
        try {
            String surl = "http://api.bookapp.example/Book_mfapp/" + url;
            str = "userid"+userId;
            String str1 = "pageNumber"+pageNumber;
            String str2="pageSize"+pageSize;
            String[] strarr = new String[]{str,str1,str2};
            String upper = MD5Utils.parseStrToMd5U32(SIGN_KEY+StringUtil.stringSort(strarr)+SIGN_KEY);
            OkGo.<BuybookInfo>post(surl)
                    .tag(url)
                    .params("userid",userId)
                    .params("pageNumber",""+pageNumber).
                    params("pageSize",""+pageSize)
                    .params("sign",upper)
                    .execute(new JsonCallback<BuybookInfo>() {
                        @Override
                        public void onSuccess(Response<BuybookInfo> response) {
                            xzCallBack.onSuccess(response);
                        }
                    });
        } catch (Exception e) {
            MobclickAgent.reportError(MyApplication.context,e);
        }
    }

    /**
     * Same three signed fields as getbuybookinfo, plus the unsigned "v". The caller receives the
     * whole Response on success only.
     */
    public static void getmonylist(Activity activity, String url, String userId, String pageNumber,String pageSize,JsonCallback<UpmonyInfo> xzCallBack) {
        String str;

        userId = getUserId(userId);
        try {
            String surl = "http://api.bookapp.example/Book_mfapp/" + url;
            str = "userid"+userId;
            String str1 =  "pageNumber"+pageNumber;
            String str2 = "pageSize"+pageSize;
            String[] strarr = new String[]{str,str1,str2};
            String upper = MD5Utils.parseStrToMd5U32(SIGN_KEY+StringUtil.stringSort(strarr)+SIGN_KEY);
            OkGo.<UpmonyInfo>post(surl)
                    .tag(url)
                    .params("userid",userId)
                    .params("v",getVersionName(activity))
                    .params("pageNumber",""+pageNumber).
                                    params("pageSize",""+pageSize)
                    .params("sign",upper)
                    .execute(new JsonCallback<UpmonyInfo>() {
                        @Override
                        public void onSuccess(Response<UpmonyInfo> response) {
                            xzCallBack.onSuccess(response);
                        }
                    });
        } catch (Exception e) {
            MobclickAgent.reportError(MyApplication.context,e);
        }
    }

    /**
     * twoclassid joins userid and the paging pair in the signature. The result is delivered as a
     * ClassifyInfo Response on success.
     */
    public static void getclassdifymanorwoman(Activity activity,String url,String userId,String twoclassid,String pageNumber,String pageSize, JsonCallback<ClassifyInfo> xzCallBack) {
        String str;

        userId = getUserId(userId);
        try {
            String surl = "http://api.bookapp.example/Book_mfapp/" + url;
            str = "userid"+userId;
            String str2 = "twoclassid"+twoclassid;
            String str3 = "pageNumber"+pageNumber;
            String str4 = "pageSize"+pageSize;
            String[] strarr = new String[]{str,str2,str3,str4};
            String upper = MD5Utils.parseStrToMd5U32(SIGN_KEY+StringUtil.stringSort(strarr)+SIGN_KEY);
            OkGo.<ClassifyInfo>post(surl)
                    .tag(url)
                    .params("userid",userId)
                    .params("v",getVersionName(activity))
                    .params("twoclassid",twoclassid)
                    .params("pageNumber",""+pageNumber).
                    params("pageSize",""+pageSize)
                    .params("sign",upper)
                    .execute(new JsonCallback<ClassifyInfo>() {
                        @Override
                        public void onSuccess(Response<ClassifyInfo> response) {
                            xzCallBack.onSuccess(response);
                        }
                    });
        } catch (Exception e) {
            MobclickAgent.reportError(MyApplication.context,e);
        }
    }
    //获取图书详情
    public static void getbookdetails(Activity activity, String url, String userId,String bookId, DialogCallback<BookDetailsInfo> xzCallBack) {
        String str;

        userId = getUserId(userId);
        try {
            String surl = "http://api.bookapp.example/Book_mfapp/" + url;
            str = "userid"+userId;
            String str2 = "bookid"+bookId;
            String[] strarr = new String[]{str,str2};
            String upper = MD5Utils.parseStrToMd5U32(SIGN_KEY+StringUtil.stringSort(strarr)+SIGN_KEY);
            OkGo.<BookDetailsInfo>post(surl)
                    .tag(url)
                    .params("userid",userId)
                    .params("v",getVersionName(activity))
                    .params("bookid",bookId)
                    .params("sign",upper)
                    .execute(new DialogCallback<BookDetailsInfo>(activity) {
                        @Override
                        public void onSuccess(Response<BookDetailsInfo> response) {
                            xzCallBack.onSuccess(response);
                        }
                    });
        } catch (Exception e) {
            MobclickAgent.reportError(MyApplication.context,e);
        }
    }


    //图书分类
    public static void bookclassifyList(Activity activity,String url,String userId,String classId, JsonCallback<BookClassify> xzCallBack) {
        String str;
        try {
            String surl = "http://api.bookapp.example/Book_mfapp/" + url;
            str ="userid"+userId;
            String str2 ="classid"+classId;
            String[] strarr = new String[]{str,str2};
            String upper = MD5Utils.parseStrToMd5U32(SIGN_KEY+StringUtil.stringSort(strarr)+SIGN_KEY);
            OkGo.<BookClassify>post(surl)
                    .tag(url)
                    .params("v",getVersionName(activity))
                    .params("userid",userId)
                    .params("classid",classId)
                    .params("sign",upper)
                    .execute(new JsonCallback<BookClassify>() {
                        @Override
                        public void onSuccess(Response<BookClassify> response) {
                            xzCallBack.onSuccess(response);
                        }

                    });
        } catch (Exception e) {
            // Both the stack trace and the analytics report are produced for a build failure.
            e.printStackTrace();
            MobclickAgent.reportError(MyApplication.context,e);
        }
    }
    //搜索书籍
    public static void newsearchList(Activity activity,String url,String userId,String bookname,String pageNumber,String pageSize, JsonCallback<SearchInfo> xzCallBack) {
        String str;

        userId = getUserId(userId);
        try {
            String surl = "http://api.bookapp.example/Book_mfapp/" + url;
            str = "userid"+userId;
            String str2 = "bookname"+bookname;
            String str3 = "pageNumber"+pageNumber;
            String str4 = "pageSize"+pageSize;
            String[] strarr = new String[]{str,str2,str3,str4};
            String upper = MD5Utils.parseStrToMd5U32(SIGN_KEY+StringUtil.stringSort(strarr)+SIGN_KEY);
            OkGo.<SearchInfo>post(surl)
                    .tag(url)
                    .params("userid",userId)
                    .params("v",getVersionName(activity))
                    .params("bookname",bookname)
                    .params("pageNumber",""+pageNumber).
                            params("pageSize",""+pageSize)
                    .params("sign",upper)
                    .execute(new JsonCallback<SearchInfo>() {
                        @Override
                        public void onSuccess(Response<SearchInfo> response) {
                            xzCallBack.onSuccess(response);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            MobclickAgent.reportError(MyApplication.context,e);
        }
    }

    /**
     * Identical request to newsearchList, including the empty-id fallback and the signed fields.
     * The reply is parsed as SearchList.
     */
    public static void searchList(Activity activity,String url,String userId,String bookname,String pageNumber,String pageSize, JsonCallback<SearchList> xzCallBack) {
        String str;
        userId = getUserId(userId);
        try {
            String surl = "http://api.bookapp.example/Book_mfapp/" + url;
            str = "userid"+userId;
            String str2 = "bookname"+bookname;
            String str3 = "pageNumber"+pageNumber;
            String str4 = "pageSize"+pageSize;
            String[] strarr = new String[]{str,str2,str3,str4};
            String upper = MD5Utils.parseStrToMd5U32(SIGN_KEY+StringUtil.stringSort(strarr)+SIGN_KEY);
            OkGo.<SearchList>post(surl)
                    .tag(url)
                    .params("userid",userId)
                    .params("v",getVersionName(activity))
                    .params("bookname",bookname)
                    .params("pageNumber",""+pageNumber).
                            params("pageSize",""+pageSize)
                    .params("sign",upper)
                    .execute(new JsonCallback<SearchList>() {
                        @Override
                        public void onSuccess(Response<SearchList> response) {
                            xzCallBack.onSuccess(response);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            MobclickAgent.reportError(MyApplication.context,e);
        }
    }
    /**
     * customfirstid is signed in lower case, matching the parameter name, even though the Java
     * argument is customFirstId.
     */
    public static  void getBDlist(Activity activity,String url,String userId,String customFirstId,String pageNumber,String pageSize, JsonCallback<BDlist> xzCallBack) {
        String str;

        userId = getUserId(userId);
        try {
            String surl = "http://api.bookapp.example/Book_mfapp/" + url;
            str = "userid"+userId;
            String str2 ="customfirstid"+customFirstId;
            String str3 = "pageNumber"+pageNumber;
            String str4 ="pageSize"+pageSize;
            String[] strarr = new String[]{str,str2,str3,str4};
            String upper = MD5Utils.parseStrToMd5U32(SIGN_KEY+StringUtil.stringSort(strarr)+SIGN_KEY);
            OkGo.<BDlist>post(surl)
                    .tag(url)
                    .params("userid",userId)
                    .params("customfirstid",customFirstId)
                    .params("v",getVersionName(activity))
                    .params("pageNumber",""+pageNumber).
                            params("pageSize",""+pageSize)
                    .params("sign",upper)
                    .execute(new JsonCallback<BDlist>() {
                        @Override
                        public void onSuccess(Response<BDlist> response) {
                            xzCallBack.onSuccess(response);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            MobclickAgent.reportError(MyApplication.context,e);
        }
    }
    /**
     * The user id is used as given, without the getUserId fallback. Nine fields are signed:
     * userid, paraid, openid, province, city, sex, headimgurl, unionid and appid. Success passes
     * response.body() to the XzCallBack.
     */
    public static void upbindUserInfo(Activity activity, String url, String userId,String paraId,
                                      String openid,String nickname,String province,String city,
                                      String sex,String headimgurl, String unionid,String appId, XzCallBack<UserInfo> xzCallBack) {
        String str;
        try {
            String surl = "http://api.bookapp.example/Book_mfapp/" + url;
            str = "userid"+userId;
            String str2 = "paraid"+paraId;
            String str3="openid"+openid;
            String str5 = "province"+province;
            String str6 = "city"+city;
            String str7 = "sex"+sex;
            String str8="headimgurl"+headimgurl;
            String str9="unionid"+unionid;
            String str10 = "appid"+appId;
            String[] strarr = new String[]{str,str2,str3,str5,str6,str7,str8,str9,str10};
            String upper = MD5Utils.parseStrToMd5U32(SIGN_KEY+StringUtil.stringSort(strarr)+SIGN_KEY);
            OkGo.<UserInfo>post(surl)
                    .tag(url)
                    .params("userid",userId)
                    .params("v",getVersionName(activity))
                    .params("paraid",paraId)
                    .params("openid",openid)
                    .params("nickname",nickname)
                    .params("sex",sex)
                    .params("province",province)
                    .params("city",city)
                    .params("headimgurl",headimgurl)
                    .params("unionid",unionid)
                    .params("appid",appId)
                    .params("v", getVersionName(activity))
                    .params("sign", upper)
                    .execute(new JsonCallback<UserInfo>() {
                        @Override
                        public void onSuccess(Response<UserInfo> response) {
                            xzCallBack.onSuccess(response.body());
                        }

                    });
        } catch (Exception e) {
            MobclickAgent.reportError(MyApplication.context,e);
        }
    }

    /**
     * Sends no user id at all. Eight fields are signed: paraid, openid, province, city, sex,
     * headimgurl, unionid and appid. The body of a successful reply goes to the caller.
     */
    public static void upUserInfo(Activity activity, String url, String paraId,
                                  String openid,String nickname,String province,String city,
                                  String sex,String headimgurl, String unionid,String appId, XzCallBack<UserInfo> xzCallBack) {
        String str;
        try {
            String surl = "http://api.bookapp.example/Book_mfapp/" + url;
            str = "paraid"+paraId;
            String str2="openid"+openid;
            String str4 = "sex"+sex;
            String str5 = "province"+province;
            String str6 = "city"+city;
            String str7="headimgurl"+headimgurl;
            String str8="unionid"+unionid;
            String str9 = "appid"+appId;
            String[] strarr = new String[]{str,str2,str5,str6,str4,str7,str8,str9};
            String upper = MD5Utils.parseStrToMd5U32(SIGN_KEY+StringUtil.stringSort(strarr)+SIGN_KEY);
            OkGo.<UserInfo>post(surl)
                    .tag(url)
                    .params("paraid",paraId)
                    .params("openid",openid)
                    .params("nickname",nickname)
                    .params("sex",sex)
                    .params("province",province)
                    .params("v", getVersionName(activity))
                    .params("city",city)
                    .params("headimgurl",headimgurl)
                    .params("unionid",unionid)
                    .params("appid",appId)
                    .params("v", getVersionName(activity))
                    .params("sign", upper)
                    .execute(new JsonCallback<UserInfo>() {
                        @Override
                        public void onSuccess(Response<UserInfo> response) {
                            xzCallBack.onSuccess(response.body());
                        }

                    });
        } catch (Exception e) {
            MobclickAgent.reportError(MyApplication.context,e);
        }
    }

    /**
     * Uses a DialogCallback built with the activity and forwards both outcomes. onError here does
     * not call super.onError, so any error handling DialogCallback itself defines is bypassed in
     * favour of the caller's onError.
     */
    public static void getcataloguelist(Activity activity,String url,String userId,String bookId,String pageNumber,String pageSize, DialogCallback<CatalogueList> xzCallBack) {
        String str;

        userId = getUserId(userId);
        try {
            String surl = "http://api.bookapp.example/Book_mfapp/" + url;
            str = "userid"+userId;
            String str2 ="bookid"+bookId;
            String str3 = "pageNumber"+pageNumber;
            String str4 = "pageSize"+pageSize;
            String[] strarr = new String[]{str,str2,str3,str4};
            String upper = MD5Utils.parseStrToMd5U32(SIGN_KEY+StringUtil.stringSort(strarr)+SIGN_KEY);
            OkGo.<CatalogueList>post(surl)
                    .tag(url)
                    .params("userid",userId)
                    .params("bookid",bookId)
                    .params("pageNumber",""+pageNumber).
                    params("v",getVersionName(activity)).
                    params("pageSize",""+pageSize)
                    .params("sign",upper)
                    .execute(new DialogCallback<CatalogueList>(activity) {
                        @Override
                        public void onSuccess(Response<CatalogueList> response) {
                            xzCallBack.onSuccess(response);
                        }

                        @Override
                        public void onError(Response<CatalogueList> response) {
                            xzCallBack.onError(response);
                        }
                    });
        } catch (Exception e) {
            MobclickAgent.reportError(MyApplication.context,e);
        }
    }
    //阅读
    public static void read(Activity activity, String url, String userId, String bookId, String chapterId, String type, XzCallBack<BookList> xzCallBack) {
        String str;
        userId = getUserId(userId);
        try {
            String surl = "http://api.bookapp.example/Book_mfapp/" + url;
            str = "userid"+userId;
            String str2 = "bookid"+bookId;
            String str3 = "chapterid"+chapterId;
            String str4 = "type"+type;
            String[] strarr = new String[]{str,str2,str3,str4};
            String upper = MD5Utils.parseStrToMd5U32(SIGN_KEY+StringUtil.stringSort(strarr)+SIGN_KEY);
            OkGo.<BookList>post(surl)
                    .tag(url)
                    .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                    .params("userid",userId)
                    .params("bookid",bookId)
                    .params("v",getVersionName(activity))
                    .params("chapterid",""+chapterId).
                            params("type",""+type)
                    .params("sign",upper)
                    .execute(new JsonCallback<BookList>() {
                        @Override
                        public void onStart(com.lzy.okgo.request.base.Request<BookList, ? extends com.lzy.okgo.request.base.Request> request) {
                            super.onStart(request);
                        }

                        @Override
                        public void onSuccess(Response<BookList> response) {
                                xzCallBack.onSuccess(response.body());
                            }
                        @Override
                        public void onError(Response<BookList> response) {
                            super.onError(response);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            MobclickAgent.reportError(MyApplication.context,e);
        }
    }

    /**
     * Signs userid, customid, pageNumber and pageSize. Both outcomes reach the caller: success as
     * the More body, and error as whatever body the error Response holds, rather than the Response
     * itself.
     */
    public static void bookupla(Activity activity,String url,String userId,String customId,String pageNumber,String pageSize,XzCallBack<More> xzCallBack){
        String str;
        userId = getUserId(userId);
        try {
            String surl = "http://api.bookapp.example/Book_mfapp/" + url;
            str = "userid" + userId;
            String str2 = "customid"+customId;
            String str3 = "pageNumber"+pageNumber;
            String str4 = "pageSize"+pageSize;
            String[] strarr = new String[]{str,str2,str3,str4};
            String upper = MD5Utils.parseStrToMd5U32(SIGN_KEY+StringUtil.stringSort(strarr)+SIGN_KEY);
            OkGo.<More>post(surl)
                    .tag(url)
                    .params("userid", userId)
                    .params("v",getVersionName(activity))
                    .params("customid", customId)
                    .params("pageNumber", "" + pageNumber).
                    params("pageSize", "" + pageSize)
                    .params("sign", upper)
                    .execute(new JsonCallback<More>() {
                        @Override
                        public void onSuccess(Response<More> response) {
                            xzCallBack.onSuccess(response.body());
                        }

                        @Override
                        public void onError(Response<More> response) {
                            xzCallBack.onError(response.body());
                        }
                    });
        } catch(Exception e){
            MobclickAgent.reportError(MyApplication.context,e);
        }
    }

    /**
     * Same request and signed fields as bookupla. Errors are only passed to JsonCallback's
     * onError, so the caller's XzCallBack is told about successes only.
     */
    public static void bookgenhuan_new(Activity activity,String url,String userId,String customId,String pageNumber,String pageSize,XzCallBack<More> xzCallBack){
        String str;
        userId = getUserId(userId);
        try {
            String surl = "http://api.bookapp.example/Book_mfapp/" + url;
            str = "userid" + userId;
            String str2 = "customid"+customId;
            String str3 = "pageNumber"+pageNumber;
            String str4 = "pageSize"+pageSize;
            String[] strarr = new String[]{str,str2,str3,str4};
            String upper = MD5Utils.parseStrToMd5U32(SIGN_KEY+StringUtil.stringSort(strarr)+SIGN_KEY);
            OkGo.<More>post(surl)
                    .tag(url)
                    .params("userid", userId)
                    .params("v",getVersionName(activity))
                    .params("customid", customId)
                    .params("pageNumber", "" + pageNumber).
                    params("pageSize", "" + pageSize)
                    .params("sign", upper)
                    .execute(new JsonCallback<More>() {
                        @Override
                        public void onStart(com.lzy.okgo.request.base.Request<More, ? extends com.lzy.okgo.request.base.Request> request) {
                            super.onStart(request);
                        }

                        @Override
                        public void onSuccess(Response<More> response) {
                            xzCallBack.onSuccess(response.body());
                        }
                        @Override
                        public void onError(Response<More> response) {
                            super.onError(response);

                        }
                    });
        } catch(Exception e){
            MobclickAgent.reportError(MyApplication.context,e);
        }
    }
    /**
     * Same request, signature and callbacks as bookgenhuan_new; only the method name differs.
     */
    public static void bookgenhuan(Activity activity,String url,String userId,String customId,String pageNumber,String pageSize,XzCallBack<More> xzCallBack){
        String str;
        userId = getUserId(userId);
        try {
        String surl ="http://api.bookapp.example/Book_mfapp/"+url;
        str = "userid"+userId;
            String str2 = "customid"+customId;
            String str3 = "pageNumber"+pageNumber;
            String str4 = "pageSize"+pageSize;
            String[] strarr = new String[]{str,str2,str3,str4};
            String upper = MD5Utils.parseStrToMd5U32(SIGN_KEY+StringUtil.stringSort(strarr)+SIGN_KEY);
        OkGo.<More>post(surl)
                .tag(url)
                .params("userid",userId)
                    .params("v",getVersionName(activity))
                .params("customid",customId)
                .params("pageNumber",""+pageNumber).
                params("pageSize",""+pageSize)
                .params("sign",upper)
                .execute(new JsonCallback<More>() {
                    @Override
                    public void onStart(com.lzy.okgo.request.base.Request<More, ? extends com.lzy.okgo.request.base.Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onSuccess(Response<More> response) {
                    xzCallBack.onSuccess(response.body());
                    }
                    @Override
                    public void onError(Response<More> response) {
                        super.onError(response);

                    }
                });
        } catch (Exception e) {
            MobclickAgent.reportError(MyApplication.context,e);
        }
    }
    /**
     * Five fields are signed, with classify between type and the paging pair. For example, type
     * "1" and classify "2" add "type1" and "classify2" to the strings handed to
     * StringUtil.stringSort.
     */
    public static void bookbinner(Activity activity, String url, String userId, String type,String classify, String pageNumber, String pageSize, XzCallBack<Binner> xzCallBack) {
        String str;
        userId = getUserId(userId);
        try {
            String surl = "http://api.bookapp.example/Book_mfapp/" + url;
            str = "userid" + userId;
            String str2 = "type"+type;
            String str23 = "classify"+classify;
            String str3 = "pageNumber"+pageNumber;
            String str4 = "pageSize"+pageSize;
            String[] strarr = new String[]{str,str2,str23,str3,str4};
            String upper = MD5Utils.parseStrToMd5U32(SIGN_KEY+StringUtil.stringSort(strarr)+SIGN_KEY);
            OkGo.<Binner>post(surl)
                    .tag(url)
                    .params("userid", userId)
                    .params("type", type)
                    .params("v",getVersionName(activity))
                    .params("classify", "" + classify).
                    params("pageNumber", "" + pageNumber).
                    params("pageSize", "" + pageSize)
                    .params("sign", upper)
                    .execute(new JsonCallback<Binner>() {
                        @Override
                        public void onSuccess(Response<Binner> response) {
                            xzCallBack.onSuccess(response.body());
                        }
                    });
        } catch (Exception e) {
            MobclickAgent.reportError(MyApplication.context,e);
        }
    }
    /**
     * Like bookstore, but the cache mode is set as well. Only the successful body is passed on.
     */
    public static void newbookstore(Activity activity,String url,String userId,String customFirstId,String pageNumber,String pageSize,XzCallBack<BookStore> xzCallBack) {
        String str;

        userId = getUserId(userId);
        try {
            String surl = "http://api.bookapp.example/Book_mfapp/" + url;
            str = "userid"+userId;
            String str2 = "customfirstid"+customFirstId;
            String str3 = "pageNumber"+pageNumber;
            String str4 = "pageSize"+pageSize;
            String[] strarr = new String[]{str,str2,str3,str4};
            String upper = MD5Utils.parseStrToMd5U32(SIGN_KEY+StringUtil.stringSort(strarr)+SIGN_KEY);
            OkGo.<BookStore>post(surl)
                    .tag(url)
                    .params("userid", userId)
                    .params("v",getVersionName(activity))
                    .params("customfirstid", customFirstId)
                    .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                    .params("pageNumber", "" + pageNumber).
                    params("pageSize", "" + pageSize)
                    .params("sign", upper)
                    .execute(new JsonCallback<BookStore>() {
                        @Override
                        public void onSuccess(Response<BookStore> response) {
                            xzCallBack.onSuccess(response.body());
                        }
                    });
        } catch (Exception e) {
            MobclickAgent.reportError(MyApplication.context,e);
        }
    }

    /*
    * 书城女生男生
    * */
    public static void bookmanorwomanstore(final LoadingLayout loading_layout, Activity activity, String url, String userId, String customFirstId, String pageNumber, String pageSize, final XzCallBack<BookStore> xzCallBack) {
        String str;

        userId = getUserId(userId);
        try {
            String surl ="http://api.bookapp.example/Book_mfapp/"+url;
            str = "userid"+userId;
            String str2 = "customfirstid"+customFirstId;
            String str3 = "pageNumber"+pageNumber;
            String str4 = "pageSize"+pageSize;
            String[] strarr = new String[]{str,str2,str3,str4};
            String upper = MD5Utils.parseStrToMd5U32(SIGN_KEY+StringUtil.stringSort(strarr)+SIGN_KEY);
            OkGo.<BookStore>post(surl)
                    .tag(url)
                    .params("userid",userId)
                    .params("v",getVersionName(activity))
                    .params("customfirstid",customFirstId)
                    .params("pageNumber",""+pageNumber).
                    params("pageSize",""+pageSize)
                    .params("sign",upper)
                    .execute(new JsonCallback<BookStore>() {
                        @Override
                        public void onSuccess(Response<BookStore> response) {
                            if(loading_layout!=null){
                                loading_layout.setStatus(LoadingLayout.Success);
                            }

                            xzCallBack.onSuccess(response.body());
                        }
                        @Override
                        public void onError(Response<BookStore> response) {
                            if(loading_layout!=null){
                                loading_layout.setStatus(LoadingLayout.Error);
                            }
                            super.onError(response);
                        }
                        @Override
                        public void onStart(com.lzy.okgo.request.base.Request<BookStore, ? extends com.lzy.okgo.request.base.Request> request) {
                            if(loading_layout!=null){
                                loading_layout.setStatus(LoadingLayout.Loading);
                            }
                            super.onStart(request);
                        }
                    });
        } catch (Exception e) {
            MobclickAgent.reportError(MyApplication.context,e);
        }

    }


    /*
    * 书城
    * */
    public static void bookstore(Activity activity, String url, String userId, String customFirstId, String pageNumber, String pageSize, final XzCallBack<BookStore> xzCallBack) {
        String str;

                userId = getUserId(userId);
                try {
                    String surl ="http://api.bookapp.example/Book_mfapp/"+url;
                     str = "userid"+userId;
                    String str2 = "customfirstid"+customFirstId;
                    String str3 = "pageNumber"+pageNumber;
                    String str4 = "pageSize"+pageSize;
                    String[] strarr = new String[]{str,str2,str3,str4};
                    String upper = MD5Utils.parseStrToMd5U32(SIGN_KEY+StringUtil.stringSort(strarr)+SIGN_KEY);
                    OkGo.<BookStore>post(surl)
                            .tag(url)
                            .params("userid",userId)
                            .params("v",getVersionName(activity))
                            .params("customfirstid",customFirstId)
                            .params("pageNumber",""+pageNumber).
                            params("pageSize",""+pageSize)
                            .params("sign",upper)
                            .execute(new JsonCallback<BookStore>() {
                                @Override
                                public void onSuccess(Response<BookStore> response) {

                                    xzCallBack.onSuccess(response.body());
                                }
                                @Override
                                public void onError(Response<BookStore> response) {

                                    super.onError(response);
                                }
                                @Override
                                public void onStart(com.lzy.okgo.request.base.Request<BookStore, ? extends com.lzy.okgo.request.base.Request> request) {
                                    super.onStart(request);
                                }
                            });
                } catch (Exception e) {
                    MobclickAgent.reportError(MyApplication.context,e);
                }

    }

    /**
     * 获取广告信息
     * userid 为空时依次取 sp 中保存的值、外部存储 uid.txt 中的值；
     * device_id 取 sp 中保存的值，没有则为 "1"，同时作为 imei 上传。
     * 签名按固定顺序拼接参数，不排序。
     * */
    public static void getAdInfo(Context activity, String url, String userId, int type, XzCallBack<AdBean> xzCallBack) {
        String deviceId;
        userId = (TextUtils.isEmpty(userId)?SpUtils.getString("userid"):userId);
        if (TextUtils.isEmpty(userId)){
            // Reads a file directly under the external storage root. Whatever FileUtils.getFile
            // returns becomes the user id, including an empty result when nothing is found.
            userId = FileUtils.getFile(Environment.getExternalStorageDirectory().getAbsolutePath() + "/uid.txt");
        }
        deviceId = TextUtils.isEmpty(SpUtils.getString("device_id"))?"1":SpUtils.getString("device_id");
        try {
            String surl ="http://api.bookapp.example/Book_mfapp/"+url;

            String str1 = "device_id"+deviceId;
            // The fixed gender value is written both into the signed text here and into the posted
            // parameter below. Both copies must change together.
            String str2 = "gender"+"\u7537";
            String str3="imei"+deviceId;
            // MobileInfoUtil.getChannel is called again when the parameter is added. The two calls
            // must return the same channel for the signature to describe the sent para_id.
            String str4 = "para_id"+MobileInfoUtil.getChannel(activity);
            String str5 = "type"+type;
            String str6 = "userid"+userId;
            // The fields are joined in a fixed order without StringUtil.stringSort. That order
            // (device_id, gender, imei, para_id, type, userid) is also the alphabetical order of
            // the keys. An int type of 3 contributes "type3".
            String upper = MD5Utils.parseStrToMd5U32(SIGN_KEY+str1+str2+str3+str4+str5+str6+SIGN_KEY);
            OkGo.<AdBean>post(surl)
                    .tag(url)
                    .params("userid",userId)
                    .params("type",type)
                    .params("device_id",deviceId)
                    .params("imei",deviceId)
                    .params("gender","\u7537")
                    .params("sign",upper)
                    .params("v",getVersionName(activity))
                    .params("para_id",MobileInfoUtil.getChannel(activity))
                    .execute(new JsonCallback<AdBean>() {
                        @Override
                        public void onSuccess(Response<AdBean> response) {
                            xzCallBack.onSuccess(response.body());
                        }
                        @Override
                        public void onError(Response<AdBean> response) {
                            super.onError(response);
                        }
                        @Override
                        public void onStart(com.lzy.okgo.request.base.Request<AdBean, ? extends com.lzy.okgo.request.base.Request> request) {
                            super.onStart(request);
                        }

                    });
        } catch (Exception e) {
            MobclickAgent.reportError(MyApplication.context,e);
        }
    }

    /**
     * 上报广告点击，签名按固定顺序拼接参数，不排序
     */
    public static void getAdAnalyze(Context activity, String userId, int type,String url) {
        // Unlike getAdInfo, this falls back only to the SpUtils id and never to the uid.txt file.
        userId = getUserId(userId);
        try {
            String surl ="http://api.bookapp.example/Book_mfapp/Book_AdClick_Servlet";
            String str, str1, str2;
            str1 = "para_id"+MobileInfoUtil.getChannel(activity);
            str2 = "type"+type;
            str = "userid" + userId;
            String str3 = "url"+url;
            // The order para_id, type, url, userid is alphabetical by key ("url" sorts before
            // "userid" because r comes before s). For example, channel c, type 2, url u and id 42
            // give "para_idc" + "type2" + "urlu" + "userid42".
            String upper = MD5Utils.parseStrToMd5U32(SIGN_KEY + str1 + str2 + str3 + str + SIGN_KEY);
            OkGo.<AdBean>post(surl)
                    .tag("Book_AdClick_Servlet")
                    .params("userid",userId)
                    .params("type",type)
                    .params("sign",upper)
                    .params("para_id", MobileInfoUtil.getChannel(activity))
                    .params("url",url)
                    .execute(new JsonCallback<AdBean>() {
                        @Override
                        public void onError(Response<AdBean> response) {
                            super.onError(response);
                        }
                        @Override
                        public void onStart(com.lzy.okgo.request.base.Request<AdBean, ? extends com.lzy.okgo.request.base.Request> request) {
                            super.onStart(request);
                        }
                        @Override
                        public void onSuccess(Response<AdBean> response) {
                        }

                    });
        } catch (Exception e) {
            MobclickAgent.reportError(MyApplication.context,e);
        }
    }



    /**
     * Signs userid, bookid and type. The caller's XzCallBack gets the BookSchedule body on success
     * only.
     */
    public static void lookscheduleaddordelete(Activity activity,String url,String userId,String bookId,String type,final XzCallBack<BookSchedule> xzCallBack) {
        String str;

        userId = getUserId(userId);
        try {
            String surl ="http://api.bookapp.example/Book_mfapp/"+url;
            str = "userid" + userId;
            String str2 = "bookid"+bookId;
            String str3 = "type"+type;
            String[] strarr = new String[]{str,str2,str3};
            String upper = MD5Utils.parseStrToMd5U32(SIGN_KEY + StringUtil.stringSort(strarr) + SIGN_KEY);
            OkGo.<BookSchedule>post(surl)
                    .tag(url)
                    .params("userid", userId)
                    .params("bookid", bookId)
                    .params("v",getVersionName(activity))
                    .params("type", type)
                    .params("sign", upper)
                    .execute(new JsonCallback<BookSchedule>() {
                        @Override
                        public void onSuccess(Response<BookSchedule> response) {
                            xzCallBack.onSuccess(response.body());
                        }
                    });
        } catch (Exception e) {
            MobclickAgent.reportError(MyApplication.context,e);
        }
    }

    /**
     * Uses the cache-first mode and forwards both outcomes. onError runs JsonCallback's handling
     * first, then passes the error Response's body to the caller's onError.
     */
    public static void feedBack(Activity activity, String url, String userId,String type, String pageNumber, String pageSize, final XzCallBack<BookHomeList> xzCallBack) {
        String str;

        userId = getUserId(userId);
        try {
            String surl ="http://api.bookapp.example/Book_mfapp/"+url;
            str = "userid" + userId;
            String str3 = "type"+type;
            String str2 = "pageNumber"+pageNumber;
            String str4 = "pageSize"+pageSize;
            // The array lists type before pageNumber. That is harmless only because the signature
            // depends on what StringUtil.stringSort makes of these strings, not on the listing
            // order.
            String[] strarr = new String[]{str,str3,str2,str4};
            String upper = MD5Utils.parseStrToMd5U32(SIGN_KEY+StringUtil.stringSort(strarr)+SIGN_KEY);
            OkGo.<BookHomeList>post(surl)
                    .tag(url)
                    .params("userid",userId)
                    .params("type",type)
                    .params("v",getVersionName(activity))
                    .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                    .params("pageNumber",""+pageNumber)
                    .params("pageSize",""+pageSize)
                    .params("sign",upper)
                    .execute(new JsonCallback<BookHomeList>() {
                        @Override
                        public void onError(Response<BookHomeList> response) {
                            super.onError(response);
                            xzCallBack.onError(response.body());
                        }

                        @Override
                        public void onSuccess(Response<BookHomeList> response) {
                            xzCallBack.onSuccess(response.body());
                        }
                    });
        } catch (Exception e) {
            MobclickAgent.reportError(MyApplication.context,e);
        }
    }
    /**
     * Two signed fields, userid and bookid. Only a successful reply reaches the caller, as a
     * BookPlan body.
     */
    public static void checkbook(Activity activity, String url, String userId, String bookId, final XzCallBack<BookPlan> xzCallBack) {
        String str;
        userId = getUserId(userId);
        try {
            String surl ="http://api.bookapp.example/Book_mfapp/"+url;
            str = "userid" + userId;
            String str23 = "bookid"+bookId;
            String[] strarr = new String[]{str,str23};
            String upper = MD5Utils.parseStrToMd5U32(SIGN_KEY+StringUtil.stringSort(strarr)+SIGN_KEY);
            OkGo.<BookPlan>post(surl)
                    .tag(url)
                    .params("userid", userId)
                    .params("bookid", bookId)
                    .params("v",getVersionName(activity))
                    .params("sign", upper)
                    .execute(new JsonCallback<BookPlan>() {
                        @Override
                        public void onSuccess(Response<BookPlan> response) {
                            xzCallBack.onSuccess(response.body());

                        }
                    });
        } catch (Exception e) {
            MobclickAgent.reportError(MyApplication.context,e);
        }
    }

    /**
     * Builds the signature inline instead of with StringUtil.stringSort. It puts the five signed
     * fields in a HashMap, sorts the keys, and appends each key followed by its value. paraid is a
     * fixed literal and type is the channel name, and both are sent exactly as signed. Both
     * outcomes are forwarded as bodies.
     */
    public static void getBooksInfo(Activity activity,String url, String userId,  String type, String pageNumber, String pageSize, final XzCallBack<BookstoreInfo>  xzCallBack) {
        userId = getUserId(userId);
        try {
            String surl ="http://api.bookapp.example/Book_mfapp/"+url;
            // A HashMap iterates in no fixed order, which is why the keys are copied out and
            // sorted before concatenation.
            Map<String,String> map = new HashMap<>();
            map.put("userid",userId);
            map.put("pageNumber",pageNumber);
            map.put("pageSize",pageSize);
            map.put("paraid","ceshi");
            map.put("type",Cfg.CHANNELNAME);
            Set<String> keys = map.keySet();
            List<String> keyList = new ArrayList<>(keys);
            Collections.sort(keyList);//按 key 的字符串自然顺序排序
            StringBuilder builder = new StringBuilder();
            // StringBuilder.append writes a null value as "null". A null pageNumber is therefore
            // signed as "pageNumbernull", while the posted "" + pageNumber becomes "null" as well.
            for (int i = 0; i < keyList.size(); i++) {
                builder.append(keyList.get(i));
                builder.append(map.get(keyList.get(i)));
            }
            // Sorted keys are pageNumber, pageSize, paraid, type, userid ('N' sorts before 'S',
            // and "page" before "para"). With page 1, size 20 and id 42, the middle text is
            // "pageNumber1pageSize20paraid" + the literal + "type" + Cfg.CHANNELNAME + "userid42".
            String upper = MD5Utils.parseStrToMd5U32(SIGN_KEY+builder.toString()+SIGN_KEY);
            OkGo.<BookstoreInfo>post(surl)
                    .tag(url)
                    .params("userid", userId)
                    .params("v",getVersionName(activity))
                    .params("pageNumber", "" + pageNumber)
                    .params("pageSize", ""+pageSize)
                    .params("type",Cfg.CHANNELNAME)
                    .params("paraid","ceshi")
                    .params("sign", upper)
                    .execute(new JsonCallback<BookstoreInfo> () {
                        @Override
                        public void onStart(com.lzy.okgo.request.base.Request<BookstoreInfo, ? extends com.lzy.okgo.request.base.Request> request) {
                            super.onStart(request);
                        }

                        @Override
                        public void onSuccess(Response<BookstoreInfo> response) {
                            xzCallBack.onSuccess(response.body());
                        }

                        @Override
                        public void onError(Response<BookstoreInfo> response) {
                            super.onError(response);
                            xzCallBack.onError(response.body());
                        }
                    });
        } catch (Exception e) {
            MobclickAgent.reportError(MyApplication.context,e);
        }
    }


    // 有网络请求、响应码为 200 且状态为 "000" 时回调成功
    private static <T> void dealData(Response<XzResponse<T>> response, XzCallBack callback, Activity activity) {
        //无网络时，getRawCall为null
        if (response.getRawCall() != null && response.code() == 200 && TextUtils.equals(response.body().getStatus(), "000")) {
            // Reached only when all three checks hold. The raw-call check runs first, so body() is
            // not read for a reply that never touched the network. A non-200 code or any other
            // status leaves the callback uncalled.
            callback.onSuccess(response.body());
        }
    }
    /**
     * The cache counterpart of dealData. It skips the HTTP code check and reports through
     * onCacheSuccess, so a cached body with status "000" is delivered even when its stored code
     * was not checked.
     */
    private static <T> void dealCacheData(Response<XzResponse<T>> response, XzCallBack callback, Activity activity) {
        //无网络时，getRawCall为null
        if (response.getRawCall() != null && TextUtils.equals(response.body().getStatus(), "000")) {
            callback.onCacheSuccess(response.body());
        }
    }
}
