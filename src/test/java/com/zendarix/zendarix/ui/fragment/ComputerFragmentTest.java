/*
 * Robolectric tests of the interest calculator. fill enters the amount, the rate and the months,
 * then presses calculate, which starts the plan screen. The first test opens the calculator from
 * the discover tab, picks the second repayment type in its dialog and checks the plan's totals and
 * rows. The second test builds the calculator directly and checks a term refused on the device,
 * then one refused by the server.
 */
package com.zendarix.zendarix.ui.fragment;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.zendarix.zendarix.AppDriver;
import com.zendarix.zendarix.R;
import com.zendarix.zendarix.ui.activity.ComputerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
/**
 * The interest calculator: the terms go to the server's counter and the plan comes back.
 */
@RunWith(RobolectricTestRunner.class)
public class ComputerFragmentTest {

    /**
     * All three fields are set before the click, because the click is what sends them.
     */
    private static void fill(Activity calculator, String money, String rate, String months) {
        ((EditText) calculator.findViewById(R.id.et_money)).setText(money);
        ((EditText) calculator.findViewById(R.id.et_jiaxi)).setText(rate);
        ((EditText) calculator.findViewById(R.id.et_qixian)).setText(months);
        calculator.findViewById(R.id.bt_jisuan).performClick();
    }

    @Test
    public void computesAPlanFromTheDiscoverTab() {
        Activity main = AppDriver.launch();
        main.findViewById(R.id.rb_more).performClick();
        Activity calculator = AppDriver.click(main, R.id.ll_jisuanqi);

        calculator.findViewById(R.id.re_type).performClick();
        // The options are the children of the first view inside the dialog's content, and position
        // 1 is the type the test wants.
        ViewGroup types = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("先息后本", ((TextView) types.getChildAt(1)).getText().toString());
        types.getChildAt(1).performClick();
        fill(calculator, "12000", "12", "12");
        Activity plan = AppDriver.started();
        // Worked numbers: 12000 at 12% for 12 months gives 12000 × 0.12 × 12 / 12 = 1440.00
        // interest, so 13440.00 in total, with one plan row per month, 12 rows.
        assertEquals("13440.00", ((TextView) plan.findViewById(R.id.all_money)).getText().toString());
        assertEquals("1440.00", ((TextView) plan.findViewById(R.id.all_lixi)).getText().toString());
        assertEquals(12, ((RecyclerView) plan.findViewById(R.id.recy_jisuanqi)).getAdapter().getItemCount());
    }

    @Test
    public void refusesATooLongTermAndShowsTheServersRefusal() {
        Activity calculator = Robolectric.buildActivity(ComputerActivity.class).setup().get();
        // The 11-digit term is larger than Integer.MAX_VALUE (2147483647). Its toast is asserted
        // at once, before AppDriver.server() is called at all.
        fill(calculator, "12000", "12", "12345678901");
        assertEquals("请输入有效的期限", ShadowToast.getTextOfLatestToast());
        AppDriver.server();
        fill(calculator, "12000", "12", "150");
        // 150 passes the device's check, and the server's refusal arrives later, so it is awaited.
        AppDriver.await(() -> "期限须为1-120个月".equals(ShadowToast.getTextOfLatestToast()));
    }
}
