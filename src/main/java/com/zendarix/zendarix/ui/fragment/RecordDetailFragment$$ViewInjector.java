/*
 * Binds the six TextView fields of RecordDetailFragment to the views with matching ids and can
 * clear them again. inject looks up each id through the Finder, which fails with the quoted field
 * description when a view is missing, then casts the result to TextView. reset sets every field
 * back to null so the fragment stops holding views once its view is gone.
 */
package com.zendarix.zendarix.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zendarix.zendarix.R;

public class RecordDetailFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final RecordDetailFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_record_title, "field 'mTvRecordTitle'");
    target.mTvRecordTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_money, "field 'mTvMoney'");
    target.mTvMoney = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_balance, "field 'mTvBalance'");
    target.mTvBalance = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_tradeNo, "field 'mTvTradeNo'");
    target.mTvTradeNo = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_trade_time, "field 'mTvTradeTime'");
    target.mTvTradeTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_trader, "field 'mTvTrader'");
    target.mTvTrader = (TextView) view;
  }

  public static void reset(RecordDetailFragment target) {
    target.mTvRecordTitle = null;
    target.mTvMoney = null;
    target.mTvBalance = null;
    target.mTvTradeNo = null;
    target.mTvTradeTime = null;
    target.mTvTrader = null;
  }
}
