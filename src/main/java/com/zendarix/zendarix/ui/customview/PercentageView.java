/*
 * Shows a percentage as two TextViews side by side, the value text followed by a smaller "%" sign,
 * inside an inner horizontal layout with bottom gravity. init reads sizes, colour and the starting
 * value from XML attributes, builds both TextViews with them and then sets the value.
 * setPercentValue and setTextColor update the TextViews afterwards, and the double overload
 * formats its number with String.valueOf.
 */
package com.zendarix.zendarix.ui.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.zendarix.zendarix.R;

/**
 * 功能: 百分比控件
 */
public class PercentageView extends LinearLayout {
    /**
     * Sizes in dp, used only as fallbacks when an XML attribute is missing.
     */
    public static final int DEFAULT_TEXT_SIZE = 30;
    public static final int DEFAULT_PERCENT_SIZE = 16;
    /**
     * Pixel sizes and colour keep these 0 values when the view is built in code without
     * attributes, giving text of size 0 in a transparent colour until changed.
     */
    private int mTextSize = 0;
    private int mDecimalTextSize = 0;
    private int mTextColor = 0;
    private String mPercentValue;

    private TextView mIntegerTxt = null;
    private TextView mDecimalTxt = null;

    public PercentageView(Context context) {
        super(context);
        init(context, null);
    }

    public PercentageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public PercentageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        this.setOrientation(LinearLayout.HORIZONTAL);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PercentageView);
            // The defaults are 30dp and 16dp, turned into pixels.
            mTextSize = a.getDimensionPixelSize(R.styleable.PercentageView_pv_textSize, SizeUtils.dp2px(DEFAULT_TEXT_SIZE));
            mDecimalTextSize = a.getDimensionPixelSize(R.styleable.PercentageView_pv_decimalTextSize, SizeUtils.dp2px(DEFAULT_PERCENT_SIZE));
            // Black is the fallback colour when the attribute is absent.
            mTextColor = a.getColor(R.styleable.PercentageView_pv_textColor, Color.BLACK);
            // Stays null when the attribute is missing; the TextView then shows empty text.
            mPercentValue = a.getString(R.styleable.PercentageView_pv_percentValue);
            a.recycle();
        }
        mIntegerTxt = new TextView(getContext());
        mIntegerTxt.setTextColor(mTextColor);
        // COMPLEX_UNIT_PX is used because the sizes are already pixels from getDimensionPixelSize
        // or dp2px.
        mIntegerTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
        mDecimalTxt = new TextView(getContext());
        mDecimalTxt.setTextColor(mTextColor);
        mDecimalTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, mDecimalTextSize);

        LinearLayout ll = new LinearLayout(context);
        ll.setOrientation(LinearLayout.HORIZONTAL);
        // Bottom gravity lines the smaller "%" up with the bottom edge of the larger number.
        ll.setGravity(Gravity.BOTTOM);
        ll.setPadding(0, 0, 0, -14);
        ll.addView(mIntegerTxt);
        ll.addView(mDecimalTxt);
        this.addView(ll);

        // Runs only after both TextViews exist, since setPercentValue writes into them.
        setPercentValue(mPercentValue);
    }


    /**
     * 设置百分比值
     *
     * @param percentValue 值
     */
    public void setPercentValue(String percentValue) {
        mPercentValue = percentValue;
        mIntegerTxt.setText(mPercentValue);
        mDecimalTxt.setText("%");
    }

    public String getPercentValue() {
        return mPercentValue;
    }

    public void setTextColor(int textColor){
        mTextColor = textColor;
        mIntegerTxt.setTextColor(mTextColor);
        mDecimalTxt.setTextColor(mTextColor);
    }

    public void setPercentValue(double percentValue) {
        // String.valueOf on a double always keeps a decimal part, so 12 shows as "12.0%" and 0.5
        // as "0.5%".
        setPercentValue(String.valueOf(percentValue));
    }
}
