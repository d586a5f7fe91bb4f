/*
 * Runs the security settings screen. Two rows open the login-password and phone change screens.
 * Two pay-password rows, shown only for users with real-name opened, ask the server for an address
 * and open it in WebActivity. Two switches control pattern and fingerprint unlock: hadPattern and
 * hadFinger set them from stored preferences on view setup and on resume, and hadFinger runs again
 * when the fingerprint dialog ends; a user toggle only opens a verification dialog, and storage
 * changes after verification passes. mHandler delays dialog updates and switch resets on the main
 * thread.
 */
package com.zendarix.zendarix.ui.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.zendarix.zendarix.R;
import com.zendarix.zendarix.data.manage.UserManage;
import com.zendarix.zendarix.data.remote.CgRemote;
import com.zendarix.zendarix.data.remote.base.ICallback;
import com.zendarix.zendarix.ui.activity.ChangePhoneActivity;
import com.zendarix.zendarix.ui.activity.ChangePwdActivity;
import com.zendarix.zendarix.ui.activity.PatternActivity;
import com.zendarix.zendarix.ui.activity.WebActivity;
import com.zendarix.zendarix.ui.dialog.FingerDialog;
import com.zendarix.zendarix.ui.dialog.IdVerifyDialog;
import com.zendarix.zendarix.util.AppUtils;
import com.zendarix.zendarix.util.finger.FingerprintCore;
import com.suke.widget.SwitchButton;

/**
 * 安全设置界面
 */
public class SafeSettingFragment extends BaseTopFragment implements SwitchButton.OnCheckedChangeListener {

    private SwitchButton mSbPattern, mSbFinger;
    private RelativeLayout mRlFinger;
    /**
     * Cached in initContentView; onResume re-syncs the fingerprint switch only when this was true.
     */
    private boolean mIsFingerPrintSupport;
    private RelativeLayout mRlChangePayPwd, mRlResetPayPwd;
    private FingerprintCore mFingerprintCore;
    /**
     * Preference key for the fingerprint flag, read and flipped through SPUtils.
     */
    public static final String KEY_FINGER = "fingerprint";
    /**
     * Replaced by each showUseFingerDialog call; the result listener works on whichever one is
     * current.
     */
    private FingerDialog mFingerDialog;
    /**
     * Created in onCreate on the main thread, so posted work runs there.
     */
    private Handler mHandler;


    public static Fragment newInstance() {
        return new SafeSettingFragment();
    }

    @Override
    protected CharSequence setTitle() {
        return "安全设置";
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mResultListener is a field initializer, so it is already set when registered here,
        // before any view exists.
        mFingerprintCore = new FingerprintCore(getContext());
        mFingerprintCore.setFingerprintManager(mResultListener);
        mHandler = new Handler();
    }

    @Override
    protected int setViewId() {
        return R.layout.fragment_safe_setting;
    }

    @Override
    protected void initContentView(View view) {

        view.findViewById(R.id.rl_change_pwd).setOnClickListener(this);
        view.findViewById(R.id.rl_change_phone).setOnClickListener(this);
        mRlChangePayPwd = (RelativeLayout) view.findViewById(R.id.rl_change_pay_pwd);
        mRlResetPayPwd = (RelativeLayout) view.findViewById(R.id.rl_reset_pay_pwd);
        mSbPattern = (SwitchButton) view.findViewById(R.id.switch_button_pattern);
        mSbFinger = (SwitchButton) view.findViewById(R.id.switch_button_finger);
        mRlFinger = (RelativeLayout) view.findViewById(R.id.rl_fp);
        TextView loginPhone = (TextView) view.findViewById(R.id.tv_login_phone);
        // Checked once per view creation; without support the fingerprint row keeps its layout
        // visibility.
        mIsFingerPrintSupport = mFingerprintCore.isSupport();
        if (mIsFingerPrintSupport) {
            mRlFinger.setVisibility(View.VISIBLE);
            hadFinger();
        }
        boolean openRealName = UserManage.getInstance().isOpenRealName();
        if (openRealName) {
            mRlChangePayPwd.setVisibility(View.VISIBLE);
            mRlResetPayPwd.setVisibility(View.VISIBLE);
        } else {
            mRlChangePayPwd.setVisibility(View.GONE);
            mRlResetPayPwd.setVisibility(View.GONE);
        }

        // Both switches are set from storage before their listeners are attached below, so this
        // first sync cannot reach onCheckedChanged.
        hadPattern();
        mSbPattern.setOnCheckedChangeListener(this);
        mSbFinger.setOnCheckedChangeListener(this);
        mRlChangePayPwd.setOnClickListener(this);
        mRlResetPayPwd.setOnClickListener(this);

        loginPhone.setText(AppUtils.replacePhone(UserManage.getInstance().getAccount()));
    }

