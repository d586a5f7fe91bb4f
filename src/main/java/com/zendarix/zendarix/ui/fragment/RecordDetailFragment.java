/*
 * Displays one trade record passed in as a Parcelable. newInstance stores it under "tradeRecord",
 * onCreate reads it back, and initContentView binds the views through ButterKnife. It then copies
 * the record's title, amounts, transaction number, time and trader into those views. onDestroyView
 * undoes the binding.
 */
package com.zendarix.zendarix.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.zendarix.zendarix.R;
import com.zendarix.zendarix.data.remote.responseBean.TradeRecordRep;
import com.zendarix.zendarix.util.MoneyUtil;

public class RecordDetailFragment extends BaseTopFragment {

    private TradeRecordRep mRep;

    @InjectView(R.id.tv_record_title)
    TextView mTvRecordTitle;
    @InjectView(R.id.tv_money)
    TextView mTvMoney;
    @InjectView(R.id.tv_balance)
    TextView mTvBalance;
    @InjectView(R.id.tv_tradeNo)
    TextView mTvTradeNo;
    @InjectView(R.id.tv_trade_time)
    TextView mTvTradeTime;
    @InjectView(R.id.tv_trader)
    TextView mTvTrader;

    public static Fragment newInstance(TradeRecordRep rep) {
        RecordDetailFragment fragment = new RecordDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("tradeRecord", rep);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mRep = getArguments().getParcelable("tradeRecord");
    }

    @Override
    protected CharSequence setTitle() {
        return "交易记录详情";
    }

    @Override
    protected int setViewId() {
        return R.layout.fragment_record_detail;
    }

    @Override
    protected void initContentView(View view) {
        // Binding must run before the setText calls below, because every view field stays null
        // until it does.
        ButterKnife.inject(this, view);

        mTvRecordTitle.setText(mRep.getTitle());
        // Both amounts go through MoneyUtil.formatMoneyThousHold. The balance fills tv_balance,
        // and the profit amount fills tv_money.
        mTvBalance.setText(MoneyUtil.formatMoneyThousHold(mRep.getBalanceMoney()));
        mTvMoney.setText(MoneyUtil.formatMoneyThousHold(mRep.getProfitMoney()));
        mTvTradeNo.setText(mRep.getTransactionNo());
        mTvTradeTime.setText(mRep.getCreateDate());
        mTvTrader.setText(mRep.getTrader());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the bindings here stops the fragment from holding views that no longer exist;
        // the next initContentView binds fresh ones.
        ButterKnife.reset(this);
    }
}
