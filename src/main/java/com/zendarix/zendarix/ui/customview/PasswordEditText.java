/*
 * Wraps an inflated layout holding an AppCompatEditText and a TextView toggle, so tapping the
 * toggle switches the field between masked and plain password input. The toggle's click flips
 * mIsPwdVisible and passes it to setPasswordVisible, which sets the input type, the toggle label
 * and the cursor position together. The flag is written into a PwdSavedState when the view saves
 * its state and read back on restore, where setPasswordVisible runs again so the field matches the
 * restored flag.
 */
package com.zendarix.zendarix.ui.customview;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zendarix.zendarix.R;

public class PasswordEditText extends LinearLayout {
    private AppCompatEditText mEditText;
    private TextView mTvHide;

    /**
     * 是否显示密码
     */
    private boolean mIsPwdVisible = false;

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public PasswordEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public PasswordEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PasswordEditText(Context context) {
        // Passes null attributes on to the two-argument constructor, so init still runs once on
        // this path.
        this(context, null);
    }

    public void init(Context context) {
        // Inflating with this view as root attaches the layout's views directly under this
        // LinearLayout and returns this view, so both lookups below search the inflated children.
        View rootView = LayoutInflater.from(context).inflate(R.layout.view_password_edittext, this);
        mEditText = (AppCompatEditText) rootView.findViewById(R.id.compat_edit_text_pwd);
        mTvHide = (TextView) rootView.findViewById(R.id.tv_hide);
        mTvHide.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The assignment inside the argument flips the field first, so the new state is
                // both stored and applied; from the hidden start, the first tap passes true and
                // shows the text.
                setPasswordVisible(mIsPwdVisible = !mIsPwdVisible);
            }
        });
    }

    public String getPwd() {
        if (mEditText != null) {
            // Surrounding whitespace is dropped, so text typed as " ab " comes back as "ab"; null
            // is returned only when the edit text was not found.
            return mEditText.getText().toString().trim();
        }
        return null;
    }

    public AppCompatEditText getEditText() {
        return mEditText;
    }

    public TextView getTvHide() {
        return mTvHide;
    }

    public boolean isPwdVisible() {
        return mIsPwdVisible;
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        // Wraps the superclass state so onRestoreInstanceState can unwrap it in the same shape.
        return new PwdSavedState(superState, mIsPwdVisible);
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // The cast expects the state built by onSaveInstanceState above, and the inner state must
        // go back to the superclass before the flag is applied.
        PwdSavedState savedState = (PwdSavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());
        mIsPwdVisible = savedState.isShowingPwd();
        // Reapplying the flag makes the input type and the toggle label agree with the restored
        // value.
        setPasswordVisible(mIsPwdVisible);
    }

    /**
     * 设置密码是否可见
     *
     * @param isShowPwd 是否显示密码，布尔值为TRUE则显示，布尔值为FALSE则隐藏
     */
    private void setPasswordVisible(boolean isShowPwd) {
        if (mEditText != null) {
            // TYPE_CLASS_TEXT is kept in both branches so the field stays a text field; only the
            // variation decides whether characters are shown or masked.
            if (isShowPwd) {
                mEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                mTvHide.setText(R.string.hide);
            } else {
                mEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                mTvHide.setText(R.string.show);
            }
            // Puts the cursor after the last character, so typing goes on at the end after each
            // toggle.
            mEditText.setSelection(mEditText.getText().length());
        }
    }

    /**
     * 保存控件状态
     */
    protected static class PwdSavedState extends BaseSavedState {

        /**
         * Travels in the parcel as one byte, 1 for shown and 0 for hidden.
         */
        private final boolean mShowingPwd;

        private PwdSavedState(Parcelable superState, boolean showingPwd) {
            super(superState);
            mShowingPwd = showingPwd;
        }

        private PwdSavedState(Parcel in) {
            super(in);
            // Reads in the same order writeToParcel writes: superclass data first, then the flag
            // byte.
            mShowingPwd = (in.readByte() != 0);
        }

        public boolean isShowingPwd() {
            return mShowingPwd;
        }

        @Override
        public void writeToParcel(Parcel destination, int flags) {
            super.writeToParcel(destination, flags);
            destination.writeByte((byte) (mShowingPwd ? 1 : 0));
        }

        /**
         * Android rebuilds the state from a parcel through this creator, which must be a public
         * static field named CREATOR.
         */
        public static final Parcelable.Creator<PwdSavedState> CREATOR = new Parcelable
                .Creator<PwdSavedState>() {
            @Override
            public PwdSavedState createFromParcel(Parcel in) {
                return new PwdSavedState(in);
            }

            @Override
            public PwdSavedState[] newArray(int size) {
                return new PwdSavedState[size];
            }
        };
    }
}
