/*
 * Shows a repayment overview. When the view is built, it requests the list with no year, then
 * fills the rows, the pending amount and the choices for a year filter. The filter is an action
 * sheet; picking an entry sets the top-right label and reloads, sending an empty year for the
 * first entry and the year text otherwise. Tapping a row opens the monthly screen for that row's
 * month. The loading flag allows one request at a time. mYearItems stays null until a reply with a
 * year list arrives, so the filter does nothing before then.
 */
package com.zendarix.zendarix.ui.fragment;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.zendarix.zendarix.R;
import com.zendarix.zendarix.data.remote.RepayListRemote;
import com.zendarix.zendarix.data.remote.base.ICallback;
import com.zendarix.zendarix.data.remote.responseBean.RepayItem;
import com.zendarix.zendarix.data.remote.responseBean.RepayListRep;
import com.zendarix.zendarix.ui.activity.MonthlyRepaymentActivity;
import com.zendarix.zendarix.ui.adapter.BaseRecyclerAdapter;
import com.zendarix.zendarix.ui.adapter.MyRepaymentAdapter;
import com.zendarix.zendarix.ui.customview.actionSheetDialog.ActionSheetDialog;
import com.zendarix.zendarix.ui.customview.actionSheetDialog.listener.OnOperItemClickL;
import com.zendarix.zendarix.util.MoneyUtil;

import java.util.ArrayList;

public class MyRepaymentFragment extends BaseTopFragment implements BaseRecyclerAdapter.OnItemClickListener, OnOperItemClickL {
    private MyRepaymentAdapter mAdapter;
    /**
     * The same list instance is handed to the adapter, so showData refills it in place rather than
     * replacing it.
     */
    private ArrayList<RepayItem> mRepayItems;
    private TextView mTvTopRight;
    private LinearLayout mLlEmpty;
    /**
     * True while a request is running; loadData calls made meanwhile are dropped, not queued.
     */
    private boolean loading;
    /**
     * Entry 0 is the all-years label and the rest are the years from the reply, so a position from
     * the action sheet indexes this array directly.
     */
    private String[] mYearItems;
    private ActionSheetDialog mDialog;
    private TextView mTvRepayMoney;

    public static Fragment newInstance() {
        return new MyRepaymentFragment();
    }

    @Override
    protected CharSequence setTitle() {
        // The base bar is hidden because this layout has its own back and filter views, wired in
        // initContentView.
        mBarLayout.setVisibility(View.GONE);
        return "回款总览";
    }

    @Override
    protected int setViewId() {
        return R.layout.fragment_my_repayment;
    }

    @Override
    protected void initContentView(View view) {
        view.findViewById(R.id.iv_back_in).setOnClickListener(this);
        mTvTopRight = (TextView) view.findViewById(R.id.tv_filter);
        mTvTopRight.setOnClickListener(this);
        mTvRepayMoney = (TextView) view.findViewById(R.id.tv_wait_repay_money);
        mLlEmpty = (LinearLayout) view.findViewById(R.id.ll_empty);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setNestedScrollingEnabled(false);
        mRepayItems = new ArrayList<>();
        mAdapter = new MyRepaymentAdapter(mRepayItems);
        mAdapter.setOnItemClickListener(this);
        recyclerView.setAdapter(mAdapter);
        // An empty year is the unfiltered request, the same one sent when entry 0 of the filter is
        // chosen.
        loadData("");
    }

    private void loadData(final String year) {
        if (!loading) {
            loading = true;
            RepayListRemote remote = new RepayListRemote(year, new ICallback<RepayListRep>() {
                @Override
                public void onSuccess(@NonNull RepayListRep data) {
                    // The flag is cleared in both callbacks so that the next load can start
                    // whatever the outcome.
                    loading = false;
                    showData(data);
                }

                @Override
                public void onFail(String error) {
                    loading = false;
                    ToastUtils.showShort(error);
                }
            });
            remote.post();
        }
    }

    private void showData(RepayListRep data) {
        if (data != null) {
            ArrayList<String> yearNum = data.getYearNum();
            // A reply without a year list only shows the empty view; the old rows, amount and year
            // choices stay as they were.
            if (yearNum == null) {
                mLlEmpty.setVisibility(View.VISIBLE);
            } else {
                mLlEmpty.setVisibility(View.GONE);
                // One slot is added for the leading label, e.g. three years give an array of
                // length 4 with the years at indexes 1 to 3.
                mYearItems = new String[yearNum.size() + 1];
                mYearItems[0] = "全部待收";
                for (int i = 0; i < yearNum.size(); i++) {
                    mYearItems[i + 1] = yearNum.get(i);
                }
                mTvRepayMoney.setText(MoneyUtil.formatMoneyThousHold(data.getDaishou(), 2));
                // mRepayItems is created in initContentView, so in normal use the clear-and-add
                // branch runs and the adapter keeps its list instance.
                if (mRepayItems != null) {
                    mRepayItems.clear();
                    mRepayItems.addAll(data.getRepaySum());
                } else {
                    mRepayItems = data.getRepaySum();
                }
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // Position indexes mRepayItems directly, since it is the adapter's backing list.
        MonthlyRepaymentActivity.start(getContext(), mRepayItems.get(position).month);
    }

    @Override
    public void onClick(View v) {
        // Calls super first so the base fragment still handles its own views.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_back_in:
                getActivity().finish();
                break;
            case R.id.tv_filter:
                showYearDialog();
                break;
            default:
                break;
        }
    }

    private void showYearDialog() {
        // Guards taps on the filter before any year list has arrived.
        if (mYearItems == null || mYearItems.length == 0) {
            return;
        }
        // A new sheet is built on each tap and replaces the one held in mDialog, which
        // onOperItemClick later dismisses.
        mDialog = new ActionSheetDialog(getContext(), mYearItems, null);
        mDialog.layoutAnimation(null);
        mDialog.show();
        mDialog.setOnOperItemClickL(this);
    }

    @Override
    public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
        String year = mYearItems[position];
        mTvTopRight.setText(year);
        // Entry 0 maps to the empty year; any other entry sends its text unchanged.
        if (position == 0) {
            loadData("");
        } else {
            loadData(year);
        }
        // The request is asynchronous, so the sheet closes without waiting for the reply.
        mDialog.dismiss();
    }
}
