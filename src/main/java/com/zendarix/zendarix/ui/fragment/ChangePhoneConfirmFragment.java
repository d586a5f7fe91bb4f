/*
 * Lets a signed-in user bind a new mobile number. The verify-code button asks the server to send a
 * code to the typed number. The confirm button posts that number, the code and the verString
 * argument together. verString comes only from the fragment's arguments, so the fragment has to be
 * built through newInstance. On success the stored account is replaced, user info is fetched
 * again, the hosting activity closes and MainActivity is shown; a failure only shows the server's
 * message in a toast.
 */
package com.zendarix.zendarix.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.blankj.utilcode.util.ToastUtils;
import com.zendarix.zendarix.R;
import com.zendarix.zendarix.data.manage.UserManage;
import com.zendarix.zendarix.data.remote.ChangePhoneConfirmRemote;
import com.zendarix.zendarix.data.remote.UserInfoRemote;
import com.zendarix.zendarix.data.remote.VerifyCodeRemote;
import com.zendarix.zendarix.data.remote.base.ICallback;
import com.zendarix.zendarix.ui.activity.MainActivity;
import com.zendarix.zendarix.ui.customview.VerifyCodeButton;
import com.zendarix.zendarix.util.AppUtils;

public class ChangePhoneConfirmFragment extends BaseTopFragment implements VerifyCodeButton.VerifyCodeClickListener {

    private EditText mEdtNewMobile;
    private EditText mEdtVerifyCode;
    private VerifyCodeButton mBtnVerifyCode;
    private Button mBtnConfirm;

    /**
     * Stores verString under the same key that onClick reads back when the confirm button is
     * tapped.
     */
    public static Fragment newInstance(String verString) {
        ChangePhoneConfirmFragment fragment = new ChangePhoneConfirmFragment();
        Bundle bundle = new Bundle();
        bundle.putString("verString", verString);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected CharSequence setTitle() {
        return "换绑手机";
    }

    @Override
    protected int setViewId() {
        return R.layout.fragment_change_phone_confirm;
    }

    @Override
    protected void initContentView(View rootView) {
        mEdtNewMobile = (EditText) rootView.findViewById(R.id.edit_new_mobile);
        mEdtVerifyCode = (EditText) rootView.findViewById(R.id.edit_verify_code);
        mBtnVerifyCode = (VerifyCodeButton) rootView.findViewById(R.id.btn_get_verify_code);
        mBtnConfirm = (Button) rootView.findViewById(R.id.btn_confirm);

        // Both buttons call back into this fragment: the verify-code button through
        // onSendOrResendClick, the confirm button through onClick.
        mBtnVerifyCode.setListener(this);
        mBtnConfirm.setOnClickListener(this);

    }



    @Override
    public void onClick(View v) {
        // The base class handles the click first; only the confirm button is handled here.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_confirm:
                // Declared final so the success callback can store it as the new account.
                final String newMobile = mEdtNewMobile.getText().toString().trim();
                String verCode = mEdtVerifyCode.getText().toString().trim();
                String verString = getArguments().getString("verString");
                // If any of the three values is blank after trimming, the click is dropped
                // silently, with no message and no request.
                if (TextUtils.isEmpty(newMobile) || TextUtils.isEmpty(verCode) || TextUtils.isEmpty(verString))
                    return;
                ChangePhoneConfirmRemote remote = new ChangePhoneConfirmRemote(newMobile, verCode, verString, new ICallback<String>() {
                    @Override
                    public void onSuccess(@NonNull String data) {
                        ToastUtils.showShort("更换手机号成功");
                        // The local account changes only after the server accepts the change.
                        // UserInfoRemote is then posted with a null callback, so its result is not
                        // handled here.
                        UserManage.getInstance().setAccount(newMobile);
                        new UserInfoRemote(null).post();
                        getActivity().finish();
                        MainActivity.show(ChangePhoneConfirmFragment.this.getContext(), 3);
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
        final String newMobile = mEdtNewMobile.getText().toString().trim();
        // An empty number returns false and sends nothing. Otherwise the code field takes focus
        // and true is returned as soon as the request is posted, before any reply arrives.
        if (TextUtils.isEmpty(newMobile)) return false;
        AppUtils.getfocuse(getContext(),mEdtVerifyCode);
        // The code is requested for the newly typed number, not the stored account, along with the
        // current login token.
        VerifyCodeRemote remote = new VerifyCodeRemote(newMobile, 5, UserManage.getInstance().getToken(), new ICallback<String>() {
            @Override
            public void onSuccess(@NonNull String data) {

                ToastUtils.showShort(data);
            }

            @Override
            public void onFail(String error) {
                ToastUtils.showShort(error);
                // On failure the button is told the send did not go through; on success the
                // server's text is only shown.
                mBtnVerifyCode.onSendFial();

            }
        });
        remote.post();


        return true;
    }
}
