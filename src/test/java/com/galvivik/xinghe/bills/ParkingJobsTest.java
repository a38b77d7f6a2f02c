/*
 * Drives the parking screens from start to finish under Robolectric against the APP server model.
 * The flows covered are entering plates, managing cars, paying temporary parking and month-card
 * fees, registering and applying for month cards, booking visitor cars, applying for parking
 * spaces, and the pay history with its invoices. Tests set up state through BillJobsTest.ownRoom
 * and BillRoutes, then walk the screens by building each started Intent. Where a screen was
 * started for a result, the test hands the result back itself with receiveResult. Payments go
 * through checkout and BillJobsTest.payWith, and server-side effects are checked through
 * BillRoutes queries. BillJobsTest reuses row and checkout from here.
 */
package com.galvivik.xinghe.bills;

import static com.galvivik.xinghe.JobTestSupport.*;
import static com.galvivik.xinghe.bills.BillJobsTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chinaums.pppay.unify.UnifyPayPlugin;
import com.elmemex.mvvm.ui.car.ui.CarManageActivity;
import com.elmemex.mvvm.ui.car.ui.ParkingPayHistoryActivity;
import com.elmemex.mvvm.ui.checkout.ui.CheckOutActivity;
import com.elmemex.mvvm.ui.payrecord.ui.CarInvoiceDetailActivity;
import com.elmemex.mvvm.ui.payrecord.ui.ConsolidateInvoiceActivity;
import com.galvivik.xinghe.R;
import com.galvivik.xinghe.standin.AppServer;
import com.galvivik.xinghe.standin.BillRoutes;
import com.sytenia.neighborhood.parking.AddCarActivity;
import com.sytenia.neighborhood.parking.ParkMonthCardActivity;
import com.sytenia.neighborhood.parking.ParkingCarNumPayActivity;
import com.sytenia.neighborhood.parking.ParkingTempStopActivity;
import com.sytenia.neighborhood.parking.PaySuccessActivity;
import com.sytenia.neighborhood.parking.TemporaryParkingOwePayActivity;
import com.sytenia.neighborhood.parking.ParkingMainActivity;
import com.sytenia.neighborhood.parking.ParkingCarRegisterActivity;
import com.sytenia.neighborhood.parking.ParkingAddApplyActivity;
import com.sytenia.neighborhood.parking.SingleSelectActivity;
import com.sytenia.neighborhood.mainactivity.WebViewActivity;
import com.sytenia.neighborhood.selectorimage.SelectPicActivity;
import com.sytenia.neighborhood.myself.vipmonth.VipFormActivity;
import com.sytenia.neighborhood.myself.vipmonth.VipSignatureActivity;
import com.sytenia.neighborhood.myself.vipmonth.VipMainListActivity;
import com.sytenia.neighborhood.parking.visit.AddCarAppointmentActivity;
import com.sytenia.neighborhood.parking.visit.CarAppointmentActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/** Jobs E1-E8: parking home, cars, temporary parking, month cards, applications, visitor cars, parking records. */
@RunWith(RobolectricTestRunner.class)
public class ParkingJobsTest {
    /**
     * The first community's id, set for each test in setUp. Seeded cars and cards go there, and
     * the agreement link must carry it.
     */
    String cmty;

    @Before
    public void setUp() throws Exception {
        servers();
        // Read after servers(), so it is the first community APP lists for this test.
        cmty = APP.communities().iterator().next().id;
    }

    @After
    public void tearDown() {
        closeScreens();
        UnifyPayPlugin.setAnswerPaid(false);
    }

    /**
     * Fills a plate the way a user does: the province from its dialog, the letter from a second
     * dialog, then the rest typed into the box. Returns the whole plate, so 粤, B and E1234 give
     * 粤BE1234, the form the screen should send.
     */
    static String province(Activity a, String prov, String letter, String rest) throws Exception {
        tap(a, R.id.tv_car_province);
        clickShown(dialogWith(prov), prov);
        tap(a, R.id.tv_car_city_code);
        clickShown(dialogWith(letter), letter);
        ((EditText) a.findViewById(R.id.ed_car_num)).setText(rest);
        return prov + letter + rest;
    }

