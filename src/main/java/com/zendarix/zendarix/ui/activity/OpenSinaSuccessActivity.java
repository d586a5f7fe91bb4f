/*
 * Screen with no launch data: start opens it with a bare intent, baseInit has nothing to read, and
 * setContentFragment supplies a new instance of its single fragment each time it is called.
 */
package com.zendarix.zendarix.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.zendarix.zendarix.ui.fragment.OpenSinaSuccessFragment;

/**
 * 新浪开户成功
 */
public class OpenSinaSuccessActivity extends BaseFragmentActivity {

    /**
     * Left empty because start puts no extras on the intent.
     */
    @Override
    protected void baseInit(Bundle savedInstanceState) {

    }

    @Override
    protected Fragment setContentFragment() {
        return new OpenSinaSuccessFragment();
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, OpenSinaSuccessActivity.class);
        context.startActivity(intent);
    }

}
