/*
 * Shows a QR page for a URL passed through the "url" extra. setContentFragment hands the url that
 * baseInit stored to QrFragment.newInstance, so it passes null if it runs before baseInit.
 */
package com.zendarix.zendarix.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.zendarix.zendarix.ui.fragment.QrFragment;

public class QrActivity extends BaseFragmentActivity {
    String url;
    @Override
    protected void baseInit(Bundle savedInstanceState) {
        url = getIntent().getStringExtra("url");
    }

    @Override
    protected Fragment setContentFragment() {
        return QrFragment.newInstance(url);
    }
    public static void start(Context context, String url) {
        Intent intent = new Intent(context, QrActivity.class);
        // The key must match the one baseInit reads.
        intent.putExtra("url",url);
        context.startActivity(intent);
    }
}