    /** Checkout opened by the given screen: waits for the pay methods. */
    static ActivityController<CheckOutActivity> checkout(Activity from) throws Exception {
        // Takes the next started Intent, so callers must have emptied older ones first.
        Intent i = nextStarted(from);
        assertEquals(CheckOutActivity.class.getName(), i.getComponent().getClassName());
        ActivityController<CheckOutActivity> c = build(CheckOutActivity.class, i).setup();
        RecyclerView ry = c.get().findViewById(R.id.ry);
        // Waits for the two pay-method rows before payWith taps one.
        assertTrue(waitFor(() -> ry.getAdapter() != null && ry.getAdapter().getItemCount() == 2, 5000));
        return c;
    }

    @Test
    public void e1_parkingHomeToTemporaryFee() throws Exception {
        loggedIn(AppServer.SEED_PHONE, AppServer.SEED_PASSWORD);
        // Opens the temporary parking screen through its ARouter path rather than by class, then
        // builds it from the Intent that path started.
        ARouter.getInstance().build("/wuye/tingchejiaofei").navigation();
        Intent route = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ParkingCarNumPayActivity.class.getName(), route.getComponent().getClassName());
        Activity a = build(ParkingCarNumPayActivity.class, route).setup().get();
        // Gives the screen's posted startup work 500 ms before the title is read.
        idle(500);
        assertTrue(texts(screen(a)), texts(screen(a)).contains(a.getString(R.string.parking_pay)));   // the title
        // 粤B123 is too short, so the confirm only shows a toast and nothing starts.
        String plate = province(a, "粤", "B", "123");
        tap(a, R.id.tv_confirm);
        assertEquals("请输入正确的车牌号码", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted(a));

