/*
 * Investment list contract with separate view calls for a first load, an extra page from loadMore,
 * a loading state and a load error.
 */
package com.zendarix.zendarix.presenter.contract;

import com.zendarix.zendarix.data.bean.ProductItem;

import java.util.List;

public interface IInvestContract {
    interface View extends IBaseView<Presenter> {
        void showLoading();

        void showProducts(List<ProductItem> products);

        void showMoreProducts(List<ProductItem> products);

        void showLoadingError();
    }

    interface Presenter extends IBasePresenter {
        void loadProducts(boolean refresh);

        void loadMore();

        void refresh();
    }
}
