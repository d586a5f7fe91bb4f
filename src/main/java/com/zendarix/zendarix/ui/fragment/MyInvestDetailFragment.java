/*
 * Shows the detail of one investment record: its state, product title and amounts, optional
 * red-packet and coupon rows, a contract button in the title bar, and, for two states only, a
 * repayment plan list fetched from the server. newInstance packs the state and the record into
 * arguments, and onCreate reads them back. initContentView then binds views, fills the header and
 * wires clicks, in that order, because the header writes into the bound views. It then branches on
 * the state to load the plan or to hide and recolour parts of the layout.
 */
package com.zendarix.zendarix.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.zendarix.zendarix.R;
import com.zendarix.zendarix.data.remote.InvestRepayDetailRemote;
import com.zendarix.zendarix.data.remote.base.ICallback;
import com.zendarix.zendarix.data.remote.responseBean.InvestRecordItem;
import com.zendarix.zendarix.data.remote.responseBean.InvestRepayDetailRep;
import com.zendarix.zendarix.data.remote.responseBean.RepayPlan;
import com.zendarix.zendarix.ui.activity.ProductDetailActivity;
import com.zendarix.zendarix.ui.activity.RepaymentDetailActivity;
import com.zendarix.zendarix.ui.activity.WebActivity;
import com.zendarix.zendarix.ui.adapter.BaseRecyclerAdapter;
import com.zendarix.zendarix.ui.adapter.MonthlyRepaymentAdapter;
import com.zendarix.zendarix.util.MoneyUtil;
import com.zendarix.zendarix.util.SafeConvertUtil;

import java.util.ArrayList;

public class MyInvestDetailFragment extends BaseTopFragment implements View.OnClickListener {

    private InvestRecordItem mItem;
    /**
     * String resource id of the investment state, used both as the state label's text and as the
     * key of the switch in initContentView.
     */
    private int mStateStringId;

    private TextView mTvInvestState;
    private TextView mTvProductTitle;
    private TextView mTvLookDetail;

    private RecyclerView mRecyclerView;

    private TextView mTvInvestedMoney;
    private TextView mTvRepaidMoney;
    private TextView mTvWaitRepayMoney;
    private TextView mTvRed;
    private TextView mTvCoupon;

    private TextView mTvRepaymentTitle;
    private TextView mTvInvestFail;

    private View mVBottom;
    private View mVRepayDetail;
    private View mVRed;
    private View mVCoupon;

    /**
     * The argument keys must match those read in onCreate, since the fragment only gets its data
     * through them.
     */
    public static Fragment newInstance(int investState, InvestRecordItem item) {
        MyInvestDetailFragment fragment=new MyInvestDetailFragment();
        Bundle bundle=new Bundle();
        bundle.putInt("INVEST_STATE",investState);
        bundle.putParcelable("INVEST_ITEM",item);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are read without a null check, so this fragment must be created through
        // newInstance.
        mStateStringId = getArguments().getInt("INVEST_STATE");
        mItem=getArguments().getParcelable("INVEST_ITEM");
    }

    @Override
    protected CharSequence setTitle() {
        return "投资详情";
    }

    @Override
    protected int setViewId() {
        return R.layout.fragment_my_invest_detial;
    }

    @Override
    protected void initContentView(View view) {

        findView(view);
        showHeaderData();
        initEvent();

        // One colour from resources, applied to the amount fields that the in-progress and failed
        // states recolour.
        int color = ContextCompat.getColor(getContext(), R.color.c9b9b9b);
        // Only the two repayment states fetch a plan. In-progress hides the repayment section and
        // recolours two amounts. Failed also recolours the invested amount and shows the failure
        // label. Any other id leaves the layout as inflated.
        switch (mStateStringId){
            case R.string.repay_finish:
            case R.string.repayment_ing:
                mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                // The list does not scroll nested on its own, so its rows scroll with the rest of
                // the screen.
                mRecyclerView.setNestedScrollingEnabled(false);
                loadRepayPlan();
                break;
            case R.string.invest_ing:
                mTvRepaymentTitle.setVisibility(View.GONE);
                mVRepayDetail.setVisibility(View.GONE);
                mTvRepaidMoney.setTextColor(color);
                mTvWaitRepayMoney.setTextColor(color);
                break;
            case R.string.fail:
                mTvRepaymentTitle.setVisibility(View.GONE);
                mVRepayDetail.setVisibility(View.GONE);
                mTvInvestedMoney.setTextColor(color);
                mTvRepaidMoney.setTextColor(color);
                mTvWaitRepayMoney.setTextColor(color);
                mTvInvestFail.setVisibility(View.VISIBLE);
                break;
        }

    }

