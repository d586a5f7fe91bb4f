/*
 * Estimates the income of an investment in one product. The amount and the extra rate are typed
 * only through the dialog's own number buttons, and mKeypadTarget decides which of the two fields
 * they write to. Text watchers check each change and then call calculateExpectIncomeNet. That
 * method posts the product's payment type, term and yearly rate, together with the amount and
 * extra rate, and shows the total interest that comes back. Every calculation reads mItem, so
 * setProductItem has to run before the view is built.
 */
package com.zendarix.zendarix.ui.dialog;

import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ToastUtils;
import com.zendarix.zendarix.R;
import com.zendarix.zendarix.data.bean.ProductItem;
import com.zendarix.zendarix.data.remote.CounterRemote;
import com.zendarix.zendarix.data.remote.base.ICallback;
import com.zendarix.zendarix.data.remote.responseBean.JisuanqiRep;
import com.zendarix.zendarix.util.AppUtils;
import com.zendarix.zendarix.util.MoneyUtil;

/**
 * 自定义计算器
 */

public class JisuanqiDialog extends BaseDialog implements View.OnClickListener {
    private EditText mEtMoney;
    private EditText mEtExtraRate;
    private TextView mTvYearRate;
    private TextView mTvIncome;
    /**
     * The field that keypad buttons write into. It starts as the amount field, and the focus
     * listeners below switch it.
     */
    private EditText mKeypadTarget;
    private String mTitle;
    private String mNotice;
    /**
     * Starts at 0 and changes only when the rate field holds a well-formed value, so the first
     * calculation uses no extra rate.
     */
    private Double mExtraRate = 0.0;
    /**
     * The amount used by the first calculation in initView. Later it changes only when the amount
     * field holds a value of at least 100.
     */
    private Double mInvestMoney = 10000.0;
    ProductItem mItem;


