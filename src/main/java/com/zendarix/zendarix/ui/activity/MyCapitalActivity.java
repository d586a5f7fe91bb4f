/*
 * Shows the user's asset breakdown from data the caller already has: the parcelable assets travel
 * in the intent, baseInit unpacks them, and setContentFragment builds the page from them.
 */
package com.zendarix.zendarix.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.zendarix.zendarix.data.remote.responseBean.MyAssetsInfoRep;
import com.zendarix.zendarix.ui.fragment.MyCapitalFragment;

/**
 * The breakdown of the user's assets.
 */
public class MyCapitalActivity extends BaseFragmentActivity {

    private static final String KEY = "assets";
    private MyAssetsInfoRep mAssets;

    public static void start(Context context, MyAssetsInfoRep assets) {
        Intent intent = new Intent(context, MyCapitalActivity.class);
        intent.putExtra(KEY, assets);
        context.startActivity(intent);
    }

    @Override
    protected void baseInit(Bundle savedInstanceState) {
        // Read before setContentFragment, which depends on mAssets; null when no assets were put
        // in.
        mAssets = getIntent().getParcelableExtra(KEY);
    }

    @Override
    protected Fragment setContentFragment() {
        return MyCapitalFragment.newInstance(mAssets);
    }
}
