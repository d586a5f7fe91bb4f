/*
 * Drives a password-recovery form with phone, verify code and a new password entered twice. Two
 * actions go through IFindPwdContract.Presenter: requesting a code from the VerifyCodeButton and
 * resetting the password from btn_find_pwd. The presenter answers through the getVerifyCode and
 * resetPwd success and failure callbacks. checkPhone stores the trimmed phone in mPhone, which
 * later becomes the phone sent to resetPwd. mResetting keeps a second reset request from going out
 * until one of the reset callbacks arrives.
 */
package com.zendarix.zendarix.ui.fragment;

import android.support.v7.widget.AppCompatButton;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.blankj.utilcode.util.ToastUtils;
import com.zendarix.zendarix.R;
import com.zendarix.zendarix.presenter.contract.IFindPwdContract;
import com.zendarix.zendarix.ui.customview.VerifyCodeButton;
import com.zendarix.zendarix.util.AppUtils;

/**
 * 找回密码的Fragment
 */
public class FindPwdFragment extends BaseTopFragment implements IFindPwdContract.View, View.OnClickListener, VerifyCodeButton.VerifyCodeClickListener {
    private EditText mEditPhone;
    private EditText mEditVerifyCode;
    private VerifyCodeButton mBtnGetVerifyCode;
    private EditText mEditNewPwd;
    private EditText mEditNewPwdAgain;
    private AppCompatButton mBtnFindPwd;
    /**
     * Assigned through setPresenter; it must be set before either button is used.
     */
    private IFindPwdContract.Presenter mPresenter;
    /**
     * Written by every checkPhone call, even one that fails validation.
     */
    private String mPhone;
    /**
     * Set just before resetPwd is requested and cleared in both resetPwdSuc and resetPwdFail;
     * while true, further reset taps are ignored.
     */
    private boolean mResetting = false; // 重设密码的标志

    public static FindPwdFragment getInstance() {
        return new FindPwdFragment();
    }

    @Override
    protected CharSequence setTitle() {
        return "找回密码";
    }

    @Override
    protected int setViewId() {
        return R.layout.fragment_find_pwd;
    }

    @Override
    protected void initContentView(View view) {
        // Views must be found before initEvent attaches listeners to them.
        initView(view);
        initEvent();
    }

    /**
     * 初始化事件
     */
    private void initEvent() {
        // 重设并保存密码
        mBtnFindPwd.setOnClickListener(this);
        // 获取验证码
        mBtnGetVerifyCode.setListener(this);
    }

    /**
     * 初始化布局
     *
     * @param view 根布局
     */
    private void initView(View view) {
        mEditPhone = (EditText) view.findViewById(R.id.edit_phone);
        mEditVerifyCode = (EditText) view.findViewById(R.id.edit_verify_code);
        mBtnGetVerifyCode = (VerifyCodeButton) view.findViewById(R.id.btn_get_verify_code);
        mEditNewPwd = (EditText) view.findViewById(R.id.edit_new_pwd);
        mEditNewPwdAgain = (EditText) view.findViewById(R.id.edit_new_pwd_again);
        mBtnFindPwd = (AppCompatButton) view.findViewById(R.id.btn_find_pwd);
    }

    @Override
    public void setPresenter(IFindPwdContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void getVerifyCodeFail(String reason) {
        ToastUtils.showShort(reason);
        // Besides showing the reason, hands the failure back to the code button through
        // onSendFial.
        mBtnGetVerifyCode.onSendFial();
    }

    @Override
    public void getVerifyCodeSuc(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void resetPwdSuc() {
        // Cleared before finishing the activity, so the flag matches the finished request.
        mResetting = false;
        ToastUtils.showShort("成功找回密码，返回登录");
        // 关闭当前界面，返回登录
        getActivity().finish();
    }

    @Override
    public void resetPwdFail(String reason) {
        mResetting = false;
        ToastUtils.showShort(reason);
    }

    @Override
    public void onClick(View v) {
        // The base class sees the click first; only btn_find_pwd is handled here.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_find_pwd:
                // 重设密码
                // 手机号校验
                if(!checkPhone()){
                    return;
                }
                String verifyCode = mEditVerifyCode.getText().toString().trim();
                if(TextUtils.isEmpty(verifyCode)){
                    ToastUtils.showShort("验证码不能为空");
                    return;
                }
                String pwd = mEditNewPwd.getText().toString().trim();
                String confirmPwd = mEditNewPwdAgain.getText().toString().trim();
                if(TextUtils.isEmpty(pwd)){
                    ToastUtils.showShort("新密码不能为空");
                    return;
                }
                // The password must pass both AppUtils.checkNoChina and AppUtils.checkPwd; the
                // confirm field is checked only after that.
                if(!AppUtils.checkNoChina(pwd) || !AppUtils.checkPwd(pwd)){
                    ToastUtils.showShort("密码必须是6-20位数字、字母、符号任意两个组合");
                    return;
                }
                if(TextUtils.isEmpty(confirmPwd)){
                    ToastUtils.showShort("再次输入新密码不能为空");
                    return;
                }
                // Both values were trimmed, so "abc123 " and "abc123" count as equal.
                if(!pwd.equals(confirmPwd)){
                    ToastUtils.showShort("两次密码不一致,请重新输入");
                    return;
                }
                // A tap while a request is in flight passes every check above but sends nothing.
                if(!mResetting){
                    mResetting = true;
                    mPresenter.resetPwd(mPhone, verifyCode, pwd);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Returns false after showing a toast for an empty or badly formed number; mPhone keeps the
     * trimmed text either way.
     */
    private boolean checkPhone() {
        mPhone = mEditPhone.getText().toString().trim();
        if(TextUtils.isEmpty(mPhone)) {
            ToastUtils.showShort("手机号不能为空");
            return false;
        }
        if(!AppUtils.checkCellphone(mPhone)) {
            ToastUtils.showShort("请输入正确的手机号码");
            return false;
        }
        return true;
    }

    @Override
    public boolean onSendOrResendClick(View v) {
        // 获取验证码
        // 手机号校验
        boolean result = false;
        if(!checkPhone()){
            result = false;
        }else{
            // 请求服务器获取验证码
            AppUtils.getfocuse(getContext(), mEditVerifyCode);
            mPresenter.getVerifyCode(mPhone);
            result = true;
        }
        return result;
    }
}