    private void loadRepayPlan() {
        // The deal id and order id select the plan. On failure the message is only logged and the
        // list stays without an adapter.
        InvestRepayDetailRemote remote=new InvestRepayDetailRemote(mItem.dealId, mItem.dealOrderId, new ICallback<InvestRepayDetailRep>() {
            @Override
            public void onSuccess(@NonNull InvestRepayDetailRep data) {
                final ArrayList<RepayPlan> repayPlan = data.getRepayPlan();
                MonthlyRepaymentAdapter adapter=new MonthlyRepaymentAdapter(repayPlan);
                mRecyclerView.setAdapter(adapter);
                adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View v, int position) {
                        // The position indexes the same list the adapter was built from, so the
                        // clicked row and the opened plan match.
                        RepaymentDetailActivity.start(getContext(),repayPlan.get(position));
                    }
                });
            }

            @Override
            public void onFail(String msg) {
                // Concatenating an empty string turns a null message into the text "null".
                Log.d("MyInvestDetailFragment", msg + "");
            }
        });
        remote.post();
    }

    private void initEvent() {
        mTvLookDetail.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The base class receives the click first, then the two ids below are handled here.
        super.onClick(v);
        switch (v.getId()){
            case R.id.tv_look_product_detail:
                //查看产品详情
                ProductDetailActivity.start(getContext(),mItem.dealId);
                break;
            // The right-hand title-bar view only gets this listener in showHeaderData when a
            // contract URL exists.
            case R.id.tv_right:
                //查看合同
                WebActivity.loadUrl(getContext(),mItem.contractUrl,"合同");
                break;
        }
    }

    private void showHeaderData() {
        mTvInvestState.setText(mStateStringId);
        mTvProductTitle.setText(mItem.dealName);
        mTvInvestedMoney.setText(MoneyUtil.formatMoneyThousHold(mItem.investMoney,2));
        mTvRepaidMoney.setText(MoneyUtil.formatMoneyThousHold(mItem.receivedMoney,2));
        mTvWaitRepayMoney.setText(MoneyUtil.formatMoneyThousHold(mItem.dueInMoney,2));

        // The red-packet value is converted to an int. The row is hidden for zero or less, but its
        // text is set either way; for "5" the row shows "5元".
        int red = SafeConvertUtil.convertToInt(mItem.usedRedPacket);

        if (red<=0){
            mVRed.setVisibility(View.GONE);
        }else {
            mVRed.setVisibility(View.VISIBLE);
        }

        // The coupon rate is compared as a double, while the label shows the raw string, so "1.5"
        // is displayed as "+1.5%".
        if (SafeConvertUtil.convertToDouble(mItem.usedCouponRate)<=0d) {
            mVCoupon.setVisibility(View.GONE);
        }else {
            mVCoupon.setVisibility(View.VISIBLE);
        }

        mTvRed.setText(String.valueOf(red)+"元");
        mTvCoupon.setText("+"+mItem.usedCouponRate+"%");

        // The contract button appears only for a non-empty URL; otherwise the right-hand title-bar
        // view is left as the base class set it.
        if (!TextUtils.isEmpty(mItem.contractUrl)){
            mTvBarRight.setText("合同");
            mTvBarRight.setVisibility(View.VISIBLE);

            mTvBarRight.setOnClickListener(this);
        }

    }

    private void findView(View view) {
        mTvInvestState=view.findViewById(R.id.tv_invest_state);
        mTvProductTitle=view.findViewById(R.id.tv_product_title);
        mTvLookDetail=view.findViewById(R.id.tv_look_product_detail);
        mTvInvestedMoney=view.findViewById(R.id.tv_invested_money);
        mTvRepaidMoney=view.findViewById(R.id.tv_repaid_money);
        mTvWaitRepayMoney=view.findViewById(R.id.tv_wait_repay_money);
        mTvRepaymentTitle=view.findViewById(R.id.tv_repayment_title);
        mTvInvestFail=view.findViewById(R.id.tv_invest_fail);
        mTvRed=view.findViewById(R.id.tv_use_red);
        mTvCoupon=view.findViewById(R.id.tv_use_coupon);

        mVRepayDetail=view.findViewById(R.id.view_repayment_detail);
        mVBottom=view.findViewById(R.id.view_bottom);
        mVCoupon=view.findViewById(R.id.rl_used_coupon);
        mVRed=view.findViewById(R.id.rl_used_red);

        mRecyclerView=view.findViewById(R.id.recycler_view);
    }
}
