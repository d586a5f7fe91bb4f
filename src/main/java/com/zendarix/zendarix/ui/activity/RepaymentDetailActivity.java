/*
 * Shows details for one repayment plan that are fetched before the screen opens. start posts a
 * RepayDetailRemote request using the plan's inRepayId and rebate. Only on success does it launch
 * this activity with the returned RepayDetailRep as an extra. baseInit unparcels that extra, and
 * setContentFragment hands it to RepaymentDetailFragment.
 */
package com.zendarix.zendarix.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import com.blankj.utilcode.util.ToastUtils;
import com.zendarix.zendarix.data.remote.RepayDetailRemote;
import com.zendarix.zendarix.data.remote.base.ICallback;
import com.zendarix.zendarix.data.remote.responseBean.RepayDetailRep;
import com.zendarix.zendarix.data.remote.responseBean.RepayPlan;
import com.zendarix.zendarix.ui.fragment.RepaymentDetailFragment;

public class RepaymentDetailActivity extends BaseFragmentActivity {

    public static final String DATA = "data";
    private RepayDetailRep mDetailRep;

    @Override
    protected void baseInit(Bundle savedInstanceState) {
        // Null if the activity is started other than through the success path in start.
        mDetailRep = getIntent().getParcelableExtra(DATA);
    }

    @Override
    protected Fragment setContentFragment() {
        return RepaymentDetailFragment.newInstance(mDetailRep);
    }

    /**
     * Nothing opens until the request answers: success starts the screen, and failure only toasts
     * the error. context is final because the callback uses it later.
     */
    public static void start(final Context context, RepayPlan plan) {
        RepayDetailRemote detailRemote =
                new RepayDetailRemote(plan.inRepayId, plan.rebate, new ICallback<RepayDetailRep>() {
                    @Override
                    public void onSuccess(@NonNull RepayDetailRep data) {
                        Intent intent = new Intent(context, RepaymentDetailActivity.class);
                        intent.putExtra(DATA,data);
                        context.startActivity(intent);
                    }

                    @Override
                    public void onFail(String error) {
                        ToastUtils.showShort(error);
                    }
                });
        // The request is sent only here; the callback above receives its result.
        detailRemote.post();

    }
}
