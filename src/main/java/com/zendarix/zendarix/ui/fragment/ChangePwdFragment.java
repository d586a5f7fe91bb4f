/*
 * Changes the login password. The fields are checked in order: current password present, new
 * password present, and new password typed the same twice. The first check that fails shows its
 * own toast and stops. Only when all pass is ChangePwdRemote posted with the old and new
 * passwords. On success the new password is saved through UserManage and the hosting activity
 * closes; on failure the server's message is shown and the form is left as it was.
 */
package com.zendarix.zendarix.ui.fragment;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.blankj.utilcode.util.ToastUtils;
import com.zendarix.zendarix.R;
import com.zendarix.zendarix.data.manage.UserManage;
import com.zendarix.zendarix.data.remote.ChangePwdRemote;
import com.zendarix.zendarix.data.remote.base.ICallback;

public class ChangePwdFragment extends BaseTopFragment {


    private EditText mEdtOldPwd;
    private EditText mEdtNewPwd;
    private EditText mEdtNewPwd2;
    private Button mBtnChangePwd;

    public static Fragment newInstance() {
        return new ChangePwdFragment();
    }

    @Override
    protected CharSequence setTitle() {
        return "修改登录密码";
    }

    @Override
    protected int setViewId() {
        return R.layout.fragment_change_pwd;
    }

    @Override
    protected void initContentView(View rootView) {
        mEdtOldPwd = (EditText) rootView.findViewById(R.id.edit_old_pwd);
        mEdtNewPwd = (EditText) rootView.findViewById(R.id.edit_new_pwd);
        mEdtNewPwd2 = (EditText) rootView.findViewById(R.id.edit_new_pwd_2);
        mBtnChangePwd = (Button) rootView.findViewById(R.id.btn_change);
        // Only the change button is wired up. The fields have no listeners, so nothing is checked
        // until the button is tapped.
        mBtnChangePwd.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_change:
                // All three values are trimmed, so leading and trailing spaces are neither sent
                // nor compared.
                final String oldPwd = mEdtOldPwd.getText().toString().trim();
                final String newPwd = mEdtNewPwd.getText().toString().trim();
                String newPwd2 = mEdtNewPwd2.getText().toString().trim();
                if (TextUtils.isEmpty(oldPwd)) {
                    ToastUtils.showShort("当前密码不能为空");
                    return;
                }
                if (TextUtils.isEmpty(newPwd)) {
                    ToastUtils.showShort("新密码不能为空");
                    return;
                }
                // Compared after trimming, so "abc" and "abc " count as equal. An empty second
                // field fails here, because newPwd is already known to be non-empty.
                if (!newPwd.equals(newPwd2)) {
                    ToastUtils.showShort("两次密码不一样");
                    return;
                }
                ChangePwdRemote remote = new ChangePwdRemote(oldPwd, newPwd, new ICallback<String>() {
                    @Override
                    public void onSuccess(@NonNull String data) {
                        ToastUtils.showShort("修改成功");
                        // Saved locally only after the server confirms, so a failed request leaves
                        // the stored password untouched.
                        UserManage.getInstance().changeUserPwd(newPwd);
                        getActivity().finish();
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

}
