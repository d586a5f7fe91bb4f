/*
 * Carries one TradeRecordRep into RecordDetailFragment. start puts it in the intent as a
 * Parcelable under TRADE_RECORD, baseInit unparcels it into mRep, and setContentFragment passes
 * mRep on.
 */
package com.zendarix.zendarix.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.zendarix.zendarix.data.remote.responseBean.TradeRecordRep;
import com.zendarix.zendarix.ui.fragment.RecordDetailFragment;

/**
 * 交易记录详情
 */

public class RecordDetailActivity extends BaseFragmentActivity {

    /**
     * Key used both when writing and when reading the record.
     */
    public static final String TRADE_RECORD = "tradeRecord";
    private TradeRecordRep mRep;

    @Override
    protected void baseInit(Bundle savedInstanceState) {
        mRep = getIntent().getParcelableExtra(TRADE_RECORD);
    }

    @Override
    protected Fragment setContentFragment() {

        return RecordDetailFragment.newInstance(mRep);
    }

    /**
     * Takes a FragmentActivity rather than any Context and uses startActivity, so no result comes
     * back.
     */
    public static void start(FragmentActivity activity, TradeRecordRep tradeRecordRep){
        Intent intent = new Intent(activity, RecordDetailActivity.class);
        intent.putExtra(TRADE_RECORD, tradeRecordRep);
        activity.startActivity(intent);
    }
}
