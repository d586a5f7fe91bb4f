/*
 * Shows an investment record screen with four tabs and a header amount that follows the selected
 * tab. onCreate sends four first-page requests, each with its own type code. Each result is cached
 * in a field and passed to the pager adapter if it already exists, and initView replays whatever
 * arrived before the view. onPageSelected shows the cached due-in amount of the selected tab. Tab
 * positions 0 to 3 follow the order of mTabTitles, which the setters and onPageSelected rely on.
 */
package com.zendarix.zendarix.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zendarix.zendarix.R;
import com.zendarix.zendarix.data.remote.InvestRecordRemote;
import com.zendarix.zendarix.data.remote.base.ICallback;
import com.zendarix.zendarix.data.remote.responseBean.InvestRecordRep;
import com.zendarix.zendarix.ui.customview.PagerSlidingTabStrip;
import com.zendarix.zendarix.ui.customview.WrapContentHeightViewPager;
import com.zendarix.zendarix.util.MoneyUtil;

public class MyInvestRecordFragment extends BaseFragment implements View.OnClickListener,ViewPager.OnPageChangeListener {
    /**
     * Page size of each of the four requests sent by loadData.
     */
    public static final int PAGE_SIZE = 20;
    private TextView mTvDueInMoney;

    private MyInvestRecordAdapter mAdapter;

    /**
     * Each cache stays null until its request succeeds. It lives on the fragment rather than the
     * view, so a recreated view can be filled from it.
     */
    private InvestRecordRep mInvestingData;
    private InvestRecordRep mRepayIngData;
    private InvestRecordRep mRepayFinishData;
    private InvestRecordRep mInvestFailData;

    public static Fragment newInstance() {
        MyInvestRecordFragment fragment = new MyInvestRecordFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public String setPageName() {
        return "投资记录";
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Loading starts in onCreate, before any view exists, so each callback checks for null
        // views and caches its result for the view and later tab switches.
        loadData();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_invest_record, container, false);
        initView(view);
        return view;
    }

