/*
 * Shows one paged list of coupons for a single tab, chosen by a string resource id passed in the
 * arguments. That id picks the server filter type and the empty-state text, and it decides whether
 * tapping an item opens its detail. onCreate reads the id, and onViewCreated creates the views,
 * mItems and the adapter. Only after that does onResume call loadData, which uses all of them.
 * Each CouponRemote callback updates mItems and then notifies the adapter, which was given mItems
 * at construction.
 */
package com.zendarix.zendarix.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zendarix.zendarix.R;
import com.zendarix.zendarix.data.remote.CouponRemote;
import com.zendarix.zendarix.data.remote.base.ICallback;
import com.zendarix.zendarix.data.remote.responseBean.CouponItem;
import com.zendarix.zendarix.data.remote.responseBean.CouponRep;
import com.zendarix.zendarix.ui.activity.CouponDetailActivity;
import com.zendarix.zendarix.ui.adapter.BaseRecyclerAdapter;
import com.zendarix.zendarix.ui.adapter.MyCouponItemAdapter;

import java.util.ArrayList;

public class MyCouponItemFragment extends BaseFragment implements BaseRecyclerAdapter.OnItemClickListener {

    /**
     * Argument key under which getInstance stores the tab's title resource id.
     */
    public static final String TITLE = "title";
    private RecyclerView mRecyclerView;
    private View mEmptyView;
    private TextView mTvEmpty;
    /**
     * One-based page number. A refresh resets it to 1 and each load-more adds one.
     */
    private int mPage = 1;

    private ArrayList<CouponItem> mItems;
    private MyCouponItemAdapter mAdapter;
    /**
     * Set when a request is posted and cleared in both the success and failure callbacks, so at
     * most one request runs at a time.
     */
    private boolean loading;
    private int mTitleId;
    /**
     * Stays 0 until the first successful response, and 0 lets a load-more through.
     */
    private int totalPage;



    /**
     * Packs the title id into the arguments bundle, so it is available again in onCreate when the
     * fragment is recreated.
     */
    public static MyCouponItemFragment getInstance(@StringRes int sTitle) {
        MyCouponItemFragment fragment = new MyCouponItemFragment();
        Bundle arg = new Bundle();
        arg.putInt(TITLE, sTitle);
        fragment.setArguments(arg);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTitleId = getArguments().getInt(TITLE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every return to this page reloads page 1, including coming back from the coupon detail
        // screen.
        loadData(false);
    }


    private void loadData(final boolean isLoadMore) {

        // Skips the request while one is in flight. A refresh always goes ahead; a load-more only
        // while fewer items are loaded than the server's count (totalPage), or before any is known.
        if ((!isLoadMore || mItems.size() < totalPage || totalPage == 0) && !loading) {
            loading = true;
        } else return;

        // For example, a refresh sets mPage to 1, and two later load-more calls request pages 2
        // and then 3.
        if (isLoadMore) mPage++;
        else mPage = 1;


        // Type 3 and the expired text are the defaults. They apply to the expire tab and to any id
        // that is neither used nor unused. The mapping is unused to 1, used to 2 and everything
        // else to 3.
        int effectiveType = 3;
        mTvEmpty.setText("亲，暂无已过期加息券");
        if (mTitleId == R.string.used) {
            effectiveType = 2;
            mTvEmpty.setText("亲，暂无已使用加息券");
        } else if (mTitleId == R.string.unused) {
            effectiveType = 1;
            mTvEmpty.setText("亲，暂无未使用加息券");
        }
        CouponRemote remote = new CouponRemote(mPage, effectiveType, new ICallback<CouponRep>() {
            @Override
            public void onSuccess(@NonNull CouponRep data) {
                loading = false;
                // The total from the latest response replaces the old one, and later load-more
                // calls are gated on it.
                totalPage = data.getTotalPage();
                ArrayList<CouponItem> dataList = data.getDataList();
                if (isLoadMore) {
                    // New rows go after the existing ones, so notification starts at the old size.
                    int size = mItems.size();
                    mItems.addAll(size, dataList);
                    mAdapter.notifyItemRangeChanged(size, mItems.size());
                } else {
                    // An empty first page shows the empty view but leaves mItems as it was.
                    // Earlier rows stay in the list, only hidden.
                    if (dataList.isEmpty()) {
                        mEmptyView.setVisibility(View.VISIBLE);
                        mRecyclerView.setVisibility(View.GONE);
                    } else {
                        mEmptyView.setVisibility(View.GONE);
                        mRecyclerView.setVisibility(View.VISIBLE);
                        mItems.clear();
                        mItems.addAll(dataList);
                        mAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFail(String error) {
                // Any failure, even on load-more, hides the list and shows the empty view.
                loading = false;
                mEmptyView.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.GONE);
            }
        });
        remote.post();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_my_coupon_item, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        mRecyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        mEmptyView = view.findViewById(R.id.ll_empty);
        mTvEmpty = (TextView) view.findViewById(R.id.tv_empty);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setNestedScrollingEnabled(false);

        // The list is created here rather than in onCreate, so loadData must not run before
        // onViewCreated.
        mItems = new ArrayList<>();
        mAdapter = new MyCouponItemAdapter(mItems, mTitleId);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
    }


    @Override
    public String setPageName() {
        // For example, on the used tab the page name is the fixed prefix followed by that tab's
        // resolved title.
        return "我的加息券-" + getString(mTitleId);
    }

    @Override
    public void onItemClick(View view, int position) {
        // Only the unused tab reacts to taps. On the other tabs, items can't be opened.
        if(mTitleId == R.string.unused){
            CouponDetailActivity.start(getContext(),mItems.get(position));
        }
    }
}
