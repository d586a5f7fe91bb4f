/*
 * Hosts the award list fragment. It needs no launch data, so baseInit does nothing and start only
 * builds a plain intent.
 */
package com.zendarix.zendarix.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.zendarix.zendarix.ui.fragment.AwardListFragment;

public class AwardListActivity extends BaseFragmentActivity {
    @Override
    protected void baseInit(Bundle savedInstanceState) {
    }

    @Override
    protected Fragment setContentFragment() {
        // Called only when the container is empty, so a recreated activity keeps its restored
        // fragment.
        return AwardListFragment.newInstance();
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, AwardListActivity.class);
        context.startActivity(intent);
    }
}
