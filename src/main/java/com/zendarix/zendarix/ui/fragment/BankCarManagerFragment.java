/*
 * Shows the user's bank card binding state, using values cached in the "DSD" SPUtils store, and
 * offers bind and unbind actions. Each onResume posts a user-info request with a null argument and
 * then reads the cache straight away. bindBankCardStatus selects the layout: 0 or 3 shows the
 * unbound panel and bind button, and 1 closes the host activity and opens a result screen. Any
 * other value shows the bound panel with the card number, and status 2 also sets the bank icon.
 * Both actions post a path through CgRemote and open the returned string in WebActivity.
 */
package com.zendarix.zendarix.ui.fragment;

import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatButton;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.zendarix.zendarix.R;
import com.zendarix.zendarix.data.remote.CgRemote;
import com.zendarix.zendarix.data.remote.UserInfoRemote;
import com.zendarix.zendarix.data.remote.base.ICallback;
import com.zendarix.zendarix.ui.activity.ResultActivity;
import com.zendarix.zendarix.ui.activity.WebActivity;
import com.zendarix.zendarix.util.BitmapUtil;

public class BankCarManagerFragment extends BaseTopFragment {

    private AppCompatButton mButton;
    private TextView jiebang;
    private TextView bank_no;
    private RelativeLayout bank_bangding;
    private ImageView bank_cover;
    private RelativeLayout bangding_no;

    public static BankCarManagerFragment newInstance() {
        return new BankCarManagerFragment();
    }

    @Override
    protected CharSequence setTitle() {
        return "银行卡管理";
    }

    @Override
    protected int setViewId() {
        return R.layout.fragment_bank_car_manager;
    }

    @Override
    public void onResume() {
        super.onResume();
        // initdata reads the stored values as they are right after this post, not from this
        // request's reply.
        new UserInfoRemote(null).post();
        initdata();
    }

    @Override
    protected void initContentView(View view) {
        bank_bangding = (RelativeLayout) view.findViewById(R.id.bangding);
        bangding_no = (RelativeLayout) view.findViewById(R.id.re_bancard_no);
        mButton = (AppCompatButton) view.findViewById(R.id.btn_go);
        jiebang = (TextView) view.findViewById(R.id.tv_bank);
        bank_no = (TextView) view.findViewById(R.id.number_bank);
        bank_cover = (ImageView) view.findViewById(R.id.cover_bank);
        // The bind button is only visible in the unbound layout; the tv_bank text that triggers
        // unbinding sits in the bound panel.
        mButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bank("/cgRequest/bindCard");
            }
        });
        jiebang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bank("/cgRequest/unBindCard");
            }
        });

    }

    private void initdata() {
        SPUtils.getInstance("DSD").getString("bankCardName");
        SPUtils.getInstance("DSD").getString("bankCardCode");
        SPUtils.getInstance("DSD").getString("bankCardNo");
        SPUtils.getInstance("DSD").getString("bankCardName");
        SPUtils.getInstance("DSD").getInt("bindBankCardStatus", 0);
        Log.e("qsd", "绑定一行卡" + SPUtils.getInstance("DSD").getInt("bindBankCardStatus", 0));
        // A missing key reads as 0, so a user with no cached status gets the unbound panel and the
        // bind button.
        if (SPUtils.getInstance("DSD").getInt("bindBankCardStatus", 0) == 0 || SPUtils.getInstance("DSD").getInt("bindBankCardStatus", 0) == 3) {
            bank_bangding.setVisibility(View.GONE);
            bangding_no.setVisibility(View.VISIBLE);
            mButton.setVisibility(View.VISIBLE);

        } else if (SPUtils.getInstance("DSD").getInt("bindBankCardStatus", 0) == 1) {
            // The host activity is finished first, and ResultActivity is then started from this
            // fragment's context to show the pending state.
            getActivity().finish();
            ResultActivity.start(getContext(), "绑定银行卡", "绑定处理中", "");
            bank_no.setText(SPUtils.getInstance("DSD").getString("bankCardNo"));
        } else {
            bangding_no.setVisibility(View.GONE);
            mButton.setVisibility(View.GONE);
            bank_bangding.setVisibility(View.VISIBLE);
            bank_no.setText(SPUtils.getInstance("DSD").getString("bankCardNo"));
        }
        // The card icon is looked up only for status 2; the Integer is unboxed, so a bank code
        // with no icon entry throws.
        if (SPUtils.getInstance("DSD").getInt("bindBankCardStatus", 0) == 2) {
            String code_banck = SPUtils.getInstance("DSD").getString("bankCardCode");
            int icid = BitmapUtil.addBankIc().get(code_banck);
            bank_cover.setImageResource(icid);
        }

    }

    /**
     * Posts to the given server path. On success the returned string is opened in WebActivity, and
     * on failure the error text is shown as a toast. The screen itself is not updated here; the
     * next onResume rereads the cache.
     */
    private void bank(String urll) {
        CgRemote mCgRemote = new CgRemote(urll, new ICallback<String>() {
            @Override
            public void onSuccess(@NonNull String data) {
                WebActivity.loadUrl(getContext(), data, "");
            }

            @Override
            public void onFail(String error) {
                ToastUtils.showShort(error);
            }
        });
        mCgRemote.post();
    }

}
