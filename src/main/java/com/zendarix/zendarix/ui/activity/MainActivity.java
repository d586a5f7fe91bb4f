/*
 * Hosts the four tab fragments in one container and switches between them by hiding and showing,
 * adding each on first use under a "tab" + index tag. The tab comes from the intent's index extra,
 * at creation and in onNewIntent, or from the radio group. select keeps mIndex and the checked
 * button in step. Touch events reach registered listeners before normal dispatch, and results of
 * screens started through this activity go to every added tab.
 */
package com.zendarix.zendarix.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.MotionEvent;
import android.widget.RadioGroup;

import com.zendarix.zendarix.R;
import com.zendarix.zendarix.presenter.HomePresenter;
import com.zendarix.zendarix.presenter.InvestPresenter;
import com.zendarix.zendarix.ui.fragment.HomeFragment;
import com.zendarix.zendarix.ui.fragment.InvestFragment;
import com.zendarix.zendarix.ui.fragment.MoreFragment;
import com.zendarix.zendarix.ui.fragment.MyFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The four tabs: 0 home, 1 product list, 2 discover, 3 my account.
 */
public class MainActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    private static final String KEY_INDEX = "index";
    /**
     * Radio button ids in tab order; a position here is the tab index used by select, newTab and
     * tag.
     */
    private static final int[] TAB_IDS = {R.id.rb_home, R.id.rb_invest, R.id.rb_more, R.id.rb_my};

    private final Fragment[] mFragments = new Fragment[TAB_IDS.length];
    private final List<MyTouchListener> mTouchListeners = new ArrayList<>();
    private RadioGroup mRgTabs;
    /**
     * Index of the shown tab; -1 until the first select, so that call is never skipped as a
     * repeat.
     */
    private int mIndex = -1;

    /**
     * Gets every touch of the screen before the views do.
     */
    public interface MyTouchListener {
        boolean onTouchEvent(MotionEvent event);
    }

    public static void show(Context context, int index) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra(KEY_INDEX, index);
        // With an instance already on the stack, these flags close the screens above it and
        // deliver the intent to onNewIntent instead of creating a new one.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_main;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        FragmentManager fm = getSupportFragmentManager();
        for (int i = 0; i < mFragments.length; i++) {
            Fragment restored = fm.findFragmentByTag(tag(i));
            // After a recreation the fragment manager has already restored the tabs under their
            // tags, so they are reused rather than duplicated; only missing ones are built fresh.
            mFragments[i] = restored != null ? restored : newTab(i);
        }
        HomeFragment homeFragment = (HomeFragment) mFragments[0];
        // Presenters are attached on every init, restored fragments included; the casts rely on
        // tabs 0 and 1 being built as HomeFragment and InvestFragment in newTab.
        homeFragment.setPresenter(new HomePresenter(homeFragment));
        InvestFragment investFragment = (InvestFragment) mFragments[1];
        investFragment.setPresenter(new InvestPresenter(investFragment));

        mRgTabs = (RadioGroup) findViewById(R.id.rg_tabs);
        mRgTabs.setOnCheckedChangeListener(this);
        select(getIntent().getIntExtra(KEY_INDEX, 0));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so later getIntent calls see the new index.
        setIntent(intent);
        select(intent.getIntExtra(KEY_INDEX, 0));
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        for (int i = 0; i < TAB_IDS.length; i++) {
            if (TAB_IDS[i] == checkedId) {
                select(i);
            }
        }
    }

    private void select(int index) {
        // An out-of-range index, such as 7 passed to show, leaves the current tab. The repeat
        // check also ends the loop that mRgTabs.check below starts through onCheckedChanged.
        if (index < 0 || index >= mFragments.length || index == mIndex) {
            return;
        }
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        for (int i = 0; i < mFragments.length; i++) {
            if (i != index && mFragments[i].isAdded()) {
                transaction.hide(mFragments[i]);
            }
        }
        if (mFragments[index].isAdded()) {
            transaction.show(mFragments[index]);
        } else {
            // The first showing of this tab adds it with its tag, which init later uses to find it
            // after a recreation.
            transaction.add(R.id.fl_main, mFragments[index], tag(index));
        }
        transaction.commit();
        // Set before check, because check calls onCheckedChanged and so select again, which then
        // returns at the repeat test.
        mIndex = index;
        mRgTabs.check(TAB_IDS[index]);
    }

    private static Fragment newTab(int index) {
        switch (index) {
            case 0:
                return HomeFragment.getInstance();
            case 1:
                return InvestFragment.getInstance();
            case 2:
                return MoreFragment.getInstance();
            default:
                return MyFragment.getInstance();
        }
    }

    private static String tag(int index) {
        return "tab" + index;
    }

    public void registerMyTouchListener(MyTouchListener listener) {
        mTouchListeners.add(listener);
    }

    public void unregisterMyTouchListener(MyTouchListener listener) {
        mTouchListeners.remove(listener);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Each listener sees the event first; their return values are ignored, and the event
        // always goes on to the normal dispatch.
        for (MyTouchListener listener : mTouchListeners) {
            listener.onTouchEvent(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * The tabs start screens for a result through this activity, so the result is handed on to them.
     * A request made by a fragment itself is already routed to it.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The support library marks a request started by a fragment with a nonzero value in the
        // upper 16 bits. 0x10005 >> 16 is 1 and returns here, while a plain 5 >> 16 is 0 and goes
        // on to the tabs.
        if ((requestCode >> 16) != 0) {
            return;
        }
        for (Fragment fragment : mFragments) {
            if (fragment.isAdded()) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }
}
