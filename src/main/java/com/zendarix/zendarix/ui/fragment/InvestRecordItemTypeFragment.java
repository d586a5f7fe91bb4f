/*
 * Shows one tab of the user's investment records, chosen by the string resource id passed in as
 * the tab title. The first page comes from outside through setListData, which may run before or
 * after the view is built. Scrolling to the last row then fetches further pages through
 * InvestRecordRemote and appends them. mData is the list the adapter reads, mRecordRep holds the
 * latest response, and requesting plus mPage track the paging request. Tapping a row opens its
 * detail page with the same title id.
 */
package com.zendarix.zendarix.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zendarix.zendarix.R;
import com.zendarix.zendarix.data.remote.InvestRecordRemote;
import com.zendarix.zendarix.data.remote.base.ICallback;
import com.zendarix.zendarix.data.remote.responseBean.InvestRecordItem;
import com.zendarix.zendarix.data.remote.responseBean.InvestRecordRep;
import com.zendarix.zendarix.ui.activity.MyInvestDetailActivity;
import com.zendarix.zendarix.ui.adapter.BaseRecyclerAdapter;
import com.zendarix.zendarix.ui.adapter.InvestRecordItemTypeAdapter;

import java.util.ArrayList;

/**
 * Desc: 我的投资记录中各类投资记录的Fragment
 */

public class InvestRecordItemTypeFragment extends BaseFragment implements BaseRecyclerAdapter.OnItemClickListener {
    public static final String TITLE = "title";
    /**
     * Number of records asked for in each page request.
     */
    public static final int PAGE_SIZE = 20;
    private View mEmptyView;
    private View mDataView;
    private InvestRecordItemTypeAdapter mAdapter;
    /**
     * A string resource id; it picks the request type in loadMoreData, the adapter's mode, the
     * detail page's mode and the page name.
     */
    private int mTitleId;
    private InvestRecordRep mRecordRep;
    private RecyclerView mRecyclerView;
    /**
     * True while a load-more request is pending; both callbacks clear it.
     */
    private boolean requesting;
    private ArrayList<InvestRecordItem> mData = new ArrayList<>();
    /**
     * Page of the data last loaded; the first page counts as 1 because setListData leaves this
     * value alone.
     */
    private int mPage = 1;
    private TextView mTvEmpty;
    private int mType;

    public static InvestRecordItemTypeFragment getInstance(int tabTitle) {
        InvestRecordItemTypeFragment fragment = new InvestRecordItemTypeFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(TITLE, tabTitle);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTitleId = getArguments().getInt(TITLE);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_invest_record_item, container, false);
        initView(view);
        return view;
    }

    private void initView(View view) {
        mEmptyView = view.findViewById(R.id.ll_empty);
        mDataView = view.findViewById(R.id.ll_data);
        //空布局的信息
        mTvEmpty = (TextView) view.findViewById(R.id.ll_text);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        mRecyclerView.setNestedScrollingEnabled(false);
        final LinearLayoutManager layout = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(layout);

        mAdapter = new InvestRecordItemTypeAdapter(mData, mTitleId);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                int lastPosition = layout.findLastVisibleItemPosition();
                // Triggers when the last record is visible and no request is pending. Each such
                // scroll event posts its own delayed call, and loadMoreData checks its guards
                // again when that call runs.
                if (lastPosition + 1 == mData.size() && !requesting) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            loadMoreData();
                        }
                    },500);

                }
            }
        });
        // Shows data that setListData stored before the view existed.
        if (mRecordRep != null) {
            setListData(mRecordRep, mType);
        }
    }

    private void loadMoreData() {
        // Returns when nothing is loaded yet, when mData's size has reached getTotalPage() of the
        // last response, or when a request is pending. mRecordRep is set whenever mData holds
        // items, because only setListData and onSuccess fill mData and both set it.
        if (mData.isEmpty() || mData.size() >= mRecordRep.getTotalPage() || requesting) {
            return;
        }

        requesting = true;

        // Tab to request type, as MyInvestRecordFragment asks for the first page: invest_ing
        // gives 1, repayment_ing 3, repay_finish 4, fail 5.
        int type = 1;
        // A title id that matches no case keeps type 1.
        switch (mTitleId) {
            case R.string.invest_ing:
                type = 1;
                break;
            case R.string.repayment_ing:
                type = 3;
                break;
            case R.string.repay_finish:
                type = 4;
                break;
            case R.string.fail:
                type = 5;
                break;

        }
        // The page is advanced before the request and stepped back on failure, so a failed page
        // is asked for again by the next load.
        mPage++;
        InvestRecordRemote remote = new InvestRecordRemote(mPage, PAGE_SIZE, type, new ICallback<InvestRecordRep>() {
            @Override
            public void onSuccess(@NonNull InvestRecordRep data) {
                requesting = false;
                mRecordRep = data;

                // Appends after the existing rows: with 20 rows and 20 new ones, items go to
                // positions 20 to 39 and only that range is announced.
                int beginPosition = mData.size();
                mData.addAll(beginPosition, data.getDataList());

                mAdapter.notifyItemRangeInserted(beginPosition, mData.size() - beginPosition);
            }

            @Override
            public void onFail(String msg) {
                // Clearing requesting lets the next scroll ask for the same page again.
                requesting = false;
                mPage--;
                Log.d("InvestRecordItemTypeFra", "" + msg);
            }
        });

        remote.post();
    }

    @Override
    public String setPageName() {
        return "我的投资记录-" + getString(mTitleId);
    }

    @Override
    public void onItemClick(View view, int position) {
        // position indexes mData directly, because the adapter was built on this same list.
        InvestRecordItem item = mData.get(position);
        MyInvestDetailActivity.start(getContext(),mTitleId,item);
    }

    /**
     * Called from outside with the first page; it can arrive before the view exists, hence the
     * null checks on views; initView then shows it again.
     */
    public void setListData(InvestRecordRep rep, int type) {
        ArrayList<InvestRecordItem> dataList = rep.getDataList();
        mRecordRep = rep;
        mType = type;
        // A null or empty list takes the empty branch. With no views yet, the data is only stored.
        if (dataList != null && !dataList.isEmpty()) {
            mData.clear();
            mData.addAll(dataList);

            if (mEmptyView != null) {
                mEmptyView.setVisibility(View.GONE);
            }
            if (mDataView != null) {
                mDataView.setVisibility(View.VISIBLE);
            }
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
        } else if (mTvEmpty != null) {//数据为空
            if (mDataView != null) {
                mDataView.setVisibility(View.GONE);
            }

            if (mEmptyView != null) {
                mEmptyView.setVisibility(View.VISIBLE);
            }

            //如果是各种情况下的空布局，修改文字
            if (type == 1) {
                mTvEmpty.setText("亲，您目前没有回款中记录");
            } else if (type == 2) {
                mTvEmpty.setText("亲，您目前没有回款完成记录");
            } else if (type == 3) {
                mTvEmpty.setText("亲，您目前没有失败记录");
            } else if (type == 4) {
                mTvEmpty.setText("亲，您目前没有投资中记录");
            }
        }
    }

}
