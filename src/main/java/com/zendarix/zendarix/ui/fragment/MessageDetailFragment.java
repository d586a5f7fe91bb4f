/*
 * Shows one message passed in as a MessageRep. newInstance stores the message in the arguments
 * under "MSG_DATA", and onCreate reads it back. initContentView then binds the views and fills in
 * the title, the date and the HTML content. onDestroyView releases the bindings.
 */
package com.zendarix.zendarix.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.zendarix.zendarix.R;
import com.zendarix.zendarix.data.remote.responseBean.MessageRep;

public class MessageDetailFragment extends BaseTopFragment {

    @InjectView(R.id.tv_msg_des)
    TextView mTvMsgDes;
    @InjectView(R.id.tv_msg_time)
    TextView mTvMsgTime;
    @InjectView(R.id.rl_change_pwd)
    RelativeLayout mRlChangePwd;
    @InjectView(R.id.tv_msg_user)
    TextView mTvMsgUser;
    @InjectView(R.id.tv_msg_content)
    TextView mTvMsgContent;

    /**
     * Set once in onCreate. initContentView calls getters on it directly, so a null message there
     * throws.
     */
    private MessageRep mRep;

    /**
     * Preferred way to create this fragment, because the message survives recreation through the
     * arguments Bundle.
     */
    public static Fragment newInstance(MessageRep rep) {
        Fragment fragment = new MessageDetailFragment();
        Bundle args = new Bundle();
        args.putParcelable("MSG_DATA",rep);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The key must match the one newInstance wrote.
        mRep = getArguments().getParcelable("MSG_DATA");
    }

    @Override
    protected CharSequence setTitle() {
        return "消息详情";
    }

    @Override
    protected int setViewId() {
        return R.layout.fragment_my_message_detail;
    }

    @Override
    protected void initContentView(View contentView) {
        // Binds the views before the setText calls below use them.
        ButterKnife.inject(this, contentView);
        mTvMsgDes.setText(mRep.getTitle());
        mTvMsgTime.setText(mRep.getDate());
        // Html.fromHtml turns the stored markup into styled text, so tags in the content are
        // rendered rather than shown as raw text.
        mTvMsgContent.setText(Html.fromHtml(mRep.getContent()));
    }

    /**
     * Clears the bound views after the view hierarchy is torn down.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }
}
