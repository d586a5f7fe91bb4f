package com.zendarix.zendarix.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.zendarix.zendarix.R;
import com.zendarix.zendarix.data.remote.responseBean.InvestNowRep;
import com.zendarix.zendarix.ui.fragment.InvestPayFragment;

/**
 * Pays for an investment; fixPwd is the product's directional password, empty when it has none.
 */
public class InvestPayActivity extends BaseFragmentActivity {

    private static final String KEY_REP = "investNow";
    private static final String KEY_FIX_PWD = "fixPwd";
    private InvestNowRep mRep;
    private String mFixPwd;

    public static void start(Context context, InvestNowRep rep, String fixPwd) {
        Intent intent = new Intent(context, InvestPayActivity.class);
        intent.putExtra(KEY_REP, rep);
        // The keys here must match the ones baseInit reads back. fixPwd may be empty when the
        // product has no directional password.
        intent.putExtra(KEY_FIX_PWD, fixPwd);
        context.startActivity(intent);
    }

    @Override
    protected void baseInit(Bundle savedInstanceState) {
        // setContentFragment passes both values on, so they are read here. getStringExtra gives
        // null if the caller left fixPwd out.
        mRep = getIntent().getParcelableExtra(KEY_REP);
        mFixPwd = getIntent().getStringExtra(KEY_FIX_PWD);
    }

    @Override
    protected Fragment setContentFragment() {
        return InvestPayFragment.newInstance(mRep, mFixPwd);
    }

    /**
     * The page starts the coupon choice through this activity, so the choice is handed on to it.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Expects the fragment in fg_content to still be there when the coupon choice returns.
        getSupportFragmentManager().findFragmentById(R.id.fg_content).onActivityResult(requestCode, resultCode, data);
    }
}
