/*
 * Shows the user's red packets in three tabs, usable, used and expired, each filled from
 * RedPacketRemote one page at a time. The first page of each tab is fetched once and cached in its
 * own list, so switching back to a tab shows the cache. Further pages are appended only to
 * mShowData, the list the adapter draws. Every reply also refreshes the three totals in the
 * header. The first load starts in onCreate, ButterKnife binds the views in initContentView and
 * clears them in onDestroyView, and the callbacks check mLlEmpty to tell whether views are bound.
 */
package com.zendarix.zendarix.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.zendarix.zendarix.R;
import com.zendarix.zendarix.data.remote.RedPacketRemote;
import com.zendarix.zendarix.data.remote.base.ICallback;
import com.zendarix.zendarix.data.remote.responseBean.RedPacketItem;
import com.zendarix.zendarix.data.remote.responseBean.RedPacketRep;
import com.zendarix.zendarix.ui.activity.RedPacketDetailActivity;
import com.zendarix.zendarix.ui.adapter.BaseRecyclerAdapter;
import com.zendarix.zendarix.ui.adapter.MyRedPacketAdapter;

import java.util.ArrayList;

/**
 * Description:我的红包
 */
public class MyRedPacketFragment extends BaseTopFragment implements BaseRecyclerAdapter.OnItemClickListener {
    /**
     * Tab codes: sent to the server as the type of list wanted, and held in mType as the tab on
     * screen.
     */
    public static final int USABLE = 1;
    public static final int USED = 2;
    public static final int EXPIRE = 3;

    @InjectView(R.id.bar_layout)
    LinearLayout mBarLayout;
    @InjectView(R.id.tv_usable_red)
    TextView mTvUsableRed;
    @InjectView(R.id.rl_usable_red)
    RelativeLayout mRlUsableRed;
    @InjectView(R.id.v_usable_red)
    View mVUsableRed;
    @InjectView(R.id.tv_used_red)
    TextView mTvUsedRed;
    @InjectView(R.id.rl_used_red)
    RelativeLayout mRlUsedRed;
    @InjectView(R.id.v_used_red)
    View mVUsedRed;
    @InjectView(R.id.tv_expire_red)
    TextView mTvExpireRed;
    @InjectView(R.id.rl_expire_red)
    RelativeLayout mRlExpireRed;
    @InjectView(R.id.v_expire_red)
    View mVExpireRed;
    @InjectView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @InjectView(R.id.ll_empty)
    LinearLayout mLlEmpty;
    @InjectView(R.id.tv_empty)
    TextView mTvEmpty;
    @InjectView(R.id.tv_title)
    TextView mTvTitle;
    @InjectView(R.id.tv_right)
    TextView mTvRight;
    @InjectView(R.id.toolbar)
    Toolbar mToolbar;
    @InjectView(R.id.iv_message_in)
    ImageView mIvMessageIn;
    @InjectView(R.id.tv_left)
    TextView mTvLeft;
    @InjectView(R.id.iv_back)
    ImageView mIvBack;

    private MyRedPacketAdapter mAdapter;
    /**
     * Starts as USABLE, the tab whose list onCreate asks for.
     */
    private int mType = USABLE;
    /**
     * The adapter's backing list; it holds the shown tab's rows and is changed in place.
     */
    private ArrayList<RedPacketItem> mShowData;
    /**
     * Set while a request is pending and cleared by any reply, whichever request it answers.
     */
    private boolean loading;
    private int mPage;
    /**
     * Page-one cache per tab. Null means that tab has never loaded, which showData uses to decide
     * whether to fetch.
     */
    private ArrayList<RedPacketItem> mUsableList;
    private ArrayList<RedPacketItem> mUsedList;
    private ArrayList<RedPacketItem> mExpireList;

    public static Fragment newInstance() {
        return new MyRedPacketFragment();
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The first load starts in onCreate, before initContentView binds the views; the callbacks
        // touch no view while none is bound.
        loadData(mType, false);
    }

    @Override
    protected CharSequence setTitle() {
        return "我的红包";
    }

    @Override
    protected int setViewId() {
        return R.layout.fragment_my_red_packet;
    }

