/*
 * Defines the home screen's view and presenter. The presenter loads banners, products,
 * announcements and new-message status, and the view receives each result through its own show or
 * set method. Several load methods take a refresh flag.
 */
package com.zendarix.zendarix.presenter.contract;

import com.zendarix.zendarix.data.bean.ProductItem;
import com.zendarix.zendarix.data.remote.responseBean.AnnounceItemRep;
import com.zendarix.zendarix.data.remote.responseBean.DialogBannerRep;
import com.zendarix.zendarix.data.remote.responseBean.HomeBannerRep;
import com.zendarix.zendarix.data.remote.responseBean.NoviceInfoRep;

import java.util.ArrayList;
import java.util.List;

public interface IHomeContract {
    interface View extends IBaseView<Presenter> {
        void showBanners(ArrayList<HomeBannerRep> banners);

        void showNewProduct(NoviceInfoRep productItem);

        void showProducts(List<ProductItem> products);

        void setHasNewMsg(boolean has);

        void showEmptyProduct();

        void showAnnounce(String text);

        void showDialog(ArrayList<DialogBannerRep> list);

        void onRefreshSuc();
    }

    interface Presenter extends IBasePresenter {
        void loadProducts(boolean refresh);

        void checkNewMessage();

        void loadBanners(boolean refresh);

        void refresh();

        void getAnnounce(boolean refresh);

        /**
         * Returns announcement items directly, unlike the other presenter methods here, which
         * return nothing.
         */
        ArrayList<AnnounceItemRep> getNotices();
    }
}
