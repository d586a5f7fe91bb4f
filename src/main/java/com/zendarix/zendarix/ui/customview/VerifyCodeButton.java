/*
 * Text button that asks for a verification code and then counts down before it can be pressed
 * again. A click consults the optional listener; with no listener, or when it returns true, the
 * button is disabled and the CountDownTimer built in init starts, rewriting the text each second
 * until onFinish re-enables it. init resets the look and text and replaces the timer, cancelling
 * the old one, and startTick, cancelTick, finishTick and onSendFial let callers drive the
 * countdown from outside.
 */
package com.zendarix.zendarix.ui.customview;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.CountDownTimer;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import com.zendarix.zendarix.R;

/**
 * 功能: 验证码按钮
 */
public class VerifyCodeButton extends AppCompatTextView implements View.OnClickListener {

    private Context mContext;
    private CountDownTimer mTimer;
    public static final int DEFAULT_SECOND = 60;
    /**
     * Milliseconds per second, also used as the tick interval.
     */
    public static final int SECOND_UNIT = 1000;

    private VerifyCodeClickListener mListener;

    public void setListener(VerifyCodeClickListener listener) {
        mListener = listener;
    }

    public VerifyCodeButton(Context context) {
        super(context);
        initBtn(context);
    }

    public VerifyCodeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initBtn(context);
    }

    public VerifyCodeButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initBtn(context);
    }

    private void initBtn(Context context) {
        // mContext has to be set before init, which loads the drawable and strings through it.
        mContext = context;
        init(DEFAULT_SECOND);
        setOnClickListener(this);
    }

    public void init(int second) {
        // The brown background is applied only from API 21, where Context.getDrawable(int) exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setBackground(mContext.getDrawable(R.drawable.select_btn_brown));
        }
        setTextColor(Color.WHITE);
        setEnabled(true);
        setText(mContext.getString(R.string.get_verify_code));
        setGravity(Gravity.CENTER);

        // Cancelling the old timer first keeps it from ticking alongside the new one.
        if (mTimer != null) {
            mTimer.cancel();
        }
        // For 60 seconds this gives a 60000 ms countdown with a tick every 1000 ms.
        mTimer = new CountDownTimer(second * SECOND_UNIT, SECOND_UNIT) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Seconds left come from integer division, so 59400 ms remaining shows 59.
                setText(getContext().getString(R.string.second_resend, millisUntilFinished / SECOND_UNIT));
            }

            @Override
            public void onFinish() {
                setText(R.string.click_resend);
                setEnabled(true);
            }
        };
    }

    @Override
    public void onClick(View v) {
        // With no listener the countdown starts on every click; with one, only when it returns
        // true.
        if (mListener == null || mListener.onSendOrResendClick(v)) {
            setEnabled(false);
            // Shows the full count straight away, before the timer's first onTick replaces it.
            setText(getContext().getString(R.string.second_resend, DEFAULT_SECOND));
            if (mTimer != null) {
                mTimer.start();
            }
        }
    }

    /**
     * 开始计时
     */
    public void startTick(){
        if(mTimer != null){
            mTimer.start();
        }
    }

    /**
     * 计时器取消计时
     */
    public void cancelTick(){
        if(mTimer != null){
            mTimer.cancel();
        }
    }

    /**
     * 计时器完成
     */
    public void finishTick(){
        if(mTimer != null){
            // Stops the timer, so no later tick overwrites the text, then calls onFinish directly,
            // which restores the text and enabled state.
            mTimer.cancel();
            mTimer.onFinish();
        }
    }

    public void onSendFial() {
        // Rebuilding the timer cancels any countdown and re-enables the button, then the default
        // label is swapped for the resend text.
        init(DEFAULT_SECOND);
        setText(R.string.click_resend);
    }

    /**
     * 按钮的监听接口
     */
    public interface VerifyCodeClickListener {
        /**
         * @param view 点击的view
         * @return 是否消费这个事件
         */
        boolean onSendOrResendClick(View view);
    }
}
