/*
 * Hosts BankCarManagerFragment with no launch data; baseInit is empty and start launches it with a
 * plain intent.
 */
package com.zendarix.zendarix.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.zendarix.zendarix.ui.fragment.BankCarManagerFragment;

public class BankCarManagerActivity extends BaseFragmentActivity {
    @Override
    protected void baseInit(Bundle savedInstanceState) {

    }

    @Override
    protected Fragment setContentFragment() {
        // Created only when the container is empty; on recreation the restored fragment is reused.
        return BankCarManagerFragment.newInstance();
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, BankCarManagerActivity.class);
        context.startActivity(intent);
    }
}
