/*
 * Lists the repayments for one month given as a string extra: start() stores it, baseInit reads
 * it, and setContentFragment passes it to the fragment.
 */
package com.zendarix.zendarix.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.zendarix.zendarix.ui.fragment.MonthlyRepaymentFragment;

/**
 * The repayments of one month.
 */
public class MonthlyRepaymentActivity extends BaseFragmentActivity {

    private static final String KEY = "month";
    private String mMonth;

    public static void start(Context context, String month) {
        Intent intent = new Intent(context, MonthlyRepaymentActivity.class);
        intent.putExtra(KEY, month);
        context.startActivity(intent);
    }

    @Override
    protected void baseInit(Bundle savedInstanceState) {
        // Read here so the field is set when setContentFragment uses it; null when the extra is
        // absent.
        mMonth = getIntent().getStringExtra(KEY);
    }

    @Override
    protected Fragment setContentFragment() {
        return MonthlyRepaymentFragment.newInstance(mMonth);
    }
}
