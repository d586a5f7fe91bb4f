/*
 * Screen where a user submits an invite code. ButterKnife binds the field and button in
 * initContentView and releases them in onDestroyView. A tap on the button runs onViewClicked,
 * which checks the trimmed code and posts it through SetInviteRemote. On success it stores the
 * code in the cached user info and moves to the invite page.
 */
package com.zendarix.zendarix.ui.fragment;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.AppCompatButton;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.zendarix.zendarix.R;
import com.zendarix.zendarix.data.manage.UserManage;
import com.zendarix.zendarix.data.remote.SetInviteRemote;
import com.zendarix.zendarix.data.remote.base.ICallback;
import com.zendarix.zendarix.ui.activity.MyInviteActivity;

public class SetInviteFragment extends BaseTopFragment {

    @InjectView(R.id.edit_account)
    EditText mEditAccount;
    @InjectView(R.id.btn_invite)
    AppCompatButton mBtnInvite;

    /**
     * True while a request is in flight; further taps are ignored until onSuccess or onFail clears
     * it.
     */
    private boolean setting;

    public static Fragment newInstance() {
        return new SetInviteFragment();
    }

    @Override
    protected CharSequence setTitle() {
        return "我的邀请";
    }

    @Override
    protected int setViewId() {
        return R.layout.fragment_set_invite;
    }

    @Override
    protected void initContentView(View contentView) {
        ButterKnife.inject(this, contentView);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views once the view is torn down, so the fragment keeps no references
        // to them.
        ButterKnife.reset(this);
    }

    @OnClick(R.id.btn_invite)
    public void onViewClicked() {
        // Trimmed first, so input of only spaces counts as empty; "ab" fails the three-character
        // minimum, while "abc" is posted.
        final String code = mEditAccount.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showShort("邀请码不能为空");
        } else if (code.length() < 3) {
            ToastUtils.showShort("邀请码不能小于3位");
        } else if (!setting) {
            setting = true;
            SetInviteRemote remote = new SetInviteRemote(code,
                    new ICallback<String>() {
                        @Override
                        public void onSuccess(@NonNull String data) {
                            setting = false;
                            // Updates the user info held by UserManage, so code that reads it from
                            // there sees the new code.
                            UserManage.getInstance().getUserInfo().setInviteCode(code);
                            ToastUtils.showShort("设置成功");
                            // A user who has left the screen is not taken anywhere. Otherwise the
                            // invite page is started before this activity finishes, so the context
                            // is still valid when start runs.
                            if (getActivity() == null) return;
                            MyInviteActivity.start(getContext());
                            getActivity().finish();
                        }

                        @Override
                        public void onFail(String msg) {
                            setting = false;
                            ToastUtils.showShort(msg);
                        }
                    });
            remote.post();
        }
    }
}
