/*
 * Hosted-account screen showing the user's masked real name and two rows that open external pages,
 * one for bank card management and one for resetting the payment password. Each row tap posts a
 * CgRemote request with its own path. The success callback opens the returned string in
 * WebActivity, as a URL when it starts with "http" and as raw HTML otherwise. Failures are shown
 * as a short toast.
 */
package com.zendarix.zendarix.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.zendarix.zendarix.R;
import com.zendarix.zendarix.data.manage.UserManage;
import com.zendarix.zendarix.data.remote.CgRemote;
import com.zendarix.zendarix.data.remote.base.ICallback;
import com.zendarix.zendarix.ui.activity.WebActivity;

public class SinaAccountFragment extends BaseTopFragment {

    public static Fragment newInstance() {
        return new SinaAccountFragment();
    }

    @Override
    protected CharSequence setTitle() {
        return "托管账户";
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int setViewId() {
        return R.layout.fragment_sina_account;
    }

    @Override
    protected void initContentView(View contentView) {
        // Both rows report to this fragment's onClick, which tells them apart by view id.
        contentView.findViewById(R.id.rl_sina_bank).setOnClickListener(this);
        contentView.findViewById(R.id.rl_change_pay_pwd).setOnClickListener(this);
        TextView tvName = (TextView) contentView.findViewById(R.id.tv_user_real_name);
        String realName = UserManage.getInstance().getUserInfo().getRealName();
        // Only the first character of the real name is shown, followed by two asterisks, so "Abc"
        // becomes "A**".
        tvName.setText(realName.substring(0, 1) + "**");
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        // The parent handler runs first for every click, before the ids below are checked.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.rl_change_pay_pwd:
                CgRemote changePwd = new CgRemote("/cgRequest/resetTradePwd",
                        new ICallback<String>() {
                            @Override
                            public void onSuccess(@NonNull String data) {
                                // A reply starting with "http" (which also covers "https") is
                                // loaded as a page titled for the password change; anything else
                                // is rendered as HTML.
                                if (data.startsWith("http")) {
                                    WebActivity.loadUrl(getContext(), data, "修改支付密码");
                                } else {
                                    WebActivity.loadHtml(getContext(), data);
                                }
                            }

                            @Override
                            public void onFail(String msg) {
                                ToastUtils.showShort(msg);
                            }
                        });
                changePwd.post();
                break;
            case R.id.rl_sina_bank:
                CgRemote bank = new CgRemote("/cgRequest/bankCardManage",
                        new ICallback<String>() {
                            @Override
                            public void onSuccess(@NonNull String data) {
                                // Same split as the password row, with the bank card title on the
                                // URL branch.
                                if (data.startsWith("http")) {
                                    WebActivity.loadUrl(getContext(), data, "银行卡");
                                } else {
                                    WebActivity.loadHtml(getContext(), data);
                                }
                            }

                            @Override
                            public void onFail(String msg) {
                                ToastUtils.showShort(msg);
                            }
                        });
                bank.post();
                break;
            default:
                break;
        }
    }
}
