/*
 * Shows the user's asset breakdown passed in through the fragment arguments: formatted money
 * figures and a ring chart of balance, frozen and pending principal. onCreateView finds the views,
 * reads the parcelable stored under "data", fills the text and chart from it, and wires the back
 * icon to finish the host activity. When no data was given, the views keep whatever the layout
 * shows.
 */
package com.zendarix.zendarix.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zendarix.zendarix.R;
import com.zendarix.zendarix.data.remote.responseBean.MyAssetsInfoRep;
import com.zendarix.zendarix.util.MoneyUtil;
import com.zendarix.zendarix.util.SafeConvertUtil;

import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.model.PieChartData;
import lecho.lib.hellocharts.model.SliceValue;
import lecho.lib.hellocharts.view.PieChartView;

public class MyCapitalFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Null data leaves the fragment without arguments, which onCreateView reads as no data.
     */
    public static Fragment newInstance(MyAssetsInfoRep data) {
        MyCapitalFragment myCapitalFragment = new MyCapitalFragment();
        if (data != null) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("data", data);
            myCapitalFragment.setArguments(bundle);
        }
        return myCapitalFragment;
    }

    private TextView mTvAssets;
    private TextView mTvBalance;
    private TextView mTvUserBalance;
    private TextView mTvWaitMoney;
    private TextView mTvFreezeMoney;
    private TextView mTvNoReturn;
    private TextView mTvTotalIncome;
    private PieChartView mChartView;
    private MyAssetsInfoRep mInfoRep;
    private View mLlNoReturn;
    private View mTvNoReturnDesc;
    private View mTvNoReturnBefore;
    private View mLlNoReturnBottom;

    @Override
    public String setPageName() {
        return "资产总览";
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_capital, container, false);
        // initView must run before initData, because initData writes into the fields that initView
        // looks up.
        initView(view);
        Bundle arguments = getArguments();
        mInfoRep = arguments != null ? (MyAssetsInfoRep) arguments.getParcelable("data") : null;
        initData(mInfoRep);
        initEvent(view);
        return view;
    }

    private void initEvent(View view) {
        view.findViewById(R.id.iv_back).setOnClickListener(this);
    }

    private void initData(MyAssetsInfoRep infoRep) {
        if (infoRep != null) {
            mTvAssets.setText(MoneyUtil.formatMoneyThousHold(infoRep.getAssetsMoney()));
            mTvUserBalance.setText(MoneyUtil.formatMoneyThousHold(infoRep.getBalanceMoney()));//可提现
            mTvTotalIncome.setText(MoneyUtil.formatMoneyThousHold(infoRep.getAccumulatedIncome()));//累计收益
            mTvBalance.setText(MoneyUtil.formatMoneyThousHold(infoRep.getBalanceMoney()));//可用金额
            mTvWaitMoney.setText(MoneyUtil.formatMoneyThousHold(infoRep.getDueInMoney()));//待收本金
            mTvFreezeMoney.setText(MoneyUtil.formatMoneyThousHold(infoRep.getFreezeMoney()));//冻结金额
            mTvNoReturn.setText(MoneyUtil.formatMoneyThousHold(infoRep.getNoReturn()));//待付利息

            // The same amounts are parsed to floats for the zero test and the chart, while the
            // text above shows them formatted separately.
            float balance = SafeConvertUtil.convertToFloat(infoRep.getBalanceMoney(), 0);
            float wait = SafeConvertUtil.convertToFloat(infoRep.getDueInMoney(), 0);
            float freeze = SafeConvertUtil.convertToFloat(infoRep.getFreezeMoney(), 0);
            float waitPay = SafeConvertUtil.convertToFloat(infoRep.getNoReturn(), 0);
            // A pending-interest value of exactly 0 hides the four views that belong to it; any
            // other value leaves them as the layout set them.
            if (waitPay == 0) {
                mLlNoReturn.setVisibility(View.GONE);
                mTvNoReturnBefore.setVisibility(View.GONE);
                mTvNoReturnDesc.setVisibility(View.GONE);
                mLlNoReturnBottom.setVisibility(View.GONE);
            }
            setChart(balance, wait, freeze, waitPay);
        }
    }

    private void setChart(float balance, float wait, float freeze, float waitPay) {
        // An all-zero input is replaced by a balance of 1 so the ring still shows. Example: 0, 0,
        // 0, 0 becomes 1, 0, 0, 0 and the ring is drawn fully yellow.
        if (balance == 0 && wait == 0 && freeze == 0 && waitPay == 0) {
            balance = 1;
        }
        // User rotation is turned off and the start angle fixed at 90 degrees, so the slices keep
        // the same layout each time.
        mChartView.setChartRotationEnabled(false);
        mChartView.setChartRotation(90, false);
        List<SliceValue> values = new ArrayList<>();

        //设置圆弧的尺寸及颜色
        SliceValue balanceValue = new SliceValue(balance, ContextCompat.getColor(getContext(), R.color.yellow));
        SliceValue waitValue = new SliceValue(wait, ContextCompat.getColor(getContext(), R.color.textBlue));
        SliceValue freezeValue = new SliceValue(freeze, ContextCompat.getColor(getContext(), R.color.red));

        // Slices are drawn in list order: balance, frozen, then pending principal; waitPay only
        // takes part in the all-zero test above and gets no slice.
        values.add(balanceValue);
        values.add(freezeValue);
        values.add(waitValue);

        PieChartData data = new PieChartData(values);
        data.setHasLabels(false);
        data.setHasLabelsOnlyForSelected(false);
        data.setHasLabelsOutside(false);
        // The centre circle, at 0.7 of the radius, turns the pie into a ring with the caption
        // inside it.
        data.setHasCenterCircle(true);
        data.setSlicesSpacing(0);
        // 设置饼状图中间的大小
        data.setCenterText1("账户资产");
        data.setCenterCircleScale(0.7f);
        // 圆中心的字体大小
        data.setCenterText1FontSize(14);
        data.setCenterText1Color(ContextCompat.getColor(getContext(), R.color.c4a4a4a));
        mChartView.setPieChartData(data);
    }

    private void initView(View view) {
        // Several ids differ from the field names; for example, tv_able_money feeds mTvUserBalance
        // and tv_user_balance feeds mTvBalance, and initData relies on this mapping.
        mTvAssets = (TextView) view.findViewById(R.id.tv_account);
        mTvUserBalance = (TextView) view.findViewById(R.id.tv_able_money);
        mTvTotalIncome = (TextView) view.findViewById(R.id.tv_total_income);
        mTvBalance = (TextView) view.findViewById(R.id.tv_user_balance);
        mTvWaitMoney = (TextView) view.findViewById(R.id.tv_wait_money);
        mTvFreezeMoney = (TextView) view.findViewById(R.id.tv_freeze_money);
        mTvNoReturn = (TextView) view.findViewById(R.id.tv_wait_pay_money);
        mChartView = (PieChartView) view.findViewById(R.id.chart);
        mLlNoReturn = view.findViewById(R.id.ll_no_return);//待付利息
        mTvNoReturnDesc = view.findViewById(R.id.tv_no_return);//待付利息后面的金额
        mTvNoReturnBefore = view.findViewById(R.id.tv_no_return_before);
        mLlNoReturnBottom = view.findViewById(R.id.ll_no_return_bottom);//待付利息在颜色说明上面的那个view
    }

    @Override
    public void onClick(View v) {
        // Only the back icon is wired to this listener, and it closes the whole host activity, not
        // just this fragment.
        switch (v.getId()) {
            case R.id.iv_back:
                getActivity().finish();
                break;
        }
    }
}
