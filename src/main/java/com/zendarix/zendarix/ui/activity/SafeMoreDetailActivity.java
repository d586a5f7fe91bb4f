/*
 * Passes a list of strings from start to SafeMoreDetailFragment. start stores the list under
 * SAFE_DETAIL, baseInit reads it into mSafetyGuarantee, and setContentFragment hands it to the
 * fragment.
 */
package com.zendarix.zendarix.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.zendarix.zendarix.ui.fragment.SafeMoreDetailFragment;

import java.util.ArrayList;

/**
 * 安全保障详情
 */
public class SafeMoreDetailActivity extends BaseFragmentActivity {
    public static final String SAFE_DETAIL = "safeDetail";
    private ArrayList<String> mSafetyGuarantee;

    @Override
    protected void baseInit(Bundle savedInstanceState) {
        // Null when the extra is absent; an empty list passed to start arrives as an empty list.
        mSafetyGuarantee = getIntent().getStringArrayListExtra(SAFE_DETAIL);
    }

    @Override
    protected Fragment setContentFragment() {
        return SafeMoreDetailFragment.newInstance(mSafetyGuarantee);
    }

    /**
     * The list is written with putStringArrayListExtra, which matches the getStringArrayListExtra
     * call in baseInit.
     */
    public static void start(Context context, ArrayList<String> safeDetail) {
        Intent intent = new Intent(context, SafeMoreDetailActivity.class);
        intent.putStringArrayListExtra(SAFE_DETAIL, safeDetail);
        context.startActivity(intent);
    }
}
