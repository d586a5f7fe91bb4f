/*
 * Shows the investment product list under a title bar, fed by a presenter through the
 * IInvestContract view callbacks. The presenter is set from outside and started on each resume. A
 * swipe asks it to refresh, and scrolling to the last product asks it for more. Its replies
 * replace or extend mList, which the adapter reads, and the footer wrapper around that adapter is
 * told to redraw. The flags isRefreshing and isLoading stop a second refresh or load-more from
 * starting while one is pending; the matching show method or showLoadingError clears them.
 */
package com.zendarix.zendarix.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zendarix.zendarix.R;
import com.zendarix.zendarix.data.bean.ProductItem;
import com.zendarix.zendarix.presenter.contract.IInvestContract;
import com.zendarix.zendarix.ui.activity.ProductDetailActivity;
import com.zendarix.zendarix.ui.adapter.ProductAdapter;
import com.zendarix.zendarix.ui.customview.VerticalSwipeRefreshLayout;
import com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper;

import java.util.ArrayList;
import java.util.List;

public class InvestFragment extends BaseTopFragment implements IInvestContract.View
        , SwipeRefreshLayout.OnRefreshListener {
    private VerticalSwipeRefreshLayout mRefreshLayout;
    private RecyclerView mRecyclerView;
    private LinearLayoutManager mLayoutManager;
    private List<ProductItem> mList;
    private ProductAdapter mAdapter;
    private HeaderAndFooterWrapper mFooterWrapper;
    private IInvestContract.Presenter mPresenter;
    /**
     * Set in onRefresh and cleared by showProducts or showLoadingError; while it is true,
     * scrolling does not start a load-more.
     */
    private boolean isRefreshing;
    private boolean isLoading;

    public static InvestFragment getInstance() {
        return new InvestFragment();
    }

    @Override
    protected CharSequence setTitle() {
        mIvBack.setVisibility(View.GONE);
        return "投资";
    }

    @Override
    protected int setViewId() {
        return R.layout.fragment_invest;
    }

    @Override
    protected void initContentView(View content) {
        mRefreshLayout = (VerticalSwipeRefreshLayout) content.findViewById(R.id.refresh_layout);
        mRecyclerView = (RecyclerView) content.findViewById(R.id.recycler_view);
        mLayoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(mLayoutManager);
        mList = new ArrayList<>();
        mAdapter = new ProductAdapter(mList);
        //加入了footerview
        mFooterWrapper = new HeaderAndFooterWrapper<ProductAdapter>(mAdapter);
        // The footer takes the RecyclerView as parent only for its layout params and is not
        // attached (false), because the wrapper adds it as its own last row.
        View view = getLayoutInflater(getArguments()).inflate(R.layout.include_bottom, mRecyclerView, false);
        mFooterWrapper.addFootView(view);
        // The wrapper, not mAdapter, is the RecyclerView's adapter, so its positions hold the
        // products followed by the footer.
        mRecyclerView.setAdapter(mFooterWrapper);

        initListener();
    }

    private void initListener() {
        mRefreshLayout.setOnRefreshListener(this);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                int lastPosition = mLayoutManager.findLastVisibleItemPosition();
                // Fires when the last product row is visible: with 10 products, lastPosition 9
                // gives 9 + 1 == 10, so loadMore is asked for once until showMoreProducts or
                // showLoadingError clears isLoading.
                if (lastPosition + 1 == mList.size() && mPresenter != null && !isRefreshing && !isLoading) {
                    isLoading = true;
                    mPresenter.loadMore();
                }
            }
        });
        mAdapter.setOnItemClickListener(new ProductAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                gotoDetail(mList.get(position));
            }
        });
    }

    private void gotoDetail(ProductItem pitem) {
        ProductDetailActivity.start(getContext(),pitem.getProductID());
    }

    @Override
    public void setPresenter(IInvestContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void showProducts(List<ProductItem> products) {
        // Replaces the whole list, for a first load or a refresh, then ends the refresh state and
        // hides the spinner.
        mList.clear();
        mList.addAll(products);
        mFooterWrapper.notifyDataSetChanged();
        isRefreshing = false;
        mRefreshLayout.setRefreshing(false);
    }


    @Override
    public void showMoreProducts(List<ProductItem> products) {
        // New items go after the current ones: with 20 shown and 10 received, positionStart is 20
        // and rows 20 to 29 are announced as inserted.
        int positionStart = mList.size();
        mList.addAll(positionStart,products);
        mAdapter.notifyItemRangeInserted(positionStart, products.size());
        mFooterWrapper.notifyDataSetChanged();
        isLoading = false;
    }

    @Override
    public void showLoadingError() {
        // Both flags are cleared so the next swipe or scroll can try again, and the spinner stops.
        isRefreshing = false;
        isLoading = false;
        mRefreshLayout.setRefreshing(false);
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume calls start again, once a presenter has been set.
        if (mPresenter != null) {
            mPresenter.start();
        }
    }

    @Override
    public void onRefresh() {
        // A swipe while a refresh is still pending is ignored.
        if (mPresenter != null && !isRefreshing) {
            isRefreshing = true;
            mPresenter.refresh();
        }
    }
}
