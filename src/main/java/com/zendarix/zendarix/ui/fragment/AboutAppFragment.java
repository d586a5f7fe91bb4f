/*
 * An about screen that shows the app version and three contact rows. Two rows copy a fixed text to
 * the clipboard and confirm it with a toast. The phone row asks for confirmation, then goes
 * through the runtime CALL_PHONE permission check before placing a call with ACTION_CALL.
 */
package com.zendarix.zendarix.ui.fragment;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.zendarix.zendarix.R;
import com.zendarix.zendarix.ui.dialog.DialogUtil;

public class AboutAppFragment extends BaseTopFragment {
    private RelativeLayout wx;
    private TextView mTvVersion;
    private RelativeLayout phone;
    private RelativeLayout qq;

    public static Fragment newInstance() {
        return new AboutAppFragment();
    }

    @Override
    protected int setViewId() {
        return R.layout.fragment_about_app;
    }

    @Override
    protected void initContentView(View view) {
        mTvVersion = (TextView)view.findViewById(R.id.app_vertion) ;
        wx = (RelativeLayout)view.findViewById(R.id.about_help) ;
        qq = (RelativeLayout)view.findViewById(R.id.about_qq) ;
        phone = (RelativeLayout)view.findViewById(R.id.about_phone) ;
        // The version line is the app name, "V" and the version name from the installed package.
        mTvVersion.setText("示例理财"+"V"+ AppUtils.getAppVersionName());
        wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Gets a handle to the clipboard service.
                ClipboardManager clipboard =
                        (ClipboardManager)getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                // Replaces the clipboard content with the fixed text, then confirms with a short
                // toast.
                clipboard.setText("examplewechat");

                ToastUtils.showShort("复制成功");
            }
        });
        phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // One listener serves both dialog buttons; only the positive button goes on to the
                // permission step.
                DialogInterface.OnClickListener dialogOnclicListener=new DialogInterface.OnClickListener(){
                    @Override
                    public void onClick(DialogInterface dialog, int which){
                        switch (which){
                            case DialogInterface.BUTTON_POSITIVE:
                                requestPermission();
                                break;
                            default:
                                break;
                        }
                    }
                };
                DialogUtil.showConfirm(getActivity(), "申请权限", "是否允许获取打电话权限？", dialogOnclicListener, dialogOnclicListener);
            }
        });
        qq .setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Gets a handle to the clipboard service.
                ClipboardManager clipboard =
                        (ClipboardManager)getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setText("4000000000");

                ToastUtils.showShort("复制成功");
            }
        });
    }
    /**
     * From API 23 on, CALL_PHONE is checked at run time. If it is already granted the call starts
     * at once, otherwise a request is made. Below 23 the permission is granted at install, so the
     * call starts directly.
     */
    private void requestPermission() {
      if (Build.VERSION.SDK_INT >= 23) {
            int checkCallPhonePermission = ContextCompat.checkSelfPermission(getActivity(),
                    Manifest.permission.CALL_PHONE);
            if (checkCallPhonePermission != PackageManager.PERMISSION_GRANTED) {
                // 0x1234 is the request code that onRequestPermissionsResult matches to know the
                // answer belongs to this request.
                ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CALL_PHONE},0x1234);
            } else {
                callPhone();
            }
        } else {
            callPhone();
        }
    }

    @Override
    protected CharSequence setTitle() {
        return "关于我们";
    }
    /**
     * The number dialed through the tel: URI in callPhone.
     */
    private String phoneNumber = "400-0000-000";

    /**
     * ACTION_CALL dials at once without showing the dialer, which is why CALL_PHONE must be
     * granted first.
     */
    private void callPhone() {
        Intent callintent = new Intent();
        //设置意图的活动
        callintent.setAction(Intent.ACTION_CALL);
        //设置打电话需要的电话号码
        callintent.setData(Uri.parse("tel:" + phoneNumber));
        startActivity(callintent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        // An empty grantResults array, as when the request is cancelled, is treated as a refusal.
        // Other request codes go to the superclass.
        switch (requestCode) {

            case 0x1234:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    //权限通过
                    callPhone();
                } else {
                    //权限拒绝
                    Toast.makeText(getActivity(), "CALL_PHONE Denied", Toast.LENGTH_SHORT).show();
                }
                break;

            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        }

    }
}
