/*
 * Builds a questionnaire of four rows from one row layout. Rows 0 and 1 become single-choice
 * questions with five radio buttons in a RadioGroup, and rows 2 and 3 become multi-choice
 * questions with four check boxes in a LinearLayout. Options are created in code on every bind and
 * styled alike with a check drawable, left padding, 14sp grey text and a top margin. Selections
 * reach listeners that work out the row and option from the checked id or from view tags.
 */
package com.zendarix.zendarix.ui.adapter;

import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.AppCompatRadioButton;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.zendarix.zendarix.R;

import java.util.List;

public class RiskTestAdapter extends BaseRecyclerAdapter<RiskTestAdapter.Holder> {

    private final List<Integer> mData;
    /**
     * The left padding applied to every option, converted once from 10dp into pixels for the
     * device density.
     */
    private int mLeft = SizeUtils.dp2px(10f);

    public RiskTestAdapter(@NonNull List<Integer> data) {
        mData = data;
    }

    @Override
    protected void onBindVHolder(Holder holder, int position) {
        // A recycled holder still holds the options of its last bind, single or multi; they go
        // before this row's options are added.
        holder.mSingleChoice.removeAllViews();
        holder.mMultiChoices.removeAllViews();
        // Positions 0 and 1 take the single-choice branch; any other position, which is 2 or 3
        // given the fixed count, takes the multi-choice branch.
        if(position == 0 || position == 1){
            holder.mTvQ.setText("1. 这是测评测评测评测评标题（单选）：");
            for (int i = 0; i < 5; i++) {
                AppCompatRadioButton button = new AppCompatRadioButton(holder.mSingleChoice.getContext());
                button.setButtonDrawable(R.drawable.selector_check);
                button.setPadding(mLeft,0,0,0);
                button.setText("这是测试选项1这是测试选项1这");
                button.setTextSize(14);
                button.setTextColor(ContextCompat.getColor(holder.mSingleChoice.getContext(), R.color.c9b9b9b));
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                // The 68 top margin is in raw pixels, unlike mLeft, which is converted from dp.
                params.setMargins(0, 68, 0, 0);
                holder.mSingleChoice.addView(button, params);
                holder.mSingleChoice.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                        // Splits the checked id into groups of five: an id of 7 gives p = 6 / 5 =
                        // 1 and cp = 6 % 5 = 1, and ids 1 to 5 all give p = 0.
                        int p = (checkedId - 1) / 5;
                        int cp = (checkedId - 1) % 5;
                        // 页数 和 当前页的选项
                        Log.d("RiskTestAdapter","p:"+p);
                        Log.d("RiskTestAdapter","cp:"+cp);
                    }
                });
            }
        }else {
            holder.mTvQ.setText("1. 这是测评测评测评测评标题（多选）：");
            // The container carries the row position, so each box's listener can recover its row
            // through getParent without capturing position.
            holder.mMultiChoices.setTag(position);
            for (int i = 0; i < 4; i++) {
                AppCompatCheckBox button = new AppCompatCheckBox(holder.mMultiChoices.getContext());
                button.setButtonDrawable(R.drawable.selector_check_multi);
                button.setPadding(mLeft,0,0,0);
                button.setText("这是测试选项1这是测试选项1这");
                button.setTextSize(14);
                button.setTextColor(ContextCompat.getColor(holder.mSingleChoice.getContext(), R.color.c9b9b9b));
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                params.setMargins(0, 68, 0, 0);
                holder.mMultiChoices.addView(button, params);
                // Each box is tagged with its option index, 0 to 3, which the listener reads back
                // together with the row tag on its parent.
                button.setTag(i);
                button.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        LinearLayout parent = (LinearLayout) buttonView.getParent();
                        Integer row = (Integer) parent.getTag();
                        Integer option = (Integer) buttonView.getTag();
                        // TODO: 点击回调，记录点击量和点击项
                    }
                });
            }
        }
    }

    @Override
    protected Holder getViewHolder(View view) {
        return new Holder(view);
    }

    @Override
    protected int getItemViewID() {
        return R.layout.item_risk_single;
    }

    @Override
    public int getItemCount() {
        // The row count is fixed at four, matching the two single-choice and two multi-choice rows
        // that onBindVHolder builds.
        return 4;
    }

    static class Holder extends BaseRecyclerAdapter.ViewHolder{
        private final TextView mTvQ;
        private final RadioGroup mSingleChoice;
        private final LinearLayout mMultiChoices;

        public Holder(View view) {
            super(view);
            mTvQ = (TextView) view.findViewById(R.id.tv_q);
            mMultiChoices = (LinearLayout) view.findViewById(R.id.ll_choice_multi);
            mSingleChoice = (RadioGroup) view.findViewById(R.id.rg_choice_single);
        }
    }
}
