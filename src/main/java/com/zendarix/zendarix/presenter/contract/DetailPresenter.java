/*
 * Loads one product's detail through a remote request and reports the outcome to its view. The
 * constructor registers this presenter with the view. Each callback clears the busy flag first,
 * then calls the view only while the view says it is active.
 */
package com.zendarix.zendarix.presenter.contract;

import android.support.annotation.NonNull;

import com.zendarix.zendarix.data.bean.ProductDetail;
import com.zendarix.zendarix.data.remote.ProductDetailRemote;
import com.zendarix.zendarix.data.remote.base.ICallback;

public class DetailPresenter implements IProductDetailContract.Presenter {

    private final IProductDetailContract.View mView;
    /**
     * True from the start of a request until either callback runs; any loadProductDetail call in
     * between is dropped, not queued.
     */
    private boolean isLoading;

    public DetailPresenter(IProductDetailContract.View mView) {
        this.mView = mView;
        mView.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void loadProductDetail(String productId) {
        if (!isLoading) {
            isLoading = true;
            ProductDetailRemote remote = new ProductDetailRemote(productId, new ICallback<ProductDetail>() {
                @Override
                public void onSuccess(@NonNull ProductDetail data) {
                    isLoading = false;
                    if (mView.isActive()) {
                        mView.showProductDetail(data);
                    }
                }

                @Override
                public void onFail(String error) {
                    // Cleared on failure too, so that a later call can retry.
                    isLoading = false;
                    if (mView.isActive()) {
                        mView.getDetailFail();
                    }
                }
            });

            remote.post();
        }
    }
}
