/*
 * Base for single-fragment screens: subclasses read their launch data in baseInit and build their
 * fragment in setContentFragment. init runs baseInit first, so that data is ready. It then makes
 * the status bar translucent and adds the fragment to R.id.fg_content only when the container is
 * empty. This keeps a fragment restored by the FragmentManager from being added twice.
 */
package com.zendarix.zendarix.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.jaeger.library.StatusBarUtil;
import com.zendarix.zendarix.R;
import com.zendarix.zendarix.util.ActivityUtils;

public abstract class BaseFragmentActivity extends BaseActivity {

    RelativeLayout mRlall;

    private int type;

    private Boolean isNotch = false;
    @Override
    protected int getContentViewId() {
        // Must run before any WebView is created; it lets WebViews draw their whole document
        // rather than only the visible part.
        WebView.enableSlowWholeDocumentDraw();
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return R.layout.activity_fragment;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        baseInit(savedInstanceState);
        // Alpha 0 with a null offset view.
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fg_content);
        if (fragment == null) {
            fragment = setContentFragment();
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), fragment, R.id.fg_content);
        }
    }

    protected abstract void baseInit(Bundle savedInstanceState);

    protected abstract Fragment setContentFragment();
}
