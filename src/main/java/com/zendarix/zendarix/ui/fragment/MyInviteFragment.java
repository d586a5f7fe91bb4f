/*
 * Shows the user's invitation summary and links to the related screens. initContentView registers
 * four clickable areas and binds four display views. onViewCreated then requests the invite info.
 * A successful response fills the total and pending rewards, the friend count and the
 * golden-manager row, and stores the invite URL that the QR click uses. A loading flag blocks a
 * second request while one is still pending.
 */
package com.zendarix.zendarix.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.zendarix.zendarix.R;
import com.zendarix.zendarix.data.remote.InviteInfoRemote;
import com.zendarix.zendarix.data.remote.base.ICallback;
import com.zendarix.zendarix.data.remote.responseBean.InviteInfoRep;
import com.zendarix.zendarix.ui.activity.AwardListActivity;
import com.zendarix.zendarix.ui.activity.InviteUserListActivity;
import com.zendarix.zendarix.ui.activity.QrActivity;
import com.zendarix.zendarix.ui.activity.WebActivity;
import com.zendarix.zendarix.util.MoneyUtil;

public class MyInviteFragment extends BaseTopFragment{
    private TextView invite_num;
    /**
     * True from the moment a request is sent until either of its callbacks runs, so repeated
     * loadData calls start no second request.
     */
    private boolean loading;

    private TextView mTvTotalReward;
    private TextView mTvWaitReward;
    private RelativeLayout mRlGoldenManager;
    /**
     * Stays null until a load succeeds and is passed as is to the QR screen.
     */
    private String inviteUrl;

    public static Fragment newInstance(){
        return new MyInviteFragment();
    }

    @Override
    protected CharSequence setTitle() {
        return "我的邀请";
    }

    @Override
    protected int setViewId() {
        return R.layout.fragment_my_invite;
    }

    @Override
    protected void initContentView(View view) {
        // Each listener is this fragment through the base class, which is why onClick below calls
        // super first.
        view.findViewById(R.id.btn_invite).setOnClickListener(this);
        view.findViewById(R.id.rl_award_list).setOnClickListener(this);
        view.findViewById(R.id.rl_invite_user).setOnClickListener(this);
        view.findViewById(R.id.qr_code).setOnClickListener(this);

        mTvTotalReward=view.findViewById(R.id.tv_total_award);
        mTvWaitReward=view.findViewById(R.id.tv_wait_award);
        mRlGoldenManager= (RelativeLayout) view.findViewById(R.id.is_goden);
        invite_num= (TextView) view.findViewById(R.id.tv_frients_num);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Invite info is requested each time the view is created.
        loadData();
    }

    @Override
    public void onResume() {
        super.onResume();

    }
    private void loadData() {

        if (!loading) {
            loading = true;
            InviteInfoRemote remote = new InviteInfoRemote(new ICallback<InviteInfoRep>() {
                @Override
                public void onSuccess(@NonNull InviteInfoRep data) {
                    loading = false;
                    String total_money =data.getTotalReward();
                    String friendsnum = data.getInviteNum();
                    Boolean goleden=data.getGoldenManager();
                    inviteUrl=data.getInviteUrl();

                    // An empty total is shown as "0" instead of being formatted.
                    if (TextUtils.isEmpty(total_money)){
                        mTvTotalReward.setText("0");
                    }else {
                        mTvTotalReward.setText(MoneyUtil.formatMoneyThousHold(total_money));
                    }

                    if (TextUtils.isEmpty(friendsnum)){
                        invite_num.setText("0");
                    }else {
                        invite_num.setText(""+friendsnum);
                    }

                    // The golden-manager row is visible only when the response flag is true.
                    if (goleden){
                        mRlGoldenManager.setVisibility(View.VISIBLE);
                    }else {
                        mRlGoldenManager.setVisibility(View.GONE);
                    }

                    String willReward = data.getWillReward();
                    if (TextUtils.isEmpty(willReward)){
                        mTvWaitReward.setText("0");
                    }else {
                        mTvWaitReward.setText(MoneyUtil.formatMoneyThousHold(willReward));
                    }
                }

                @Override
                public void onFail(String msg) {
                    // The flag is cleared on failure too, so a later loadData call can try again.
                    loading = false;
                    ToastUtils.showShort(msg);
                }
            });

            remote.post();
        }

    }
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_invite:
                // Opens a fixed invite web page in WebActivity with its own title.
                WebActivity.loadUrl(getContext(),"https://m.invest-app.example/invest/invite","邀请好友");
                break;
            case R.id.rl_invite_user:
                InviteUserListActivity.start(getContext());
                //查看已邀请好友
                break;
            case R.id.rl_award_list:
                AwardListActivity.start(getContext());
                //查看明细
                break;
            case R.id.qr_code:
                // Uses the URL stored by the last successful load.
                QrActivity.start(getContext(), inviteUrl);
                //二维码
                break;
        }
    }

}
