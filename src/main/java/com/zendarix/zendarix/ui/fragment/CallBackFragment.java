/*
 * Waits for the outcome of a recharge. It asks the server about the order number every 3 s for the
 * length of a 15 s countdown. A reply of "1" or "2" opens the result screen with a success or
 * failure message and closes the current activity. When the countdown ends, polling stops and a
 * button to leave appears. The order number comes from the arguments that newInstance stores.
 */
package com.zendarix.zendarix.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatButton;
import android.util.Log;
import android.view.View;

import com.zendarix.zendarix.R;
import com.zendarix.zendarix.data.remote.CheckUserRecharge;
import com.zendarix.zendarix.data.remote.base.ICallback;
import com.zendarix.zendarix.ui.activity.ResultActivity;
import com.zendarix.zendarix.ui.customview.CountDownProgressBar;

/**
 * 充值后跳转页面
 */

public class CallBackFragment extends BaseTopFragment {
    private CountDownProgressBar cpb_countdown;
    private AppCompatButton mButton;
    /**
     * Order number read from the arguments in onCreate and sent with every poll.
     */
    private String outTradeNo;
    private int i = 0;

    /**
     * A no-argument Handler binds to the looper of the thread that creates the fragment, so the
     * ticks run on that thread.
     */
    Handler handler = new Handler();

    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            Log.e("qsd", "runable" + outTradeNo);
            checkrechage(outTradeNo);
            // The tick reschedules itself after sending each request, so requests go out every 3 s
            // without waiting for earlier answers.
            handler.postDelayed(this, 3000);
        }
    };

    private void checkrechage(String outTradeNo) {
        new CheckUserRecharge(outTradeNo, new ICallback<String>() {
            @Override
            public void onSuccess(@NonNull String data) {
                // An answer that comes after the page has closed (a result already shown, or the
                // user gone) is dropped.
                if (data != null && getActivity() != null && !getActivity().isFinishing()) {
                    // Replies other than "1" or "2" are ignored, and polling keeps going until the
                    // countdown ends.
                    if (data.equals("1")) {
                        ResultActivity.start(getActivity(), "充值", "充值成功", "");
                        getActivity().finish();
                    } else if (data.equals("2")) {
                        ResultActivity.start(getActivity(), "充值", "充值失败", "");
                        getActivity().finish();
                    }

                }
            }

            // A failed request is ignored, and the next tick simply asks again.
            @Override
            public void onFail(String error) {
            }
        }).post();
    }

    /**
     * The order number is stored under the same key that onCreate reads.
     */
    public static CallBackFragment newInstance(String outTradeNo) {
        CallBackFragment fragment = new CallBackFragment();
        Bundle args = new Bundle();
        args.putString("outTradeNo", outTradeNo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments are present only when the fragment is created through newInstance.
        outTradeNo = getArguments().getString("outTradeNo");
    }

    @Override
    protected CharSequence setTitle() {
        return "充值";
    }

    @Override
    protected int setViewId() {
        return R.layout.fragment_call_back;
    }

    @Override
    protected void initContentView(View view) {
        cpb_countdown = (CountDownProgressBar) view.findViewById(R.id.cpb_countdown);
        mButton = (AppCompatButton) view.findViewById(R.id.btn_go);
        mButton.setVisibility(View.GONE);
        // A 15000 ms countdown against a 3000 ms interval allows about five polls before the
        // button is shown.
        cpb_countdown.setDuration(15000, new CountDownProgressBar.OnFinishListener() {
            @Override
            public void onFinish() {
                mButton.setVisibility(View.VISIBLE);
                // This stops further ticks, but a request already sent can still answer, which is
                // why onSuccess checks the activity.
                handler.removeCallbacks(runnable);
            }
        });

        mButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        // The first poll goes out after 3 s, not right away.
        handler.postDelayed(runnable, 3000);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing pending ticks here keeps polling from continuing after the fragment is
        // destroyed before the countdown ends.
        handler.removeCallbacks(runnable);
    }
}
