/*
 * Tests the product detail screen and provides the open and dialog helpers, which other tests in
 * this package also use. The tests check the figures, the repayment plan tab and the calculator.
 * They then follow the invest button through each of its gates: login, a missing custody account,
 * a missing risk evaluation and a directional product's password. Each path ends at the pay screen
 * or at the prompt that blocks it.
 */
package com.zendarix.zendarix.ui.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.zendarix.zendarix.AppDriver;
import com.zendarix.zendarix.R;
import com.zendarix.zendarix.data.bean.ProductDetail;
import com.zendarix.zendarix.data.manage.UserManage;
import com.zendarix.zendarix.data.remote.ProductDetailRemote;
import com.zendarix.zendarix.data.remote.base.ICallback;
import com.zendarix.zendarix.ui.activity.InvestPayActivity;
import com.zendarix.zendarix.ui.activity.LoginActivity;
import com.zendarix.zendarix.ui.activity.OpenSinaActivity;
import com.zendarix.zendarix.ui.activity.ProductDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A product's detail: its figures, tabs and calculator, and the checks before investing.
 */
@RunWith(RobolectricTestRunner.class)
public class ProductDetailFragmentTest {

    /** Opens a product's detail as the lists do and waits for it. */
    static Activity open(String dealId) {
        ProductDetailActivity.start(RuntimeEnvironment.getApplication(), dealId);
        Activity detail = AppDriver.nextDrawn();
        // The title is filled only when the detail data arrives, so a non-empty title marks the
        // screen as loaded.
        AppDriver.await(() -> ((TextView) detail.findViewById(R.id.tv_product_title)).length() > 0);
        return detail;
    }

    static Dialog dialog(Activity detail, String tag) {
        // The dialogs are added by the fragment inside fl_content, so they live in its child
        // fragment manager rather than the activity's.
        FragmentManager fm = ((AppCompatActivity) detail).getSupportFragmentManager().findFragmentById(R.id.fl_content).getChildFragmentManager();
        // Waits until the tagged dialog fragment has been added, then returns its Dialog.
        AppDriver.await(() -> fm.findFragmentByTag(tag) != null);
        return ((DialogFragment) fm.findFragmentByTag(tag)).getDialog();
    }

    @Test
    public void showsTheProductItsTabsAndCalculator() {
        AppDriver.freshServer();
        AppDriver.signInSeedUser();
        // Investments of 3,500 and 2,000 make the larger one lead the ranking line checked below.
        AppDriver.invest("P1001", 3500);
        AppDriver.invest("P1001", 2000);
        Activity detail = open("P1001");
        assertTrue(((TextView) detail.findViewById(R.id.tv_maximum)).getText().toString().contains("投资3500.00暂居榜首"));
        assertEquals("稳盈宝2401期", ((TextView) detail.findViewById(R.id.tv_product_title)).getText().toString());
        assertEquals("男", ((TextView) detail.findViewById(R.id.tv_borrow_sex)).getText().toString());
        // The indicator's first child holds the tab views, so index 2 is the third tab; its title
        // is checked before it is clicked.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) detail.findViewById(R.id.tab_indicator)).getChildAt(0);
        assertEquals("还款计划", ((TextView) tabs.getChildAt(2)).getText().toString());
        tabs.getChildAt(2).performClick();
        ViewPager pager = (ViewPager) detail.findViewById(R.id.vp_detail);
        assertEquals(2, pager.getCurrentItem());
        // The third pager child is the repayment plan page; its list holds 3 rows for this
        // product.
        ListView plan = (ListView) pager.getChildAt(2).findViewById(R.id.listView);
        assertEquals(3, plan.getAdapter().getCount());

        detail.findViewById(R.id.im_right).performClick();
        Dialog calculator = dialog(detail, "");
        EditText money = (EditText) calculator.findViewById(R.id.et_money);
        money.setText("");
        // After the key sequence 5, 0, point, 0 the field must read 500.
        for (int key : new int[]{R.id.num_5, R.id.num_0, R.id.num_dian, R.id.num_0}) {
            calculator.findViewById(key).performClick();
        }
        assertEquals("500", money.getText().toString());
        TextView income = (TextView) calculator.findViewById(R.id.shouyi);
        // The projected income appears after a calculation, so it is polled for rather than read
        // at once.
        AppDriver.await(() -> "7.52".equals(income.getText().toString()));
    }

