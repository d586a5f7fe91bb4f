/*
 * Hosts SupportBankFragment as its only content. The fragment is built with newInstance and no
 * arguments, and start opens the activity from any Context.
 */
package com.zendarix.zendarix.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.zendarix.zendarix.data.remote.responseBean.BankCardLmt;
import com.zendarix.zendarix.ui.fragment.SupportBankFragment;

import java.util.ArrayList;

public class SupportBankActivity extends BaseFragmentActivity {

    public static final String SUPPORT_BANK_LMT = "supportBankLmt";

    public static void start(Context context, ArrayList<BankCardLmt> rechargeLmt) {
        Intent intent = new Intent(context, SupportBankActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected Fragment setContentFragment() {
        return SupportBankFragment.newInstance();
    }

    /**
     * No setup is needed before the fragment is created.
     */
    @Override
    protected void baseInit(Bundle savedInstanceState) {
    }
}
