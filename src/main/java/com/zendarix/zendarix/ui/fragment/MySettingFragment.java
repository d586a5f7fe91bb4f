/*
 * Account settings screen. It reads the locally held user info to show a masked real name and a
 * risk label, and it shows either the open-account row or the real-name and bank-card rows. Taps
 * on the rows route to their screens by view id. setData runs on every onResume and again when the
 * open-account screen returns RESULT_OK. Signing out clears the user state and the stored
 * USER_UUID, finishes the task's activities and then shows the main screen with index 0.
 */
package com.zendarix.zendarix.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.zendarix.zendarix.R;
import com.zendarix.zendarix.data.manage.UserManage;
import com.zendarix.zendarix.data.remote.responseBean.UserInfoRep;
import com.zendarix.zendarix.ui.activity.AboutAppActivity;
import com.zendarix.zendarix.ui.activity.AdviceActivity;
import com.zendarix.zendarix.ui.activity.BankCarManagerActivity;
import com.zendarix.zendarix.ui.activity.MainActivity;
import com.zendarix.zendarix.ui.activity.OpenSinaActivity;
import com.zendarix.zendarix.ui.activity.SafeSettingActivity;
import com.zendarix.zendarix.ui.activity.WebActivity;

public class MySettingFragment extends BaseTopFragment implements View.OnClickListener {
    /**
     * Request code passed to OpenSinaActivity.startForResult and matched in onActivityResult to
     * refresh the view.
     */
    public final static int REQUEST_CODE_OPEN_SINA = 10001;
    private TextView mTvUserRealName;
    private TextView mTvRiskType;
    private UserInfoRep mUserInfo;
    private RelativeLayout open_account;
    private RelativeLayout real_name;//实名认证
    private RelativeLayout bank_manager;//银行卡

    public static Fragment newInstance() {
        return new MySettingFragment();
    }

    @Override
    protected CharSequence setTitle() {
        return "账户设置";
    }

    @Override
    protected int setViewId() {
        return R.layout.fragment_my_setting;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing on each resume makes the rows match whatever UserManage holds when the screen
        // comes back to the front.
        setData();
    }

    @Override
    protected void initContentView(View view) {
        mTvUserRealName = (TextView) view.findViewById(R.id.tv_user_account);
        mTvRiskType = (TextView) view.findViewById(R.id.tv_risk_type);
        open_account = (RelativeLayout) view.findViewById(R.id.rl_open_sina);
        real_name = (RelativeLayout) view.findViewById(R.id.rl_open_real_name);
        bank_manager = (RelativeLayout) view.findViewById(R.id.rl_open_bank_card);
        open_account.setOnClickListener(this);
        bank_manager.setOnClickListener(this);
        view.findViewById(R.id.rl_aboutus).setOnClickListener(this);
        view.findViewById(R.id.rl_setting_safe).setOnClickListener(this);
        view.findViewById(R.id.rl_risk_test).setOnClickListener(this);
        view.findViewById(R.id.btn_sign_out).setOnClickListener(this);
        view.findViewById(R.id.rl_advice).setOnClickListener(this);
    }


    private void setData() {
        mUserInfo = UserManage.getInstance().getUserInfo();//获取本地用户信息
        // With no stored user info, the views keep their layout defaults.
        if (mUserInfo != null) {
            String realName = mUserInfo.getRealName();//获取用户信息中的 realName
            // The two row groups are mutually exclusive. When real-name status is open, the
            // open-account row is hidden and the real-name and bank rows are shown; otherwise the
            // reverse.
            if (UserManage.getInstance().isOpenRealName()) {
                // Masks the name by keeping its first character and appending two asterisks, e.g.
                // a three-character name shows as its first character followed by "**". This needs
                // realName to be non-null and non-empty.
                mTvUserRealName.setText(realName.substring(0,1)+"**");
                open_account.setVisibility(View.GONE);
                real_name.setVisibility(View.VISIBLE);
                bank_manager.setVisibility(View.VISIBLE);
            } else {
                open_account.setVisibility(View.VISIBLE);
                real_name.setVisibility(View.GONE);
                bank_manager.setVisibility(View.GONE);
            }
            String riskDesc = mUserInfo.getRiskType();//获取riskType的值
            // A null or empty risk type shows the not-evaluated label in place of a description.
            if (TextUtils.isEmpty(riskDesc)) {
                mTvRiskType.setText("未评测");
            } else {
                mTvRiskType.setText(riskDesc);
            }
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.rl_open_sina:
                // Started through the host activity with REQUEST_CODE_OPEN_SINA, not through this
                // fragment.
                OpenSinaActivity.startForResult(getActivity(), REQUEST_CODE_OPEN_SINA);
                break;
            case R.id.rl_open_bank_card:
                BankCarManagerActivity.start(getContext());
                break;
            case R.id.rl_risk_test:
                WebActivity.loadUrl(getContext(), "https://m.lender.example/info/evaluation", "风险测评");
                break;
            case R.id.rl_setting_safe:
                SafeSettingActivity.start(getContext());
                break;
            case R.id.rl_aboutus:
                AboutAppActivity.start(getActivity());
                break;
            case R.id.rl_advice:
                AdviceActivity.start(getActivity());
                break;
            case R.id.btn_sign_out:
                // Order matters here: the user state and stored UUID are cleared first, then the
                // activities are finished, and only then is the main screen started with index 0.
                UserManage.getInstance().signOut();
                SPUtils.getInstance().put("USER_UUID", "");
                getActivity().finishAffinity();
                MainActivity.show(getContext(), 0);
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_CODE_OPEN_SINA:
                // Only a RESULT_OK reply refreshes the view; other result codes are ignored.
                if (resultCode == Activity.RESULT_OK) {
                    setData();
                }
                break;
            default:
                break;
        }
    }
}
