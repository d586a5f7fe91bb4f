/*
 * Fetches one product's detail by deal id and turns the reply into a ProductDetail that bundles
 * four views: a ProductItem summary, a DetailLoanInfo, the investment records and a numbered
 * repayment plan. setParam wraps the id held since construction. onSuccess parses the reply into
 * ProductDetailRep and builds each piece from it. The raw ProductDetailRep is also attached to the
 * loan info and to the result, so fields not copied elsewhere stay reachable. A reply that parses
 * to null calls neither callback method, and failures forward the message.
 */
package com.zendarix.zendarix.data.remote;

import android.support.annotation.NonNull;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.zendarix.zendarix.data.bean.DetailInvestRecord;
import com.zendarix.zendarix.data.bean.DetailLoanInfo;
import com.zendarix.zendarix.data.bean.DetailRepaymentPlan;
import com.zendarix.zendarix.data.bean.ProductDetail;
import com.zendarix.zendarix.data.bean.ProductItem;
import com.zendarix.zendarix.data.remote.base.BaseRemote;
import com.zendarix.zendarix.data.remote.base.ICallback;
import com.zendarix.zendarix.data.remote.requestBean.PDetailReq;
import com.zendarix.zendarix.data.remote.responseBean.ProductDetailRep;

import java.util.ArrayList;
import java.util.List;

/**
 * 获取标的详情
 */
public class ProductDetailRemote extends BaseRemote<PDetailReq> {
    @NonNull
    private final String mDealId;
    @NonNull
    private final ICallback<ProductDetail> mCallback;

    public ProductDetailRemote(@NonNull String dealId, @NonNull ICallback<ProductDetail> callback) {
        mDealId = dealId;
        mCallback = callback;
    }

    @NonNull
    @Override
    protected String setApi() {
        return "/invest/getInvestDetail";
    }

    @NonNull
    @Override
    protected PDetailReq setParam() {
        return new PDetailReq(mDealId);
    }

    @Override
    protected void onSuccess(String retData) {
        ProductDetailRep rep = JSON.parseObject(retData, ProductDetailRep.class);
        if (rep != null){
            //全属性的tag，其他属性于他取与，即可过滤需要属性，去除不需要属性
            byte tag = 0;
            // Each true flag ORs its own bit into the tag, so several can be set together; for
            // example, a novice exclusive product ends up with FLAG_ONLY | FLAG_NEW.
            if (rep.isVoucher()){//加息券
                tag |= ProductItem.FLAG_RED;
            }
            if (rep.isShowRebate()){//返利
                tag |= ProductItem.FLAG_REBATE;
            }
            if (rep.isCoupon()){//红包
                tag |= ProductItem.FLAG_PLUS;
            }
            if (rep.isDirectional()){//定向
                tag |= ProductItem.FLAG_FIX;
            }
            if (rep.isExclusive()){//专享
                tag |= ProductItem.FLAG_ONLY;
            }
            if (rep.isNovice()){//新手
                tag |= ProductItem.FLAG_NEW;
            }
            Log.i("qsd","标的详情remote"+rep.isExclusive()+"====="+rep.isNovice()+"=="+rep.getDealStatus());
            // The amounts are passed on as received here. They are not divided by 10000 the way
            // the list remote divides them.
            double restAmount = rep.getRestAmount();
            double borrowAmount = rep.getBorrowAmount();
            // This longer constructor also carries the minimum and maximum purchase, the rebate
            // fields and the directional password, none of which the list remote passes.
            ProductItem item = new ProductItem(rep.getDealId(), rep.getDealName(), rep.getTotalRate(), restAmount, borrowAmount, tag,
                    rep.getRepayType(), rep.getTerm(), rep.getInvestProgress(), rep.getMinBuy(),
                    rep.getRate(), rep.getRebate(), rep.getExclusiveReBate(),rep.getMaxBuy(),rep.getDirectionalPwd());
            // Status and the exclusive-rebate flag are not constructor arguments, so they are set
            // right after the item is built.
            item.setProductStatus(rep.getDealStatus());
            item.setIsGetExclusive(rep.isGetExclusiveReBate());

            //借款详情
            DetailLoanInfo info = new DetailLoanInfo(rep.getStartTime(),rep.getCloseTime(), rep.getInterestTypeDesc(),
                    rep.getBorrowUserName(),rep.getBorrowUserIDCardNo(), rep.getDescription(),
                    rep.getContractUrl());
            info.setProductDetail(rep);
            //投资记录
            List<ProductDetailRep.InvestRecordList> recordList = rep.getInvestRecordList();
            // Sized to the record count. Each record keeps its mobile, amount and time, in reply
            // order.
            ArrayList<DetailInvestRecord> detailInvestRecords = new ArrayList<>(recordList.size());
            for (ProductDetailRep.InvestRecordList record : recordList) {
                detailInvestRecords.add(new DetailInvestRecord(record.investUserMobile, record.investMoney, record.investDateTime));
            }

            //还款计划
            List<ProductDetailRep.RepayPlanList> repayPlanList = rep.getRepayPlanList();
            ArrayList<DetailRepaymentPlan> repaymentPlans = new ArrayList<>(repayPlanList.size());
            // An index loop is used because each plan row gets a 1-based period number as a
            // string; for example, the third entry becomes "3".
            for (int i = 0; i < repayPlanList.size(); i++) {
                ProductDetailRep.RepayPlanList repayPlan = repayPlanList.get(i);
                DetailRepaymentPlan detailRepaymentPlan = new DetailRepaymentPlan((i + 1)+ "", repayPlan.repayTime, repayPlan.payMoney, repayPlan.interest);
                repaymentPlans.add(detailRepaymentPlan);
            }

            // The four parts are assembled in the order the ProductDetail constructor takes them.
            ProductDetail productDetail = new ProductDetail(item, info, detailInvestRecords, repaymentPlans);
            productDetail.setDetailRep(rep);
            mCallback.onSuccess(productDetail);
        }
    }

    @Override
    protected void onFail(String e) {
        mCallback.onFail(e);
    }
}
