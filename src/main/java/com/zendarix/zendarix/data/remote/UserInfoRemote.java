/*
 * Fetches the signed-in user's profile with an empty parameter, since identity travels in the
 * Authorization header that BaseRemote adds. On success it parses the result data into UserInfoRep
 * and saves it in UserManage. It then mirrors selected fields into the "DSD" SharedPreferences
 * file, broadcasts the object on the default EventBus, and finally hands it to the optional
 * callback.
 */
package com.zendarix.zendarix.data.remote;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.SPUtils;
import com.zendarix.zendarix.data.manage.UserManage;
import com.zendarix.zendarix.data.remote.base.BaseRemote;
import com.zendarix.zendarix.data.remote.base.ICallback;
import com.zendarix.zendarix.data.remote.responseBean.UserInfoRep;

import org.greenrobot.eventbus.EventBus;

/**
 * 获取用户信息
 */

public class UserInfoRemote extends BaseRemote<String> {
    /**
     * Nullable so the request can be fired only for its side effects, storage and the EventBus
     * post, with no listener attached.
     */
    @Nullable
    private final ICallback<UserInfoRep> mCallback;

    public UserInfoRemote(@Nullable ICallback<UserInfoRep> callback) {this.mCallback = callback;}

    @NonNull
    @Override
    protected String setApi() {
        return "/user/getUserInfo";
    }

    @NonNull
    @Override
    protected String setParam() {
        return "";
    }

    @Override
    protected void onSuccess(String retData) {
        // If parsing yields null, nothing is stored, posted or reported, so the callback receives
        // neither onSuccess nor onFail.
        UserInfoRep rep = JSON.parseObject(retData, UserInfoRep.class);
        if (rep != null) {
            UserManage.getInstance().saveUserInfo(rep);
            SPUtils.getInstance("DSD").put("NEW", rep.getIsNew());      //新手
            SPUtils.getInstance("DSD").put("LIMIT", rep.getRiskMoneyLimit());      //额度
            SPUtils.getInstance("DSD").put("SWICH", rep.isRiskInvestSwitch());      //开关
            SPUtils.getInstance("DSD").put("RISKTYPE", rep.getRiskType());
            SPUtils.getInstance("DSD").put("realName", rep.getRealName());
            SPUtils.getInstance("DSD").put("idCardNo", rep.getIdCardNo());
            SPUtils.getInstance("DSD").put("isOld", rep.isOld());
            SPUtils.getInstance("DSD").put("bankCardName", rep.getBankCardName());
            SPUtils.getInstance("DSD").put("bankCardCode", rep.getBankCardCode());
            SPUtils.getInstance("DSD").put("bankCardNo", rep.getBankCardNo());

            SPUtils.getInstance("DSD").put("bindBankCardStatus", rep.getBindBankCardStatus());
            SPUtils.getInstance("DSD").put("IsActive", rep.getIsActive());
            Log.e("qsd", "检测打印"+rep.getIsActive()+"==="+rep.isOld()+"绑卡状态"+rep.getBindBankCardStatus() );
            // Posted before the callback runs, so EventBus subscribers on other screens get the
            // same UserInfoRep object whether or not a callback was given.
            EventBus.getDefault().post(rep);
            if (mCallback != null) {
                mCallback.onSuccess(rep);
            }
        }
    }

    @Override
    protected void onFail(String e) {
        if (mCallback != null) {
            mCallback.onFail(e);
        }
    }
}