    @Override
    protected void initContentView(View view) {
        ButterKnife.inject(this, view);
        final LinearLayoutManager layout = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(layout);
        mShowData = new ArrayList<>();
        mAdapter = new MyRedPacketAdapter(mShowData);
        mRecyclerView.setAdapter(mAdapter);

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                int lastPosition = layout.findLastVisibleItemPosition();
                // With 15 rows shown and row 14 the last visible, 14 + 1 == 15 starts a load-more
                // half a second later, for whatever tab is current by then. Several scroll events
                // can post several runnables first, but loadData lets only the first through while
                // its request is pending.
                if (lastPosition + 1 == mShowData.size() && !loading) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            loadData(mType, true);
                        }
                    }, 500);
                }
            }
        });

        initEvent();
    }

    private void initEvent() {
        // The three tab headers share onClick, which tells them apart by id.
        mRlExpireRed.setOnClickListener(this);
        mRlUsableRed.setOnClickListener(this);
        mRlUsedRed.setOnClickListener(this);
        mAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Tapping the tab already shown does nothing, so it neither reloads nor resets the page.
        switch (v.getId()) {
            case R.id.rl_used_red:
                //已使用
                if (mType != USED) {
                    showData(USED);
                }
                break;
            case R.id.rl_usable_red:
                //可使用
                if (mType != USABLE) {
                    //界面显示为可使用
                    showData(USABLE);
                }
                break;
            case R.id.rl_expire_red:
                //已过期
                if (mType != EXPIRE) {
                    showData(EXPIRE);
                }
                break;
            default:
                break;
        }

    }

    /**
     * Switches the visible tab. mPage goes back to 1 whether or not a fetch is needed, since a
     * cached tab holds only its first page, so a later load-more then asks for page 2.
     */
    private void showData(int type) {
        mType = type;
        setTabSelect();
        mPage = 1;
        switch (type) {
            case USABLE:
                if (mUsableList == null) {
                    loadData(type, false);
                } else {
                    refreshData(mUsableList);
                }
                break;
            case USED:
                if (mUsedList == null) {
                    loadData(type, false);
                } else {
                    refreshData(mUsedList);
                }
                break;
            case EXPIRE:
                if (mExpireList == null) {
                    loadData(type, false);
                } else {
                    refreshData(mExpireList);
                }
                break;

            default:
                break;
        }
    }

    private void loadData(final int type, final boolean isLoadMore) {
        // A tab's first load goes ahead even while another request runs; its reply is kept apart.
        if (!loading || !isLoadMore) {
            loading = true;
            if (isLoadMore) {
                mPage++;
            } else {
                mPage = 1;
            }
            // The request carries the page and the tab type, and the callbacks capture that type,
            // so a first-page reply is cached under the tab that asked for it even if the user has
            // switched since.
            RedPacketRemote remote = new RedPacketRemote(mPage, type, new ICallback<RedPacketRep>() {
                @Override
                public void onSuccess(@NonNull RedPacketRep data) {
                    loading = false;
                    // The view may be gone by the time the reply arrives.
                    if (mLlEmpty == null) {
                        return;
                    }
                    // The header totals cover all three tabs, so any reply updates them, whichever
                    // tab it was for.
                    showHeaderData(data);
                    if (isLoadMore) {
                        // A page of another tab than the one now shown is dropped.
                        if (type == mType) {
                            addMore(data.getList());
                        }
                    } else {
                        refresh(data.getList(), type);
                    }
                }

                @Override
                public void onFail(String error) {
                    // A failure shows the empty view but leaves the recycler visible and mShowData
                    // unchanged; a failed load-more of the shown tab is asked for again by the next.
                    loading = false;
                    if (isLoadMore && type == mType) {
                        mPage--;
                    }
                    if (mLlEmpty != null) {
                        mLlEmpty.setVisibility(View.VISIBLE);
                    }
                }
            });
            remote.post();
        }
    }

    /**
     * The list is cached under its tab, and shown if that tab is still the current one, so the next
     * switch to that tab does not go back to the server.
     */
    private void refresh(ArrayList<RedPacketItem> list, int type) {
        switch (type) {
            case USABLE:
                mUsableList = list;
                break;
            case USED:
                mUsedList = list;
                break;
            case EXPIRE:
                mExpireList = list;
                break;
            default:
                break;
        }
        if (type == mType) {
            refreshData(list);
        }
    }

    private void refreshData(ArrayList<RedPacketItem> list) {
        // On an empty or null list the old rows stay in mShowData but the recycler is hidden, and
        // the empty text matches the current tab.
        if (list == null || list.isEmpty()) {
            mLlEmpty.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
            if (mType == USABLE) {
                mTvEmpty.setText("亲，您目前没有可用红包");
            } else if (mType == USED) {
                mTvEmpty.setText("亲，您目前没有已用红包");
            } else if (mType == EXPIRE) {
                mTvEmpty.setText("亲，您目前没有过期红包");
            }
        } else {
            mRecyclerView.setVisibility(View.VISIBLE);
            mLlEmpty.setVisibility(View.GONE);
            // Replaces rather than appends, since the list given is a whole first page.
            mShowData.clear();
            mShowData.addAll(list);
            mAdapter.notifyDataSetChanged();
        }
    }

    //刷新header数据
    private void showHeaderData(RedPacketRep data) {
        mTvUsableRed.setText(data.getTotalBalanceMoney());
        mTvUsedRed.setText(data.getTotalUsedMoney());
        mTvExpireRed.setText(data.getTotalExpireMoney());
    }

    private void setTabSelect() {
        // Exactly one underline is visible after this, the one for mType.
        switch (mType) {
            case USABLE:
                mVUsableRed.setVisibility(View.VISIBLE);
                mVUsedRed.setVisibility(View.GONE);
                mVExpireRed.setVisibility(View.GONE);
                break;
            case USED:
                mVExpireRed.setVisibility(View.GONE);
                mVUsableRed.setVisibility(View.GONE);
                mVUsedRed.setVisibility(View.VISIBLE);
                break;
            case EXPIRE:
                mVExpireRed.setVisibility(View.VISIBLE);
                mVUsableRed.setVisibility(View.GONE);
                mVUsedRed.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * Appends after the shown rows: 20 shown plus 10 new notifies the inserted range (20, 10). An
     * empty page changes nothing.
     */
    private void addMore(ArrayList<RedPacketItem> list) {
        if (!list.isEmpty()) {
            int size = mShowData.size();
            mShowData.addAll(size, list);
            mAdapter.notifyItemRangeInserted(size, list.size());
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // Only usable packets open the detail screen; taps on used or expired rows are ignored.
        if (mType == USABLE) {
            RedPacketDetailActivity.start(getActivity(), mShowData.get(position));
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views, so a late reply sees mLlEmpty as null and stops.
        ButterKnife.reset(this);
    }
}
