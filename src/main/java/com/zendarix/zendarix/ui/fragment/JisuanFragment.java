/*
 * Shows an earnings calculation built from a JSON string passed in as an argument. onCreate reads
 * the string, and initContentView sets up the list and three summary text views. initData then
 * parses the JSON with fastjson into JisuanqiRep. It fills the adapter with the per-period list
 * and writes the totals from the title object.
 */
package com.zendarix.zendarix.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.zendarix.zendarix.R;
import com.zendarix.zendarix.data.remote.responseBean.JisuanqiRep;
import com.zendarix.zendarix.ui.adapter.jisuanqiAdapter;

import java.util.ArrayList;
import java.util.List;

public class JisuanFragment extends BaseTopFragment {
    private TextView all_money,all_benjin,all_lixi;
    private RecyclerView mRecyclerView;
    private jisuanqiAdapter mAdapter;
    /**
     * Replaced by the parsed list in initData, which then hands that list to the adapter through
     * setData.
     */
    List<JisuanqiRep.ListBean> mList;
    private String mData;

    public static Fragment newInstance(String data) {
        JisuanFragment fragment = new JisuanFragment();
        Bundle bundle=new Bundle();
        bundle.putString("CO",data);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mData = getArguments().getString("CO");
    }

    @Override
    protected CharSequence setTitle() {
        return "收益计算器";
    }

    @Override
    protected int setViewId() {
        return R.layout.fragment_jisuan;
    }

    @Override
    protected void initContentView(View view) {
        mList=new ArrayList<>();
        mAdapter=new jisuanqiAdapter(mList);
        mRecyclerView=(RecyclerView) view.findViewById(R.id.recy_jisuanqi);

        all_money=(TextView) view.findViewById(R.id.all_money);
        all_benjin=(TextView) view.findViewById(R.id.all_benjin2);
        all_lixi=(TextView) view.findViewById(R.id.all_lixi);
        mRecyclerView.setFocusable(false);
        LinearLayoutManager layoutManager=new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setNestedScrollingEnabled(false);

        initData();
    }

    private void initData() {
        if(mData!=null){

        }
        // parseObject maps the JSON fields onto JisuanqiRep by name; the lines below read only its
        // title object and its list.
        JisuanqiRep jisuanqiRep= JSON.parseObject(mData,JisuanqiRep.class);
        mList=jisuanqiRep.getList();
        mAdapter.setData(mList);
        // Logs the total interest and the time of the first row; this reads element 0 of the
        // parsed list.
        Log.e("qsd",jisuanqiRep.getTitle().getAllInterest()+"==\n"+jisuanqiRep.getList().get(0).getTime());
        all_money.setText(jisuanqiRep.getTitle().getAllMoney());
        // getMoney() is joined with an empty string to make text, while the other two totals are
        // passed as returned.
        all_benjin.setText(jisuanqiRep.getTitle().getMoney()+"");
        all_lixi.setText(jisuanqiRep.getTitle().getAllInterest());
    }
}
