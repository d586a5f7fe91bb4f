/*
 * Hosts ComputerFragment with no launch data; baseInit does nothing and start launches it with a
 * plain intent.
 */
package com.zendarix.zendarix.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.zendarix.zendarix.ui.fragment.ComputerFragment;

public class ComputerActivity extends BaseFragmentActivity {
    @Override
    protected void baseInit(Bundle savedInstanceState) {

    }

    @Override
    protected Fragment setContentFragment() {
        // Built only when the container is empty, not on recreation with a restored fragment.
        return ComputerFragment.newInstance();
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, ComputerActivity.class);
        context.startActivity(intent);
    }
}
