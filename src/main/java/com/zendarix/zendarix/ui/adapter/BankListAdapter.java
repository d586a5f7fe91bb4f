/*
 * Lists bank cards with their transfer limits. Each BankCardLmt row gets an icon chosen by bank
 * code from a fixed map, the bank name, and one HTML line that combines the single-transaction
 * limit with the daily limit, with the amounts tinted by a font tag. The map is filled once in the
 * constructor and only read during binding. Limits arrive as strings, which SafeConvertUtil turns
 * into doubles before they are shown in units of ten thousand (万).
 */
package com.zendarix.zendarix.ui.adapter;

import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zendarix.zendarix.R;
import com.zendarix.zendarix.data.remote.responseBean.BankCardLmt;
import com.zendarix.zendarix.util.MoneyUtil;
import com.zendarix.zendarix.util.SafeConvertUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class BankListAdapter extends BaseRecyclerAdapter<BankListAdapter.Holder> {

    /**
     * Maps bank code to icon drawable id; addBankIc fills it and onBindVHolder reads it.
     */
    private final HashMap<String,Integer> mBankIc = new HashMap<>();
    private final ArrayList<BankCardLmt> mList;

    public BankListAdapter(ArrayList<BankCardLmt> list) {
        mList = list;
        addBankIc();
    }

    @Override
    protected void onBindVHolder(Holder holder, int position) {
        BankCardLmt cardLmt = mList.get(position);
        // An unknown or null bank code gets null from the map and falls back to the generic
        // "other" icon.
        Integer icId = mBankIc.get(cardLmt.bankCode);
        if (icId == null || icId == 0){
            icId = R.mipmap.other;
        }
        holder.mIvBankIcon.setImageResource(icId);
        holder.mTvBankName.setText(cardLmt.name);

        double dblDayLmt = SafeConvertUtil.convertToDouble(cardLmt.dayLmt);
        String dayLmt = "";
        // A daily limit of -1 marks an unlimited card. It is shown as the no-daily-limit text,
        // without a tinted amount.
        if (dblDayLmt == -1) {
            dayLmt = "单日无限额度";
        }else {
            // This is plain double-to-string concatenation, so 50000 becomes "5.0万" and 15000
            // becomes "1.5万".
            String wan = (dblDayLmt / 10000) + "万";
            dayLmt = ",单日额度"+getBrownSpan(wan);
        }

        double dblSingleLmt = SafeConvertUtil.convertToDouble(cardLmt.singleLmt);
        dblSingleLmt = dblSingleLmt / 10000;
        String singleLmt = MoneyUtil.formatMoney(dblSingleLmt) +"万";

        // Html.fromHtml below parses the font tags, so the amount pieces render in #b99861 while
        // the labels keep the text view's own colour.
        String line = "单笔额度"+getBrownSpan(singleLmt) + dayLmt;
        holder.mTvBankLimit.setText(Html.fromHtml(line));
    }

    @Override
    protected Holder getViewHolder(View view) {
        return new Holder(view);
    }

    @Override
    protected int getItemViewID() {
        return R.layout.item_bank_limit;
    }

    @Override
    public int getItemCount() {
        return mList!=null?mList.size():0;
    }

    private String getBrownSpan(String s) {
        return "<font color=\"#b99861\">"+s+"</font>";
    }

    static class Holder extends BaseRecyclerAdapter.ViewHolder {

        private final ImageView mIvBankIcon;
        private final TextView mTvBankName;
        private final TextView mTvBankLimit;

        public Holder(View itemView) {
            super(itemView);
            mIvBankIcon = (ImageView) itemView.findViewById(R.id.iv_bank_icon);
            mTvBankName = (TextView) itemView.findViewById(R.id.tv_bank_name);
            mTvBankLimit = (TextView) itemView.findViewById(R.id.tv_bank_limit);
        }
    }

    private void addBankIc(){
        mBankIc.put("ICBC", R.mipmap.gs);
        mBankIc.put("CCB", R.mipmap.js);
        mBankIc.put("ABC", R.mipmap.ny);
        mBankIc.put("BOC", R.mipmap.zg);
        mBankIc.put("BCOM", R.mipmap.jt);
        mBankIc.put("CIB", R.mipmap.xy);
        mBankIc.put("CITIC", R.mipmap.zx);
        mBankIc.put("CEB", R.mipmap.gd);
        mBankIc.put("PAB", R.mipmap.pa);
        mBankIc.put("PSBC", R.mipmap.yc);
        mBankIc.put("SHB", R.mipmap.sh);
        mBankIc.put("SPDB", R.mipmap.pf);
        mBankIc.put("CMBC", R.mipmap.ms);
        mBankIc.put("CMB", R.mipmap.zh);
        mBankIc.put("GDB", R.mipmap.gf);
        mBankIc.put("HXB", R.mipmap.hx);
        mBankIc.put("OTHER", R.mipmap.other);
    }
}