    @Test
    public void investNowAsksForLoginFirst() {
        UserManage.getInstance().signOut();
        Activity detail = open("P1001");
        detail.findViewById(R.id.btn_bottom).performClick();
        ShadowActivity.IntentForResult login = shadowOf(detail).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), login.intent.getComponent().getClassName());

        AppDriver.signInSeedUser();
        // Clearing the application's queue of started activities drops the login launch, so
        // started() next returns whatever the result triggers.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // RESULT_OK with no data is enough for the detail to go on to the pay screen once a user
        // is signed in.
        shadowOf(detail).receiveResult(login.intent, Activity.RESULT_OK, null);
        assertTrue(AppDriver.started() instanceof InvestPayActivity);
    }

    @Test
    public void investNowAfterLoginWithoutCustodyAccountOffersToOpenOne() {
        UserManage.getInstance().signOut();
        Activity detail = open("P1001");
        detail.findViewById(R.id.btn_bottom).performClick();
        ShadowActivity.IntentForResult login = shadowOf(detail).getNextStartedActivityForResult();
        // A newly signed-up user has no custody account, so after the login result the detail
        // shows the openCg dialog instead of the pay screen.
        AppDriver.signUp();
        shadowOf(detail).receiveResult(login.intent, Activity.RESULT_OK, null);
        assertTrue(dialog(detail, "openCg").isShowing());
    }

    @Test
    public void investNowWithoutCustodyAccountOffersToOpenOne() {
        AppDriver.signUp();
        Activity detail = open("P1001");
        detail.findViewById(R.id.btn_bottom).performClick();
        // The dialog's activation button starts the custody account screen for a result.
        dialog(detail, "openCg").findViewById(R.id.btn_active).performClick();
        ShadowActivity.IntentForResult open = shadowOf(detail).getNextStartedActivityForResult();
        assertEquals(OpenSinaActivity.class.getName(), open.intent.getComponent().getClassName());
    }

    @Test
    public void investNowWithoutRiskEvaluationAsksAgainAfterCancel() {
        AppDriver.signInSeedUser();
        // Clearing the seed user's risk evaluation on the server makes the invest button prompt
        // for one. The finally block restores it so that later tests still get an evaluated user.
        AppDriver.server().riskTest("13800000000", "");
        try {
            Activity detail = open("P1001");
            detail.findViewById(R.id.btn_bottom).performClick();
            AppDriver.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
            AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
            prompt.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();

            detail.findViewById(R.id.btn_bottom).performClick();
            // Cancelling must not suppress the prompt: the next click has to produce a new dialog
            // instance distinct from the dismissed one.
            AppDriver.await(() -> ShadowAlertDialog.getLatestAlertDialog() != prompt);
            assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        } finally {
            AppDriver.server().riskTest("13800000000", "稳健型");
        }
    }

    @Test
    public void directionalProductAsksForItsPassword() {
        AppDriver.signInSeedUser();
        // A one-element array lets the anonymous callback hand the loaded detail out to the test.
        ProductDetail[] known = new ProductDetail[1];
        new ProductDetailRemote("P1004", new ICallback<ProductDetail>() {
            @Override
            public void onSuccess(ProductDetail data) {
                known[0] = data;
            }

            @Override
            public void onFail(String e) {
            }
        }).post();
        AppDriver.await(() -> known[0] != null);
        // The detail data for this product carries no fixPwd, so the app cannot check the typed
        // password against a value it already holds.
        assertTrue("the app is not told the password", TextUtils.isEmpty(known[0].getItem().getFixPwd()));
        Activity detail = open("P1004");
        detail.findViewById(R.id.btn_bottom).performClick();
        Dialog pwd = dialog(detail, "fixPwd");
        ((EditText) pwd.findViewById(R.id.et_fix_pwd)).setText("123456");
        pwd.findViewById(R.id.btn_confirm).performClick();
        // A wrong password is reported by a toast, and the same dialog is then reused for the
        // second attempt.
        AppDriver.await(() -> "密码输入错误".equals(ShadowToast.getTextOfLatestToast()));

        ((EditText) pwd.findViewById(R.id.et_fix_pwd)).setText("666888");
        pwd.findViewById(R.id.btn_confirm).performClick();
        // The right password starts the pay screen and dismisses the password dialog.
        assertTrue(AppDriver.started() instanceof InvestPayActivity);
        assertTrue(!pwd.isShowing());
    }
}
