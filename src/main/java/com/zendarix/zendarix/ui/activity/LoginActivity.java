/*
 * Serves two screens from one class, chosen by the FIND_PWD extra: the login form, whose checked
 * input goes to a presenter, or a holder for the forgotten-password fragment. The presenter
 * reports back through onSignIning, onSignInSuccess and onSignInFail, which lock the button,
 * finish with RESULT_OK, or re-enable it. A successful registration started from here also ends
 * the login with RESULT_OK.
 */
package com.zendarix.zendarix.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatButton;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.zendarix.zendarix.R;
import com.zendarix.zendarix.data.manage.UserManage;
import com.zendarix.zendarix.presenter.FindPwdPresenter;
import com.zendarix.zendarix.presenter.LoginPresenter;
import com.zendarix.zendarix.presenter.contract.ILoginContract;
import com.zendarix.zendarix.ui.customview.PasswordEditText;
import com.zendarix.zendarix.ui.fragment.FindPwdFragment;
import com.zendarix.zendarix.util.ActivityUtils;
import com.zendarix.zendarix.util.AppUtils;

/**
 * Log in by mobile number and password; RESULT_OK tells the caller the user is logged in. Started
 * with FIND_PWD it is the forgotten-password step instead, which returns here when done.
 */
public class LoginActivity extends BaseActivity implements ILoginContract.View, View.OnClickListener {

    /**
     * Intent extra that switches this class into forgotten-password mode; isFindPwd reads it for
     * both getContentViewId and init.
     */
    private static final String FIND_PWD = "findPwd";
    /**
     * Request code for registration, matched in onActivityResult.
     */
    private static final int REQUEST_REGISTER = 1;
    private ILoginContract.Presenter mPresenter;
    private EditText mEditAccount;
    private PasswordEditText mCustomPassword;
    private AppCompatButton mBtnLogin;

    public static void start(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        // Starting an activity from a non-activity context needs a new task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void startForResult(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, LoginActivity.class), requestCode);
    }

    private boolean isFindPwd() {
        return getIntent().getBooleanExtra(FIND_PWD, false);
    }

    @Override
    protected int getContentViewId() {
        // BaseActivity calls this before init, so the mode picks the layout first; only the login
        // layout holds the views that init looks up.
        return isFindPwd() ? R.layout.activity_fragment : R.layout.activity_login;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        if (isFindPwd()) {
            // On recreation the fragment manager restores the fragment itself, so adding it again
            // would stack a second copy.
            if (savedInstanceState == null) {
                FindPwdFragment fragment = FindPwdFragment.getInstance();
                new FindPwdPresenter(fragment);
                ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), fragment, R.id.fg_content);
            }
            // The fragment layout has none of the login views, so the login setup below must not
            // run.
            return;
        }
        ((TextView) findViewById(R.id.tv_title)).setText("登录");
        mEditAccount = (EditText) findViewById(R.id.edit_account);
        mCustomPassword = (PasswordEditText) findViewById(R.id.custom_password);
        mBtnLogin = (AppCompatButton) findViewById(R.id.btn_login);
        mBtnLogin.setOnClickListener(this);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.tv_register).setOnClickListener(this);
        findViewById(R.id.tv_forget_pwd).setOnClickListener(this);
        setPresenter(new LoginPresenter(this));
        setAccount(UserManage.getInstance().getAccount());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_login:
                // Checks run in order and stop at the first problem with a toast. An account of ""
                // fails as empty, "123" fails the phone check, and only a valid number with a
                // non-empty password reaches the presenter. The account is trimmed; the password
                // is not.
                String account = mEditAccount.getText().toString().trim();
                String pwd = mCustomPassword.getPwd();
                if (TextUtils.isEmpty(account)) {
                    ToastUtils.showShort("手机号不能为空");
                } else if (!AppUtils.checkCellphone(account)) {
                    ToastUtils.showShort("请输入正确的手机号码");
                } else if (TextUtils.isEmpty(pwd)) {
                    ToastUtils.showShort("密码不能为空");
                } else {
                    mPresenter.signIn(account, pwd);
                }
                break;
            case R.id.tv_register:
                // Started for a result so onActivityResult can close this screen too when
                // registration succeeds.
                startActivityForResult(new Intent(this, RegisterActivity.class), REQUEST_REGISTER);
                break;
            case R.id.tv_forget_pwd:
                // Plain start, not for a result: the login stays underneath, and nothing from that
                // step is read back.
                startActivity(new Intent(this, LoginActivity.class).putExtra(FIND_PWD, true));
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * A registration logs the user in, so it ends the login as well.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request, or a cancelled registration, leaves this screen open.
        if (requestCode == REQUEST_REGISTER && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void setPresenter(ILoginContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void onSignInSuccess() {
        ToastUtils.showShort("登录成功");
        // Set before finish so the caller's onActivityResult sees RESULT_OK.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onSignInFail(String msg) {
        // Undoes what onSignIning did so the user can try again.
        mBtnLogin.setEnabled(true);
        mBtnLogin.setText("登录");
        ToastUtils.showShort(msg);
    }

    @Override
    public void onSignIning() {
        // Disabled while a request runs, so repeated taps cannot send a second sign-in.
        mBtnLogin.setEnabled(false);
        mBtnLogin.setText("登录中…");
    }

    @Override
    public void setAccount(String account) {
        mEditAccount.setText(account);
    }
}
