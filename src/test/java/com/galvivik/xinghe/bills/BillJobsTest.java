/*
 * Drives the property-bill screens from start to finish under Robolectric against the APP server
 * model, checking both what the screens show and what the server records. Each test sets up its
 * data through ownRoom or directly on APP, logs a user in, and then walks the screens by building
 * each Activity from the Intent the previous screen started. Paying goes through toCheckout or
 * ParkingJobsTest.checkout and then payWith. The pay app's answer is chosen beforehand with
 * UnifyPayPlugin.setAnswerPaid and is cancelled unless a test sets it. Bills count as paid only
 * after BillRoutes.paid marks the order, as the provider's notice would. ParkingJobsTest reuses
 * the static helpers here.
 */
package com.galvivik.xinghe.bills;

import static com.galvivik.xinghe.JobTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chinaums.pppay.unify.UnifyPayPlugin;
import com.elmemex.mvvm.ui.checkout.ui.CheckOutActivity;
import com.galvivik.xinghe.R;
import com.galvivik.xinghe.standin.AppServer;
import com.galvivik.xinghe.standin.BillRoutes;
import com.sytenia.neighborhood.home.bill.BillActivity;
import com.sytenia.neighborhood.home.bill.BillPayActivity;
import com.sytenia.neighborhood.home.bill.PrepayMainActivity;
import com.alipay.sdk.app.PayTask;
import com.sytenia.neighborhood.model.bill.FeeDataBean;
import com.sytenia.neighborhood.pay.SelectPayWayActivity;
import com.sytenia.neighborhood.pay.entity.PropertPayInfo;
import com.sytenia.neighborhood.home.bill.PayRecordActivity;
import com.elmemex.mvvm.ui.payrecord.ui.PayDetailPropertyActivity;
import com.elmemex.mvvm.ui.payrecord.ui.PropertyPayRecordActivity;
import com.elmemex.mvvm.ui.xll.ui.XllReservePayDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs D1-D7: property bills, checkout, coupons, pay records, receipts, the older native pay path. */
@RunWith(RobolectricTestRunner.class)
public class BillJobsTest {
    @Before
    public void setUp() throws Exception {
        servers();
    }

    @After
    public void tearDown() {
        closeScreens();
        // Resets the pay answer so that a test which set it to paid does not make the next test's
        // pay app answer paid; d7 resets PayTask itself.
        UnifyPayPlugin.setAnswerPaid(false);
    }

    /** A user of their own, with one room and the given unpaid bill amounts; logged in. Returns the room. */
    static AppServer.Room ownRoom(String phone, double... amounts) throws Exception {
        // Takes the first community APP lists. The room number is the phone from its eighth
        // character on, so 13900001001 gives room 1001.
        AppServer.Community c = APP.communities().iterator().next();
        AppServer.Room room = APP.addRoom(c.id, phone.substring(7), "2栋", "1单元");
        APP.addUser(phone, "pw" + phone, "住户" + phone);
        // Adds the user to the room with role value 0. d2_renterMayNotPrepay passes 1 instead and
        // gets a different answer to prepay.
        APP.addMember(room.id, phone, 0);
        // Adds one 物业费 bill per amount, its period string ending in the bill's 1-based index.
        // ownRoom(phone, 100.00, 20.50) adds two unpaid bills totalling 120.50; with no amounts
        // the room has no bills.
        for (int i = 0; i < amounts.length; i++) APP.addBill(room.id, "物业费", "2024-0" + (i + 1), amounts[i]);
        loggedIn(phone, "pw" + phone);
        return room;
    }

    static View screen(Activity a) { return a.getWindow().getDecorView(); }

