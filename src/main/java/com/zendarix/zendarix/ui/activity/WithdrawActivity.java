/*
 * Opens the withdrawal screen after asking the server for the amount the user may withdraw.
 * withDraw posts the request and starts the activity from either callback. On success the returned
 * string travels as the BALANCE extra, which baseInit reads and setContentFragment hands to
 * WithdrawFragment.
 */
package com.zendarix.zendarix.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.util.Log;

import com.zendarix.zendarix.data.remote.base.ICallback;
import com.zendarix.zendarix.data.remote.getMyCanDepositMoneyRemote;
import com.zendarix.zendarix.ui.fragment.WithdrawFragment;

/**
 * 提现
 */

public class WithdrawActivity extends BaseFragmentActivity {
    public static final String BALANCE = "balance";

    private String mBalance;


    @Override
    protected void baseInit(Bundle savedInstanceState) {
        Intent intent = getIntent();
        // On the failure path no BALANCE extra is set, so mBalance is null and the fragment is
        // created with null.
        mBalance = intent.getStringExtra(BALANCE);
    }

    @Override
    protected Fragment setContentFragment() {
        return WithdrawFragment.newInstance(mBalance);
    }


    public static void withDraw(Context context, String balanceMoney) {
        getMyCanDepositMoneyRemote remote = new getMyCanDepositMoneyRemote(new ICallback<String>() {
            @Override
            public void onSuccess(@NonNull String data) {
                Log.d("ChargeActivity", "银行查询查查：" + data);
                Intent intent = new Intent(context, WithdrawActivity.class);
                intent.putExtra(WithdrawActivity.BALANCE, data);
                context.startActivity(intent);

            }

            @Override
            public void onFail(String error) {
                Log.d("ChargeActivity", "银行限额失败：" + error);
                Intent intent = new Intent(context, WithdrawActivity.class);
                context.startActivity(intent);
            }
        });
        // The activity starts only once the request completes, from onSuccess or onFail, and not
        // during this call.
        remote.post();
    }


}
