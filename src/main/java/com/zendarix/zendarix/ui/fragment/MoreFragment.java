/*
 * Drives the discovery tab: a title bar with a message icon and red dot, a rolling announcement
 * line, a horizontal list of promotional activities, and rows that open fixed web pages, a
 * calculator, the announcement list or a call dialog. On the first resume of each view it loads
 * the unread flag, the announcements and the activities, and the replies fill mTvNotice, mAnnounce
 * and the list shared with the adapter. Actions that need a logged-in user start LoginActivity for
 * a result, and mUrl carries the chosen destination across that round trip to onActivityResult.
 */
package com.zendarix.zendarix.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.pellatec.uikit.dialogs.SweetAlertDialog;
import com.zendarix.zendarix.R;
import com.zendarix.zendarix.data.manage.UserManage;
import com.zendarix.zendarix.data.remote.ActivitiesRemote;
import com.zendarix.zendarix.data.remote.AnnounceRemote;
import com.zendarix.zendarix.data.remote.NewMessageRemote;
import com.zendarix.zendarix.data.remote.base.ICallback;
import com.zendarix.zendarix.data.remote.responseBean.ActivitiesRep;
import com.zendarix.zendarix.data.remote.responseBean.AnnounceItemRep;
import com.zendarix.zendarix.ui.activity.AnnounceActivity;
import com.zendarix.zendarix.ui.activity.ComputerActivity;
import com.zendarix.zendarix.ui.activity.LoginActivity;
import com.zendarix.zendarix.ui.activity.MyMessageActivity;
import com.zendarix.zendarix.ui.activity.WebActivity;
import com.zendarix.zendarix.ui.adapter.BaseRecyclerAdapter;
import com.zendarix.zendarix.ui.adapter.MoreActivityAdapter;

import java.util.ArrayList;
import java.util.List;

public class MoreFragment extends BaseTopFragment implements BaseRecyclerAdapter.OnItemClickListener {

    public static MoreFragment getInstance() {
        return new MoreFragment();
    }

    /**
     * These fields are filled by ButterKnife.inject in initContentView and nulled by
     * ButterKnife.reset in onDestroyView, so async callbacks that touch them can run while they
     * are null.
     */
    @InjectView(R.id.tv_notice)
    TextView mTvNotice;
    @InjectView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @InjectView(R.id.ll_notice)
    LinearLayout mLlNotice;
    @InjectView(R.id.rl_new_guide)
    RelativeLayout mRlNewGuide;
    @InjectView(R.id.rl_safe_guaranty)
    RelativeLayout mRlSafeGuaranty;
    @InjectView(R.id.rl_msg_publish)
    RelativeLayout mRlMsgPublish;
    @InjectView(R.id.rl_invest_edu)
    RelativeLayout mRlInvestEdu;
    @InjectView(R.id.rl_announce)
    RelativeLayout mRlAnnounce;
    @InjectView(R.id.rl_question)
    RelativeLayout mRlQuestion;
    @InjectView(R.id.ll_phone)
    LinearLayout mLlPhone;

    private MoreActivityAdapter mAdapter;
    /**
     * Shared with mAdapter by reference: loadActivities appends to it and notifies the adapter,
     * and onItemClick reads the clicked entry by position.
     */
    private ArrayList<ActivitiesRep> mList;
    /**
     * Destination to open after a successful login; null or empty means the message screen
     * instead, which is why the message icon clears it before requesting login.
     */
    private String mUrl;
    private static final int REQUEST_CODE_LOGIN = 1004;

    @Override
    protected CharSequence setTitle() {
        // mIvBack and mIvMessage come from the base title bar; this tab hides back and shows the
        // message icon whenever the title is set.
        mIvBack.setVisibility(View.GONE);
        mIvMessage.setVisibility(View.VISIBLE);
        return "发现";
    }

    @Override
    protected int setViewId() {
        return R.layout.fragment_more;
    }

    @Override
    protected void initContentView(View contentView) {
        // Injection must come first, since initView uses mRecyclerView; the four shortcut rows are
        // wired by hand to this fragment's onClick rather than through onViewClicked.
        ButterKnife.inject(this, contentView);
        mIvMessage.setOnClickListener(this);
        contentView.findViewById(R.id.ll_new).setOnClickListener(this);
        contentView.findViewById(R.id.ll_reward).setOnClickListener(this);
        contentView.findViewById(R.id.ll_invite).setOnClickListener(this);
        contentView.findViewById(R.id.ll_jisuanqi).setOnClickListener(this);
        initView();
    }

