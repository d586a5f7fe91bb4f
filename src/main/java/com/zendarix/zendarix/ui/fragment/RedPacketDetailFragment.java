/*
 * Shows one red packet's card number, amounts and validity period, with a back button and a button
 * that leads to the main screen. The item arrives as a Parcelable under "redPacketData" and is
 * read in onCreate. onCreateView inflates the layout and binds the views with ButterKnife. It then
 * wires both buttons to onClick and fills the views through showData.
 */
package com.zendarix.zendarix.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.AppCompatButton;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.zendarix.zendarix.R;
import com.zendarix.zendarix.data.remote.responseBean.RedPacketItem;
import com.zendarix.zendarix.ui.activity.MainActivity;

/**
 * Unlike RecordDetailFragment it extends BaseFragment and builds its own view in onCreateView, so
 * it handles its own back button.
 */
public class RedPacketDetailFragment extends BaseFragment implements View.OnClickListener {

    private RedPacketItem mItem;

    @InjectView(R.id.tv_cardNo)
    TextView mTvCardNo;
    @InjectView(R.id.tv_face_value)
    TextView mTvFaceValue;
    @InjectView(R.id.tv_used_red)
    TextView mTvUsedRed;
    @InjectView(R.id.tv_usable_red)
    TextView mTvUsableRed;
    @InjectView(R.id.tv_limit_time)
    TextView mTvLimitTime;
    @InjectView(R.id.btn_to_use)
    AppCompatButton mBtnToUse;

    public static Fragment newInstance(RedPacketItem item) {
        RedPacketDetailFragment fragment = new RedPacketDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("redPacketData", item);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mItem = getArguments().getParcelable("redPacketData");
    }

    @Override
    public String setPageName() {
        return "红包详情";
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_red_packet_detail, container, false);
        // Binding must come before the listener setup and showData, which both use the bound
        // fields.
        ButterKnife.inject(this, view);
        view.findViewById(R.id.iv_back).setOnClickListener(this);
        mBtnToUse.setOnClickListener(this);
        showData();
        return view;
    }

    private void showData() {

        mTvCardNo.setText(mItem.cardNo);

        // Each amount is joined to a ¥ sign exactly as stored, with no number formatting.
        mTvFaceValue.setText("¥" + mItem.totalMoney);

        mTvUsedRed.setText("¥" + mItem.usedMoney);

        mTvUsableRed.setText("¥" + mItem.balanceMoney);

        mTvLimitTime.setText("有效期：" + mItem.startDate + "~" + mItem.expireDate);

        // The button is only ever hidden here; for a usable item it keeps the visibility set in
        // the layout.
        if (!mItem.useAble) {
            mBtnToUse.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                getActivity().finish();
                break;
            case R.id.btn_to_use:
                // finish only asks for the activity to close, so getContext still returns that
                // activity for MainActivity.show, which receives 1 as its second argument.
                getActivity().finish();
                MainActivity.show(getContext(), 1);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }
}
