/*
 * Shows a result page built from three strings. start puts title, result and detail into the
 * intent under separate keys, and baseInit reads them back. setContentFragment passes them to
 * ResultFragment.getInstance in that same order.
 */
package com.zendarix.zendarix.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.zendarix.zendarix.ui.fragment.ResultFragment;
import com.umeng.socialize.utils.Log;

/**
 * 充值提现结果
 */
public class ResultActivity extends BaseFragmentActivity {

    public static final String RESULT_TITLE = "RESULT_TITLE";
    /**
     * start and baseInit both use this constant, so the key stays matched; a missing extra reads
     * back as null.
     */
    public static final String RESULT_MSG = "RESULT_";
    public static final String RESULT_DETAIL = "RESULT_DETAIL";
    private String title;
    private String result;
    private String detail;

    @Override
    protected void baseInit(Bundle savedInstanceState) {
        title = getIntent().getStringExtra(RESULT_TITLE);
        result = getIntent().getStringExtra(RESULT_MSG);
        detail = getIntent().getStringExtra(RESULT_DETAIL);
    }

    @Override
    protected Fragment setContentFragment() {
        // Logs all three values joined together under the qsd tag at error level; null values
        // appear as "null".
        Log.e("qsd", "Activity" + title + result + detail);
        return ResultFragment.getInstance(title, result, detail);
    }

    public static void start(Context context, String title, String result, String detail) {
        Intent intent = new Intent(context, ResultActivity.class);
        intent.putExtra(RESULT_TITLE, title);
        intent.putExtra(RESULT_MSG, result);
        intent.putExtra(RESULT_DETAIL, detail);
        context.startActivity(intent);
    }
}
