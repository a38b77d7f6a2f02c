/*
 * Checks the My house flows reached from the Me tab: room members and their roles, adding a family
 * member, an owner approving an application, following and editing one's own applications, and
 * applying to live in another's room. owner() seeds a user who owns a room in the seed community.
 * myHouse() walks that user from login to My house until its room list has rows. rowOf() finds a
 * laid-out row by its text. Server-side results are read through HomeRoutes: roles 0 for seeded
 * owners, 1 after making someone a renter, 2 for family; application status 0 waiting, 1 approved,
 * 2 rejected.
 */
package com.galvivik.xinghe.home;

import static com.galvivik.xinghe.JobTestSupport.*;
import static com.galvivik.xinghe.home.HomeJobsTest.home;
import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elmemex.mvvm.ui.main.MainActivity;
import com.elmemex.mvvm.ui.myhouse.ui.CommunityMyHouseActivity;
import com.galvivik.xinghe.R;
import com.galvivik.xinghe.standin.AppServer;
import com.galvivik.xinghe.standin.HomeRoutes;
import com.elmemex.mvvm.ui.myhouse.ui.ApplicationRecordActivity;
import com.sytenia.neighborhood.bind.AddResidentActivity;
import com.sytenia.neighborhood.bind.BindHouseChooseBuildActivity;
import com.sytenia.neighborhood.bind.BindHouseChooseInfoActivity;
import com.sytenia.neighborhood.bind.BindHouseChooseRoomActivity;
import com.sytenia.neighborhood.bind.BindHouseIdentityVerifyActivity;
import com.sytenia.neighborhood.bind.BindHouseSubmitAuditActivity;
import com.sytenia.neighborhood.bind.AuditStatusActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

/** My houses and residents, jobs J1-J5 (Me tab → my house). */
@RunWith(RobolectricTestRunner.class)
public class MyHouseJobsTest {
    /**
     * The first community APP yields, read at class load; owner() puts every room it makes here.
     */
    private static final AppServer.Community SEED_CMTY = APP.communities().iterator().next();

    @After
    public void tearDown() { closeScreens(); }

    @Before
    public void setUp() {
        servers();
    }

    /** An owner with a room in the seed community (their default), and that room. */
    static AppServer.Room owner(String phone) {
        // Names come from the phone's digits after the eighth: for 13900000401 that is 401, giving
        // room 7401 in 7栋 1单元 and user 业主401. Two phones ending alike would get the same room
        // name.
        AppServer.Room room = APP.addRoom(SEED_CMTY.id, "7" + phone.substring(8), "7栋", "1单元");
        APP.addUser(phone, "abc123", "业主" + phone.substring(8));
        APP.addMember(room.id, phone, 0);
        return room;
    }

    /** Opens My house from the Me tab, as the user does. */
    static CommunityMyHouseActivity myHouse(String phone) throws Exception {
        MainActivity main = home(phone, "abc123");
        tap(main, R.id.tab_tab_myself);
        // Waits until the Me tab shows a house name, meaning the user's house has loaded, before
        // tapping the My house entry.
        assertTrue(until(() -> main.findViewById(R.id.tv_myself_house_name) != null
                && ((TextView) main.findViewById(R.id.tv_myself_house_name)).length() > 0, 3000));
        tap(main, R.id.view_myself_house);
        Intent started = nextStarted(main);
        assertEquals(CommunityMyHouseActivity.class.getName(), started.getComponent().getClassName());
        CommunityMyHouseActivity a = build(CommunityMyHouseActivity.class, started).setup().get();
        RecyclerView list = a.findViewById(R.id.ry_my_house);
        // Returns only once the room list has a laid-out row, so callers can tap
        // list.getChildAt(0) at once.
        assertTrue(until(() -> list.getAdapter() != null && list.getChildCount() > 0, 8000));
        return a;
    }

    /**
     * Scans only the rows currently laid out as children, not every adapter item, and returns the
     * first whose text contains the given text, or null.
     */
    static View rowOf(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++)
            if (texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        return null;
    }

