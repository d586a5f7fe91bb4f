/*
 * Collects a real name and an id number and asks the server to open a bank deposit account, then
 * opens the returned page and closes the host activity. initContentView binds the views, fills
 * both fields from the "DSD" preferences, and ties the agreement checkbox to the open button.
 * requestData validates the input, shows a loading dialog and posts both values. The requesting
 * flag blocks overlapping requests and is reset only on failure, since success finishes the
 * activity.
 */
package com.zendarix.zendarix.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatCheckBox;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.zendarix.zendarix.R;
import com.zendarix.zendarix.data.remote.OpenSinaRemote;
import com.zendarix.zendarix.data.remote.base.ICallback;
import com.zendarix.zendarix.ui.activity.WebActivity;
import com.zyao89.view.zloading.ZLoadingDialog;
import com.zyao89.view.zloading.Z_TYPE;

/**
 * Function:是否是老用户进入开户页面后各有不同
 * **老用户：姓名和身份证号从本地读取，不可编辑
 * **新用户：页面能够输入姓名和身份证号
 */

public class OpenSinaFragment extends BaseTopFragment {

    @InjectView(R.id.edit_real_name)
    EditText mEditRealName;
    @InjectView(R.id.edit_id_num)
    EditText mEditIdNum;
    @InjectView(R.id.tv_sina_protocol)
    TextView mTvSinaProtocol;
    @InjectView(R.id.btn_open_sina)
    AppCompatButton mBtnOpenSina;
    private boolean requesting;
    /**
     * A new loading dialog is created for each request, and either callback dismisses it.
     */
    ZLoadingDialog dialog;
    AppCompatCheckBox mCheckBox;

    /**
     * Mirrors the agreement checkbox. It starts true, so until the box is toggled the button
     * behaves as if the user agreed.
     */
    private boolean agree = true;

    /**
     * The caller's bundle becomes the fragment's arguments as it is.
     */
    public static OpenSinaFragment newInstance(Bundle extra) {
        OpenSinaFragment openSinaFragment = new OpenSinaFragment();
        openSinaFragment.setArguments(extra);
        return openSinaFragment;
    }

    @Override
    protected CharSequence setTitle() {
        return "开通银行存管账户";
    }

    @Override
    protected int setViewId() {
        return R.layout.fragment_open_sina;
    }

    @Override
    protected void initContentView(View view) {
        ButterKnife.inject(this, view);
        // Both branches fill the fields from the same stored keys. They differ only in whether the
        // user can focus and edit the fields.
        if (SPUtils.getInstance("DSD").getBoolean("isOld")) {
            mEditRealName.setFocusable(false);
            mEditRealName.setFocusableInTouchMode(false);
            mEditIdNum.setFocusable(false);
            mEditIdNum.setFocusableInTouchMode(false);
            mEditRealName.setText(SPUtils.getInstance("DSD").getString("realName"));
            mEditIdNum.setText(SPUtils.getInstance("DSD").getString("idCardNo"));
        } else {
            mEditRealName.setFocusableInTouchMode(true);
            mEditRealName.setFocusable(true);
            mEditRealName.requestFocus();
            mEditIdNum.setFocusableInTouchMode(true);
            mEditIdNum.setFocusable(true);
            mEditIdNum.requestFocus();
            mEditRealName.setText(SPUtils.getInstance("DSD").getString("realName"));
            mEditIdNum.setText(SPUtils.getInstance("DSD").getString("idCardNo"));
        }
        // The checkbox is looked up by hand, not injected. Unchecking it disables the button and
        // sets agree to false, and onViewClicked checks agree again before sending.
        mCheckBox = (AppCompatCheckBox) view.findViewById(R.id.agree_check);
        mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    agree = true;
                    mBtnOpenSina.setPressed(true);
                    mBtnOpenSina.setEnabled(true);
                } else {
                    agree = false;
                    mBtnOpenSina.setPressed(false);
                    mBtnOpenSina.setEnabled(false);
                }
            }
        });

    }


    private void requestData() {
        String idNo = mEditIdNum.getText().toString().trim();
        // Values are trimmed, so whitespace-only input counts as empty. The id number is checked
        // before the name, so when both are empty only the id-number message shows.
        if (TextUtils.isEmpty(idNo)) {
            ToastUtils.showShort("身份证号不能为空");
        } else {
            String realName = mEditRealName.getText().toString().trim();
            if (TextUtils.isEmpty(realName)) {
                ToastUtils.showShort("姓名不能为空");
            } else {
                // A tap while a request is pending does nothing.
                if (!requesting) {
                    requesting = true;
                    dialog = new ZLoadingDialog(getActivity());
                    dialog.setLoadingBuilder(Z_TYPE.SINGLE_CIRCLE)//设置类型
                            .setLoadingColor(Color.BLACK)//颜色
                            .setHintText("Loading...")
                            .show();
                    // On success the returned url opens in WebActivity to set the trade password,
                    // and the host activity finishes. On failure the error is toasted and
                    // requesting is cleared so the user can try again.
                    OpenSinaRemote remote = new OpenSinaRemote(realName, idNo, new ICallback<String>() {
                        @Override
                        public void onSuccess(@NonNull String url) {
                            Log.e("qsd", "设置交易密码" + url);
                            WebActivity.loadUrl(getContext(),url,"设置交易密码");
                            getActivity().finish();
                            dialog.dismiss();
                        }

                        @Override
                        public void onFail(String error) {
                            ToastUtils.showShort(error);
                            requesting = false;
                            dialog.dismiss();

                        }
                    });
                    remote.post();

                }


            }
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    @OnClick({R.id.tv_sina_protocol, R.id.btn_open_sina})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_sina_protocol:
                //开通银行存管页面，点击协议跳出网页链接
                WebActivity.loadUrl(getContext(), "https://m.lender.example/protocol/sign.html", "");
                break;
            case R.id.btn_open_sina:
                // With the agreement unaccepted, the user gets a toast and no request is sent.
                // Otherwise validation and sending happen in requestData.
                if (!agree) {
                    ToastUtils.showShort("没有同意协议");
                } else {
                    requestData();
                }
                break;
        }

    }
}
