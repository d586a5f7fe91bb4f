/*
 * Collects an amount, an annual rate, a term and a repayment method, validates them, and posts
 * them to the remote counter. On success it opens JisuanActivity with the returned string. Text
 * watchers wipe a lone leading "0" from the number fields, and a lone "." from the rate field. The
 * rate watcher also stores the parsed rate in yuqi, which the click handler sends without reading
 * the field again. type holds the method as a 1-based index into mStrings and is set by the action
 * sheet, reset by the clear button and read when the request is built.
 */
package com.zendarix.zendarix.ui.fragment;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.blankj.utilcode.util.ToastUtils;
import com.zendarix.zendarix.R;
import com.zendarix.zendarix.data.remote.CounterRemote;
import com.zendarix.zendarix.data.remote.base.ICallback;
import com.zendarix.zendarix.ui.activity.JisuanActivity;
import com.zendarix.zendarix.util.MoneyUtil;

/**
 * 收益计算器界面
 */
public class ComputerFragment extends BaseTopFragment implements OnItemClickListener {
    /**
     * Ranges over 1 to 3, one more than the position in mStrings; 1 matches the default label
     * "等额本息".
     */
    private int type = 1;
    private Button clear;
    private Button jisuan;
    private int time;
    /**
     * Clearing the field leaves the last value here, but the click handler rejects an empty rate
     * before it is used.
     */
    private Double yuqi;
    private Double money;
    private TextView huankuan_type;
    private EditText touzi_money;
    private EditText touzi_time;
    private EditText yuqi_nianhua;
    /**
     * The order is significant: the position picked in the sheet plus one becomes type.
     */
    private String[] mStrings = {"等额本息", "先息后本", "等本等息"};

    public static Fragment newInstance() {
        return new ComputerFragment();
    }

    @Override
    protected CharSequence setTitle() {
        return "收益计算器";
    }

    @Override
    protected int setViewId() {
        return R.layout.fragment_computer;
    }


    @Override
    protected void initContentView(View contentView) {
        clear = (Button) contentView.findViewById(R.id.bt_clear);
        jisuan = (Button) contentView.findViewById(R.id.bt_jisuan);
        touzi_money = (EditText) contentView.findViewById(R.id.et_money);
        yuqi_nianhua = (EditText) contentView.findViewById(R.id.et_jiaxi);
        touzi_time = (EditText) contentView.findViewById(R.id.et_qixian);
        huankuan_type = (TextView) contentView.findViewById(R.id.tv_type);
        contentView.findViewById(R.id.re_type).setOnClickListener(this);
        clear.setOnClickListener(this);
        jisuan.setOnClickListener(this);
        yuqi_nianhua.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // A rate cannot start with "." or "0", so a value such as 0.5 cannot be typed from
                // an empty field.
                if (s.length() == 1 && s.toString().equals(".")) {
                    yuqi_nianhua.setText("");
                }
                if (s.length() == 1 && s.toString().equals("0")) {
                    yuqi_nianhua.setText("");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The cursor position is read before any deletion, so the character just typed
                // sits at selectionStart - 1.
                int selectionStart = yuqi_nianhua.getSelectionStart();
                int selectionEnd = yuqi_nianhua.getSelectionEnd();
                Log.e("qsd", "输入后" + s.toString() + (s.toString().equals(".")));
                if (!s.toString().isEmpty() && !s.toString().equals(".")) {
                    yuqi = Double.parseDouble(s.toString());
                    // When MoneyUtil.isOnlyPointNumber rejects the text, the character just before
                    // the cursor is removed. The delete re-enters this watcher, which parses the
                    // shortened text into yuqi again.
                    if (!MoneyUtil.isOnlyPointNumber(s.toString())) {
                        s.delete((selectionStart - 1), selectionEnd);
                    }
                }
            }
        });
        touzi_time.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // A term of "0" is cleared as soon as it is typed.
                if (s.length() == 1 && s.toString().equals("0")) {
                    touzi_time.setText("");
                }
                // This only warns; values over 99 remain in the field and are still sent. Read as a
                // double, so that input of any length can be compared.
                if (!s.toString().isEmpty() && (Double.parseDouble(s.toString()) > 99)) {
                    ToastUtils.showShort("输入请不要大于100");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        touzi_money.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // A leading "0" in the amount is cleared, as in the other fields.
                if (s.length() == 1 && s.toString().equals("0")) {
                    touzi_money.setText("");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.re_type:
                // The keyboard is hidden first so it does not cover the action sheet.
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
                // The fragment receives the choice through onItemClick.
                AlertView alertView = new AlertView(null, null, "取消", null, mStrings, getActivity(), AlertView.Style.ActionSheet, this);
                alertView.show();
                break;
            case R.id.bt_clear:
                // Resets the fields, and also the method back to its default, so the label and
                // type stay in step.
                touzi_money.setText("");
                yuqi_nianhua.setText("");
                touzi_time.setText("");
                huankuan_type.setText("等额本息");
                type = 1;
                break;
            case R.id.bt_jisuan:
                // Amounts under 100 are refused, e.g. "99.5" shows the toast and nothing is sent.
                if (touzi_money.getText().toString().isEmpty() || (Double.parseDouble(touzi_money.getText().toString()) < 100)) {
                    ToastUtils.showShort("请输入有效金额");
                    return;
                }
                if (yuqi_nianhua.getText().toString().isEmpty()) {
                    ToastUtils.showShort("请输入有效的利率");
                    return;
                }
                if (!yuqi_nianhua.getText().toString().equals(".")) {
                    if (!yuqi_nianhua.getText().toString().isEmpty()) {
                        Double rate = Double.parseDouble(yuqi_nianhua.getText().toString());
                        // A rate of, say, 120 is refused here; 100 itself passes.
                        if (rate > 100) {
                            ToastUtils.showShort("输入请不要大于100%");
                            return;
                        }
                    }
                }

                // A term too long for an int is no valid term either.
                if (touzi_time.getText().toString().isEmpty() || touzi_time.length() > 9) {
                    ToastUtils.showShort("请输入有效的期限");
                    return;
                }
                // At most nine digits, so any term that reaches here fits in an int.
                time = Integer.parseInt(touzi_time.getText().toString());
                money = Double.parseDouble(touzi_money.getText().toString());
                calculateExpectIncomeNet(money);
                break;
        }
    }

    @Override
    public void onItemClick(Object o, int position) {
        // A position of -1, which the sheet reports for its cancel button, leaves the method
        // unchanged; otherwise position 1 becomes type 2, "先息后本".
        if (position != -1) {
            type = position + 1;
            huankuan_type.setText(mStrings[position]);
        }
    }

    private void calculateExpectIncomeNet(double actualMoney) {
        // Sends type, the amount, the term and the rate stored by the watcher, followed by the
        // fixed values 0.0 and 1.
        CounterRemote counterRemote = new CounterRemote(type, actualMoney, time, yuqi, 0.0, 1, new ICallback<String>() {
            @Override
            public void onSuccess(@NonNull String data) {
                // The raw response string goes straight to the result screen without being parsed
                // here.
                JisuanActivity.start(getContext(), data);
            }

            @Override
            public void onFail(String message) {
                ToastUtils.showShort(message);
            }
        });
        counterRemote.post();
    }
}
