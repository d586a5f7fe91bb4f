/*
 * Loads the home screen from the server: the banners, a dialog banner, the announcements, a short
 * product list and the newcomer product. For signed-in users it also fetches a new-message flag.
 * start fetches everything on its first call, and after that only the banners. refresh fetches
 * everything again, and also fetches the dialog banner if start has not yet run. Each request is
 * posted on its own, and its callback sends the data to the view, or null or an empty state on
 * failure. The banner, product and newcomer callbacks also call onRefreshSuc on both paths, so one
 * full load fires it three times.
 */
package com.zendarix.zendarix.presenter;

import android.support.annotation.NonNull;
import android.util.Log;

import com.zendarix.zendarix.data.bean.ProductItem;
import com.zendarix.zendarix.data.manage.UserManage;
import com.zendarix.zendarix.data.remote.AnnounceRemote;
import com.zendarix.zendarix.data.remote.DialogBannerRemote;
import com.zendarix.zendarix.data.remote.HomeBannerRemote;
import com.zendarix.zendarix.data.remote.NewMessageRemote;
import com.zendarix.zendarix.data.remote.NoviceRemote;
import com.zendarix.zendarix.data.remote.ProductListRemote;
import com.zendarix.zendarix.data.remote.base.ICallback;
import com.zendarix.zendarix.data.remote.responseBean.AnnounceItemRep;
import com.zendarix.zendarix.data.remote.responseBean.DialogBannerRep;
import com.zendarix.zendarix.data.remote.responseBean.HomeBannerRep;
import com.zendarix.zendarix.data.remote.responseBean.NoviceInfoRep;
import com.zendarix.zendarix.presenter.contract.IHomeContract;

import java.util.ArrayList;
import java.util.List;

public class HomePresenter implements IHomeContract.Presenter {

    private final IHomeContract.View mView;

    /**
     * Holds the last announcement list that loaded. It is null until one arrives and keeps its old
     * value when a later fetch fails.
     */
    private List<AnnounceItemRep> mAnnounce;
    /**
     * start uses this to fetch everything only on its first call. refresh reads it only to decide
     * about the dialog banner.
     */
    private boolean mIsFirst = true;

    public HomePresenter(IHomeContract.View view) {
        mView = view;
    }

    @Override
    public void start() {
        loadBanners(mIsFirst);
        getAnnounce(mIsFirst);
        loadProducts(mIsFirst);
        getNewProducts(mIsFirst);
        // Cleared only after the four loads are posted, so any later start fetches just the
        // banners.
        mIsFirst = false;
    }

    /**
     * Fetches the newcomer product. On failure the view gets null in place of the data.
     */
    private void getNewProducts(boolean forceUpdate) {
        if (forceUpdate) {
            NoviceRemote remote = new NoviceRemote(new ICallback<NoviceInfoRep>() {
                @Override
                public void onSuccess(@NonNull NoviceInfoRep data) {
                    mView.onRefreshSuc();
                    mView.showNewProduct(data);
                    Log.d("HomePresenter", "新手标" + data);
                }

                @Override
                public void onFail(String error) {
                    mView.showNewProduct(null);
                    mView.onRefreshSuc();
                    Log.d("HomePresenter", error);
                }
            });
            remote.post();
        }
    }

    @Override
    public void loadProducts(boolean forceUpdate) {
        if (forceUpdate) {
            //首页只展示部分产品
            ProductListRemote remote = new ProductListRemote(1, 3, 1, new ICallback<List<ProductItem>>() {
                @Override
                public void onSuccess(@NonNull List<ProductItem> items) {
                    mView.showProducts(items);
                    mView.onRefreshSuc();
                }

                @Override
                public void onFail(String error) {
                    mView.showEmptyProduct();
                    mView.onRefreshSuc();
                    Log.d("HomePresenter", error);
                }
            });
            remote.post();
        }
    }

    @Override
    public void loadBanners(boolean forceUpdate) {
        // The banners are fetched on every call, whatever forceUpdate is. Only the dialog banner
        // below depends on it.
        HomeBannerRemote remote = new HomeBannerRemote(new ICallback<ArrayList<HomeBannerRep>>() {
            @Override
            public void onSuccess(@NonNull ArrayList<HomeBannerRep> data) {
                mView.showBanners(data);
                mView.onRefreshSuc();
            }

            @Override
            public void onFail(String error) {
                mView.showBanners(null);
                mView.onRefreshSuc();
                Log.d("HomePresenter", "error:" + error);
            }
        });
        remote.post();

        if (forceUpdate) {
            // The dialog-banner callbacks never call onRefreshSuc. On failure showDialog gets
            // null.
            DialogBannerRemote dialogRemote = new DialogBannerRemote(new ICallback<ArrayList<DialogBannerRep>>() {
                @Override
                public void onSuccess(@NonNull ArrayList<DialogBannerRep> data) {
                    Log.e("qsd","dialog remote"+data);
                    mView.showDialog(data);
                }

                @Override
                public void onFail(String error) {
                    Log.e("qsd","dialog remote"+error);
                    mView.showDialog(null);
                }
            });
            dialogRemote.post();
        }
    }

    @Override
    public void getAnnounce(boolean forceUpdate) {
        if (forceUpdate) {
            // A whole first page, as the announcement list that getNotices fills goes on from page 2.
            AnnounceRemote remote = new AnnounceRemote(1, 20, new ICallback<List<AnnounceItemRep>>() {
                @Override
                public void onSuccess(@NonNull List<AnnounceItemRep> announce) {
                    // Only the first item's title is shown. The whole list is kept for getNotices.
                    AnnounceItemRep itemRep = announce.get(0);
                    mView.showAnnounce(itemRep.getTitle());
                    mAnnounce = announce;
                }

                @Override
                public void onFail(String error) {
                    // On failure the error text itself is shown in the announcement slot, and
                    // mAnnounce keeps its previous list.
                    mView.showAnnounce(error);
                }
            });
            remote.post();
        }
    }

    @Override
    public ArrayList<AnnounceItemRep> getNotices() {
        // Returns the cached list itself, not a copy. It is null until a fetch has succeeded.
        return (ArrayList<AnnounceItemRep>) mAnnounce;
    }

    @Override
    public void checkNewMessage() {
        // Nothing is requested when signed out, so the view's flag is left as it was. A failed
        // request sets the flag to false.
        if (UserManage.getInstance().isLogin()) {
            new NewMessageRemote(new ICallback<Boolean>() {
                @Override
                public void onSuccess(@NonNull Boolean data) {
                    mView.setHasNewMsg(data);
                }

                @Override
                public void onFail(String error) {
                    mView.setHasNewMsg(false);
                }
            }).post();
        }
    }

    @Override
    public void refresh() {
        // This passes mIsFirst, so the dialog banner is fetched again only if refresh runs before
        // start. The other three loads are always forced.
        loadBanners(mIsFirst);
        getAnnounce(true);
        loadProducts(true);
        getNewProducts(true);
    }
}