    /**
     * The switch takes the stored fingerprint flag, with its effect disabled around the change.
     */
    private void hadFinger() {
        boolean actFinger = SPUtils.getInstance().getBoolean(KEY_FINGER);
        mSbFinger.setEnableEffect(false);
        mSbFinger.setChecked(actFinger);
        mSbFinger.setEnableEffect(true);

    }

    /**
     * The pattern switch is on when a non-empty USER_UUID is stored; an empty or absent value
     * means off, so the verify dialog clearing it turns pattern unlock off.
     */
    private void hadPattern() {
        String uid = SPUtils.getInstance().getString("USER_UUID");
        mSbPattern.setEnableEffect(false);
        mSbPattern.setChecked(!TextUtils.isEmpty(uid));
        mSbPattern.setEnableEffect(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reads both flags so the switches match storage when other screens, such as
        // PatternActivity, return.
        hadPattern();
        if (mIsFingerPrintSupport)
            hadFinger();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        switch (v.getId()) {
            case R.id.rl_change_pwd:
                ChangePwdActivity.start(getContext());
                break;
            case R.id.rl_change_phone:
                ChangePhoneActivity.start(getContext());
                break;
            case R.id.rl_change_pay_pwd:
                // Posts to the trade-password path. On success the returned string is opened as an
                // address in WebActivity with an empty third argument; on failure the error is
                // shown as a toast.
                CgRemote modifyPwdRemote = new CgRemote("/cgRequest/modifyTradePwd", new ICallback<String>() {
                    @Override
                    public void onSuccess(@NonNull String data) {
                        WebActivity.loadUrl(getContext(), data, "");
                    }

                    @Override
                    public void onFail(String error) {
                        ToastUtils.showShort(error);
                    }
                });
                modifyPwdRemote.post();
                break;
            case R.id.rl_reset_pay_pwd:
                // Same flow as the change case, on the reset path.
                CgRemote resetPwdRemote = new CgRemote("/cgRequest/resetTradePwd", new ICallback<String>() {
                    @Override
                    public void onSuccess(@NonNull String data) {
                        WebActivity.loadUrl(getContext(), data, "");
                    }

                    @Override
                    public void onFail(String error) {
                        ToastUtils.showShort(error);
                    }
                });

                resetPwdRemote.post();
                break;
            default:
                break;
        }
    }

    @Override
    public void onCheckedChanged(SwitchButton view, boolean isChecked) {
        switch (view.getId()) {
            case R.id.switch_button_pattern:
                // Either direction needs the login password first; isChecked is the position the
                // user moved to.
                showUserVerifyDialog(isChecked);
                break;

            case R.id.switch_button_finger:
                if (isChecked) {
                    // Only turning on checks for enrolled fingerprints. With none, the switch is
                    // put back to the stored value on a later main-thread pass rather than inside
                    // this callback.
                    if (!mFingerprintCore.isHasEnrolledFingerprints()) {
                        ToastUtils.showShort("您还没有录制指纹，请录入！");
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                hadFinger();
                            }
                        });
                        return;
                    }
                    // Both on and off need a fingerprint match; the success callback flips the
                    // stored flag instead of using isChecked.
                    showUseFingerDialog();
                } else {
                    showUseFingerDialog();
                }
                break;
            default:
                break;
        }

    }

    private FingerprintCore.IFingerprintResultListener mResultListener = new FingerprintCore.IFingerprintResultListener() {
        @Override
        public void onAuthenticateSuccess() {
            // After a success the stored flag is flipped, not set from the switch, and the dialog
            // stays up for 1300 ms so the success state can be seen. By then the screen may be
            // saved or gone, so the dialog is only closed while added, allowing state loss.
            mFingerDialog.onAuthenticateSuccess();
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    boolean finger = SPUtils.getInstance().getBoolean(KEY_FINGER);
                    SPUtils.getInstance().put(KEY_FINGER, !finger);
                    hadFinger();
                    if (mFingerDialog.isAdded()) mFingerDialog.dismissAllowingStateLoss();
                }
            }, 1300);
        }

        @Override
        public void onAuthenticateFailed(int helpId) {
            // A mismatch shows a retry message, and after 1300 ms the dialog is reset for another
            // try.
            mFingerDialog.onAuthenticateFailed("指纹识别失败，请重试！");
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mFingerDialog.reset();
                }
            }, 1300);
        }

        @Override
        public void onAuthenticateError(int errMsgId) {
            // Only error id 7 is handled: it shows a too-many-attempts message and closes the
            // dialog after 1300 ms if it is still added. Other errors change nothing here.
            if (errMsgId == 7) {
                mFingerDialog.onAuthenticateFailed("尝试过多次，请稍后尝试");
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mFingerDialog.isAdded()) mFingerDialog.dismissAllowingStateLoss();
                    }
                }, 1300);
            }

        }

        @Override
        public void onStartAuthenticateResult(boolean isSuccess) {
        }
    };


    private void showUseFingerDialog() {
        // Guarded so a toggle during a running authentication opens no second dialog;
        // authentication starts before the dialog is shown.
        if (!mFingerprintCore.isAuthenticating()) {
            mFingerprintCore.startAuthenticate();
            mFingerDialog = new FingerDialog();
            // Cancel stops authentication, re-syncs the switch from storage and closes. The
            // dismiss listener does the same for any other close, so the switch returns to the
            // stored value unless a success has already flipped it.
            mFingerDialog.setOnCancelClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mFingerprintCore.cancelAuthenticate();
                    hadFinger();
                    mFingerDialog.dismiss();
                }
            });
            mFingerDialog.setOnDismiss(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    mFingerprintCore.cancelAuthenticate();
                    hadFinger();
                }
            });
            mFingerDialog.show(getChildFragmentManager(), "finger");
        }

    }

    /**
     * isCheck is the position the user moved to. With a correct, non-empty login password checked
     * by UserManage, a missing USER_UUID opens PatternActivity to set a pattern, and a stored one
     * is cleared to turn the pattern off. The dismiss listener is removed before closing, so the
     * switch keeps isCheck. Closing the dialog any other way sets the switch back to !isCheck; for
     * example, moving it on and then closing the dialog leaves it off.
     */
    private void showUserVerifyDialog(final boolean isCheck) {
        final IdVerifyDialog dialog = new IdVerifyDialog();
        dialog.setOnActiveClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed; a blank or wrong password shows 密码错误 (wrong password) and leaves the
                // dialog open.
                String pwd = dialog.getPwdEdit().getText().toString().trim();
                if (!TextUtils.isEmpty(pwd) && UserManage.getInstance().checkLoginPwd(pwd)) {
                    String uid = SPUtils.getInstance().getString("USER_UUID");
                    if (TextUtils.isEmpty(uid)) {
                        PatternActivity.start(getContext(), true);
                    } else {
                        SPUtils.getInstance().put("USER_UUID", "");
                    }
                    dialog.setOnDismissListener(null);
                    dialog.dismiss();

                } else {
                    ToastUtils.showShort("密码错误");
                }
            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                mSbPattern.setEnableEffect(false);
                mSbPattern.setChecked(!isCheck);
                mSbPattern.setEnableEffect(true);
            }
        });
        dialog.show(getChildFragmentManager(), "UserVerify");
    }
}
