/*
 * Opens the trade records; start() launches it with no extras, and the fragment from
 * setContentFragment makes up the whole screen.
 */
package com.zendarix.zendarix.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.zendarix.zendarix.ui.fragment.MyTradeRecordFragment;

/**
 * The user's trade records.
 */
public class MyTradeRecordActivity extends BaseFragmentActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, MyTradeRecordActivity.class));
    }

    @Override
    protected void baseInit(Bundle savedInstanceState) {
    }

    @Override
    protected Fragment setContentFragment() {
        // Nothing is passed to the records fragment.
        return MyTradeRecordFragment.newInstance();
    }
}
