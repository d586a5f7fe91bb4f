/*
 * Base for every API call: a subclass supplies the path through setApi, a parameter object through
 * setParam, and the result handlers, while post() runs the round trip. post serializes the
 * parameter to JSON and signs it with MD5 over a fixed query-style string. It wraps the parameter,
 * partner fields and sign in a JSON map, 3DES-encrypts that, and sends it inside ParamReq through
 * OkGo with device and token headers. An Authorization header on the response replaces the stored
 * token, and parseResult routes each reply by retCode to onSuccess or onFail.
 */
package com.zendarix.zendarix.data.remote.base;

import android.os.Build;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.Response;
import com.zendarix.zendarix.base.App;
import com.zendarix.zendarix.base.Constants;
import com.zendarix.zendarix.data.manage.UserManage;
import com.zendarix.zendarix.data.remote.requestBean.ParamReq;
import com.zendarix.zendarix.ui.activity.LoginActivity;
import com.zendarix.zendarix.ui.fragment.ProductDetailFragment;
import com.zendarix.zendarix.util.DES3Util;

import java.net.SocketTimeoutException;
import java.util.LinkedHashMap;

/**
 * 网络请求的基类
 *
 * @param <P> 请求参数的类型
 */

public abstract class BaseRemote<P> {

    /**
     * Filled once per instance in the constructor, so the token sent is the one current when the
     * request object was created, not when post runs.
     */
    private final HttpHeaders mHeaders = new HttpHeaders();

    public BaseRemote() {
        mHeaders.put("Uuid", PhoneUtils.getIMEI());
        mHeaders.put("PhoneType", Build.MODEL);
        mHeaders.put("SystemVersion", Build.VERSION.RELEASE);
        mHeaders.put("FromType", "android");
        mHeaders.put("Authorization", UserManage.getInstance().getToken()); //登录后取UerManage的token
        mHeaders.put("Appver", AppUtils.getAppVersionName()); //版本号
        mHeaders.put("AppChannel", "1");// 业务分类

    }

    /**
     * Nothing is sent until this is called, because the constructor only prepares headers. The
     * encrypted body is rebuilt on every call.
     */
    public void post() {
        String url = setUrl();
        if ((url == null) || (url.isEmpty())) {
            throw new RuntimeException("URL is null or empty");
        }

        HttpHeaders headers = setHeaders();
        if (headers != null) {
            // Headers from setHeaders are merged after the defaults, so a header with the same
            // name replaces the default value.
            mHeaders.put(headers);
        }

        String json = JSON.toJSONString(new ParamReq(getBodyParam()));
        Log.d("BaseRemote", "json:----" + json);
        Log.d("BaseRemote", "headers" + mHeaders.getNames());
        OkGo.<String>post(url)
                .headers(mHeaders)
                .upJson(json)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // 把Token保存起来，后续不用登陆就可以获取
                        String authorization = response.headers().get("Authorization");
                        if (!TextUtils.isEmpty(authorization)) {
                            UserManage.getInstance().setToken(authorization);
                        }
                        String body = response.body();
                        Log.d("BaseRemote", "返回：" + body);
                        if (!TextUtils.isEmpty(body)) {
                            parseResult(body);
                        } else {
                            onFail("服务器没返回数据");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);

                        Log.d("BaseRemote", response.getException().getMessage());
                        // A timeout also shows a short toast, on top of the generic network-error
                        // failure that every error path reports.
                        if ((response.getException()) instanceof SocketTimeoutException) {
                            ToastUtils.showShort("网络超时了");
                        }
                        onFail("网络异常");

                    }
                });
    }

    private String getBodyParam() {
        // The signed text is the param JSON followed by partnerCode and then partnerKey, in this
        // fixed order, and the MD5 hex result is lowercased before sending.
        String sign = "param=" + getParam() + "&partnerCode=10&partnerKey=PARTNER_KEY_PLACEHOLDER";
        sign = getSign(sign).toLowerCase();
        // LinkedHashMap keeps insertion order, so the JSON keys always come out as param,
        // partnerKey, partnerCode, sign.
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("param", getParam());
        params.put("partnerKey", "PARTNER_KEY_PLACEHOLDER");
        params.put("partnerCode", "10");
        params.put("sign", sign);
        String param = JSON.toJSONString(params);
        String encrypted = desEnc(param);
        Log.d("BaseRemote", "请求提：" + getParam());
        Log.d("BaseRemote", "请求：" + setUrl() + "\n参数：" + param);
        Log.d("BaseRemote", "加密:" + encrypted);
        return encrypted;
    }

    private String desEnc(String param) {
        String encrypted = "";
        try {
            encrypted = DES3Util.get3DES(param);
        } catch (Exception e) {
        }
        return encrypted;
    }

    private String getSign(String param) {
        return EncryptUtils.encryptMD5ToString(param);
    }

    private String getParam() {
        // setParam is invoked and serialized on each call, and getBodyParam calls this three
        // times, so setParam runs three times per post.
        return JSON.toJSONString(setParam());
    }

    private String mOrigin;

    private String getOrigin() {
        if (mOrigin == null) {
            Origin origin = new Origin();
            origin.setAppVersion(String.valueOf(AppUtils.getAppVersionCode()));
            origin.setTimestamp(String.valueOf(System.currentTimeMillis()));
            origin.setDeviceId(PhoneUtils.getIMEI());
            origin.setPhoneType(Build.MODEL);
            origin.setSystemVersion(Build.VERSION.RELEASE);
            mOrigin = JSON.toJSONString(origin);
        }

        return mOrigin;
    }

    @NonNull
    private String setUrl() {
        // The subclass path is appended directly to Constants.SERVER, so the path supplies its own
        // leading slash, as every subclass shown does.
        return getServer() + setApi();
    }

    @NonNull
    private String getServer() {
        return Constants.SERVER;
    }

    @NonNull
    protected abstract String setApi();

    @NonNull
    protected abstract P setParam();

    /**
     * Optional hook for extra headers; the default null adds nothing.
     */
    protected HttpHeaders setHeaders() {
        return null;
    }

    private void parseResult(String result) {
        // If parsing throws, onFail is reported once and resultRep stays null, so no second
        // callback follows.
        ResultRep resultRep = null;
        try {
            resultRep = JSON.parseObject(result, ResultRep.class);
        } catch (Exception e) {
            Log.d("BaseRemote", "返回非法json数据");
            e.printStackTrace();
            onFail("服务器异常");
        }

        if (resultRep != null) {
            // Only 1000 passes retData to onSuccess. Code 1005 first opens the login screen, and
            // 2036, 2037 and 2038 first call ProductDetailFragment.show(). Every code other than
            // 1000 ends in onFail with retMsg.
            if (resultRep.getRetCode() == 1000) {
                onSuccess(resultRep.getRetData());

            } else if (resultRep.getRetCode() == 1005) {
                LoginActivity.start(App.getAppInstance());
                // ends the request for the caller too, so a screen waiting on it loads again after the login
                onFail(resultRep.getRetMsg());
            } else if (resultRep.getRetCode() == 2036 || resultRep.getRetCode() == 2037 || resultRep.getRetCode() == 2038) {

                ProductDetailFragment.show();
                onFail(resultRep.getRetMsg());
            } else {
                onFail(resultRep.getRetMsg());
            }
        }
    }

    protected abstract void onSuccess(String retData);

    protected abstract void onFail(String e);

}
