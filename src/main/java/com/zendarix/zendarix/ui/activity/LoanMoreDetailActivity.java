/*
 * Shows extra borrower details for one product: the caller passes the parcelable product detail,
 * baseInit unpacks it into mDetail, and setContentFragment builds the page from that field.
 */
package com.zendarix.zendarix.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.zendarix.zendarix.data.remote.responseBean.ProductDetailRep;
import com.zendarix.zendarix.ui.fragment.LoanMoreDetailFragment;

/**
 * More about the borrower of a product.
 */
public class LoanMoreDetailActivity extends BaseFragmentActivity {

    private static final String KEY = "detail";
    private ProductDetailRep mDetail;

    public static void start(Context context, ProductDetailRep detail) {
        Intent intent = new Intent(context, LoanMoreDetailActivity.class);
        intent.putExtra(KEY, detail);
        context.startActivity(intent);
    }

    @Override
    protected void baseInit(Bundle savedInstanceState) {
        // Must be filled before setContentFragment runs, since the fragment is built from it; null
        // when no detail was put in the intent.
        mDetail = getIntent().getParcelableExtra(KEY);
    }

    @Override
    protected Fragment setContentFragment() {
        return LoanMoreDetailFragment.newInstance(mDetail);
    }
}
