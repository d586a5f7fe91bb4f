/*
 * Pages through the product list for the invest screen, 20 items a request. A refresh loads page 1
 * and replaces the view's list; loadMore asks for the next page and appends it. One in-flight flag
 * drops any call made while a request is pending. A failed next-page load steps the page counter
 * back so it can be retried.
 */
package com.zendarix.zendarix.presenter;

import android.support.annotation.NonNull;

import com.zendarix.zendarix.data.bean.ProductItem;
import com.zendarix.zendarix.data.remote.ProductListRemote;
import com.zendarix.zendarix.data.remote.base.ICallback;
import com.zendarix.zendarix.presenter.contract.IInvestContract;

import java.util.List;

public class InvestPresenter implements IInvestContract.Presenter {

    private final IInvestContract.View mView;
    private boolean mIsFirst = true;
    /**
     * The page last requested. It is 1 after a refresh and goes up by one before each load-more.
     */
    private int mPage = 1;
    private boolean loadIng;


    public InvestPresenter(@NonNull IInvestContract.View view) {
        mView = view;
    }

    @Override
    public void start() {
        loadProducts(mIsFirst);
        mIsFirst = false;
    }

    @Override
    public void loadProducts(boolean forceUpdate) {
        if (forceUpdate) {
            loadData(true);
        }
    }

    private void loadData(final boolean isRefresh) {
        // A call made while a request is pending is dropped, not queued, and this includes a
        // refresh.
        if (loadIng) {
            return;
        }
        loadIng = true;
        if (isRefresh) {
            mPage = 1;
        } else {
            mPage = mPage + 1;
        }

        ProductListRemote remote = new ProductListRemote(mPage, 20, 0, new ICallback<List<ProductItem>>() {
            @Override
            public void onSuccess(@NonNull List<ProductItem> reps) {
                if (isRefresh) {
                    mView.showProducts(reps);
                } else {
                    mView.showMoreProducts(reps);
                }

                loadIng = false;
            }

            @Override
            public void onFail(String error) {
                // Undoes the increment. For example, a failed load of page 3 leaves mPage at 2, so
                // the next loadMore asks for page 3 again.
                if (!isRefresh) {
                    mPage--;
                }
                mView.showLoadingError();
                loadIng = false;
            }
        });
        remote.post();
    }

    @Override
    public void loadMore() {
        loadData(false);
    }

    @Override
    public void refresh() {
        loadData(true);
    }
}
