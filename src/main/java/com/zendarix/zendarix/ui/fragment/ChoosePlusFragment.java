/*
 * Lets the user pick one coupon from the list passed in the arguments, or pick none, and hands the
 * whole list with its checked flags back to the calling activity. newInstance stores the list,
 * onCreate reads it back, and initContentView binds it to the adapter. A tap on a coupon, or on
 * the "not use" row handled in onClick, first detaches both listeners. It then rewrites the
 * checked flags, redraws the list and calls setResult, which finishes the activity after a short
 * delay.
 */
package com.zendarix.zendarix.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import com.zendarix.zendarix.R;
import com.zendarix.zendarix.data.remote.responseBean.CouponList;
import com.zendarix.zendarix.ui.adapter.BaseRecyclerAdapter;
import com.zendarix.zendarix.ui.adapter.ChoosePlusAdapter;

import java.util.ArrayList;

public class ChoosePlusFragment extends BaseTopFragment implements BaseRecyclerAdapter.OnItemClickListener {

    /**
     * Holds the coupons whose checked flags record the current choice; it is what gets returned as
     * the result.
     */
    private ArrayList<CouponList> mCouponList;
    /**
     * Milliseconds between the tap and the result being delivered.
     */
    private static final int DELAY_MILLIS = 300;
    private ChoosePlusAdapter mAdapter;

    private AppCompatCheckBox mCbNotUse;

    public static Fragment newInstance(ArrayList<CouponList> coupons) {
        ChoosePlusFragment fragment = new ChoosePlusFragment();
        Bundle bundle = new Bundle();
        // The key "CouponList" must match the one read in onCreate and the extra name used in
        // setResult.
        bundle.putParcelableArrayList("CouponList", coupons);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is only set when the fragment is built through newInstance.
        mCouponList = getArguments().getParcelableArrayList("CouponList");
    }

    @Override
    protected CharSequence setTitle() {
        return "选择加息券";
    }

    @Override
    protected int setViewId() {
        return R.layout.fragment_choose_plus;
    }

    @Override
    protected void initContentView(View contentView) {
        RecyclerView recyclerView = (RecyclerView) contentView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        RelativeLayout mRlNotUse = (RelativeLayout) contentView.findViewById(R.id.rl_not_use);
        mCbNotUse = (AppCompatCheckBox) contentView.findViewById(R.id.cb_not_use_coupon);
        mAdapter = new ChoosePlusAdapter(mCouponList);
        recyclerView.setAdapter(mAdapter);
        // If any coupon arrives already checked, the "not use" box is unticked; otherwise it keeps
        // the state the layout gives it.
        for (CouponList couponList : mCouponList) {
            if (couponList.checked) {
                mCbNotUse.setChecked(false);
                break;
            }
        }
        mAdapter.setOnItemClickListener(this);
        // The fragment's own onClick handles this row.
        mRlNotUse.setOnClickListener(this);
    }

    @Override
    public void onItemClick(View v, int position) {
        // Detaching the listeners stops a second tap during the finish delay from changing the
        // choice or posting another result.
        mAdapter.setOnItemClickListener(null);
        getView().findViewById(R.id.rl_not_use).setOnClickListener(null);
        mCbNotUse.setChecked(false);
        // Clearing every flag before setting one keeps at most one coupon checked, e.g. tapping
        // position 2 leaves only item 2 true.
        for (CouponList couponList : mCouponList) {
            couponList.checked = false;
        }
        mCouponList.get(position).checked = true;
        mAdapter.notifyDataSetChanged();
        setResult(v);
    }

    private void setResult(View v) {
        // The delay lets the updated check marks show before the activity closes. If the user has
        // left in the meantime, the fragment is detached and nothing is returned.
        v.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (getActivity() == null) {
                    return;
                }
                Intent intent = new Intent();
                // The choice travels only as the checked flags, so a list with all flags false
                // means no coupon was chosen.
                intent.putParcelableArrayListExtra("CouponList", mCouponList);
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
            }
        }, DELAY_MILLIS);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.rl_not_use:
                // The listeners are detached here as in onItemClick, so a second tap during the
                // delay cannot change the result.
                mAdapter.setOnItemClickListener(null);
                v.setOnClickListener(null);
                mCbNotUse.setChecked(true);
                for (CouponList couponList : mCouponList) {
                    couponList.checked = false;
                }
                mAdapter.notifyDataSetChanged();
                setResult(v);
                break;
        }
    }
}
