/*
 * Opens a record filter screen seeded from intent extras. baseInit reads the record type, keyed by
 * MyTradeRecordFragment.RECORD_TYPE, along with the start and end time strings. setContentFragment
 * passes all three to RecordFilterFragment.
 */
package com.zendarix.zendarix.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.zendarix.zendarix.ui.fragment.MyTradeRecordFragment;
import com.zendarix.zendarix.ui.fragment.RecordFilterFragment;

/**
 * 交易记录筛选
 */

public class RecordFilterActivity extends BaseFragmentActivity {
    private int mRecordType;
    private String mEndTime;
    private String mStartTime;
    private static final String START_TIME = "START_TIME";
    private static final String END_TIME = "END_TIME";

    @Override
    protected void baseInit(Bundle savedInstanceState) {
        // The type defaults to 0 when the extra is absent; missing time extras read back as null.
        mRecordType = getIntent().getIntExtra(MyTradeRecordFragment.RECORD_TYPE,0);
        mStartTime = getIntent().getStringExtra(START_TIME);
        mEndTime = getIntent().getStringExtra(END_TIME);
    }

    @Override
    protected Fragment setContentFragment() {

        return RecordFilterFragment.newInstance(mRecordType,mStartTime,mEndTime);
    }


}
