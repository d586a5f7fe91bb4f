/*
 * Product detail contract; isActive lets the presenter skip view calls once the view can no longer
 * show results.
 */
package com.zendarix.zendarix.presenter.contract;

import com.zendarix.zendarix.data.bean.ProductDetail;

public interface IProductDetailContract {
    interface View extends IBaseView<Presenter> {
        void showProductDetail(ProductDetail detail);

        void getDetailFail();

        boolean isActive();
    }

    interface Presenter extends IBasePresenter {
        void loadProductDetail(String productId);
    }
}