        // 粤BE1234 passes, and the same plate goes out as the carNumber extra.
        plate = province(a, "粤", "B", "E1234");
        tap(a, R.id.tv_confirm);
        Intent next = nextStarted(a);
        assertEquals(ParkingTempStopActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(plate, next.getStringExtra("carNumber"));

        // the month card mode: the same plate goes to the month card screen
        tap(a, R.id.rb_yk);
        tap(a, R.id.tv_confirm);
        next = nextStarted(a);
        assertEquals(ParkMonthCardActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(plate, next.getStringExtra("carNumber"));
    }

    /** The models a BRV list shows: each reply hands the list a new one. */
    static Object models(RecyclerView ry) {
        // getModels returns the list object the adapter holds. e8 compares it by identity to see
        // that a new reply arrived even when the rows look the same.
        return ((com.drake.brv.BindingAdapter) ry.getAdapter()).getModels();
    }

    /** Whether the list screen shows its empty state (the empty view, no list). */
    static boolean emptyShown(Activity a) {
        // Lays the screen out first so that isShown reflects the laid-out tree. True only when the
        // empty message shows and the list does not.
        View empty = laidOut(a).findViewById(R.id.tv_empty_msg);
        return empty != null && empty.isShown() && !a.findViewById(R.id.ry).isShown();
    }

    static android.view.View row(RecyclerView ry, int pos) {
        // Measures with unspecified specs and lays the list out at 720 by 1280 so its layout
        // manager binds rows. findViewByPosition gives null for a position that is not laid out,
        // and a tap on it would then fail.
        ry.measure(0, 0);
        ry.layout(0, 0, 720, 1280);
        return ry.getLayoutManager().findViewByPosition(pos);
    }

    @Test
    public void e2_addAndDeleteCar() throws Exception {
        // No amounts, so the room has no bills; a logged-in owner is all this test needs.
        ownRoom("13900002001");
        Activity manage = build(CarManageActivity.class).setup().get();
        tap(manage, R.id.tv_add_car);
        Intent add = nextStarted(manage);
        Activity a = build(AddCarActivity.class, add).setup().get();
        // Typed in lower case as d2001, yet the car is stored as 粤BD2001, so the letter is
        // upper-cased on its way to the server.
        String plate = province(a, "粤", "B", "d2001");
        tap(a, R.id.tv_confirm);
        assertTrue(waitFor(a::isFinishing, 5000));
        assertEquals(java.util.List.of("粤BD2001"), BillRoutes.cars(APP, "13900002001"));

        // the same plate again is refused with the server's message
        Activity again = build(AddCarActivity.class, add).setup().get();
        // The same plate in upper case; the duplicate check matches 粤BD2001.
        province(again, "粤", "B", "D2001");
        tap(again, R.id.tv_confirm);
        assertTrue(waitFor(() -> "该车辆已添加".equals(ShadowToast.getTextOfLatestToast()), 5000));

        Activity list = build(CarManageActivity.class).setup().get();
        RecyclerView ry = list.findViewById(R.id.ry);
        assertTrue(waitFor(() -> ry.getAdapter().getItemCount() == 1, 5000));
        assertTrue(texts(row(ry, 0)).contains("粤BD2001"));

        // the parking home picks a plate from the list: the row hands it back
        Activity home = build(ParkingCarNumPayActivity.class).setup().get();
        tap(home, R.id.tv_car_manager);
        // The car manager was started for a result. The chooser is built from that Intent, so
        // tapping a row finishes it with the plate.
        Intent pick = shadowOf(home).getNextStartedActivityForResult().intent;
        Activity chooser = build(CarManageActivity.class, pick).setup().get();
        RecyclerView cars = chooser.findViewById(R.id.ry);
        assertTrue(waitFor(() -> cars.getAdapter().getItemCount() == 1, 5000));
        tap(row(cars, 0).findViewById(R.id.item));
        assertTrue(chooser.isFinishing());
        // Robolectric does not deliver results by itself, so the chooser's code and Intent are
        // handed back to home here.
        shadowOf(home).receiveResult(pick, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        // The plate comes back split: 粤 and B in their two views, and D2001 in the box.
        assertEquals("粤B", ((android.widget.TextView) home.findViewById(R.id.tv_car_province)).getText() + ""
                + ((android.widget.TextView) home.findViewById(R.id.tv_car_city_code)).getText());
        assertEquals("D2001", ((EditText) home.findViewById(R.id.ed_car_num)).getText().toString());

        // Deletes through the first list screen's row, which is still bound to the one car.
        tap(row(ry, 0).findViewById(R.id.iv_car_del));
        clickShown(dialogWith("确定删除该车辆吗？"), "确定");
        // The delete answers asynchronously, so the test waits on the server's car list.
        assertTrue(waitFor(() -> BillRoutes.cars(APP, "13900002001").isEmpty(), 5000));
    }

    @Test
    public void e3_payTemporaryParking() throws Exception {
        ownRoom("13900003001");
        // The 150 given here comes back on screen as 2小时30分钟, that is 150 minutes, with a fee of
        // 15.00.
        BillRoutes.parkCar(APP, cmty, "粤BE3001", 150);
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ParkingTempStopActivity.class).putExtra("carNumber", "粤BE3001");
        Activity a = build(ParkingTempStopActivity.class, i).setup().get();
        assertTrue(waitFor(() -> texts(screen(a)).contains("15.00"), 5000));
        assertTrue(texts(screen(a)).contains("2小时30分钟"));
        tap(a, R.id.tv_confirm);
        ActivityController<CheckOutActivity> c = checkout(a);
        payWith(c, 1, "com.eg.android.AlipayGphone");   // the pay app answers: cancelled
        assertTrue(BillRoutes.stillParkedUnpaid(APP, "粤BE3001"));

        UnifyPayPlugin.setAnswerPaid(true);
        // The same checkout, now answering paid. The newest order is for 15.00, and the car counts
        // as unpaid until BillRoutes.paid.
        payWith(c, 1, "com.eg.android.AlipayGphone");
        BillRoutes.Order o = BillRoutes.orders(APP).get(BillRoutes.orders(APP).size() - 1);
        assertEquals("15.00", o.amount);
        BillRoutes.paid(APP, o.orderNo);
        assertFalse(BillRoutes.stillParkedUnpaid(APP, "粤BE3001"));

        // a car that is not in the lot
        Intent none = new Intent(RuntimeEnvironment.getApplication(), ParkingTempStopActivity.class).putExtra("carNumber", "粤BE3002");
        Activity b = build(ParkingTempStopActivity.class, none).setup().get();
        assertTrue(waitFor(() -> texts(screen(b)).contains("未找到该车辆的停车记录"), 5000));
    }

    /** E3, the OLD owe-pay screen as its record list opens it: the bottom pay button checks what the car owes. */
    @Test
    public void e3_oldOwePayChecksTheFee() throws Exception {
        ownRoom("13900003002");
        BillRoutes.parkCar(APP, cmty, "粤BE3003", 150);
        // Opened with fromHistory true and the plate under str_chepai, the way its record list
        // opens it.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), TemporaryParkingOwePayActivity.class)
                .putExtra("str_chepai", "粤BE3003").putExtra("fromHistory", true);
        Activity a = build(TemporaryParkingOwePayActivity.class, i).setup().get();
        tap(a, R.id.bottom_pay);
        // For the same 150 parked, the fee check shows 15.0 in a dialog.
        dialogWith("待缴金额：¥15.0");
        // Reads BaseActivity's private field, which is null once the loading dialog has been
        // dismissed.
        assertNull(field(com.sytenia.neighborhood.base.BaseActivity.class, a, "mCustomProgressDialog"));   // the loading dialog is gone
    }

    @Test
    public void e4_renewMonthCard() throws Exception {
        ownRoom("13900004001");
        // A card at 300 a month, whose end date the screen shows once loaded.
        BillRoutes.monthCard(APP, cmty, "粤BE4001", "2030-01-31", 300);
        Activity a = build(ParkMonthCardActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ParkMonthCardActivity.class).putExtra("carNumber", "粤BE4001")).setup().get();
        assertTrue(waitFor(() -> texts(screen(a)).contains("2030-01-31"), 5000));
        // Two taps add two months to the one shown. Three months at 300 make 900.00, and the new
        // end is the last day three months after the card's end.
        tap(a, R.id.tv_month_add);
        tap(a, R.id.tv_month_add);
        assertTrue(texts(screen(a)), texts(screen(a)).contains("900.00"));
        assertTrue(texts(screen(a)).contains("2030-04-30"));
        tap(a, R.id.tv_confirm);
        ActivityController<CheckOutActivity> c = checkout(a);
        UnifyPayPlugin.setAnswerPaid(true);
        payWith(c, 1, "com.eg.android.AlipayGphone");
        BillRoutes.Order o = BillRoutes.orders(APP).get(BillRoutes.orders(APP).size() - 1);
        assertEquals("900.00", o.amount);
        // The server keeps the old end until the order is paid; BillRoutes.paid then moves it.
        assertEquals("2030-01-31", BillRoutes.monthCardEnd(APP, "粤BE4001"));
        BillRoutes.paid(APP, o.orderNo);
        assertEquals("2030-04-30", BillRoutes.monthCardEnd(APP, "粤BE4001"));
    }

