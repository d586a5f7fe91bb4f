/*
 * Fetches one page of the product list for a given type and turns each entry into a ProductItem
 * for display. setParam sends the page, page size and type from the constructor. onSuccess reads
 * the data array and totalPage from the JSON object, builds tagged items with amounts in units of
 * ten thousand, and delivers the list. An empty or missing data array is reported through onFail
 * with a fixed message, not as an empty success.
 */
package com.zendarix.zendarix.data.remote;

import android.support.annotation.NonNull;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zendarix.zendarix.data.bean.ProductItem;
import com.zendarix.zendarix.data.remote.base.BaseRemote;
import com.zendarix.zendarix.data.remote.base.ICallback;
import com.zendarix.zendarix.data.remote.requestBean.ProductPageReq;
import com.zendarix.zendarix.data.remote.responseBean.ProductItemRep;

import java.util.ArrayList;
import java.util.List;

/**
 * 标的列表remote，用于获取标的列表数据，由于标的列表有三项：新手标、定向标等。因此构造方法中额外添加一个标志，用于确认获取的列表类型。
 */
public class ProductListRemote extends BaseRemote<ProductPageReq> {
    private final int mPage;
    private final int mPageSize;
    private final int mType;
    @NonNull
    private final ICallback<List<ProductItem>> mCallback;
    /**
     * Filled from the reply's totalPage on success; it stays 0 until then.
     */
    private int mTotalPage;

    public ProductListRemote(int page, int pageSize, int type,
                             @NonNull ICallback<List<ProductItem>> callback) {
        mCallback = callback;
        mPage = page;
        mPageSize = pageSize;
        mType = type;
    }

    @NonNull
    @Override
    protected String setApi() {
        return "/invest/getInvestList";
    }

    @NonNull
    @Override
    protected ProductPageReq setParam() {
        return new ProductPageReq(mPage, mPageSize, mType);
    }

    @Override
    protected void onSuccess(String retData) {
        JSONObject jsonObject = JSON.parseObject(retData);
        String data = jsonObject.getString("data");
        // getIntValue gives 0 when totalPage is absent.
        mTotalPage = jsonObject.getIntValue("totalPage");
        List<ProductItemRep> productItems = JSON.parseArray(data, ProductItemRep.class);
        if (productItems != null && ! productItems.isEmpty()) {
            List<ProductItem> productItemList = new ArrayList<>(productItems.size());
            for (ProductItemRep rep : productItems) {
                //全属性的tag，其他属性于他取与，即可过滤需要属性，去除不需要属性
                byte tag = 0;
                // Only these three flags are derived for list entries; the voucher, rebate and
                // coupon bits set by the detail remote are not checked here.
                if (rep.isDirectional()) {//定向
                    tag |= ProductItem.FLAG_FIX;
                }
                if (rep.isExclusive()) {//专享
                    tag |= ProductItem.FLAG_ONLY;
                }
                if (rep.isNovice()) {//新手
                    tag |= ProductItem.FLAG_NEW;
                }
                Log.i("qsd","列表remote"+rep.isExclusive()+"====="+rep.isNovice());

                double restAmount = rep.getRestAmount();
                double borrowAmount = rep.getBorrowAmount();
                //返回的剩余金额和标的总金额放到界面上展示，因此将其单位转换为万元
                restAmount = restAmount/ 10000D;
                borrowAmount = borrowAmount / 10000D;
                ProductItem item = new ProductItem(rep.getDealId(), rep.getDealName(), rep.getTotalRate(), restAmount, borrowAmount, tag,
                        rep.getRepayType(), rep.getTerm(), rep.getInvestProgress());
                // The item is added to the list before its status and repay description are set.
                // Because the list holds the same reference, those later setters still take
                // effect.
                productItemList.add(item);
                item.setProductStatus(rep.getDealStatus());
                item.setRepayTypeDec(rep.getRepayTypeDec());
            }
            mCallback.onSuccess(productItemList);
        }else{
            // A null or empty parse both land here, so callers see no products as a failure.
            mCallback.onFail("暂无标的");
        }
    }

    @Override
    protected void onFail(String e) {
        mCallback.onFail(e);
    }

}
