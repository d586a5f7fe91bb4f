/*
 * Opens the charge screen with a balance string and, when available, bank limit data. charge first
 * requests that data remotely, then launches the activity from the callback whatever the outcome,
 * and adds the limits only on success. baseInit reads both extras, and setContentFragment passes
 * them to ChargeFragment.
 */
package com.zendarix.zendarix.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.util.Log;

import com.zendarix.zendarix.data.remote.AboutCashRemote;
import com.zendarix.zendarix.data.remote.base.ICallback;
import com.zendarix.zendarix.data.remote.responseBean.AboutCashRep;
import com.zendarix.zendarix.ui.fragment.ChargeFragment;

public class ChargeActivity extends BaseFragmentActivity {
    public static final String  BALANCE = "balance";
    private String              mBalance;
    private AboutCashRep        mBankLimit;

    @Override
    protected void baseInit(Bundle savedInstanceState) {
        mBalance = getIntent().getStringExtra(BALANCE);
        // Uses the literal key bankLimit set by charge; after a failed request the extra is
        // absent, so this is null.
        mBankLimit = getIntent().getParcelableExtra("bankLimit");
    }

    @Override
    protected Fragment setContentFragment() {
        return ChargeFragment.newInstance(mBalance, mBankLimit);
    }

    /**
     * Returns at once; the activity starts only when the remote callback runs.
     */
    public static void charge(final Context context, String balanceMoney) {
        AboutCashRemote remote = new AboutCashRemote(new ICallback<AboutCashRep>() {
            @Override
            public void onSuccess(@NonNull AboutCashRep data) {
                Intent intent = new Intent(context, ChargeActivity.class);
                intent.putExtra(BALANCE, balanceMoney);
                intent.putExtra("bankLimit", data);
                context.startActivity(intent);
            }

            @Override
            public void onFail(String error) {
                Log.d("ChargeActivity", "银行限额失败：" + error);
                // A failed lookup still opens the screen, just without the bankLimit extra.
                Intent intent = new Intent(context, ChargeActivity.class);
                intent.putExtra(BALANCE, balanceMoney);
                context.startActivity(intent);
            }
        });
        remote.post();
    }
}