    /** Nothing in the app starts the booking list (only an unused "visitor booking" function flag points at it): started from its own intent. */
    @Test
    public void e7_bookVisitorCar() throws Exception {
        ownRoom("13900007001");
        Activity list = build(CarAppointmentActivity.class).setup().get();
        clickShown(screen(list), "添加申请");
        Intent add = nextStarted(list);
        Activity a = build(AddCarAppointmentActivity.class, add).setup().get();
        ((EditText) a.findViewById(R.id.et_visitor_phone)).setText("13700000007");
        tap(a, R.id.commit_btn);
        assertEquals("请填写访客名称", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.et_visitor_name)).setText("王访客");
        tap(a, R.id.tv_park_car_number_province);
        clickShown(dialogWith("粤"), "粤");
        tap(a, R.id.tv_park_car_number_city_code);
        clickShown(dialogWith("B"), "B");
        ((EditText) a.findViewById(R.id.et_park_car_num)).setText("E7001");
        tap(a, R.id.commit_btn);
        assertTrue(waitFor(a::isFinishing, 5000));
        // The visit date is whatever the screen shows by default. It is read back to build the
        // expected booking line of plate, name, phone and day.
        String day = ((android.widget.TextView) a.findViewById(R.id.tv_visit_date)).getText().toString();
        assertEquals(java.util.List.of("粤BE7001 王访客 13700000007 " + day), BillRoutes.bookings(APP, "13900007001"));

