/*
 * First step of changing the bound phone. It shows the current account number masked through
 * AppUtils.replacePhone and requests a verification code for that stored account. It then posts
 * the code the user types. When the server accepts the code, the returned string is handed to
 * ChangePhoneConfirmActivity to continue the change; a rejected code only shows the error. The
 * account and token are read from the UserManage singleton held in mManage.
 */
package com.zendarix.zendarix.ui.fragment;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.zendarix.zendarix.R;
import com.zendarix.zendarix.data.manage.UserManage;
import com.zendarix.zendarix.data.remote.ChangePhoneRemote;
import com.zendarix.zendarix.data.remote.VerifyCodeRemote;
import com.zendarix.zendarix.data.remote.base.ICallback;
import com.zendarix.zendarix.ui.activity.ChangePhoneConfirmActivity;
import com.zendarix.zendarix.ui.customview.VerifyCodeButton;
import com.zendarix.zendarix.util.AppUtils;

public class ChangePhoneFragment extends BaseTopFragment implements VerifyCodeButton.VerifyCodeClickListener {


    /**
     * Held for the fragment's whole life; both the displayed number and the code request read the
     * account from it.
     */
    private final UserManage mManage = UserManage.getInstance();
    private TextView mTvMobile;
    private VerifyCodeButton mVerifyCodeButton;
    private EditText mEdtCode;
    private Button mBtnNext;

    public static Fragment newInstance() {
        return new ChangePhoneFragment();
    }

    @Override
    protected CharSequence setTitle() {
        return "换绑手机";
    }

    @Override
    protected int setViewId() {
        return R.layout.fragment_change_phone;
    }

    @Override
    protected void initContentView(View rootView) {
        mTvMobile = (TextView) rootView.findViewById(R.id.tv_mobile);
        mVerifyCodeButton = (VerifyCodeButton) rootView.findViewById(R.id.btn_get_verify_code);
        mEdtCode = (EditText) rootView.findViewById(R.id.edit_verify_code);
        mBtnNext = (Button) rootView.findViewById(R.id.btn_next);
        // The label is set once, when the view is built, so a later change to the account does not
        // appear until the view is rebuilt.
        mTvMobile.setText(AppUtils.replacePhone(mManage.getAccount()));

        mVerifyCodeButton.setListener(this);
        mBtnNext.setOnClickListener(this);

    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_next:
                final String verCode = mEdtCode.getText().toString().trim();
                // The code must be non-empty and all digits. For example, "1234" is posted, while
                // "12a4" or an empty field is dropped with no message.
                if (TextUtils.isEmpty(verCode) || !TextUtils.isDigitsOnly(verCode))
                    return;
                ChangePhoneRemote remote = new ChangePhoneRemote(verCode, new ICallback<String>() {
                    @Override
                    public void onSuccess(@NonNull String data) {
                        // The server's success data is passed on unchanged as the start argument
                        // of the next screen.
                        ChangePhoneConfirmActivity.start(getContext(),data);

                    }

                    @Override
                    public void onFail(String error) {
                        ToastUtils.showShort(error);
                    }
                });
                remote.post();

                break;
        }
    }


    @Override
    public boolean onSendOrResendClick(View v) {
        // There is no input to check here, so a request is always posted and true is always
        // returned.
        AppUtils.getfocuse(getContext(),mEdtCode);
        // The code goes to the stored account rather than to any typed number.
        new VerifyCodeRemote(mManage.getAccount(), 3, mManage.getToken(), new ICallback<String>() {
            @Override
            public void onSuccess(@NonNull String data) {
                ToastUtils.showShort(data);
            }

            @Override
            public void onFail(String error) {
                ToastUtils.showShort(error);
                mVerifyCodeButton.onSendFial();

            }
        }).post();
        return true;
    }
}
