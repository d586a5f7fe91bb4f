/*
 * Shows one invite reward in a fragment. start puts the reward into the intent under AWARD_DETAIL,
 * baseInit reads it back, and setContentFragment hands it to the fragment.
 */
package com.zendarix.zendarix.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.zendarix.zendarix.data.remote.responseBean.InviteRewardRep;
import com.zendarix.zendarix.ui.fragment.AwardDetailFragment;

public class AwardDetailActivity extends BaseFragmentActivity {
    public static final String AWARD_DETAIL = "awardDetail";
    private InviteRewardRep mRep;

    @Override
    protected void baseInit(Bundle savedInstanceState) {
        // Null if the activity was launched without this extra, and that null then reaches the
        // fragment.
        mRep = getIntent().getParcelableExtra(AWARD_DETAIL);
    }

    @Override
    protected Fragment setContentFragment() {
        return AwardDetailFragment.newInstance(mRep);
    }

    public static void start(Context context, InviteRewardRep rep) {
        Intent intent = new Intent(context, AwardDetailActivity.class);
        intent.putExtra(AWARD_DETAIL, rep);
        context.startActivity(intent);
    }
}
