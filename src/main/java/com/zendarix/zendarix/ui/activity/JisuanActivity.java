/*
 * Shows a calculator result that arrives as a string extra: start() stores it, baseInit reads it,
 * and setContentFragment hands it to the fragment.
 */
package com.zendarix.zendarix.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.zendarix.zendarix.ui.fragment.JisuanFragment;

/**
 * The result of the interest calculator.
 */
public class JisuanActivity extends BaseFragmentActivity {

    private static final String KEY = "data";
    private String mData;

    public static void start(Context context, String data) {
        Intent intent = new Intent(context, JisuanActivity.class);
        intent.putExtra(KEY, data);
        context.startActivity(intent);
    }

    @Override
    protected void baseInit(Bundle savedInstanceState) {
        // Read here because setContentFragment uses the field; it stays null if the extra is
        // missing.
        mData = getIntent().getStringExtra(KEY);
    }

    @Override
    protected Fragment setContentFragment() {
        return JisuanFragment.newInstance(mData);
    }
}
