/*
 * Runs the phone registration form. init binds views and listeners, creates a RegisterPresenter
 * with this activity as its view, and adjusts the form from the launch extras. The submit button
 * checks phone, password, verification code, invite code and agreement in that order, stopping
 * with a toast at the first failure, then hands the values to the presenter. The presenter answers
 * through the IRegisterContract.View callbacks. On success the caller gets RESULT_OK and the
 * success screen opens; the close and sign-in links return RESULT_CANCELED.
 */
package com.zendarix.zendarix.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatCheckBox;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.jaeger.library.StatusBarUtil;
import com.zendarix.zendarix.R;
import com.zendarix.zendarix.presenter.RegisterPresenter;
import com.zendarix.zendarix.presenter.contract.IRegisterContract;
import com.zendarix.zendarix.ui.customview.PasswordEditText;
import com.zendarix.zendarix.ui.customview.VerifyCodeButton;
import com.zendarix.zendarix.util.AppUtils;

/**
 * 注册界面
 */
public class RegisterActivity extends BaseActivity
        implements View.OnClickListener, VerifyCodeButton.VerifyCodeClickListener, IRegisterContract.View {
    /**
     * A nonzero launch source value; any nonzero FROM hides the sign-in link in init.
     */
    public static final int WEB = 1;
    /**
     * Key for the launch source int; it reads as 0 when absent.
     */
    public static final String FROM = "from";
    /**
     * Key for a preset invite code.
     */
    public static final String INVITE_CODE = "inviteCode" ;
    private EditText mEditAccount;
    private EditText mEditVerifyCode;
    private EditText mEditInviteCode;
    private VerifyCodeButton mBtnGetVerifyCode;
    private AppCompatButton mBtnAgreeSign;
    private ImageButton mIbClose;
    private TextView mTvServiceContract;
    private TextView mTvPrivacyContract;
    private TextView mTvSignIn;
    private PasswordEditText mCustomPassword;
    private IRegisterContract.Presenter mPresenter;
    /**
     * Set by checkPhone to the trimmed account text; the submit and verification-code paths send
     * this value.
     */
    private String mPhone;
    /**
     * Starts true, so submitting is allowed until the check box is unchecked.
     */
    private boolean agree = true;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_registe;
    }

    /**
     * Started for a result, so the caller receives RESULT_OK after a successful sign-up or
     * RESULT_CANCELED when the user leaves through close or sign-in.
     */
    public static void startForResult(Activity activity, int from, String inviteCode, int requestCode) {
        Intent intent = new Intent(activity, RegisterActivity.class);
        intent.putExtra(FROM, from);
        intent.putExtra(INVITE_CODE, inviteCode);
        activity.startActivityForResult(intent, requestCode);
    }


    @Override
    protected void init(Bundle savedInstanceState) {
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        // Views must be found before initEvent attaches listeners to them; otherwise the listener
        // calls would hit null fields.
        initView();
        initEvent();
        mPresenter = new RegisterPresenter(this);
        Intent intent = getIntent();
        if (intent != null) {
            // 0 means no source was given; for example, startForResult(a, WEB, ...) passes 1,
            // which hides the sign-in link.
            int from = intent.getIntExtra(FROM, 0);
            if (from != 0) {
                mTvSignIn.setVisibility(View.GONE);
            }
            String inviteCode = intent.getStringExtra(INVITE_CODE);
            // A supplied invite code is filled in and locked so the user cannot edit it; an empty
            // or null code leaves the field editable.
            if (!TextUtils.isEmpty(inviteCode)) {
                mEditInviteCode.setText(inviteCode);
                mEditInviteCode.setEnabled(false);
            }
        }
    }

    private void initEvent() {
        mBtnAgreeSign.setOnClickListener(this);
        mTvServiceContract.setOnClickListener(this);
        mTvSignIn.setOnClickListener(this);
        mIbClose.setOnClickListener(this);
        // The verification-code button reports taps through onSendOrResendClick rather than
        // onClick.
        mBtnGetVerifyCode.setListener(this);
        mTvPrivacyContract.setOnClickListener(this);
    }

    private void initView() {
        mEditAccount = (EditText) findViewById(R.id.edit_account);
        mCustomPassword = (PasswordEditText) findViewById(R.id.custom_password);
        mEditVerifyCode = (EditText) findViewById(R.id.edit_verify_code);
        mEditInviteCode = (EditText) findViewById(R.id.edit_invite);
        mBtnGetVerifyCode = (VerifyCodeButton) findViewById(R.id.btn_get_verify_code);
        mBtnAgreeSign = (AppCompatButton) findViewById(R.id.btn_agree_sign);
        mIbClose = (ImageButton) findViewById(R.id.ib_close);
        mTvServiceContract = (TextView) findViewById(R.id.tv_service_contract);
        mTvPrivacyContract = (TextView) findViewById(R.id.tv_privacy_contract);
        mTvSignIn = (TextView) findViewById(R.id.tv_sign_in);
        mCheckBox = (AppCompatCheckBox) findViewById(R.id.agree_check);
        // Keeps the agree flag and the submit button's enabled and pressed state in step with the
        // box.
        mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (isChecked) {
                    agree = true;
                    mBtnAgreeSign.setPressed(true);
                    mBtnAgreeSign.setEnabled(true);

                } else {
                    agree = false;
                    mBtnAgreeSign.setPressed(false);
                    mBtnAgreeSign.setEnabled(false);
                }
            }
        });
    }

    AppCompatCheckBox mCheckBox;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Close and sign-in both cancel: the caller sees RESULT_CANCELED and this screen ends.
            case R.id.ib_close:
            case R.id.tv_sign_in:
                setResult(RESULT_CANCELED);
                finish();
                break;
            case R.id.btn_agree_sign:
                // The checks stop at the first failure, so each tap shows at most one toast;
                // checkPhone also refreshes mPhone for the request.
                if (checkPhone()) {
                    String pwd = mCustomPassword.getPwd();
                    if (TextUtils.isEmpty(pwd)) {
                        ToastUtils.showShort("密码不能为空");
                        return;
                    }
                    // The password must pass both AppUtils checks, and failing either one shows
                    // the same rule message.
                    if (!AppUtils.checkNoChina(pwd) || !AppUtils.checkPwd(pwd)) {
                        ToastUtils.showShort("密码必须是6-20位数字、字母、符号任意两个组合");
                        return;
                    }
                    String verifyCode = mEditVerifyCode.getText().toString().trim();
                    if (TextUtils.isEmpty(verifyCode)) {
                        ToastUtils.showShort("验证码不能为空");
                        return;
                    }
                    String inviteCode = mEditInviteCode.getText().toString().trim();
                    // The invite code is optional: an empty one passes, but one or two characters,
                    // such as "ab", are rejected.
                    if (!TextUtils.isEmpty(inviteCode) && inviteCode.length() < 3) {
                        ToastUtils.showShort("邀请码不能少于3位");
                        return;
                    }
                    // A second guard on the agreement flag, in addition to disabling the button.
                    if (!agree) {
                        ToastUtils.showShort("没有同意协议");
                        return;
                    }
                    // Sends the trimmed phone, the raw password, the trimmed code and a possibly
                    // empty invite code; the outcome arrives through onSignSuc or onSignFail.
                    mPresenter.agreeSign(mPhone, pwd,verifyCode,inviteCode);
                }
                break;
            case R.id.tv_service_contract:
                WebActivity.loadUrl(this, "https://m.lender.example/protocol/serviceagreement.html", "服务协议");
                break;
            case R.id.tv_privacy_contract:
                WebActivity.loadUrl(this, "https://m.lender.example/protocol/privacyagreement.html", "隐私条款");
                break;
        }
    }

    /**
     * Reads and trims the phone into mPhone even when the check fails. It returns true only for a
     * non-empty number that AppUtils.checkCellphone accepts, and otherwise toasts the reason.
     */
    private boolean checkPhone() {
        mPhone = mEditAccount.getText().toString().trim();
        if (TextUtils.isEmpty(mPhone)) {
            ToastUtils.showShort("手机号不能为空");
        } else if (!AppUtils.checkCellphone(mPhone)) {
            ToastUtils.showShort("请输入正确的手机号码");
        } else {
            return true;
        }
        return false;
    }

    @Override
    public boolean onSendOrResendClick(View v) {
        if (!checkPhone()) {
            return false;
        } else {
            mPresenter.getVerifyCode(mPhone);
            AppUtils.getfocuse(getApplication(),mEditVerifyCode);
            return true;
        }
    }

    /**
     * Left empty because init creates the presenter directly.
     */
    @Override
    public void setPresenter(IRegisterContract.Presenter presenter) {

    }

    @Override
    public void getVerifyCodeFail(String reason) {
        ToastUtils.showShort(reason);
        mBtnGetVerifyCode.onSendFial();
    }

    @Override
    public void getVerifyCodeSuc(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void onSignSuc() {
        ToastUtils.showShort("注册成功");
        setResult(RESULT_OK);
       RegisterSuccesActivity.start(this);
        finish();
    }

    @Override
    public void onSignFail(String reason) {
        ToastUtils.showShort(reason);
    }
}