    private void initView(View view) {
        mTvDueInMoney = view.findViewById(R.id.tv_due_in_money);

        view.findViewById(R.id.iv_back).setOnClickListener(this);

        WrapContentHeightViewPager vpInvestRecord = view.findViewById(R.id.vp_invest_record);
        PagerSlidingTabStrip tabIndicator = view.findViewById(R.id.tab_indicator);

        // The child fragment manager makes the tab fragments children of this fragment.
        mAdapter = new MyInvestRecordAdapter(getChildFragmentManager());
        vpInvestRecord.setAdapter(mAdapter);
        // Results that arrived before this view was made are handed to the new tabs and header.
        if (mInvestingData != null) {
            mAdapter.setInvestIngData(mInvestingData);
        }
        if (mRepayIngData != null) {
            mAdapter.setRepayingData(mRepayIngData);
        }
        if (mRepayFinishData != null) {
            mAdapter.setRepayFinishData(mRepayFinishData);
        }
        if (mInvestFailData != null) {
            mAdapter.setInvestFailData(mInvestFailData);
        }

        // onPageSelected is called by hand so the header shows the first tab's cached amount at
        // once, before any page change is reported.
        vpInvestRecord.setCurrentItem(0);
        onPageSelected(0);
        // The limit equals the tab count, four, so no page is torn down when the user swipes
        // between tabs.
        vpInvestRecord.setOffscreenPageLimit(mAdapter.getCount());
        tabIndicator.setViewPager(vpInvestRecord);

        // Page changes reach onPageSelected through the tab strip's listener.
        tabIndicator.setOnPageChangeListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void loadData() {
        // Only page 1 is requested here.
        int page=1;

        // Code 1 fills the first tab, its cache, and the header amount.
        new InvestRecordRemote(page, PAGE_SIZE, 1, new ICallback<InvestRecordRep>() {
            @Override
            public void onSuccess(@NonNull InvestRecordRep data) {
                mInvestingData=data;
                if (mAdapter!=null) {
                    mAdapter.setInvestIngData(data);
                }
                // Only this first-tab result writes the header directly, because tab 0 is the one
                // selected when the view is built.
                if (mTvDueInMoney!=null){
                    showDueInMoney(data.getDueInMoney());
                }
            }

            @Override
            public void onFail(String msg) {
                Log.d("MyInvestRecordFragment", msg);
            }
        }).post();

        // Code 3 fills the second tab; code 4 below fills the third and code 5 the fourth.
        new InvestRecordRemote(page, PAGE_SIZE, 3, new ICallback<InvestRecordRep>() {
            @Override
            public void onSuccess(@NonNull InvestRecordRep data) {
                mRepayIngData=data;
                if (mAdapter != null) {
                    mAdapter.setRepayingData(data);
                }
            }

            @Override
            public void onFail(String msg) {
                Log.d("MyInvestRecordFragment", msg);
            }
        }).post();

        new InvestRecordRemote(page, PAGE_SIZE, 4, new ICallback<InvestRecordRep>() {
            @Override
            public void onSuccess(@NonNull InvestRecordRep data) {
                if (mAdapter != null) {
                    mAdapter.setRepayFinishData(data);
                }
                mRepayFinishData=data;
            }

            @Override
            public void onFail(String msg) {
                Log.d("MyInvestRecordFragment", msg);
            }
        }).post();

        new InvestRecordRemote(page, PAGE_SIZE, 5, new ICallback<InvestRecordRep>() {
            @Override
            public void onSuccess(@NonNull InvestRecordRep data) {
                if (mAdapter != null) {
                    mAdapter.setInvestFailData(data);
                }
                mInvestFailData=data;
            }

            @Override
            public void onFail(String msg) {
                Log.d("MyInvestRecordFragment", msg);
            }
        }).post();
    }

    /**
     * The header view must exist, so each caller checks for a null view or a null cache first.
     */
    private void showDueInMoney(String dueInMoney) {
        mTvDueInMoney.setText(MoneyUtil.formatMoneyThousHold(dueInMoney,2));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                // The back icon closes the host activity rather than popping this fragment.
                getActivity().finish();
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        switch (position){
            case 0://投资中
                if (mInvestingData!=null) {
                    showDueInMoney(mInvestingData.getDueInMoney());
                }
                break;
            case 1://回款中
                if (mRepayIngData!=null) {
                    showDueInMoney(mRepayIngData.getDueInMoney());
                }
                break;
            case 2://已完结
                if (mRepayFinishData!=null) {
                    showDueInMoney(mRepayFinishData.getDueInMoney());
                }
                break;
            case 3://失败
                if (mInvestFailData!=null) {
                    showDueInMoney(mInvestFailData.getDueInMoney());
                }
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Holds one fixed fragment per tab, created once in the constructor, so getItem always returns
     * the same instance and the setters below reach the fragments being shown.
     */
    private class MyInvestRecordAdapter extends FragmentStatePagerAdapter {
        private final int[] mTabTitles = {R.string.invest_ing,
                R.string.repayment_ing,
                R.string.repay_finish,
                R.string.fail};
        /**
         * The array length follows the title array, so the tab count changes only there.
         */
        private final InvestRecordItemTypeFragment[] mFragments = new InvestRecordItemTypeFragment[mTabTitles.length];

        public MyInvestRecordAdapter(FragmentManager fm) {
            super(fm);
            mFragments[0] = InvestRecordItemTypeFragment
                    .getInstance(mTabTitles[0]);
            mFragments[1] = InvestRecordItemTypeFragment
                    .getInstance(mTabTitles[1]);
            mFragments[2] = InvestRecordItemTypeFragment
                    .getInstance(mTabTitles[2]);
            mFragments[3] = InvestRecordItemTypeFragment
                    .getInstance(mTabTitles[3]);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments[position];
        }

        @Override
        public int getCount() {
            return mTabTitles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Resolves the title through the enclosing fragment's getString.
            return getString(mTabTitles[position]);
        }

        public void setRepayingData(InvestRecordRep data) {
            mFragments[1].setListData(data,1);
        }

        public void setRepayFinishData(InvestRecordRep data) {
            mFragments[2].setListData(data,2);
        }

        public void setInvestFailData(InvestRecordRep data) {
            mFragments[3].setListData(data,3);
        }

        /**
         * The first tab passes 4 as the second argument, while tabs 1 to 3 pass their own index.
         */
        public void setInvestIngData(InvestRecordRep data) {
            mFragments[0].setListData(data, 4);
        }
    }

}
