package com.galvivik.xinghe.community;

import static com.galvivik.xinghe.JobTestSupport.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.galvivik.xinghe.R;
import com.galvivik.xinghe.standin.AppServer;
import com.galvivik.xinghe.standin.CommunityRoutes;
import com.sytenia.neighborhood.groupon.AddGroupActivity;
import com.sytenia.neighborhood.groupon.GoodsDetailActivity;
import com.sytenia.neighborhood.groupon.GoodsListActivity;
import com.sytenia.neighborhood.groupon.AffirmOrderActivity;
import com.sytenia.neighborhood.groupon.PayOrderActivity;
import com.sytenia.neighborhood.groupon.MyOrderListActivity;
import com.sytenia.neighborhood.groupon.MyOrderDetailActivity;
import com.sytenia.neighborhood.groupon.orderevaluate.OrderEvaluateActivity;
import com.sytenia.neighborhood.groupon.orderevaluate.OrderEvaluteInfoActivity;
import com.sytenia.neighborhood.model.user.UserImage;
import com.sytenia.neighborhood.selectorimage.SelectPicActivity;
import com.sytenia.neighborhood.view.RatingBar;
import android.widget.GridView;
import com.sytenia.neighborhood.groupon.chooseadress.ChooseAdressActivity;
import com.sytenia.neighborhood.groupon.chooseadress.NewAdressActivity;
import com.sytenia.neighborhood.view.SwipeMenuLayout;
import android.widget.EditText;
import android.widget.TextView;
import org.robolectric.shadows.ShadowToast;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GrouponJobsTest {
    private CommunityRoutes shop;

    @After
    public void tearDown() { closeScreens(); }

    @Before
    public void setUp() throws Exception {
        servers();
        loggedIn(AppServer.SEED_PHONE, AppServer.SEED_PASSWORD);
        shop = CommunityRoutes.of(APP);
    }

    /** H1: the goods list shows the group-buy goods with their prices; a row opens the goods' detail. */
    @Test
    public void browseGoods() throws Exception {
        CommunityRoutes.Goods g = shop.addGoods("东北大米5kg" + System.nanoTime(), 39.9, 59.0, 100, "5kg");
        GoodsListActivity a = build(GoodsListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GoodsListActivity.class)).setup().get();
        View root = a.getWindow().getDecorView();
        assertTrue(waitFor(() -> texts(root).contains(g.name), 5000));
        assertTrue(texts(root).contains("¥39.9"));
        ListView list = ((com.handmark.pulltorefresh.library.PullToRefreshListView) root.findViewById(R.id.xlv_goodslist)).getRefreshableView();
        int pos = 0;
        while (list.getItemIdAtPosition(pos) != g.id) pos++;
        tap(list.getChildAt(pos - list.getFirstVisiblePosition()));
        Intent detail = nextStarted(a);
        assertEquals(GoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(g.id, detail.getIntExtra(GoodsDetailActivity.GOODS_ID, 0));
    }

    /** H2: the goods detail shows the goods, its comments tab the buyers' comments, and buying offers its SKUs. */
    @Test
    public void goodsDetailCommentsAndSku() throws Exception {
        CommunityRoutes.Goods g = shop.addGoods("赣南脐橙" + System.nanoTime(), 29.9, 45.0, 50, "3斤装", "5斤装");
        shop.addGoodsComment(g, "邻居小王", "橙子很甜，下次还买", 5);
        Intent i = new Intent(RuntimeEnvironment.getApplication(), GoodsDetailActivity.class)
                .putExtra(GoodsDetailActivity.GOODS_ID, g.id).putExtra(GoodsDetailActivity.GROUP_ID, g.commonId);
        ActivityController<GoodsDetailActivity> screen = build(GoodsDetailActivity.class, i).setup();
        View root = screen.get().getWindow().getDecorView();
        assertTrue(waitFor(() -> texts(root).contains(g.name), 5000));
        tap(root, R.id.navigation_tab_two);
        assertTrue(waitFor(() -> texts(root).contains("橙子很甜，下次还买"), 5000));
        tap(root, R.id.btn_buy);
        assertTrue(waitFor(() -> {
            android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            return d != null && texts(d.getWindow().getDecorView()).contains("5斤装");
        }, 3000));

        // Rotated with the buy dialog open: the dialog comes back with the SKUs.
        screen.recreate();
        assertTrue(waitFor(() -> {
            android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && texts(d.getWindow().getDecorView()).contains("5斤装");
        }, 3000));
    }

    /** H4: the address list shows the user's addresses; one is made the default, edited (a blank name refused), another deleted. */
    @Test
    public void manageAddresses() throws Exception {
        String phone = "139" + String.format("%08d", System.nanoTime() % 100000000);
        APP.addUser(phone, "abc123", "收货人");
        loggedIn(phone, "abc123");
        CommunityRoutes.Address home = shop.addAddress(phone, "张三", "13711112222", "科技园1号", true);
        CommunityRoutes.Address office = shop.addAddress(phone, "张三公司", "13711113333", "软件园2栋", false);
        office.provinceId = 330000; office.cityId = 330100; office.areaId = 330106;   // 浙江省杭州市西湖区
        ChooseAdressActivity a = build(ChooseAdressActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ChooseAdressActivity.class).putExtra("id", String.valueOf(home.id))).setup().get();
        View root = a.getWindow().getDecorView();
        assertTrue(waitFor(() -> texts(root).contains("张三公司  13711113333"), 5000));
        assertTrue(texts(root).contains("浙江省杭州市西湖区软件园2栋"));   // the region's text from its ids
        tap(row(root, "张三公司  13711113333"), R.id.setting_default_adress);
        assertTrue(waitFor(() -> office.isDefault == 1 && home.isDefault == 0, 5000));

        tap(row(root, "张三公司  13711113333"), R.id.choose_adapter_edit);
        Intent toEdit = nextStarted(a);
        assertEquals(NewAdressActivity.class.getName(), toEdit.getComponent().getClassName());
        NewAdressActivity edit = build(NewAdressActivity.class, toEdit).setup().get();
        EditText name = edit.findViewById(R.id.new_adress_name);
        name.setText("");
        tap(edit, R.id.use_save);
        assertEquals(edit.getString(R.string.address_phone_name), ShadowToast.getTextOfLatestToast());
        name.setText("李四");
        ((EditText) edit.findViewById(R.id.new_adress_info)).setText("软件园3栋");
        tap(edit, R.id.use_save);
        assertTrue(waitFor(() -> "李四".equals(office.name) && "软件园3栋".equals(office.postfix), 5000));

        tap(row(root, "张三  13711112222"), R.id.chooose_adapter_delete);
        assertTrue(waitFor(() -> shop.addresses(phone).size() == 1, 5000));
    }

    /** The list row (a swipe-menu item) that shows this text. */
    static View row(View v, String text) {
        if (v instanceof SwipeMenuLayout && texts(v).contains(text)) return v;
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                View r = row(((android.view.ViewGroup) v).getChildAt(i), text);
                if (r != null) return r;
            }
        return null;
    }

    /** H3: from the goods detail the user picks a SKU and a count (none picked is refused), confirms the order to the default address and pays; the pay SDK answers not paid. */
    @Test
    public void placeOrder() throws Exception {
        String phone = "137" + String.format("%08d", System.nanoTime() % 100000000);
        APP.addUser(phone, "abc123", "买家");
        loggedIn(phone, "abc123");
        CommunityRoutes.Address home = shop.addAddress(phone, "王五", "13722223333", "桃园路8号", true);
        CommunityRoutes.Goods g = shop.addGoods("土鸡蛋30枚" + System.nanoTime(), 25.0, 35.0, 10, "30枚");
        // A neighbour has joined the group (a paid order): the detail counts the buyers and lists them.
        String neighbour = "138" + String.format("%08d", System.nanoTime() % 100000000);
        APP.addUser(neighbour, "abc123", "邻居老李");
        shop.addAddress(neighbour, "老李", "13833334444", "桃园路9号", true);
        shop.addOrder(neighbour, g, 1).state = 2;
        Intent i = new Intent(RuntimeEnvironment.getApplication(), GoodsDetailActivity.class)
                .putExtra(GoodsDetailActivity.GOODS_ID, g.id).putExtra(GoodsDetailActivity.GROUP_ID, g.commonId);
        GoodsDetailActivity a = build(GoodsDetailActivity.class, i).setup().get();
        assertTrue(waitFor(() -> texts(a.getWindow().getDecorView()).contains(g.name), 5000));
        assertTrue(texts(a.getWindow().getDecorView()).contains(a.getString(R.string.goods_detail_group_num, 1)));
        tap(a.getWindow().getDecorView(), a.getString(R.string.purchased_neighbor_num, 1));
        Activity group = build(AddGroupActivity.class, nextStarted(a)).setup().get();
        assertTrue(waitFor(() -> texts(group.getWindow().getDecorView()).contains("邻居老李"), 5000));
        tap(a, R.id.btn_buy);
        idle(300);
        View dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView();
        tap(dialog, R.id.btn_ok);
        assertEquals(a.getString(R.string.please_select_goods_item), ShadowToast.getTextOfLatestToast());
        GridView skus = dialog.findViewById(R.id.sku_grid);
        tap(skus.getChildAt(0));
        tap(dialog, R.id.goods_count_add);
        tap(dialog, R.id.btn_ok);
        Intent toAffirm = nextStarted(a);
        assertEquals(AffirmOrderActivity.class.getName(), toAffirm.getComponent().getClassName());

        AffirmOrderActivity affirm = build(AffirmOrderActivity.class, toAffirm).setup().get();
        assertTrue(waitFor(() -> texts(affirm.getWindow().getDecorView()).contains("桃园路8号"), 5000));
        tap(affirm, R.id.add_order_btn);
        assertTrue(waitFor(affirm::isFinishing, 5000));
        CommunityRoutes.Order order = shop.orders.get(0);
        assertEquals(2, order.num);
        assertEquals(50.0, order.total, 0.001);
        assertEquals(home.id, order.addressId);
        assertEquals(1, order.state);
        Intent toPay = nextStarted(affirm);
        assertEquals(PayOrderActivity.class.getName(), toPay.getComponent().getClassName());
        assertEquals(Integer.parseInt(order.id), toPay.getIntExtra("payOrderId", 0));

        // Paying by Alipay: the SDK stand-in answers "cancelled", so the order stays unpaid and the page stays open.
        PayOrderActivity pay = build(PayOrderActivity.class, toPay).setup().get();
        assertTrue(texts(pay.getWindow().getDecorView()).contains("50.00"));
        tap(pay, R.id.pay_sure);
        assertTrue(waitFor(() -> order.payRequests.contains("0"), 5000));
        // The SDK's answer comes on its own thread after the pay order's reply: the page is checked once it has had it.
        assertTrue(waitFor(() -> "取消支付".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertEquals(1, order.state);
        assertFalse(pay.isFinishing());
    }

    /** H3: an unpaid order whose pay time has run out, paid from my orders: the pay page shows 00:00 and stays, and paying says it is overtime. */
    @Test
    public void payOrderTimeRunOut() throws Exception {
        String phone = buyer("134", "孙八", "13455556666", "枫林路3号");
        CommunityRoutes.Goods g = shop.addGoods("奶油草莓" + System.nanoTime(), 30.0, 40.0, 5, "1斤装");
        CommunityRoutes.Order order = shop.addOrder(phone, g, 1);
        order.payLoseTime = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.CHINA).format(new java.util.Date());   // paying closed just now
        MyOrderListActivity list = tapUnpaid(g.name, R.id.my_order_list_operation_btn1);
        Intent toPay = nextStarted(list);
        assertEquals(0, toPay.getIntExtra("remainSec", -1));
        PayOrderActivity pay = build(PayOrderActivity.class, toPay).setup().get();
        assertTrue(waitFor(() -> texts(pay.getWindow().getDecorView()).contains("支付剩余时间：00:00"), 3000));
        assertFalse(pay.isFinishing());
        tap(pay, R.id.pay_sure);
        assertTrue(texts(shownDialog().getWindow().getDecorView()).contains(pay.getString(R.string.msg_pay_overtime)));
        assertTrue(order.payRequests.isEmpty());
    }

    /** H3: an unpaid order with 20 minutes left to pay, paid from its detail: the pay page counts down from those 20 minutes. */
    @Test
    public void payOrderFromDetailKeepsTimeLeft() throws Exception {
        String phone = buyer("137", "周九", "13766667777", "松柏路6号");
        CommunityRoutes.Goods g = shop.addGoods("新鲜蓝莓" + System.nanoTime(), 20.0, 28.0, 5, "125g");
        CommunityRoutes.Order order = shop.addOrder(phone, g, 1);
        order.payLoseTime = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.CHINA)
                .format(new java.util.Date(System.currentTimeMillis() + 20 * 60_000L));
        MyOrderListActivity list = tapUnpaid(g.name, R.id.goods_content_layout);
        MyOrderDetailActivity d = build(MyOrderDetailActivity.class, nextStarted(list)).setup().get();
        assertTrue(waitFor(() -> texts(d.getWindow().getDecorView()).contains(g.name)
                && d.findViewById(R.id.left_time).isShown(), 5000));
        tap(d, R.id.order_detail_operation_btn1);
        Intent toPay = nextStarted(d);
        assertEquals(PayOrderActivity.class.getName(), toPay.getComponent().getClassName());
        int remain = toPay.getIntExtra("remainSec", -1);
        assertTrue("remainSec " + remain, remain > 19 * 60 && remain <= 20 * 60);
        PayOrderActivity pay = build(PayOrderActivity.class, toPay).setup().get();
        assertTrue(waitFor(() -> texts(pay.getWindow().getDecorView()).contains("支付剩余时间：19:"), 3000));
    }

    /** H5: my unpaid orders list the order; cancelling it (after confirming) cancels it on the server and returns the stock; confirming receipt of a shipped order finishes it. */
    @Test
    public void cancelOrder() throws Exception {
        String phone = buyer("136", "赵六", "13633334444", "湖景路1号");
        CommunityRoutes.Goods g = shop.addGoods("有机蔬菜箱" + System.nanoTime(), 68.0, 88.0, 5, "家庭装");
        CommunityRoutes.Order order = shop.addOrder(phone, g, 2);
        MyOrderListActivity a = tapUnpaid(g.name, R.id.my_order_list_operation_btn2);
        sure(a);
        assertTrue(waitFor(() -> order.state == 0, 5000));
        assertEquals(5, g.storage);

        // A shipped order: confirming receipt on the to-receive tab finishes it.
        CommunityRoutes.Order shipped = shop.addOrder(phone, g, 1);
        shipped.state = 3;
        MyOrderListActivity b = build(MyOrderListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyOrderListActivity.class).putExtra("type", 3)).setup().get();
        View root = b.getWindow().getDecorView();
        // The pager holds the to-ship and to-rate pages beside this one (three pages), each loading its list as well; the
        // to-rate page lists a finished order, so its load must have been answered before the receipt is confirmed, or an
        // answer made after it would show the order again.
        android.view.ViewGroup pages = b.findViewById(R.id.pager);
        assertTrue(waitFor(() -> texts(root).contains(g.name) && pages.getChildCount() == 3 && loaded(pages, g.name), 5000));
        for (View v : root.getTouchables())
            if (v.getId() == R.id.my_order_list_operation_btn1 && v.isShown()) { tap(v); break; }
        sure(b);
        assertTrue(waitFor(() -> shipped.state == 4 && "确认收货成功".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertTrue(waitFor(() -> !texts(root).contains(g.name), 5000));
    }

    /**
     * H5: in a shipped order's detail (opened from the to-receive list) the receipt is extended, then confirmed; the
     * finished order is rated with stars, a text (an empty text refused) and a photo, the rating shows and the server
     * holds it; the order is then deleted.
     */
    @Test
    public void extendConfirmRateDeleteOrder() throws Exception {
        String phone = buyer("135", "钱七", "13544445555", "江畔路2号");
        CommunityRoutes.Goods g = shop.addGoods("农家土蜂蜜" + System.nanoTime(), 45.0, 60.0, 5, "500g");
        CommunityRoutes.Order order = shop.addOrder(phone, g, 1);
        order.state = 3;
        MyOrderListActivity list = build(MyOrderListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyOrderListActivity.class).putExtra("type", 3)).setup().get();
        assertTrue(waitFor(() -> texts(list.getWindow().getDecorView()).contains(g.name), 5000));
        for (View v : list.getWindow().getDecorView().getTouchables())
            if (v.getId() == R.id.goods_content_layout && v.isShown()) { tap(v); break; }
        ActivityController<MyOrderDetailActivity> detail = build(MyOrderDetailActivity.class, nextStarted(list)).setup();
        MyOrderDetailActivity d = detail.get();
        View root = d.getWindow().getDecorView();
        assertTrue(waitFor(() -> texts(root).contains(g.name) && texts(root).contains(d.getString(R.string.extend_order)), 5000));

        tap(d, R.id.order_detail_operation_btn2);
        sure(d);
        assertTrue(waitFor(() -> order.extended && "延长收货成功".equals(ShadowToast.getTextOfLatestToast()), 5000));
        tap(d, R.id.order_detail_operation_btn1);
        sure(d);
        assertTrue(waitFor(() -> order.state == 4 && texts(root).contains(d.getString(R.string.go_eva)), 5000));

        tap(d, R.id.order_detail_eva);
        OrderEvaluateActivity rate = build(OrderEvaluateActivity.class, nextStarted(d)).setup().get();
        tap(rate, R.id.order_evalete_submit);
        assertEquals(rate.getString(R.string.please_enter_des), ShadowToast.getTextOfLatestToast());
        RatingBar stars = rate.findViewById(R.id.order_evalute_ratingBar);   // a drag on the stars it draws itself, not a tap
        float x = 3.5f * (stars.getHeight() + 5 * rate.getResources().getDisplayMetrics().density);   // on the 4th star
        stars.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 1, 0));
        stars.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, 1, 0));
        ((EditText) rate.findViewById(R.id.order_evalute_edt)).setText("蜂蜜很纯，包装也好");
        tap(rate, R.id.upload_imageview);
        File photo = new File(rate.getCacheDir(), "honey.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(64, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        UserImage picked = new UserImage();
        picked.setPath(photo.getPath());
        Intent pick = Shadows.shadowOf(rate).getNextStartedActivityForResult().intent;   // the picker hands its choice back
        Shadows.shadowOf(rate).receiveResult(pick, Activity.RESULT_OK,
                new Intent().putExtra(SelectPicActivity.IMAGE_LIST, new ArrayList<>(List.of(picked))));
        tap(rate, R.id.order_evalete_submit);
        assertTrue(waitFor(rate::isFinishing, 5000));
        assertEquals(4, order.stars);
        assertEquals("蜂蜜很纯，包装也好", order.evaluation);
        assertFalse(order.evaImages.isEmpty());
        OrderEvaluteInfoActivity info = build(OrderEvaluteInfoActivity.class, nextStarted(rate)).setup().get();
        assertTrue(waitFor(() -> texts(info.getWindow().getDecorView()).contains("蜂蜜很纯，包装也好"), 5000));

        detail.pause().resume();   // back to the order
        assertTrue(waitFor(() -> texts(root).contains(d.getString(R.string.look_eva)), 5000));
        tap(d, R.id.delete_order);
        sure(d);
        assertTrue(waitFor(() -> order.deleted && "删除成功".equals(ShadowToast.getTextOfLatestToast()), 5000));
    }

    /** Whether every page the pager holds shows its list's answer: the order's row (its name) or the "no data" hint. */
    static boolean loaded(android.view.ViewGroup pager, String name) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            String shown = texts(pager.getChildAt(i));
            if (!shown.contains(name) && !shown.contains("暂无数据")) return false;
        }
        return true;
    }

    /** A new buyer (a phone starting with prefix), logged in, whose default address is the one given; returns the phone. */
    private String buyer(String prefix, String contact, String mobile, String street) throws Exception {
        String phone = prefix + String.format("%08d", System.nanoTime() % 100000000);
        APP.addUser(phone, "abc123", "买家");
        loggedIn(phone, "abc123");
        shop.addAddress(phone, contact, mobile, street, true);
        return phone;
    }

    /** Opens my orders at the to-pay tab and, once it lists the goods, taps the shown order button of this id. */
    private static MyOrderListActivity tapUnpaid(String goods, int button) throws InterruptedException {
        MyOrderListActivity list = build(MyOrderListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyOrderListActivity.class).putExtra("type", 1)).setup().get();
        View root = list.getWindow().getDecorView();
        assertTrue(waitFor(() -> texts(root).contains(goods), 5000));
        View shown = null;
        for (View v : root.getTouchables())
            if (v.getId() == button && v.isShown()) shown = v;
        tap(shown);
        return list;
    }

    /** Confirms the latest dialog of the screen. */
    static void sure(Activity a) {
        clickShown(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), a.getString(R.string.personal_sure));
    }
}
