/*
 * Shows one investment record: the caller passes a string resource id for the title and the
 * parcelable record, baseInit reads both, and setContentFragment hands them to the fragment.
 */
package com.zendarix.zendarix.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.zendarix.zendarix.data.remote.responseBean.InvestRecordItem;
import com.zendarix.zendarix.ui.fragment.MyInvestDetailFragment;

/**
 * One of the user's investments; titleId is the string of its state tab.
 */
public class MyInvestDetailActivity extends BaseFragmentActivity {

    private static final String KEY_TITLE_ID = "titleId";
    private static final String KEY_ITEM = "item";
    private int mTitleId;
    private InvestRecordItem mItem;

    public static void start(Context context, int titleId, InvestRecordItem item) {
        Intent intent = new Intent(context, MyInvestDetailActivity.class);
        intent.putExtra(KEY_TITLE_ID, titleId);
        intent.putExtra(KEY_ITEM, item);
        context.startActivity(intent);
    }

    @Override
    protected void baseInit(Bundle savedInstanceState) {
        // Defaults to 0 if the caller left it out; 0 is not a valid resource id.
        mTitleId = getIntent().getIntExtra(KEY_TITLE_ID, 0);
        // Null when no record was put in the intent.
        mItem = getIntent().getParcelableExtra(KEY_ITEM);
    }

    @Override
    protected Fragment setContentFragment() {
        return MyInvestDetailFragment.newInstance(mTitleId, mItem);
    }
}
