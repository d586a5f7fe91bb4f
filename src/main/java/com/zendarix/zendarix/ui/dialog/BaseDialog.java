/*
 * Holds the shared setup for the app's DialogFragment dialogs. onCreateView removes the title bar,
 * applies the subclass's outside() choice, inflates getLayoutId(), then calls initView and after
 * it initEvent. Any state a subclass reads in initView has to be set before the dialog is shown.
 * An optional dismiss listener runs after the framework's own dismiss handling.
 */
package com.zendarix.zendarix.ui.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

/**
 * 弹窗基类: 子类给出布局并在 initView 中绑定视图; outside() 决定点击外部是否关闭
 */
public abstract class BaseDialog extends DialogFragment {
    private DialogInterface.OnDismissListener mOnDismissListener;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // getDialog() is available here because DialogFragment creates the dialog before
        // onCreateView, and the title feature has to be requested before any content is added.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(outside());
        View view = inflater.inflate(getLayoutId(), container, false);
        initView(view);
        initEvent();
        return view;
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener l) {
        mOnDismissListener = l;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The framework's dismiss handling runs before the optional listener is told.
        super.onDismiss(dialog);
        if (mOnDismissListener != null) {
            mOnDismissListener.onDismiss(dialog);
        }
    }

    protected abstract boolean outside();

    protected abstract int getLayoutId();

    protected abstract void initView(View view);

    protected abstract void initEvent();
}