    /** The shown dialog with this text (waits for it). */
    static View dialogWith(String text) throws Exception {
        // A one-element array lets the lambda passed to waitFor hand the found view back out.
        View[] found = new View[1];
        waitFor(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (!d.isShowing()) continue;
                View v = d.getWindow().getDecorView();
                // Measures each showing dialog at exactly 720 wide and at most 1280 high, then
                // lays it out, so that shownText reads views that have a size.
                v.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST));
                v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
                // When several showing dialogs hold the text, the one kept is the last in
                // getShownDialogs order.
                if (shownText(v, text) != null) found[0] = v;
            }
            return found[0] != null;
        }, 5000);
        if (found[0] == null) {
            // On a timeout the failure message lists the latest toast and the texts of every
            // dialog shown, including closed ones. That tells a missing dialog apart from one with
            // different text.
            StringBuilder sb = new StringBuilder("no dialog with " + text + "; toast: " + ShadowToast.getTextOfLatestToast());
            for (Dialog d : ShadowDialog.getShownDialogs()) sb.append("\n[").append(texts(d.getWindow().getDecorView())).append(']');
            fail(sb.toString());
        }
        return found[0];
    }

    static void installApp(String pkg) {
        // Registers an installed package by name only. The checkout tests call it before
        // confirming so the chosen pay app counts as installed; d3 shows the toast for an app that
        // was never registered.
        PackageInfo p = new PackageInfo();
        p.packageName = pkg;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(p);
    }

    /** From the bill screen to the checkout, as the user goes: bill list, "go pay", pay page, "go pay". */
    static ActivityController<CheckOutActivity> toCheckout() throws Exception {
        return toCheckout(null);
    }

    /** As toCheckout(), where "go pay" first offers the coupon exchange with this text, which the user declines. */
    static ActivityController<CheckOutActivity> toCheckout(String couponPrompt) throws Exception {
        Activity bill = build(BillActivity.class).setup().get();
        // A tap before the room, bill and balance replies arrive would land on a disabled "go
        // pay", so the wait comes first. The screen's texts are the failure message.
        assertTrue(texts(screen(bill)), waitFor(() -> billAnswered(bill), 5000));
        // The exchange prompt is only expected once the coupon reply has set couponBean, so the
        // tap waits for that reply as well.
        if (couponPrompt != null) assertTrue(waitFor(() -> couponReplied(bill), 5000));
        tap(bill, R.id.tv_go_pay);
        if (couponPrompt != null) {
            View prompt = dialogWith(couponPrompt);
            // While the prompt shows, no pay page has started yet. Declining it with 暂不兑换 lets the
            // tap go on to the pay page.
            assertNull(nextStarted(bill));
            tap(prompt, "暂不兑换");
        }
        // Builds the pay page from the Intent the bill screen started, so it carries the bill that
        // screen chose.
        Activity pay = build(BillPayActivity.class, nextStarted(bill)).setup().get();
        tap(pay, R.id.tv_go_pay);
        Intent checkout = nextStarted(pay);
        assertEquals(CheckOutActivity.class.getName(), checkout.getComponent().getClassName());
        ActivityController<CheckOutActivity> c = build(CheckOutActivity.class, checkout).setup();
        RecyclerView ry = c.get().findViewById(R.id.ry);
        // Waits for both pay-method rows, WeChat at row 0 and Alipay at row 1 as d3 checks, before
        // any caller taps one.
        assertTrue(waitFor(() -> ry.getAdapter() != null && ry.getAdapter().getItemCount() == 2, 5000));
        return c;
    }

    /**
     * Whether the bill screen has its room's bill and balance replies. "Go pay" is on from the layout until the room reply
     * picks the room (shown in house_select) and turns it off; only the bill and balance replies for that room turn it on again.
     */
    static boolean billAnswered(Activity bill) {
        return ((android.widget.TextView) bill.findViewById(R.id.house_select)).length() > 0
                && bill.findViewById(R.id.tv_go_pay).isEnabled();
    }

    /** Whether the bill screen has the community's coupon reply (its couponBean, which the screen shows nowhere). */
    static boolean couponReplied(Activity bill) {
        // Reads the screen's private field through the field helper, because the coupon reply
        // changes nothing on screen.
        return field(BillActivity.class, bill, "couponBean") != null;
    }

    /** Picks the pay method at row i, confirms, agrees to leave for the pay app, and hands its answer back. */
    static void payWith(ActivityController<CheckOutActivity> c, int row, String app) throws Exception {
        CheckOutActivity a = c.get();
        RecyclerView ry = a.findViewById(R.id.ry);
        // Row taps need laid-out rows, which ParkingJobsTest.row provides.
        tap(ParkingJobsTest.row(ry, row));
        installApp(app);
        tap(a, R.id.tv_checkout_confirm_payment);
        // Confirming opens a dialog about leaving for the pay app; agreeing is what starts it.
        clickShown(dialogWith("同意"), "同意");
        // The next started Intent is the pay app's answer, paid or cancelled according to the
        // plugin flag. It goes back in through newIntent, as a returning app delivers it, and idle
        // lets the checkout act on it.
        Intent back = nextStarted(a);
        assertNotNull("the pay app did not answer", back);
        c.newIntent(back);
        idle(100);
    }

    @Test
    public void d1_viewAndPayBills() throws Exception {
        AppServer.Room room = ownRoom("13900001001", 100.00, 20.50);
        // the community offers a bill coupon for 200 points, and this user holds 300: "go pay" offers the exchange first
        BillRoutes.couponOffer(APP, APP.communities().iterator().next().id, true, false, 200);
        BillRoutes.points(APP, "13900001001", 300);
        ActivityController<CheckOutActivity> c = toCheckout("200积分兑换");
        // The two bills add up to 100.00 + 20.50 = 120.5, shown as 120.5元.
        assertTrue(texts(screen(c.get())).contains("120.5元"));

        UnifyPayPlugin.setAnswerPaid(true);
        payWith(c, 1, "com.eg.android.AlipayGphone");
        // A paid answer sends the checkout on to WXPayEntryActivity.
        assertEquals("com.galvivik.xinghe.wxapi.WXPayEntryActivity", nextStarted(c.get()).getComponent().getClassName());
        // The pay provider tells the server; from then on the bills stay paid.
        BillRoutes.Order order = BillRoutes.orders(APP).get(BillRoutes.orders(APP).size() - 1);
        // The newest order is the one this checkout made, and it must belong to this room.
        assertEquals(room.id, order.roomId);
        BillRoutes.paid(APP, order.orderNo);
        // Both bills of the room turn paid only once BillRoutes.paid has marked the order.
        for (AppServer.Bill b : APP.bills(room.id)) assertTrue(b.paid);

        Activity again = build(BillActivity.class).setup().get();
        // A new bill screen with nothing owed shows the no-bill view and hides the pay bar.
        assertTrue(waitFor(() -> again.findViewById(R.id.tv_no_bill).getVisibility() == View.VISIBLE
                && again.findViewById(R.id.cl_go_pay).getVisibility() == View.GONE, 5000));
    }

    @Test
    public void d2_prepayFees() throws Exception {
        AppServer.Room room = ownRoom("13900001002");
        APP.payBill(APP.addBill(room.id, "物业费", "2024-01", 100.00).id);   // two fee items, both paid
        APP.payBill(APP.addBill(room.id, "车位费", "2024-01", 50.00).id);
        Activity bill = build(BillActivity.class).setup().get();
        assertTrue(waitFor(() -> billAnswered(bill), 5000));   // bill and balance answered
        while (nextStarted(bill) != null) { }   // screens other tests started
        tap(bill, R.id.tv_charge_pre);
        // With the queue emptied, this is the Intent the prepay tap started.
        Intent prepay = nextStarted(bill);
        assertEquals(PrepayMainActivity.class.getName(), prepay.getComponent().getClassName());
        Activity p = build(PrepayMainActivity.class, prepay).setup().get();
        // both fee items preselected, one month each; the user taps 车位费 off
        assertTrue(texts(screen(p)), waitFor(() -> texts(screen(p)).contains("实付金额：¥150"), 5000));
        tap(screen(p), "车位费");
        // Taking 车位费 off leaves the 100.00 fee item: 150 - 50 = 100.
        assertTrue(texts(screen(p)), waitFor(() -> texts(screen(p)).contains("实付金额：¥100"), 5000));
        tap(p, R.id.tv_charge);
        // With the agreement box unticked, the charge tap only shows a toast and opens nothing.
        assertEquals("请先同意预缴协议", ShadowToast.getTextOfLatestToast());
        tap(p, R.id.v_check_box);
        assertTrue(((android.widget.CheckBox) p.findViewById(R.id.v_check_box)).isChecked());
        tap(p, R.id.tv_charge);
        ActivityController<CheckOutActivity> c = ParkingJobsTest.checkout(p);
        // The prepay checkout carries the amount left after the untick, 100.0元.
        assertTrue(texts(screen(c.get())), texts(screen(c.get())).contains("100.0元"));
        UnifyPayPlugin.setAnswerPaid(true);
        payWith(c, 1, "com.eg.android.AlipayGphone");
        BillRoutes.Order o = BillRoutes.orders(APP).get(BillRoutes.orders(APP).size() - 1);
        assertEquals(room.id, o.roomId);
        BillRoutes.paid(APP, o.orderNo);
        Activity after = build(BillActivity.class).setup().get();
        // Once the order is paid, the bill screen's balance shows the 100.0 that was prepaid.
        assertTrue(waitFor(() -> ((android.widget.TextView) after.findViewById(R.id.tv_balance)).getText().toString().equals("¥100.0"), 5000));

    }

    /** Roles: a renter may not prepay; the server's reason is shown and nothing opens. */
    @Test
    public void d2_renterMayNotPrepay() throws Exception {
        AppServer.Room rented = APP.addRoom(APP.communities().iterator().next().id, "R1003", "3栋", "1单元");
        APP.addUser("13900001003", "pw13900001003", "租客");
        // Role value 1 here, where ownRoom uses 0. The prepay tap then shows the server's refusal
        // in a dialog, and nothing starts.
        APP.addMember(rented.id, "13900001003", 1);
        loggedIn("13900001003", "pw13900001003");
        Activity renter = build(BillActivity.class).setup().get();
        assertTrue(waitFor(() -> billAnswered(renter), 5000));   // bill and balance answered
        while (nextStarted(renter) != null) { }   // screens other tests started
        tap(renter, R.id.tv_charge_pre);
        dialogWith("租客暂不支持预缴，请联系业主");
        assertNull(nextStarted(renter));
    }

    @Test
    public void d5_paymentHistory() throws Exception {
        AppServer.Room room = ownRoom("13900001005", 88.00);
        // A paid order for the room made through BillRoutes. Its id and order number are what the
        // detail screens must show.
        BillRoutes.Order o = BillRoutes.paidOrder(APP, room.id, "alipay_mini");
        Activity records = build(PayRecordActivity.class).setup().get();
        // Taps the 物业缴费 tab before reading the list.
        clickShown(laidOut(records), "物业缴费");
        assertTrue(texts(laidOut(records)), waitFor(() -> texts(laidOut(records)).contains("¥88.00"), 5000));
        while (nextStarted(records) != null) { }
        clickShown(laidOut(records), "¥88.00");
        // Uses the application's queue directly; it was emptied just before, so this is the detail
        // the row opened.
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PayDetailPropertyActivity.class.getName(), detail.getComponent().getClassName());
        // The detail screen is keyed by the order id passed as billId; the default 0 would not
        // match.
        assertEquals(o.id, detail.getIntExtra("billId", 0));
        Activity d = build(PayDetailPropertyActivity.class, detail).setup().get();
        RecyclerView lines = d.findViewById(R.id.ry);
        assertTrue(waitFor(() -> lines.getAdapter() != null && lines.getAdapter().getItemCount() == 3, 5000)); // head, one bill, foot
        assertTrue(texts(laidOut(d)), texts(laidOut(d)).contains(o.orderNo));

        // a space booking the user paid for, under 预约缴费
        BillRoutes.Order booked = BillRoutes.paidReserve(APP, "13900001005", "羽毛球场", "2030-05-01", "09:00:00", "12:00:00", "30.00");
        // Empties the queue again so that the reserve tap's Intent comes next.
        while (nextStarted(records) != null) { }
        clickShown(laidOut(records), "预约缴费");
        assertTrue(texts(laidOut(records)), waitFor(() -> texts(laidOut(records)).contains("羽毛球场"), 5000));
        // The booked slot is shown as date plus start and end in hours and minutes; the seconds
        // from 09:00:00 and 12:00:00 are dropped.
        assertTrue(texts(laidOut(records)).contains("预定时间：2030-05-01 09:00-12:00"));
        clickShown(laidOut(records), "羽毛球场");
        Intent reserve = nextStarted(records);
        assertEquals(XllReservePayDetailActivity.class.getName(), reserve.getComponent().getClassName());
        Activity rd = build(XllReservePayDetailActivity.class, reserve).setup().get();
        assertTrue(texts(laidOut(rd)), texts(laidOut(rd)).contains(booked.orderNo));
    }

    @Test
    public void d6_electronicReceipt() throws Exception {
        AppServer.Room room = ownRoom("13900001006", 66.00);
        BillRoutes.Order o = BillRoutes.paidOrder(APP, room.id, "wx");
        Activity bill = build(BillActivity.class).setup().get();
        // The pay-record link on the bill screen opens the property pay history.
        tap(bill, R.id.tv_pay_record);
        Intent history = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity h = build(PropertyPayRecordActivity.class, history).setup().get();
        RecyclerView ry = h.findViewById(R.id.ry);
        // A single row: the one paid order.
        assertTrue(waitFor(() -> ry.getAdapter() != null && ry.getAdapter().getItemCount() == 1, 5000));
        while (nextStarted(h) != null) { }
        tap(ParkingJobsTest.row(ry, 0).findViewById(R.id.tv_electronic_receipt));
        // Peeks without taking the Intent, so it stays in the queue for nextStarted once the head
        // of the queue is the receipt's ACTION_VIEW.
        assertTrue(waitFor(() -> {
            Intent i = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            return i != null && Intent.ACTION_VIEW.equals(i.getAction());
        }, 5000));
        // The receipt address opened is built from the order number, ending in .pdf.
        assertEquals("https://receipt.example/" + o.orderNo + ".pdf", nextStarted(h).getDataString());
    }

    @Test
    public void d3_checkoutPickMethodNotPaid() throws Exception {
        AppServer.Room room = ownRoom("13900001004", 50.00);
        ActivityController<CheckOutActivity> c = toCheckout();
        CheckOutActivity a = c.get();
        RecyclerView ry = a.findViewById(R.id.ry);
        assertEquals("微信支付\n", texts(ParkingJobsTest.row(ry, 0)));
        assertEquals("支付宝支付\n", texts(ParkingJobsTest.row(ry, 1)));
        // Counts the orders before any tap, to prove that the uninstalled app makes none.
        int before = BillRoutes.orders(APP).size();
        // WeChat (row 0, preselected) is not installed on this phone: no order is made
        tap(a, R.id.tv_checkout_confirm_payment);
        assertEquals(a.getString(R.string.checkout_app_uninstall), ShadowToast.getTextOfLatestToast());
        assertEquals(before, BillRoutes.orders(APP).size());

        // Alipay: the order is made, the pay app answers "cancelled", and nothing is paid
        payWith(c, 1, "com.eg.android.AlipayGphone");
        assertEquals(before + 1, BillRoutes.orders(APP).size());
        // The new order sits at index before, the old count, and stays unpaid after the cancelled
        // answer.
        assertFalse(BillRoutes.orders(APP).get(before).paid);
        assertEquals("用户取消支付", ShadowToast.getTextOfLatestToast());
        // A cancelled answer shows a toast and leaves the checkout open for another try.
        assertFalse(a.isFinishing());
        for (AppServer.Bill b : APP.bills(room.id)) assertFalse(b.paid);
    }

    /** The older native SDK path, through its own chooser (SelectPayWayActivity.start, as its callers use it). */
    @Test
    public void d7_olderNativePayPath() throws Exception {
        AppServer.Room room = ownRoom("13900001007", 30.00);
        Activity bill = build(BillActivity.class).setup().get();
        assertTrue(waitFor(() -> billAnswered(bill), 5000));
        tap(bill, R.id.tv_go_pay);
        // The pay page Intent from "go pay" carries the bill as feeInfo; only its bill id is used
        // below.
        FeeDataBean fee = (FeeDataBean) nextStarted(bill).getSerializableExtra("feeInfo");
        Boolean[] result = new Boolean[1];
        String[] message = new String[1];
        // The callback fills the arrays, which the lambda may write to although it cannot reassign
        // locals. result stays null until the chooser answers.
        SelectPayWayActivity.start(bill, new PropertPayInfo(30.00, fee.getBillId(), ""), (way, ok, code, msg) -> { result[0] = ok; message[0] = msg; });
        Activity choose = build(SelectPayWayActivity.class, nextStarted(bill)).setup().get();
        tap(choose, R.id.btn_payment);          // Alipay, preselected; the SDK answers cancelled
        assertTrue(waitFor(() -> result[0] != null, 5000));
        assertFalse(result[0]);
        for (AppServer.Bill b : APP.bills(room.id)) assertFalse(b.paid);

        // PayTask answers paid only inside this block. The finally block puts it back, because
        // tearDown resets only UnifyPayPlugin.
        PayTask.setAnswerPaid(true);
        try {
            result[0] = null;
            tap(choose, R.id.btn_payment);
            assertTrue(waitFor(() -> result[0] != null, 5000));
            // If the path reports not paid, the callback's message and the latest toast become the
            // failure text.
            assertTrue(message[0] + " / " + ShadowToast.getTextOfLatestToast(), result[0]);
        } finally {
            PayTask.setAnswerPaid(false);
        }
        BillRoutes.Order o = BillRoutes.orders(APP).get(BillRoutes.orders(APP).size() - 1);
        // The SDK path also needs the order marked paid before the room's bills turn paid.
        BillRoutes.paid(APP, o.orderNo);
        for (AppServer.Bill b : APP.bills(room.id)) assertTrue(b.paid);
    }
}