    @Test
    public void j4_myHouseShowsMembers_ownerLetsTheRenterPayThenRemovesThem() throws Exception {
        // Besides the owner, the room gets one member seeded as role 1 and one as role 2.
        AppServer.Room room = owner("13900000401");
        APP.addUser("13900000402", "abc123", "租客小李");
        APP.addMember(room.id, "13900000402", 1);
        APP.addUser("13900000403", "abc123", "家人阿珍");
        APP.addMember(room.id, "13900000403", 2);
        AppServer.Community other = APP.addCommunity("星河苑", "0755-44440000");
        // The owner also owns a room in a second community, which the switch at the end makes the
        // default.
        APP.addMember(APP.addRoom(other.id, "1401", "14栋", "1单元").id, "13900000401", 0);
        CommunityMyHouseActivity a = myHouse("13900000401");
        // The title shows the seed community, the owner's default.
        assertEquals(SEED_CMTY.name, ((TextView) a.findViewById(R.id.tv_my_house_name)).getText().toString());

        RecyclerView list = a.findViewById(R.id.ry_my_house);
        // Only after expanding does the room show its member rows.
        tap(list.getChildAt(0), R.id.item);   // expands the room
        assertTrue(until(() -> rowOf(list, "租客小李") != null, 3000));

        // The owner makes the family member a renter: the row shows the new role the server answers.
        tap(rowOf(list, "家人阿珍"), R.id.btn_set_member);
        idle(100);
        tap(shownDialog().getWindow().getDecorView(), R.id.positiveButton);
        // The label gains the renter suffix once the answer is shown, and the server's role for
        // that member becomes 1.
        assertTrue(until(() -> rowOf(list, "家人阿珍(租客)") != null, 5000));
        assertEquals(Integer.valueOf(1), HomeRoutes.of(APP).roleOf(room.id, "13900000403"));

        tap(rowOf(list, "租客小李"), R.id.btn_set_renter_pay);
        idle(100);
        tap(shownDialog().getWindow().getDecorView(), R.id.positiveButton);
        // The app's own reply toast too, so that reply cannot come after the removal's.
        assertTrue(waitFor(() -> HomeRoutes.of(APP).renterMayPay(room.id, "13900000402")
                && a.getString(R.string.set_member_success).equals(ShadowToast.getTextOfLatestToast()), 5000));

        // The row shows the renter may pay, and the confirmation is gone, before the removal starts.
        assertTrue(until(() -> shownDialog() == null && rowOf(list, "租客小李") != null
                && texts(rowOf(list, "租客小李")).contains(a.getString(R.string.personal_close_renter_pay)), 5000));
        tap(rowOf(list, "租客小李"), R.id.btn_delete_member);
        // Waits for the delete text in the shown dialog before confirming, so the positive button
        // tapped is that dialog's and not the earlier one's.
        assertTrue(until(() -> shownDialog() != null && texts(shownDialog().getWindow().getDecorView())
                .contains(a.getString(R.string.personal_tip_delete_member)), 5000));
        tap(shownDialog().getWindow().getDecorView(), R.id.positiveButton);
        // The renter's account still exists; only their row leaves the room list.
        assertTrue(until(() -> APP.user("13900000402") != null
                && !texts(list).contains("租客小李")
                && a.getString(R.string.personal_del_member_success).equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertEquals(a.getString(R.string.personal_del_member_success), ShadowToast.getTextOfLatestToast());

        // The owner's other community, from the switch entry, is made the default one.
        tap(a, R.id.tv_my_house_change);
        // startNext(null) brings up the screen the switch entry started.
        Activity others = startNext(null);
        RecyclerView cmtys = others.findViewById(R.id.ry);
        assertTrue(until(() -> rowOf(cmtys, "星河苑") != null, 5000));
        // Tapping a community row asks for confirmation before it becomes the default.
        tap(rowOf(cmtys, "星河苑"), R.id.cl_top_item);
        idle(100);
        tap(shownDialog().getWindow().getDecorView(), R.id.positiveButton);
        // The server's default community for the owner becomes the second one.
        assertTrue(waitFor(() -> other.id.equals(APP.user("13900000401").defaultCmty), 5000));
    }

    @Test
    public void j5_addAFamilyMember_phoneIsChecked() throws Exception {
        AppServer.Room room = owner("13900000501");
        // The member to add already has an account.
        APP.addUser("13900000502", "abc123", "家人");
        // The owner's room row opens the add-resident screen as My house does.
        CommunityMyHouseActivity house = myHouse("13900000501");
        RecyclerView list = house.findViewById(R.id.ry_my_house);
        // The add-resident entry sits on the owner's first room row.
        tap(list.getChildAt(0), R.id.child_item_add_resident);
        Intent started = nextStarted(house);
        assertEquals(AddResidentActivity.class.getName(), started.getComponent().getClassName());
        AddResidentActivity add = build(AddResidentActivity.class, started).setup().get();

        ((EditText) add.findViewById(R.id.et_phone)).setText("1390000");
        tap(add, R.id.add_member);
        assertEquals(add.getString(R.string.round_illegal_phone), ShadowToast.getTextOfLatestToast());

        ((EditText) add.findViewById(R.id.et_phone)).setText("13900000502");
        ((EditText) add.findViewById(R.id.et_name)).setText("家人");
        tap(add, R.id.add_member);
        // The screen finishes on success, and then the toast and the server's role 2 for the new
        // member are checked.
        assertTrue(waitFor(add::isFinishing, 5000));
        assertEquals(add.getString(R.string.add_member_success), ShadowToast.getTextOfLatestToast());
        assertEquals(Integer.valueOf(2), HomeRoutes.of(APP).roleOf(room.id, "13900000502"));
    }

    @Test
    public void j3_ownerApprovesAnApplicationToTheirHouse() throws Exception {
        AppServer.Room room = owner("13900000301");
        owner("13900000302");   // the applicant lives elsewhere in the community
        // Seeded straight into the server as a type 2 application to the first owner's room, so it
        // waits for that owner.
        HomeRoutes.Application app = HomeRoutes.of(APP).addApplication(room.id, "13900000302", 2, "申请人小张");
        MainActivity main = home("13900000301", "abc123");
        tap(main, R.id.tab_tab_myself);
        idle(500);
        tap(main, R.id.view_myself_process);
        Intent started = nextStarted(main);
        assertEquals(AuditStatusActivity.class.getName(), started.getComponent().getClassName());
        AuditStatusActivity audit = build(AuditStatusActivity.class, started).setup().get();
        RecyclerView list = audit.findViewById(R.id.ry_audit_status);
        // Exactly one row: the pending application for this owner's room.
        assertTrue(until(() -> list != null && list.getAdapter() != null && list.getChildCount() == 1, 8000));

        View row = list.getChildAt(0);
        assertTrue(texts(row), texts(row).contains("申请人小张"));
        assertTrue(texts(row), texts(row).contains("等待审核"));
        // Approving opens a confirm dialog, and its positive button sends the approval.
        tap(row, R.id.tv_top_audit_tongguo);
        tap(shownDialog().getWindow().getDecorView(), R.id.positiveButton);
        // Polls the returned Application until its status becomes 1.
        assertTrue(waitFor(() -> app.status == 1, 5000));
        assertEquals(Integer.valueOf(2), HomeRoutes.of(APP).roleOf(room.id, "13900000302"));
    }

    @Test
    public void j2_followMyApplications_editARejectedOne_deleteARecord() throws Exception {
        // A room whose owner has not registered: the edited application has nobody in the app to decide it.
        AppServer.Room wanted = APP.addRoom(SEED_CMTY.id, "7602", "7栋", "2单元");
        // The applicant owns a room of their own, so myHouse() has a row to wait for.
        owner("13900000602");
        HomeRoutes.Application app = HomeRoutes.of(APP).addApplication(wanted.id, "13900000602", 1, "租客申请");
        // Marks the application rejected, with the reason the record row then shows.
        app.status = 2;
        app.suggest = "证件不清晰";
        CommunityMyHouseActivity house = myHouse("13900000602");
        tap(house, R.id.lin_my_house_application_record);
        Intent started = nextStarted(house);
        assertEquals(ApplicationRecordActivity.class.getName(), started.getComponent().getClassName());
        ApplicationRecordActivity record = build(ApplicationRecordActivity.class, started).setup().get();
        RecyclerView list = record.findViewById(R.id.ry);
        assertTrue(until(() -> list.getAdapter() != null && list.getChildCount() == 1, 8000));

        View row = list.getChildAt(0);
        assertTrue(texts(row), texts(row).contains("证件不清晰"));
        // The rejected application is edited and sent again; the next screen asks to share the invitation.
        tap(row, R.id.tv_top_audit_edit);
        // follow(record) brings up the screen the edit tap started.
        Activity edit = follow(record);
        EditText name = edit.findViewById(R.id.et_name);
        name.setText("租客小周");
        tap(edit, R.id.submit);
        Activity submitted = follow(edit);
        assertEquals(BindHouseSubmitAuditActivity.class, submitted.getClass());
        assertTrue(texts(laidOut(submitted)), texts(laidOut(submitted)).contains("您的申请已提交成功"));
        // The resubmission sets the same Application back to status 0 and stores the new name.
        assertEquals(0, app.status);
        assertEquals("租客小周", app.name);

        // A long click on the row's item asks to delete the record, and confirming leaves this
        // user with no applications on the server.
        reachable(row.findViewById(R.id.item)).performLongClick();
        tap(shownDialog().getWindow().getDecorView(), R.id.positiveButton);
        assertTrue(waitFor(() -> HomeRoutes.of(APP).applicationsOf("13900000602").isEmpty(), 5000));
    }

    @Test
    public void j1_applyToLiveInAHouseAsFamily_notTwice() throws Exception {
        // The room applied for has a registered owner, which decides the tip on the last screen.
        AppServer.Room wanted = owner("13900000801");
        // The applicant owns a room too, so myHouse() has a row to wait for.
        owner("13900000802");
        // From My house: add a house, choose the city and a community of it (one the user already lives in).
        CommunityMyHouseActivity house = myHouse("13900000802");
        tap(house, R.id.bt_add);
        Activity bind = follow(house);
        tap(bind, R.id.tv_city);
        Intent cityPick = waitStarted(bind);
        Activity cities = start(cityPick);
        ListView cityList = cities.findViewById(R.id.lv);
        assertTrue(until(() -> shownText(cityList, "深圳市") != null, 3000));
        tap(cityList, "深圳市");
        // Hands the picker's result code and Intent back to the bind screen by hand, since the
        // tests build each screen on its own.
        Shadows.shadowOf(bind).receiveResult(cityPick, Shadows.shadowOf(cities).getResultCode(), Shadows.shadowOf(cities).getResultIntent());
        ListView cmtys = bind.findViewById(R.id.lv);
        assertTrue(until(() -> shownText(cmtys, SEED_CMTY.name) != null, 5000));
        tap(cmtys, SEED_CMTY.name);

        BindHouseChooseBuildActivity builds = (BindHouseChooseBuildActivity) follow(bind);
        ListView units = builds.findViewById(R.id.lv);
        // Units are listed as community-building-unit, so for owner 13900000801 the unit is
        // "<name>-7栋-1单元" and the room adds "-7801".
        String unitName = SEED_CMTY.name + "-" + wanted.building + "-" + wanted.unit;
        assertTrue(until(() -> shownText(units, unitName) != null, 5000));
        tap(units, unitName);

        BindHouseChooseRoomActivity rooms = build(BindHouseChooseRoomActivity.class, nextStarted(builds)).setup().get();
        ListView roomList = rooms.findViewById(R.id.lv);
        String roomName = unitName + "-" + wanted.name;
        assertTrue(until(() -> shownText(roomList, roomName) != null, 5000));
        tap(roomList, roomName);
        Intent info = null;
        // Polls up to 5000 ms for the next screen in 100 ms steps, as the ad check does, since it
        // is not read at once after the tap.
        for (long end = System.currentTimeMillis() + 5000; info == null && System.currentTimeMillis() < end; ) {
            waitFor(() -> false, 100);
            info = nextStarted(rooms);
        }
        BindHouseChooseInfoActivity identity = build(BindHouseChooseInfoActivity.class, info).setup().get();
        // Chooses the family-member identity, which the server records as application type 2.
        tap(identity, R.id.ll_yezhuchengyuan);
        tap(identity, R.id.submit);

        BindHouseIdentityVerifyActivity verify = build(BindHouseIdentityVerifyActivity.class, nextStarted(identity)).setup().get();
        ((EditText) verify.findViewById(R.id.et_name)).setText("小王");
        tap(verify, R.id.submit);
        Intent submitted = null;
        // Same polling for the screen after the identity check.
        for (long end = System.currentTimeMillis() + 5000; submitted == null && System.currentTimeMillis() < end; ) {
            waitFor(() -> false, 100);
            submitted = nextStarted(verify);
        }
        assertEquals(BindHouseSubmitAuditActivity.class.getName(), submitted.getComponent().getClassName());
        // The applicant's first application names the wanted room, type 2, still waiting.
        HomeRoutes.Application app = HomeRoutes.of(APP).applicationsOf("13900000802").get(0);
        assertEquals(wanted.id, app.roomId);
        assertEquals(2, app.type);
        assertEquals(0, app.status);
        // The next screen: the room's owner uses the app, so the application goes to them.
        Activity next = start(submitted);
        assertEquals(next.getString(R.string.submit_audit_3), ((TextView) next.findViewById(R.id.tv_tip)).getText().toString());
        reachable(next.findViewById(R.id.bt_weixin));

        // A second application for the same room is refused while the first waits.
        tap(roomList, roomName);
        // String.valueOf turns a missing toast into "null", so the equals fails quietly and the
        // wait goes on.
        assertTrue(waitFor(() -> "您已提交过申请，请等待审核".equals(String.valueOf(ShadowToast.getTextOfLatestToast())), 5000));
    }

}