    private void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mList = new ArrayList<>();
        // The adapter gets mList itself, so later additions show after notifyDataSetChanged
        // without handing it a new list.
        mAdapter = new MoreActivityAdapter(getActivity(), mList);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
    }


    @Override
    public void onResume() {
        super.onResume();
        // isLoaded is false for a freshly created view (and is reset in onDestroyView), so the three
        // network loads run once per view, not on every resume.
        if (!isLoaded) {
            checkNewMessage();
            loadAnnounce();
            loadActivities();
            isLoaded = true;
        }
    }

    private void loadActivities() {
        ActivitiesRemote remote = new ActivitiesRemote(new ICallback<ArrayList<ActivitiesRep>>() {
            @Override
            public void onSuccess(@NonNull ArrayList<ActivitiesRep> data) {
                // Results are appended rather than replacing the list. This relies on the isLoaded
                // guard so a resume never loads twice into the same view.
                mList.addAll(data);
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(String error) {
                ToastUtils.showShort(error);
            }
        });
        remote.post();
    }

    /**
     * Set while an announcement request is in flight and cleared in both callbacks, so a second
     * loadAnnounce before the reply returns does nothing.
     */
    private boolean loading;
    private ArrayList<AnnounceItemRep> mAnnounce;

    private void loadAnnounce() {
        if (loading) {
            return;
        }
        loading = true;
        AnnounceRemote remote = new AnnounceRemote(1, 20, new ICallback<List<AnnounceItemRep>>() {
            @Override
            public void onSuccess(@NonNull List<AnnounceItemRep> announce) {
                loading = false;
                // The full list is kept for the notice click, which opens its first entry, and for
                // the announcement screen; the text line shows only that first title.
                mAnnounce = (ArrayList<AnnounceItemRep>) announce;
                // The view may be gone by the time the reply arrives.
                if (!announce.isEmpty() && mTvNotice != null) {
                    AnnounceItemRep itemRep = announce.get(0);
                    mTvNotice.setText(itemRep.getTitle());
                    mTvNotice.setSelected(true);
                }
            }

            @Override
            public void onFail(String error) {
                loading = false;
                ToastUtils.showShort(error);
            }
        });
        remote.post();
    }

    private boolean isLoaded;

    /**
     * When the fragment is shown again after being hidden, only the red dot is refreshed;
     * announcements and activities stay as first loaded.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        if (!hidden) {
            checkNewMessage();
        }
    }

    public void checkNewMessage() {
        // Logged-out users send no request, leaving the red dot as it was; for logged-in users a
        // failed request hides the dot.
        if (UserManage.getInstance().isLogin()) {
            new NewMessageRemote(new ICallback<Boolean>() {
                @Override
                public void onSuccess(@NonNull Boolean data) {
                    setHasNewMsg(data);
                }

                @Override
                public void onFail(String error) {
                    setHasNewMsg(false);
                }
            }).post();
        }
    }

    public void setHasNewMsg(boolean flag) {
        if (flag) {
            mVRedDot.setVisibility(View.VISIBLE);
        } else {
            mVRedDot.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.ll_new:
                WebActivity.loadUrl(getContext(), "https://m.lender.example/activity/novice ", "");
                break;
            case R.id.ll_invite:
                WebActivity.loadUrl(getContext(), "https://m.lender.example/invest/invite", "");
                break;
            case R.id.ll_reward:
                WebActivity.loadUrl(getContext(), "https://m.lender.example/invest/drawPage", "");
                break;
            case R.id.ll_jisuanqi:
                ComputerActivity.start(getContext());
                break;
            case R.id.iv_message_in:
                // Opening messages hides the dot at once without re-querying; a logged-out tap
                // clears mUrl so that a successful login leads to MyMessageActivity in
                // onActivityResult.
                if (UserManage.getInstance().isLogin()) {
                    mVRedDot.setVisibility(View.GONE);
                    MyMessageActivity.start(getContext());
                } else {
                    mUrl = null;
                    requestLogin();
                }
                break;
        }
    }

    private void requestLogin() {
        LoginActivity.startForResult(getActivity(), REQUEST_CODE_LOGIN);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a RESULT_OK login reply does anything. Example: tapping an activity card while
        // logged out stores its redirect URL in mUrl, so after login that page opens as a plain
        // web page without the share fields; tapping the message icon instead leaves mUrl null and
        // opens the message list.
        switch (requestCode) {
            case REQUEST_CODE_LOGIN:
                if (resultCode == Activity.RESULT_OK) {
                    if (TextUtils.isEmpty(mUrl)) {
                        MyMessageActivity.start(getContext());
                    } else {
                        WebActivity.loadUrl(getContext(), mUrl, "");
                    }
                }
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing isLoaded makes the next view run its loads again; reset then nulls the bound
        // views, which is why the announcement callback checks mTvNotice.
        isLoaded = false;
        ButterKnife.reset(this);
    }

    @Override
    public void onItemClick(View view, int position) {
        // mUrl is stored before the login check so that a login started from here can still open
        // this item's page afterwards.
        mUrl = mList.get(position).getRedirectUrl();
        String bannerId = mList.get(position).getBannerId();
        String shareUrl = mList.get(position).getShareUrl();
        String shareTitle = mList.get(position).getShareTitle();
        String shareContent = mList.get(position).getShareContent();
        String shareThumb = mList.get(position).getShareThumb();
        if (UserManage.getInstance().isLogin()) {
            // A non-null share URL picks the share-capable web page with the banner id and share
            // fields; otherwise the redirect URL opens plainly.
            if (mList.get(position).getShareUrl() != null) {
                WebActivity.shareUrl(getContext(), mUrl, "", bannerId, shareUrl, shareTitle, shareContent, shareThumb);
            } else {
                WebActivity.loadUrl(getContext(), mUrl, "");
            }
        } else {
            requestLogin();
        }
    }

    @OnClick({R.id.ll_notice, R.id.rl_new_guide, R.id.rl_msg_publish, R.id.rl_invest_edu, R.id.rl_safe_guaranty, R.id.rl_question, R.id.rl_announce, R.id.ll_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_notice:
                // Does nothing until announcements have loaded with at least one entry; the first
                // entry is the one whose title mTvNotice shows.
                if (mAnnounce != null && !mAnnounce.isEmpty()) {
                    AnnounceItemRep announceItemRep = mAnnounce.get(0);
                    WebActivity.loadUrl(getContext(), announceItemRep.getRedirectUrl(), "公告正文");
                }
                break;
            case R.id.rl_new_guide:
                WebActivity.loadUrl(getContext(), "https://m.lender.example/invest/newerGuide", "新手引导");
                break;
            case R.id.rl_msg_publish:
                WebActivity.loadUrl(getContext(), "https://m.lender.example/info/infoDisclosure", "信息披露");
                break;
            case R.id.rl_invest_edu:
                WebActivity.loadUrl(getContext(), "https://m.lender.example/info/userEducation", "投资人教育");
                break;
            case R.id.rl_safe_guaranty:
                WebActivity.loadUrl(getContext(), "https://m.lender.example/invest/safeGuard", "安全保障");
                break;
            case R.id.rl_question:
                WebActivity.loadUrl(getContext(), "https://m.lender.example/info/question", "常见问题");
                break;
            case R.id.rl_announce:
                // Only null is checked here, so an empty loaded list still opens the announcement
                // screen.
                if (mAnnounce != null) {
                    AnnounceActivity.start(getContext(), mAnnounce);
                }
                break;
            case R.id.ll_phone:
                showConfirmDialog();
                break;
        }
    }

    /**
     * Shows a call prompt with the number; cancel just closes it, while confirm opens the dialer
     * and then closes the dialog.
     */
    private void showConfirmDialog() {
        final SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(getContext());
        sweetAlertDialog.setCancelable(false);
        sweetAlertDialog.setCanceledOnTouchOutside(true);
        sweetAlertDialog.setCancelText("取消");
        sweetAlertDialog.setConfirmText("确定");
        sweetAlertDialog.setTitleText("呼叫");
        sweetAlertDialog.setContentText1("400-0000-000");
        sweetAlertDialog.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.cancel();
            }
        });
        sweetAlertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                // ACTION_DIAL only fills in the number in the dialer, so no call permission is
                // needed and the user still has to place the call.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:4000000000"));
                startActivity(intent);
                sweetAlertDialog.cancel();
            }
        });
        sweetAlertDialog.show();
    }
}