        Activity again = build(CarAppointmentActivity.class).setup().get();
        assertTrue(waitFor(() -> texts(laidOut(again)).contains("粤BE7001"), 5000));
    }

    /** ParkingMainActivity is started by nothing in the app (only by its own children): started from its own intent. */
    @Test
    public void e5_registerMonthCardOnTheOldParkingScreen() throws Exception {
        ownRoom("13900005001");
        BillRoutes.monthCard(APP, cmty, "粤BE5001", "2030-06-30", 280);   // a card the user has not registered yet
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ParkingMainActivity.class).putExtra("park_func", "1,2,4");
        ActivityController<ParkingMainActivity> main = build(ParkingMainActivity.class, i).setup();
        tap(main.get(), R.id.btn_monthcard_register);
        Intent reg = nextStarted(main.get());
        // Uses the same register Intent twice. The first submit registers the card and finishes;
        // the second gets the already-registered message.
        for (int round = 0; round < 2; round++) {
            Activity r = build(ParkingCarRegisterActivity.class, reg).setup().get();
            enterPlate(r, "BE5001");
            tap(r, R.id.submit);
            if (round == 0) assertTrue(waitFor(r::isFinishing, 5000));
            else assertTrue(waitFor(() -> r.getString(R.string.parking_message_car_registered).equals(ShadowToast.getTextOfLatestToast()), 5000));
        }
        // The card's holder is now this user's phone.
        assertEquals("13900005001", BillRoutes.monthCardHolder(APP, "粤BE5001"));
        main.pause().resume();   // back on the parking screen: the list reloads
        assertTrue(waitFor(() -> texts(laidOut(main.get())).contains("粤BE5001"), 5000));
        assertTrue(texts(laidOut(main.get())), texts(laidOut(main.get())).contains("有效期：2030-06-30"));
    }

    /** E5, a card in the user's other community: the area row lists the user's communities, and the one picked goes with the plate. */
    @Test
    public void e5_registerMonthCardInTheOtherCommunity() throws Exception {
        ownRoom("13900005003");   // the first community, the one the screen starts with
        // A second community with a room for the same user at role 0; the card is seeded in this
        // community.
        AppServer.Community other = APP.addCommunity("星河二期", "0755-88880002");
        APP.addMember(APP.addRoom(other.id, "5003", "3栋", "1单元").id, "13900005003", 0);
        BillRoutes.monthCard(APP, other.id, "粤BE5003", "2030-06-30", 280);
        Intent reg = new Intent(RuntimeEnvironment.getApplication(), ParkingCarRegisterActivity.class).putExtra("add_other", true);
        Activity r = build(ParkingCarRegisterActivity.class, reg).setup().get();
        tap(r, R.id.rl_choose_area);
        // The picker starts only after an asynchronous step, so the test waits to see it queued
        // before taking it.
        assertTrue(waitFor(() -> shadowOf(r).peekNextStartedActivityForResult() != null, 5000));
        Intent picker = shadowOf(r).getNextStartedActivityForResult().intent;
        assertEquals(SingleSelectActivity.class.getName(), picker.getComponent().getClassName());
        Activity pick = build(SingleSelectActivity.class, picker).setup().get();
        tap(laidOut(pick), "星河二期");
        assertTrue(pick.isFinishing());
        // Hands the picked community back, after which the area view shows its name.
        shadowOf(r).receiveResult(picker, shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());
        assertEquals("星河二期", ((android.widget.TextView) r.findViewById(R.id.tv_choose_area)).getText().toString());

        enterPlate(r, "BE5003");
        tap(r, R.id.submit);
        assertTrue(waitFor(r::isFinishing, 5000));
        // The card seeded in the other community now lists this user as holder.
        assertEquals("13900005003", BillRoutes.monthCardHolder(APP, "粤BE5003"));
    }

    /** E5, the other half: a new month card for the user's community (both licence photos handed back by the photo picker). */
    @Test
    public void e5_applyForNewMonthCard() throws Exception {
        ownRoom("13900005002");
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ParkingMainActivity.class).putExtra("park_func", "1,2,4");
        ActivityController<ParkingMainActivity> main = build(ParkingMainActivity.class, i).setup();
        tap(main.get(), R.id.btn_apply_car_cert);
        Activity a = build(ParkingAddApplyActivity.class, nextStarted(main.get())).setup().get();
        tap(a, R.id.tv_agreement);
        assertTrue(waitFor(() -> shadowOf(a).peekNextStartedActivity() != null, 5000));
        Intent terms = nextStarted(a);
        assertEquals(WebViewActivity.class.getName(), terms.getComponent().getClassName());
        // The agreement link opens WebViewActivity, whose url extra is the agreement page for cmty
        // and type 0.
        assertTrue(terms.getStringExtra("url").endsWith("park/agreementPage?orgId=" + cmty + "&type=0"));
        // Empties the Intents started for a result, so the photo-view taps below read their own.
        while (shadowOf(a).getNextStartedActivityForResult() != null) { }

        enterPlate(a, "BE5002");
        ((EditText) a.findViewById(R.id.et_xinghao)).setText("比亚迪 秦");
        tap(a, R.id.submit);
        assertEquals(a.getString(R.string.parking_please_input_xingshizheng), ShadowToast.getTextOfLatestToast());   // no photo yet

        File photo = new File(a.getCacheDir(), "licence.jpg");
        // Writes a real 64 by 40 JPEG to the cache, so the path handed back points at an image
        // file.
        Bitmap.createBitmap(64, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, new FileOutputStream(photo));
        // Taps each of the two licence photo views. Each starts SelectPicActivity for a result,
        // answered with RESULT_OK and the path under SelectPicActivity.IMAGE_PATH.
        for (int id : new int[]{R.id.iv_xingshizheng, R.id.iv_jiashizheng}) {
            tap(a, id);
            Intent picker = shadowOf(a).getNextStartedActivityForResult().intent;
            assertEquals(SelectPicActivity.class.getName(), picker.getComponent().getClassName());
            shadowOf(a).receiveResult(picker, Activity.RESULT_OK, new Intent(picker).putExtra(SelectPicActivity.IMAGE_PATH, photo.getPath()));
        }
        tap(a, R.id.submit);
        assertTrue(waitFor(a::isFinishing, 5000));
        // One application is recorded: plate, model without the space, and the community id.
        assertEquals(java.util.List.of("粤BE5002 比亚迪秦 " + cmty), BillRoutes.monthCardApplications(APP, "13900005002"));
        main.pause().resume();
        assertTrue(waitFor(() -> texts(laidOut(main.get())).contains("粤BE5002"), 5000));
        // The reloaded list shows the new plate with the apply-state text.
        assertTrue(texts(laidOut(main.get())).contains(a.getString(R.string.parking_card_apply)));
    }

    @Test
    public void e8_parkingRecordsAndInvoice() throws Exception {
        ownRoom("13900008001");
        // A paid temporary-parking order of 12.00 for this user, plate and community.
        BillRoutes.Order o = BillRoutes.paidTempParking(APP, "13900008001", cmty, "粤BE8001", "12.00");
        Activity home = build(ParkingCarNumPayActivity.class).setup().get();
        // 车辆开票: the server's invoice-management page, for this user
        tap(home, R.id.tv_car_invoice);
        // The invoice page opens after an asynchronous step, so the test waits for it without
        // taking it from the queue.
        assertTrue(waitFor(() -> shadowOf(home).peekNextStartedActivity() != null, 5000));
        Intent manage = nextStarted(home);
        assertEquals(WebViewActivity.class.getName(), manage.getComponent().getClassName());
        // The extras, as a string, must hold the server base URL's invoice-manage page with source
        // TC and this user's phone.
        assertTrue(String.valueOf(manage.getExtras()), String.valueOf(manage.getExtras())
                .contains(APP.baseUrl() + "invoice/manage?source=TC&userPhone=13900008001"));

        // the pay-success screen leads to the same history
        Activity success = build(PaySuccessActivity.class).setup().get();
        tap(success, R.id.look_history);
        assertEquals(ParkingPayHistoryActivity.class.getName(), nextStarted(success).getComponent().getClassName());

        tap(home, R.id.tv_car_pay_record);
        Intent i = nextStarted(home);
        Activity h = build(ParkingPayHistoryActivity.class, i).setup().get();
        assertTrue(waitFor(() -> texts(laidOut(h)).contains("粤BE8001"), 5000));
        assertTrue(texts(laidOut(h)).contains("12.00"));
        // Empties what the screen started while loading, so later nextStarted calls see the taps'
        // Intents.
        while (nextStarted(h) != null) { }

        // the three actions of the list: month, type, consolidated invoice. Each choice sends a request of its own and none
        // cancels an earlier one, so each step waits for its own reply before the next: a later reply would else land first
        // and the earlier one overwrite it.
        String month = String.format("%tY-%<tm", new java.util.Date());
        assertEquals(month, ((android.widget.TextView) h.findViewById(R.id.tv_time)).getText().toString());
        RecyclerView ry = h.findViewById(R.id.ry);
        // Kept to compare by identity, because the reply to 确定 sets a new models list.
        Object before = models(ry);
        tap(h, R.id.tv_time);
        // Confirms the month picker unchanged: the same month is sent as a new request.
        tap(screen(h), "确定");
        assertTrue(waitFor(() -> models(ry) != before, 5000));   // the month's reply: a list of its own
        assertEquals(month, ((android.widget.TextView) h.findViewById(R.id.tv_time)).getText().toString());
        assertTrue(texts(laidOut(h)), texts(laidOut(h)).contains("粤BE8001"));
        tap(h, R.id.tv_type);
        // The type choices live in a popup window, whose content view is laid out before the tap.
        View types = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        tap(laidOut(types), h.getString(R.string.parking_type_month));
        assertTrue(waitFor(() -> h.getString(R.string.parking_type_month).equals(
                ((android.widget.TextView) h.findViewById(R.id.tv_type)).getText().toString()), 5000));
        assertTrue(waitFor(() -> emptyShown(h), 5000));   // the month cards' reply: the empty state
        assertFalse(texts(laidOut(h)).contains("粤BE8001"));   // a temporary-parking order: not a month card's
        tap(h, R.id.tv_type);
        tap(laidOut(types), h.getString(R.string.parking_type_temp));
        assertTrue(waitFor(() -> texts(laidOut(h)).contains("粤BE8001"), 5000));   // after the empty state: only this reply
        tap(h, R.id.tv_consolidated_invoice);
        Intent consolidate = nextStarted(h);
        assertEquals(ConsolidateInvoiceActivity.class.getName(), consolidate.getComponent().getClassName());
        // The consolidated invoice receives the listed records as a parcelable list, with one
        // record here.
        assertEquals(1, consolidate.getParcelableArrayListExtra("list").size());

        // a record's detail: the order, not yet invoiced
        tap(row(h.findViewById(R.id.ry), 0).findViewById(R.id.item));
        Intent detail = nextStarted(h);
        assertEquals(CarInvoiceDetailActivity.class.getName(), detail.getComponent().getClassName());
        Activity d = build(CarInvoiceDetailActivity.class, detail).setup().get();
        assertTrue(texts(laidOut(d)), waitFor(() -> texts(laidOut(d)).contains(o.orderNo), 5000));
        // The detail offers do_invoice because the order has no invoice yet.
        assertTrue(texts(laidOut(d)).contains(d.getString(R.string.do_invoice)));

        // The list row's own invoice button, taken from the same row 0.
        View invoice = row(h.findViewById(R.id.ry), 0).findViewById(R.id.tv_do_invoice);
        assertEquals(h.getString(R.string.do_invoice), ((android.widget.TextView) invoice).getText().toString());
        tap(invoice);
        // The invoice page opens asynchronously; if it never does, the latest toast is the failure
        // text.
        assertTrue("toast " + ShadowToast.getTextOfLatestToast(), waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null, 5000));
        Intent web = nextStarted(h);
        // The web page's extras name the invoice page for this order number.
        assertTrue(String.valueOf(web.getExtras()), String.valueOf(web.getExtras()).contains("https://invoice.example/park?order=" + o.orderNo));
        // After the tap, the seeded order's invoiceStatus reads 1.
        assertEquals(1, o.invoiceStatus);
    }

    /** A tenant's application: six photos (the camera's result handed back as Android would), a signed relation proof, upload, submit. */
    @Test
    public void e6_parkingSpaceApplication() throws Exception {
        ownRoom("13900006001");
        ActivityController<VipMainListActivity> list = build(VipMainListActivity.class).setup();
        tap(list.get(), R.id.btn_add_request);
        // The add dialog offers application kinds. Tapping 租户车位申请 starts VipFormActivity for a
        // result.
        tap(dialogWith("租户车位申请"), "租户车位申请");
        Intent formIntent = shadowOf(list.get()).getNextStartedActivityForResult().intent;
        Activity f = build(VipFormActivity.class, formIntent).setup().get();
        // lv_list holds the six photo rows, which are tapped by position.
        RecyclerView ry = f.findViewById(R.id.lv_list);
        tap(f, R.id.btn_add_request);
        // Submitting with no photos names the first one missing.
        assertEquals("请选择：业主身份证正面照片", ShadowToast.getTextOfLatestToast());
        File photo = new File(f.getCacheDir(), "id.jpg");
        Bitmap.createBitmap(64, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, new FileOutputStream(photo));
        // Goes through rows 0 to 5 in turn. Each offers 拍照, and the camera start it makes is
        // answered here with IMAGE_PATH set to the same JPEG.
        for (int pos = 0; pos < 6; pos++) {
            tap(row(ry, pos));
            clickShown(dialogWith("拍照"), "拍照");
            Intent camera = shadowOf(f).getNextStartedActivityForResult().intent;   // the camera needs a device
            shadowOf(f).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("IMAGE_PATH", photo.getPath()));
        }
        tap(f, R.id.btn_add_request);
        // With all six photos in, the next missing item is the signed relation proof.
        assertEquals("请签署关系证明", ShadowToast.getTextOfLatestToast());

        tap(f, R.id.v_relation_express);
        Intent signIntent = shadowOf(f).getNextStartedActivityForResult().intent;
        Activity sign = build(VipSignatureActivity.class, signIntent).setup().get();
        View pad = laidOut(sign).findViewById(R.id.signature_pad);
        // Draws one stroke: down at 20,20, moves for x from 30 to 190 in steps of ten with y = 20
        // + x/3 (30 up to 83), and up at 200,80. Event times rise with x so the pad sees a drawn
        // line.
        long t = android.os.SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 20, 0));
        for (int x = 30; x < 200; x += 10) pad.dispatchTouchEvent(MotionEvent.obtain(t, t + x, MotionEvent.ACTION_MOVE, x, 20 + x / 3, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_UP, 200, 80, 0));
        // Saving finishes the signature screen with a result, which is handed back to the form.
        tap(sign, R.id.btn_keep);
        assertTrue(sign.isFinishing());
        shadowOf(f).receiveResult(signIntent, shadowOf(sign).getResultCode(), shadowOf(sign).getResultIntent());

        tap(f, R.id.btn_add_request);
        assertTrue(waitFor(f::isFinishing, 5000));
        java.util.List<java.util.Map<String, String>> forms = BillRoutes.vipForms(APP, "13900006001");
        assertEquals(1, forms.size());
        // The form's type field is 2. The relation proof's stored path starts with /upload/, so it
        // was uploaded before the submit.
        assertEquals("2", forms.get(0).get("type"));
        assertTrue(forms.get(0).toString(), forms.get(0).get("kinshipCertificatePhoto").startsWith("/upload/"));
        // The list gets the form's result code with no data and then shows the new form as 审核中.
        shadowOf(list.get()).receiveResult(formIntent, shadowOf(f).getResultCode(), null);
        assertTrue(waitFor(() -> texts(laidOut(list.get())).contains("审核中"), 5000));
    }

    /** Picks the province 粤 and types the six characters of plate into the plate boxes. */
    private static void enterPlate(Activity a, String plate) throws Exception {
        tap(a, R.id.tv_license_province);
        clickShown(dialogWith("粤"), "粤");
        int[] boxes = {R.id.et_license_num_1, R.id.et_license_num_2, R.id.et_license_num_3, R.id.et_license_num_4,
                R.id.et_license_num_5, R.id.et_license_num_6};
        // Box b gets character b of plate, so BE5001 fills B, E, 5, 0, 0 and 1; plate needs at
        // least six characters.
        for (int b = 0; b < boxes.length; b++) ((EditText) a.findViewById(boxes[b])).setText(plate.substring(b, b + 1));
    }
}
