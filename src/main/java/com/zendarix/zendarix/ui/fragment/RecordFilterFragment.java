/*
 * Lets the user pick a start date, an end date and a record type for filtering trade records, then
 * returns them to the calling activity. The initial type index and date strings come from the
 * arguments. getDate seeds the pickers' year, month and day fields with today's date and shows the
 * passed values in the labels. Taps go through onViewClicked: the labels open a date picker or an
 * action sheet, and each choice updates the fields and labels. The filter button checks the order
 * of the dates, then sets RESULT_OK with the chosen values and finishes.
 */
package com.zendarix.zendarix.ui.fragment;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.AppCompatButton;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.zendarix.zendarix.R;
import com.zendarix.zendarix.ui.customview.actionSheetDialog.ActionSheetDialog;
import com.zendarix.zendarix.ui.customview.actionSheetDialog.listener.OnOperItemClickL;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class RecordFilterFragment extends BaseTopFragment implements OnOperItemClickL {

    private ActionSheetDialog mSheetDialog;
    /**
     * Labels shown in the action sheet. mType is an index into this array, so the argument and
     * every sheet position must lie between 0 and 5.
     */
    private static final String[] TYPE = new String[]{"所有记录", "充值", "提现", "回款", "投资", "邀请奖励"};
    private int mType;
    /**
     * Dates held as year-month-day text. A picker result has no zero padding, so month 3 and day 5
     * end in "-3-5".
     */
    private String mStartTime;
    private String mEndTime;

    @InjectView(R.id.tv_start_time)
    TextView mTvStartTime;
    @InjectView(R.id.tv_end_time)
    TextView mTvEndTime;
    @InjectView(R.id.tv_type)
    TextView mTvType;
    @InjectView(R.id.btn_filter)
    AppCompatButton mBtnFilter;

    /**
     * Uses the same RECORD_TYPE, START_TIME and END_TIME keys that the filter button writes into
     * the result intent, so a caller can pass the last result straight back in.
     */
    public static Fragment newInstance(int recordType, String startTime, String endTime) {
        RecordFilterFragment fragment = new RecordFilterFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(MyTradeRecordFragment.RECORD_TYPE, recordType);
        bundle.putString("START_TIME", startTime);
        bundle.putString("END_TIME", endTime);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mType = getArguments().getInt(MyTradeRecordFragment.RECORD_TYPE);
        mStartTime = getArguments().getString("START_TIME");
        mEndTime = getArguments().getString("END_TIME");

    }

    @Override
    protected CharSequence setTitle() {
        return "筛选交易记录";
    }


    @Override
    protected int setViewId() {
        return R.layout.fragment_record_filter;
    }

    @Override
    protected void initContentView(View view) {
        ButterKnife.inject(this, view);
        getDate();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    /**
     * Picker state with months counted from 1. DatePickerDialog counts months from 0, so one is
     * added when a choice is read and subtracted when a dialog is opened.
     */
    private int mStartYear;
    private int mEndYear;
    private int mStartMonth;
    private int mEndMonth;
    private int mStartDay;

    private int mEndDay;
    private Calendar mCal;


    private void getDate() {
        // The start and end picker fields both begin at today's date, whatever strings were passed
        // in; those strings only fill the labels.
        mCal = Calendar.getInstance();
        mStartYear = mCal.get(Calendar.YEAR);
        mStartMonth = mCal.get(Calendar.MONTH) + 1;
        mStartDay = mCal.get(Calendar.DAY_OF_MONTH);
        mEndDay = mStartDay;
        mEndMonth = mStartMonth;
        mEndYear = mStartYear;


        // An empty or null string leaves the label's layout text in place.
        if (!TextUtils.isEmpty(mStartTime)) {
            mTvStartTime.setText(mStartTime);
        }

        if (!TextUtils.isEmpty(mEndTime)) {
            mTvEndTime.setText(mEndTime);
        }
        mTvType.setText(TYPE[mType]);

    }

    private void setEndTime() {
        mEndTime = mEndYear + "-" + mEndMonth + "-" + mEndDay;
        mTvEndTime.setText(mEndTime);
    }

    private void setStartTime() {
        mStartTime = mStartYear + "-" + mStartMonth + "-" + mStartDay;
        mTvStartTime.setText(mStartTime);
    }

    @OnClick({R.id.tv_start_time, R.id.tv_end_time, R.id.tv_type, R.id.btn_filter})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_type:
                // A new sheet is made on each tap, and the field keeps it so that onOperItemClick
                // can dismiss it.
                mSheetDialog = new ActionSheetDialog(getContext(), TYPE, null);
                mSheetDialog.setOnOperItemClickL(this);
                mSheetDialog.show();
                break;
            case R.id.tv_start_time:
                DatePickerDialog.OnDateSetListener listener = new DatePickerDialog.OnDateSetListener() {

                    public void onDateSet(DatePicker picker, int year, int month, int day) {
                        mStartDay = day;
                        // The picker reports months from 0, so a picked month index of 0 is stored
                        // as 1.
                        mStartMonth = month + 1;
                        mStartYear = year;
                        setStartTime();
                    }
                };
                // Passing 0 as the theme leaves the choice to the context's default, and the month
                // is turned back into a 0-based value.
                DatePickerDialog dialog = new DatePickerDialog(getContext(), 0, listener, mStartYear, mStartMonth - 1, mStartDay);
                dialog.show();
                break;
            case R.id.tv_end_time:
                DatePickerDialog.OnDateSetListener endListener = new DatePickerDialog.OnDateSetListener() {
                    public void onDateSet(DatePicker picker, int year, int month, int day) {
                        mEndDay = day;
                        mEndMonth = month + 1;
                        mEndYear = year;
                        setEndTime();
                    }
                };
                // Opens at the last chosen end date, or at today's date if no end date has been
                // picked.
                DatePickerDialog endDialog = new DatePickerDialog(getContext(), 0, endListener, mEndYear, mEndMonth - 1, mEndDay);
                endDialog.show();
                break;
            case R.id.btn_filter:

                // SimpleDateFormat's numeric fields also accept single digits, so an unpadded
                // "-3-5" from a picker still reads as month 3, day 5.
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                long end = TimeUtils.string2Millis(mEndTime, format);
                long start = TimeUtils.string2Millis(mStartTime, format);
                // Equal dates pass; the filter is stopped with a toast only when the start is
                // later than the end.
                if(start > end){
                    ToastUtils.showShort("开始时间不能超过结束时间");
                }else {
                    // The result carries the type index and both date strings under the same keys
                    // as the arguments.
                    Intent intent = new Intent();
                    intent.putExtra(MyTradeRecordFragment.RECORD_TYPE, mType);
                    intent.putExtra("START_TIME", mStartTime);
                    intent.putExtra("END_TIME", mEndTime);
                    getActivity().setResult(Activity.RESULT_OK, intent);
                    getActivity().finish();
                }
                break;
        }
    }

    @Override
    public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position can index TYPE directly because the sheet was built from that array.
        mType = position;
        mTvType.setText(TYPE[position]);
        mSheetDialog.dismiss();
    }
}
