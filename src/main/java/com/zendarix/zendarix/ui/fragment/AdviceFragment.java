/*
 * A feedback screen with a text field and a submit button. A non-empty text is posted through
 * AdviceRemote. On success the field is cleared and a thank-you toast shows; on failure the error
 * text is shown.
 */
package com.zendarix.zendarix.ui.fragment;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.AppCompatButton;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import com.blankj.utilcode.util.ToastUtils;
import com.zendarix.zendarix.R;
import com.zendarix.zendarix.data.remote.base.ICallback;
import com.zendarix.zendarix.data.remote.AdviceRemote;

public class AdviceFragment extends BaseTopFragment {
    private EditText editText;
    private AppCompatButton mButton;
    /**
     * Holds the text read when the button is last pressed.
     */
    private String content;


    public static Fragment newInstance() {
        return new AdviceFragment();
    }


    @Override
    protected CharSequence setTitle() {
        return "意见反馈";
    }

    @Override
    protected int setViewId() {
        return R.layout.fragment_advice;
    }

    @Override
    protected void initContentView(View view) {
        editText = (EditText) view.findViewById(R.id.add_content);
        mButton = (AppCompatButton) view.findViewById(R.id.btn_agree_pay);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Warns only when the text is exactly 500 characters long; at 499 nothing shows.
                // The watcher itself does not cut the text.
                if(s.toString().length()==500){
                    ToastUtils.showShort("您填写的建议过长！");
                }

             }
        });
           mButton.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                   content = editText.getText().toString();

                   // Only an empty string is refused; text of spaces alone is still sent.
                   if (content.isEmpty()) {
                       ToastUtils.showShort("请输入遇到的问题和建议，谢谢");
                   } else {
                       AdviceRemote remote = new AdviceRemote(content,new ICallback<String>() {
                           @Override
                           public void onSuccess(@NonNull String data) {
                               Log.e("qsd",data);
                               // Clearing the field after success keeps the same feedback from
                               // being sent twice by accident.
                               editText.setText("");
                               ToastUtils.showShort("反馈已提交，感谢您对示例理财的支持");
                           }

                           @Override
                           public void onFail(String error) {
                               ToastUtils.showShort(error);
                           }
                       });
                       remote.post();
                   }
               }
           });
    }
}