    @Override
    protected boolean outside() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_jisunaqi;
    }

    @Override
    protected void initView(View view) {
        mEtMoney = (EditText) view.findViewById(R.id.et_money);
        mEtExtraRate = (EditText) view.findViewById(R.id.et_jiaxi);
        mTvYearRate = (TextView) view.findViewById(R.id.et_lixi);
        mTvIncome = (TextView) view.findViewById(R.id.shouyi);
        // With the soft keyboard suppressed, the only input path is the num_ buttons wired below
        // through onClick.
        AppUtils.disableShowSoftInput(mEtMoney);
        AppUtils.disableShowSoftInput(mEtExtraRate);
        // mItem must be supplied through setProductItem before the view is built, since it is
        // dereferenced here and in every calculation.
        mTvYearRate.setText(mItem.getYearRate() + "");
        // Moves the cursor to the end of any existing amount text, matching clickNum, which always
        // appends.
        mEtMoney.setSelection(mEtMoney.getText().toString().length());
        mKeypadTarget = mEtMoney;
        //计算收益
        calculateExpectIncomeNet(mInvestMoney);

        //焦点获取
        mEtMoney.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            // hasFocus is not checked, so the target is set whether this field gains or loses
            // focus.
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                mKeypadTarget = mEtMoney;
            }
        });
        //焦点获取
        mEtExtraRate.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                mKeypadTarget = mEtExtraRate;

            }
        });
        mEtExtraRate.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The rate is parsed only while it is under 6 characters and well formed; a second
                // point is left to afterTextChanged to remove. Any value above 100 is replaced by
                // "100", and this pass stops there.
                if (mEtExtraRate.getText().length() < 6 && MoneyUtil.isOnlyPointNumber(s.toString())) {
                    Double rate = Double.parseDouble(s.toString());
                    if (rate > 100) {
                        mEtExtraRate.setText("100");
                        ToastUtils.showShort("输入请不要大于100%");
                        return;
                    }
                }
                // clickNum stops the rate at 5 characters, so only another path to 6 characters
                // reaches this warning. The text is left as it is.
                if (mEtExtraRate.getText().length() == 6) {
                    ToastUtils.showShort("请输入正确的利率");
                    return;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The cursor is forced to the end first, so the delete below always removes the
                // last character. For example, "1.2." becomes "1.2".
                mEtExtraRate.setSelection(s.toString().length());
                int selectionStart = mEtExtraRate.getSelectionStart();
                int selectionEnd = mEtExtraRate.getSelectionEnd();
                // Clearing the field skips this block, so mExtraRate keeps the last rate it
                // parsed.
                if (!s.toString().isEmpty()) {
                    if (!MoneyUtil.isOnlyPointNumber(mEtExtraRate.getText().toString())) {
                        s.delete(selectionStart - 1, selectionEnd);
                        mEtExtraRate.setText(s);
                    }
                    // mExtraRate takes the value left after the format check, so a rejected
                    // character never reaches it.
                    mExtraRate = Double.parseDouble(s.toString());
                }
                // Recalculates with mInvestMoney, the last accepted amount, not the field's
                // current text. It runs only when the amount field is non-empty and at least 100;
                // with "50" in the field nothing is sent.
                if (!mEtMoney.getText().toString().isEmpty()&&!(Double.parseDouble(mEtMoney.getText().toString()) < 100))
                    calculateExpectIncomeNet(mInvestMoney);
            }
        });
        mEtMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String money = s.toString().trim();
                // An empty amount shows "0.00" at once and sends no request.
                if (TextUtils.isEmpty(money)) {
                    mTvIncome.setText("0.00");
                }
                // Amounts under 100 neither update mInvestMoney nor recalculate, so the last
                // income stays shown. Typing 1, 5, 0 skips "1" and "15" and posts at "150". The
                // "." check keeps parseDouble from getting a lone point.
                if (!TextUtils.isEmpty(money) && !money.equals(".") && !(Double.parseDouble(money) < 100)) {
                    mInvestMoney = Double.valueOf(money);
                    calculateExpectIncomeNet(mInvestMoney);
                }
            }
        });
        // Returning false from onCreateActionMode stops the selection menu from opening. Together
        // with the disabled long click below, this keeps copy and paste from putting text into the
        // field around the keypad rules.
        mEtExtraRate.setCustomSelectionActionModeCallback(new ActionMode.Callback() {
            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                return false;
            }

            @Override
            public void onDestroyActionMode(ActionMode mode) {
            }
        });
        mEtMoney.setCustomSelectionActionModeCallback(new ActionMode.Callback() {
            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                return false;
            }

            @Override
            public void onDestroyActionMode(ActionMode mode) {
            }
        });
        mEtMoney.setLongClickable(false);
        mEtExtraRate.setLongClickable(false);


        view.findViewById(R.id.iv_dialog_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // All twelve keypad buttons share the dialog's onClick, which routes them by id.
        view.findViewById(R.id.num_0).setOnClickListener(this);
        view.findViewById(R.id.num_1).setOnClickListener(this);
        view.findViewById(R.id.num_2).setOnClickListener(this);
        view.findViewById(R.id.num_3).setOnClickListener(this);
        view.findViewById(R.id.num_4).setOnClickListener(this);
        view.findViewById(R.id.num_5).setOnClickListener(this);
        view.findViewById(R.id.num_6).setOnClickListener(this);
        view.findViewById(R.id.num_7).setOnClickListener(this);
        view.findViewById(R.id.num_8).setOnClickListener(this);
        view.findViewById(R.id.num_9).setOnClickListener(this);
        view.findViewById(R.id.num_dian).setOnClickListener(this);
        view.findViewById(R.id.num_del).setOnClickListener(this);
    }


    @Override
    protected void initEvent() {

    }

    public void setNotice(String notice) {
        mNotice = notice;
    }

    public void setProductItem(ProductItem productItem) {
        mItem = productItem;
    }


    public void setTitle(String title) {
        mTitle = title;
    }

    @Override
    public void onClick(View v) {
        // Each digit and the point go to clickNum for the field that currently has focus; num_del
        // goes to deleteNum.
        switch (v.getId()) {
            case R.id.num_1:
                clickNum(mKeypadTarget, "1");
                break;
            case R.id.num_2:
                clickNum(mKeypadTarget, "2");
                break;
            case R.id.num_3:
                clickNum(mKeypadTarget, "3");
                break;
            case R.id.num_4:
                clickNum(mKeypadTarget, "4");
                break;
            case R.id.num_5:
                clickNum(mKeypadTarget, "5");
                break;
            case R.id.num_6:
                clickNum(mKeypadTarget, "6");
                break;
            case R.id.num_7:
                clickNum(mKeypadTarget, "7");
                break;
            case R.id.num_8:
                clickNum(mKeypadTarget, "8");
                break;
            case R.id.num_9:
                clickNum(mKeypadTarget, "9");
                break;
            case R.id.num_0:
                clickNum(mKeypadTarget, "0");
                break;
            case R.id.num_dian:
                clickNum(mKeypadTarget, ".");
                break;
            case R.id.num_del:
                deleteNum(mKeypadTarget);
                break;
        }
    }


    /**
     * Rules for a keypad key: the amount never takes a point, and an empty field takes neither "0"
     * nor ".". A key is added only while the field is under 8 characters, so 8 is the most. The
     * rate field refuses a sixth character. For example, amount "1234567" plus "8" is appended and
     * then the 8-digit warning shows.
     */
    private void clickNum(EditText editText, String num) {

        if (editText == mEtMoney && num.equals("."))
            return;
        if (editText.getText().length() < 8 && !(editText.getText().length() == 0 && num.equals("0")) &&
                !(editText.getText().length() == 0 && num.equals("."))) {

            // Checked after the general length test, so the rate field is held to 5 characters
            // with its own warning.
            if (editText == mEtExtraRate && mEtExtraRate.getText().length() == 5) {
                ToastUtils.showShort("请输入正确的利率");
                return;
            }

            editText.append(num);
            // Reaching 8 characters only warns, since the key has already been added. The next key
            // is refused by the length test above.
            if (editText.getText().length() == 8) {
                ToastUtils.showShort("请输入不大于8位的数");
                return;
            }
        }
    }

    /**
     * Removes the last character, and does nothing on an empty field. The change goes through the
     * field's text watcher like a typed key.
     */
    public void deleteNum(EditText editText) {
        int last = editText.getText().length();
        if (last > 0) {
            editText.getText().delete(last - 1, last);

        }
    }

    /**
     * Sends the current product terms, amount and extra rate to the server and shows the reply's
     * total interest as the expected income.
     */
    private void calculateExpectIncomeNet(double actualMoney) {
        Log.e("qsd", "计算参数" + mItem.getpaymentType() + "/n" + actualMoney + "/n" + mItem.getDateLimit() + "/n" + mItem.getYearRate() + "/n" + mExtraRate);
        // Builds a new request for every calculation, passing the product terms from mItem and the
        // current mExtraRate.
        CounterRemote remote =
                new CounterRemote(
                        mItem.getpaymentType(),
                        actualMoney,
                        mItem.getDateLimit(),
                        mItem.getYearRate(),
                        mExtraRate,
                        1,
                        new ICallback<String>() {
                            @Override
                            public void onSuccess(@NonNull String data) {
                                // Parses the reply text into JisuanqiRep and shows its title's
                                // total interest exactly as the server formats it.
                                JisuanqiRep jisuanqiRep = JSON.parseObject(data, JisuanqiRep.class);
                                Log.e("qsd", jisuanqiRep.getTitle().getAllInterest() + "==\n" + jisuanqiRep.getList().get(0).getTime());
                                mTvIncome.setText(jisuanqiRep.getTitle().getAllInterest());
                            }

                            @Override
                            public void onFail(String error) {
                                // On failure the last shown income stays in place and only the
                                // error text is shown.
                                ToastUtils.showShort(error);

                            }
                        }
                );
        remote.post();
    }
}
