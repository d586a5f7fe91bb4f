/*
 * Shows the invite-reward page with two tappable views: one opens the rules dialog, the other
 * shares an invite link that carries the signed-in user's invite code through ShareUtil. Both
 * clicks go through one onClick switch on the view id.
 */
package com.zendarix.zendarix.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zendarix.zendarix.R;
import com.zendarix.zendarix.data.manage.UserManage;
import com.zendarix.zendarix.ui.dialog.InviteRuleDialog;
import com.zendarix.zendarix.util.ShareUtil;

/**
 * Desc: 邀请奖励界面
 */

public class InviteDetailFragment extends BaseFragment implements View.OnClickListener {
    public static Fragment newInstance() {
        return new InviteDetailFragment();
    }

    @Override
    public String setPageName() {
        return "立即邀请";
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_invite_detail, container, false);
        initView(view);
        return view;
    }

    private void initView(View view) {
        view.findViewById(R.id.iv_rule).setOnClickListener(this);
        view.findViewById(R.id.btn_invite).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_rule:
                InviteRuleDialog dialog = new InviteRuleDialog();
                // The dialog is shown with the child fragment manager, so it belongs to this
                // fragment.
                dialog.show(getChildFragmentManager(), "rule");
                break;
            case R.id.btn_invite:
                //分享到app
                ShareUtil.shareUrl(getActivity(),null, "50元福利已经为你准备好了，快来拿！", "https://m.share-host.example/info/appextend?inviterCode="+ UserManage.getInstance().getUserInfo().getInviteCode()
                        , "我在财多多投资很久了，这份奖励送给你！", null, "");
                break;
        }
    }
}
