/*
 * Shows one product's details. start stores the product id in the intent, and init reads it back.
 * init then reuses or adds a ProductDetailFragment in fl_content and creates a DetailPresenter for
 * that fragment. Finally it asks the presenter to load that id. Results from activities started by
 * this one are forwarded to whatever fragment sits in fl_content.
 */
package com.zendarix.zendarix.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.jaeger.library.StatusBarUtil;
import com.zendarix.zendarix.R;
import com.zendarix.zendarix.presenter.contract.DetailPresenter;
import com.zendarix.zendarix.presenter.contract.IProductDetailContract;
import com.zendarix.zendarix.ui.fragment.ProductDetailFragment;
import com.zendarix.zendarix.util.ActivityUtils;

public class ProductDetailActivity extends BaseActivity{
    private IProductDetailContract.Presenter mPresenter;
    private String mProductId;
    /**
     * Extra key that start writes and init reads; if the two ever use different keys, the id
     * arrives as null.
     */
    public static final String PRODUCT_ID ="product_id";

    public static void start(Context context, String ProductID) {
        Intent intent = new Intent(context, ProductDetailActivity.class);
        intent.putExtra(PRODUCT_ID,ProductID);
        context.startActivity(intent);
    }
    @Override
    protected int getContentViewId() {
        return R.layout.activity_product_detail;
    }
    @Override
    protected void init(Bundle savedInstanceState) {
         // Null when the activity is launched without going through start.
         mProductId = getIntent().getStringExtra(PRODUCT_ID);
        // Makes the status bar translucent at zero alpha so page content can draw beneath it.
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        // After a configuration change the fragment manager restores the earlier fragment, so it
        // is looked up first to avoid adding a second copy.
        ProductDetailFragment fragment = (ProductDetailFragment) getSupportFragmentManager().findFragmentById(R.id.fl_content);
         if (fragment ==null){
             fragment = ProductDetailFragment.getInstance();
             ActivityUtils.addFragmentToActivity(
                     getSupportFragmentManager(), fragment, R.id.fl_content);
         }
         // A presenter is created on every init, including when the fragment was restored, and is
         // then asked to load the id read above.
         mPresenter = new DetailPresenter(fragment);
         mPresenter.loadProductDetail(mProductId);
    }

    /**
     * The page starts login and account opening through this activity, so their results are handed on to it.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        getSupportFragmentManager().findFragmentById(R.id.fl_content).onActivityResult(requestCode, resultCode, data);
    }
}
