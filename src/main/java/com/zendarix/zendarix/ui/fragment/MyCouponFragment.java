/*
 * Hosts a swipeable three-tab page of interest-rate coupon lists. The pages are unused, used and
 * expired, with a tab strip bound to the pager. initContentView builds an adapter that creates one
 * MyCouponItemFragment per tab title. It then hands that adapter to the ViewPager, and the tab
 * strip is attached to the configured pager.
 */
package com.zendarix.zendarix.ui.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.zendarix.zendarix.R;
import com.zendarix.zendarix.ui.customview.PagerSlidingTabStrip;

/**
 * [我的加息券]
 */
public class MyCouponFragment extends BaseTopFragment {

    public static Fragment newInstance() {
        return new MyCouponFragment();
    }

    @Override
    protected CharSequence setTitle() {
        return "我的加息券";
    }

    @Override
    protected int setViewId() {
        return R.layout.fragment_my_coupon;
    }

    @Override
    protected void initContentView(View view) {
        ViewPager viewPager = (ViewPager) view.findViewById(R.id.vp_wrap);
        PagerSlidingTabStrip pagerIndicator = (PagerSlidingTabStrip) view.findViewById(R.id.tab_indicator);

        // The child fragment manager is used because the pages are nested inside this fragment
        // rather than in the activity.
        MyCouponAdapter adapter = new MyCouponAdapter(getChildFragmentManager());
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(0);
        // With three pages and a limit of three, every page stays alive once created.
        viewPager.setOffscreenPageLimit(adapter.getCount());

        pagerIndicator.setViewPager(viewPager);
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * Serves a fixed set of page fragments built up front, so the pager never creates them lazily.
     */
    private class MyCouponAdapter extends FragmentStatePagerAdapter {

        /**
         * The order here fixes each tab's position. Each id is also passed to its page, which uses
         * it to choose the server filter.
         */
        private final int[] mTabTitles = {R.string.unused, R.string.used, R.string.expire};
        private final Fragment[] mFragments;

        public MyCouponAdapter(FragmentManager fm) {
            super(fm);
            // Only indices 0 to 2 are filled by hand, so adding a title here also needs its own
            // line below.
            mFragments = new Fragment[mTabTitles.length];
            mFragments[0] = MyCouponItemFragment.getInstance(mTabTitles[0]);
            mFragments[1] = MyCouponItemFragment.getInstance(mTabTitles[1]);
            mFragments[2] = MyCouponItemFragment.getInstance(mTabTitles[2]);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the same prebuilt instance every time for a given position.
            return mFragments[position];
        }

        @Override
        public int getCount() {
            return mTabTitles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return getString(mTabTitles[position]);
        }
    }
}
