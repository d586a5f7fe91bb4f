/*
 * Hosts CallBackFragment for one outTradeNo. start stores it in the intent under the literal key
 * outTradeNo, baseInit reads it back, and setContentFragment passes it on.
 */
package com.zendarix.zendarix.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.zendarix.zendarix.ui.fragment.CallBackFragment;

public class CallBackActivity extends BaseFragmentActivity {
    private String outTradeNo;

    @Override
    protected void baseInit(Bundle savedInstanceState) {
        // The key must match the one used in start; a missing extra gives null.
        outTradeNo = getIntent().getStringExtra("outTradeNo");
    }

    @Override
    protected Fragment setContentFragment() {
        return CallBackFragment.newInstance(outTradeNo);
    }

    public static void start(Context context, String outTradeNo) {
        Intent intent = new Intent(context, CallBackActivity.class);
        intent.putExtra("outTradeNo", outTradeNo);
        context.startActivity(intent);
    }
}
