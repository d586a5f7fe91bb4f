/*
 * Shows one invite reward in detail. The record travels as a Parcelable under the "awardDetail"
 * argument key, is read back in onCreate, and is copied into eight text views when the base
 * fragment builds the content view. Views are bound by ButterKnife in initContentView and released
 * in onDestroyView. initContentView reads mRep without a null check, so the arguments must carry a
 * record.
 */
package com.zendarix.zendarix.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.zendarix.zendarix.R;
import com.zendarix.zendarix.data.remote.responseBean.InviteRewardRep;
import com.zendarix.zendarix.util.AppUtils;
import com.zendarix.zendarix.util.MoneyUtil;

public class AwardDetailFragment extends BaseTopFragment {
    @InjectView(R.id.tv_award_state)
    TextView mTvAwardState;
    @InjectView(R.id.tv_total_award)
    TextView mTvTotalAward;
    @InjectView(R.id.tv_wait_award)
    TextView mTvWaitAward;
    @InjectView(R.id.tv_term)
    TextView mTvTerm;
    @InjectView(R.id.tv_next_time)
    TextView mTvNextTime;
    @InjectView(R.id.tv_user_name)
    TextView mTvUserName;
    @InjectView(R.id.tv_invest_money)
    TextView mTvInvestMoney;
    @InjectView(R.id.tv_from)
    TextView mTvFrom;
    private InviteRewardRep mRep;

    /**
     * The key written here must match the one read in onCreate; a fragment built with the plain
     * constructor has no arguments, and getArguments() would then return null in onCreate.
     */
    public static Fragment newInstance(InviteRewardRep rep) {
        AwardDetailFragment fragment = new AwardDetailFragment();
        Bundle args = new Bundle();
        args.putParcelable("awardDetail", rep);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mRep = getArguments().getParcelable("awardDetail");
    }

    @Override
    protected CharSequence setTitle() {
        return "我的邀请";
    }

    @Override
    protected int setViewId() {
        return R.layout.fragment_award_detail;
    }

    @Override
    protected void initContentView(View view) {
        ButterKnife.inject(this, view);
        // Amounts below go through MoneyUtil and get the 元 suffix, except the invest money, which
        // is shown without it.
        mTvAwardState.setText("奖励" + mRep.getStatusDesc());
        mTvTotalAward.setText(MoneyUtil.formatMoneyThousHold(mRep.getTotalReward()) + "元");
        mTvWaitAward.setText(MoneyUtil.formatMoneyThousHold(mRep.getWillReward()) + "元");
        mTvTerm.setText(mRep.getNum());
        String nextTime = mRep.getRewardTime();
        // A null or empty time clears the field. Otherwise only the first ten characters are kept,
        // so a non-empty value must be at least ten characters long.
        if (TextUtils.isEmpty(nextTime)) {
            mTvNextTime.setText("");
        } else {
            mTvNextTime.setText(nextTime.substring(0, 10));
        }
        mTvInvestMoney.setText(MoneyUtil.formatMoneyThousHold(mRep.getInvestMoney()));
        // The user name is passed through AppUtils.replacePhone before display instead of being
        // shown as received.
        mTvUserName.setText(AppUtils.replacePhone(mRep.getUserName()));
        mTvFrom.setText(mRep.getInvestFrom());

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the bound view references once the fragment's view is gone, so they cannot be used
        // against the old layout.
        ButterKnife.reset(this);
    }


}
