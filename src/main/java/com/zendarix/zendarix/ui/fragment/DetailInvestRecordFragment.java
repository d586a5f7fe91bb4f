/*
 * Shows a list of investment records and a banner congratulating the first entry as the current
 * leader. onViewCreated finds the views and attaches an adapter with an empty list. Afterwards
 * setData replaces the records, sets the banner and hides the empty view. setData relies on the
 * views already existing, so it must be called only after onViewCreated.
 */
package com.zendarix.zendarix.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.zendarix.zendarix.R;
import com.zendarix.zendarix.data.bean.DetailInvestRecord;
import com.zendarix.zendarix.ui.adapter.DetailInvestRecordAdapter;

import java.util.ArrayList;

public class DetailInvestRecordFragment extends BaseFragment {

    private ListView mListView;
    private DetailInvestRecordAdapter mAdapter;
    private TextView mTvMaxInvest;
    private View mEmptyView;

    public static DetailInvestRecordFragment getInstance() {
        return new DetailInvestRecordFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_detail_invest_record, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        mTvMaxInvest = (TextView) view.findViewById(R.id.tv_maximum);
        mListView = (ListView) view.findViewById(R.id.listView);
        mAdapter = new DetailInvestRecordAdapter(new ArrayList<DetailInvestRecord>());
        mListView.setAdapter(mAdapter);
        mEmptyView = view.findViewById(R.id.ll_empty);
    }

    @NonNull
    private String getBrownSpan(String str) {
        // The text is HTML-escaped, so a name containing "<" or "&" shows as typed; String.valueOf
        // turns null into the text "null".
        return "<font color=\"#b99861\">" + TextUtils.htmlEncode(String.valueOf(str)) + "</font>";
    }

    @Override
    public String setPageName() {
        return "标的详情-投资记录";
    }

    public void setData(ArrayList<DetailInvestRecord> records) {
        // A null or empty list changes nothing, so the previous records and empty view stay as
        // they were.
        if (records != null && !records.isEmpty()) {
            mAdapter.update(records);
            // The banner treats the first record as the leader, so it relies on the order the
            // records arrive in.
            DetailInvestRecord record = records.get(0);
            Spanned mInvestSpan = Html.fromHtml("恭喜" + getBrownSpan(record.getInvestUser()) + "投资" + getBrownSpan(record.getInvestMoney()) + "暂居榜首，并有机会获得" + getBrownSpan("50元红包"));
            mTvMaxInvest.setText(mInvestSpan);
            // Once shown, the empty view is never made visible again by this fragment.
            mEmptyView.setVisibility(View.GONE);
        }
    }
}
