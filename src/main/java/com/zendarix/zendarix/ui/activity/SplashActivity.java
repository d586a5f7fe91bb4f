/*
 * Shows a swipeable pager of full-screen splash images with indicator dots and a start button, but
 * every onStart immediately routes to a fingerprint, pattern or welcome screen and finishes
 * itself. init posts a user-info request for a logged-in user, wires the dots and button, selects
 * the first dot and installs the pager. The page-change listener keeps the dots and the button's
 * visibility in step with the selected page. Tapping start opens the main screen and records in
 * shared preferences that the splash was passed. Permission results reach the annotated methods by
 * matching the request code.
 */
package com.zendarix.zendarix.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.LinearLayoutCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.blankj.utilcode.util.SPUtils;
import com.zendarix.zendarix.R;
import com.zendarix.zendarix.base.Constants;
import com.zendarix.zendarix.data.manage.UserManage;
import com.zendarix.zendarix.data.remote.UserInfoRemote;
import com.umeng.analytics.MobclickAgent;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionNo;
import com.yanzhenjie.permission.PermissionYes;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import java.util.List;

public class SplashActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Preference key set to true when the start button is tapped.
     */
    private static final String KEY_SPLASH = "KEY_SPLASH";
    /**
     * Image resources shown by the pager, one page per entry, because getCount returns this
     * array's length.
     */
    private static final int[] sBgId = {
            R.mipmap.bg_splash1,
            R.mipmap.bg_splash2,
    };
    /**
     * Indicator dots, indexed by pager position; setDot leaves exactly one of them enabled.
     */
    private View[] mDots;
    private AppCompatButton mBtnStart;

    /**
     * Ties the permission request to the annotated getPermissionYes and getPermissionNo callbacks,
     * which must use the same value.
     */
    private static final int REQUEST_CODE_PERMISSION = 1000;
    /**
     * Passed to the settings dialog shown after a permanent denial.
     */
    private static final int REQUEST_CODE_SETTING = 1001;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Only a logged-in user triggers the user-info request posted here.
        if (UserManage.getInstance().isLogin()) {
            new UserInfoRemote(null).post();
        }

        View dot0 = findViewById(R.id.view_dot0);
        View dot1 = findViewById(R.id.view_dot1);
        View dot2 = findViewById(R.id.view_dot2);
        mDots = new View[]{dot0, dot1, dot2};
        mBtnStart = (AppCompatButton) findViewById(R.id.btn_start);
        mBtnStart.setOnClickListener(this);
        // Selects the first dot before the pager is installed, because the listener only reacts to
        // later page changes.
        setDot(0);

        initVP();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

    }


    /**
     * Asks for every permission in Constants.PERMISSIONS. Results go to this activity's annotated
     * methods because callback(this) is set, and a rationale dialog is shown whenever the library
     * asks for one.
     */
    private void initPermission() {
        AndPermission.with(this)
                .requestCode(REQUEST_CODE_PERMISSION)
                .permission(Constants.PERMISSIONS)
                .callback(this)
                .rationale(new RationaleListener() {
                    @Override
                    public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                        AndPermission.rationaleDialog(SplashActivity.this, rationale).show();
                    }
                })
                .start();
    }

    // 成功回调的方法，用注解即可，里面的数字是请求时的requestCode。
    @PermissionYes(REQUEST_CODE_PERMISSION)
    private void getPermissionYes(List<String> grantedPermissions) {
        MobclickAgent.onEvent(SplashActivity.this, "getPermissionYes");
    }

    // 失败回调的方法，用注解即可，里面的数字是请求时的requestCode。
    @PermissionNo(REQUEST_CODE_PERMISSION)
    private void getPermissionNo(List<String> deniedPermissions) {
        MobclickAgent.onEvent(SplashActivity.this, "getPermissionNo");
        // Only permissions denied with "don't ask again" open the settings dialog; a plain denial
        // just logs the event.
        if (AndPermission.hasAlwaysDeniedPermission(this, deniedPermissions)) {
            AndPermission.defaultSettingDialog(this, REQUEST_CODE_SETTING)
                    .show();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Routing order is the fingerprint flag first, then a saved pattern under USER_UUID, and
        // otherwise the welcome screen. For example, fingerprint true with a stored pattern still
        // goes to FingerActivity.
        SPUtils spUtils = SPUtils.getInstance();
        String pattern = spUtils.getString("USER_UUID");
        boolean finger = spUtils.getBoolean("fingerprint");
        if (finger) {
            FingerActivity.start(this);
        } else if (!TextUtils.isEmpty(pattern)) {
            PatternActivity.start(this, false);
        } else {
            WelcomActivity.Start(SplashActivity.this);
        }
        // Runs after every branch, so this activity leaves the back stack once any target has been
        // started.
        finish();
    }

    private void initVP() {
        ViewPager vp = (ViewPager) findViewById(R.id.vp_splash);
        vp.setAdapter(new SplashAdapter());
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The dot follows the selected page, and the start button is visible only at
                // position 2 and hidden on every other page.
                setDot(position);

                if (position == 2) {
                    mBtnStart.setVisibility(View.VISIBLE);
                } else {
                    mBtnStart.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Disables every dot and then enables the one at position. The position must lie within mDots'
     * three entries or the array access throws.
     */
    private void setDot(int position) {
        for (int i = 0; i < mDots.length; i++) {
            mDots[i].setEnabled(false);
        }
        mDots[position].setEnabled(true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_start:
                MainActivity.show(SplashActivity.this, 0);
                // Marks the splash as passed in shared preferences.
                SPUtils.getInstance().put(KEY_SPLASH, true);
                break;
        }
    }


    /**
     * Builds one ImageView per page on demand and removes it when the pager discards that page.
     * The view itself serves as the page key, which is why isViewFromObject compares by identity.
     */
    private class SplashAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return sBgId.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView bg = new ImageView(SplashActivity.this);
            bg.setImageResource(sBgId[position]);
            bg.setLayoutParams(new LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.MATCH_PARENT,
                    LinearLayoutCompat.LayoutParams.MATCH_PARENT));
            // FIT_CENTER scales the whole image to fit the page without cropping it.
            bg.setScaleType(ImageView.ScaleType.FIT_CENTER);
            container.addView(bg);
            return bg;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
