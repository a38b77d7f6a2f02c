package com.galvivik.xinghe.home;

import static com.galvivik.xinghe.JobTestSupport.*;
import static com.galvivik.xinghe.home.HomeJobsTest.home;
import static org.junit.Assert.*;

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
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** My houses and residents, jobs J4-J5 (Me tab → my house). */
@RunWith(RobolectricTestRunner.class)
public class MyHouseJobsTest {
    private static final AppServer.Community SEED_CMTY = APP.communities().iterator().next();

    @After
    public void tearDown() { HomeJobsTest.closeHomes(); }

    @Before
    public void setUp() {
        servers();
    }

    /** An owner with a room in the seed community (their default), and that room. */
    static AppServer.Room owner(String phone) {
        AppServer.Room room = APP.addRoom(SEED_CMTY.id, "7" + phone.substring(8), "7栋", "1单元");
        APP.addUser(phone, "abc123", "业主" + phone.substring(8));
        APP.addMember(room.id, phone, 0);
        return room;
    }

    /** Opens My house from the Me tab, as the user does. */
    static CommunityMyHouseActivity myHouse(String phone) throws Exception {
        MainActivity main = home(phone, "abc123");
        main.findViewById(R.id.tab_tab_myself).performClick();
        idle(500);
        main.findViewById(R.id.view_myself_house).performClick();
        Intent started = nextStarted(main);
        assertEquals(CommunityMyHouseActivity.class.getName(), started.getComponent().getClassName());
        CommunityMyHouseActivity a = Robolectric.buildActivity(CommunityMyHouseActivity.class, started).setup().get();
        RecyclerView list = a.findViewById(R.id.ry_my_house);
        assertTrue(until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0, 8000));
        return a;
    }

    static View rowOf(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++)
            if (texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        return null;
    }

    @Test
    public void j4_myHouseShowsMembers_ownerLetsTheRenterPayThenRemovesThem() throws Exception {
        AppServer.Room room = owner("13900000401");
        APP.addUser("13900000402", "abc123", "租客小李");
        APP.addMember(room.id, "13900000402", 1);
        CommunityMyHouseActivity a = myHouse("13900000401");
        assertEquals(SEED_CMTY.name, ((TextView) a.findViewById(R.id.tv_my_house_name)).getText().toString());

        RecyclerView list = laidOut(a.findViewById(R.id.ry_my_house));
        list.getChildAt(0).findViewById(R.id.item).performClick();   // expands the room
        idle(100);
        View renter = rowOf(laidOut(list), "租客小李");
        assertNotNull(texts(list), renter);

        renter.findViewById(R.id.btn_set_renter_pay).performClick();
        idle(100);
        shownDialog().findViewById(R.id.positiveButton).performClick();
        // The app's own reply toast too, so that reply cannot come after the removal's.
        assertTrue(waitFor(() -> HomeRoutes.of(APP).renterMayPay(room.id, "13900000402")
                && a.getString(R.string.set_member_success).equals(ShadowToast.getTextOfLatestToast()), 5000));

        renter = rowOf(laidOut(list), "租客小李");
        renter.findViewById(R.id.btn_delete_member).performClick();
        idle(100);
        shownDialog().findViewById(R.id.positiveButton).performClick();
        assertTrue(waitFor(() -> APP.user("13900000402") != null
                && !texts(laidOut(list)).contains("租客小李")
                && a.getString(R.string.personal_del_member_success).equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertEquals(a.getString(R.string.personal_del_member_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void j5_addAFamilyMember_phoneIsChecked() throws Exception {
        AppServer.Room room = owner("13900000501");
        APP.addUser("13900000502", "abc123", "家人");
        // The owner's room row opens the add-resident screen as My house does.
        CommunityMyHouseActivity house = myHouse("13900000501");
        RecyclerView list = laidOut(house.findViewById(R.id.ry_my_house));
        list.getChildAt(0).findViewById(R.id.child_item_add_resident).performClick();
        Intent started = nextStarted(house);
        assertEquals(AddResidentActivity.class.getName(), started.getComponent().getClassName());
        AddResidentActivity add = Robolectric.buildActivity(AddResidentActivity.class, started).setup().get();

        ((EditText) add.findViewById(R.id.et_phone)).setText("1390000");
        add.findViewById(R.id.add_member).performClick();
        assertEquals(add.getString(R.string.round_illegal_phone), ShadowToast.getTextOfLatestToast());

        ((EditText) add.findViewById(R.id.et_phone)).setText("13900000502");
        ((EditText) add.findViewById(R.id.et_name)).setText("家人");
        add.findViewById(R.id.add_member).performClick();
        assertTrue(waitFor(add::isFinishing, 5000));
        assertEquals(add.getString(R.string.add_member_success), ShadowToast.getTextOfLatestToast());
        assertEquals(Integer.valueOf(2), HomeRoutes.of(APP).roleOf(room.id, "13900000502"));
    }

    @Test
    public void j3_ownerApprovesAnApplicationToTheirHouse() throws Exception {
        AppServer.Room room = owner("13900000301");
        owner("13900000302");   // the applicant lives elsewhere in the community
        HomeRoutes.Application app = HomeRoutes.of(APP).addApplication(room.id, "13900000302", 2, "申请人小张");
        MainActivity main = home("13900000301", "abc123");
        main.findViewById(R.id.tab_tab_myself).performClick();
        idle(500);
        main.findViewById(R.id.view_myself_process).performClick();
        Intent started = nextStarted(main);
        assertEquals(AuditStatusActivity.class.getName(), started.getComponent().getClassName());
        AuditStatusActivity audit = Robolectric.buildActivity(AuditStatusActivity.class, started).setup().get();
        RecyclerView list = audit.findViewById(R.id.ry_audit_status);
        assertTrue(until(() -> list != null && list.getAdapter() != null && list.getAdapter().getItemCount() == 1, 8000));

        View row = laidOut(list).getChildAt(0);
        assertTrue(texts(row), texts(row).contains("申请人小张"));
        row.findViewById(R.id.tv_top_audit_tongguo).performClick();
        shownDialog().findViewById(R.id.positiveButton).performClick();
        assertTrue(waitFor(() -> app.status == 1, 5000));
        assertEquals(Integer.valueOf(2), HomeRoutes.of(APP).roleOf(room.id, "13900000302"));
    }

    @Test
    public void j2_followMyApplicationsAndDeleteARecord() throws Exception {
        AppServer.Room wanted = owner("13900000601");
        owner("13900000602");
        HomeRoutes.Application app = HomeRoutes.of(APP).addApplication(wanted.id, "13900000602", 1, "租客申请");
        app.status = 2;
        app.suggest = "证件不清晰";
        CommunityMyHouseActivity house = myHouse("13900000602");
        house.findViewById(R.id.lin_my_house_application_record).performClick();
        Intent started = nextStarted(house);
        assertEquals(ApplicationRecordActivity.class.getName(), started.getComponent().getClassName());
        ApplicationRecordActivity record = Robolectric.buildActivity(ApplicationRecordActivity.class, started).setup().get();
        RecyclerView list = record.findViewById(R.id.ry);
        assertTrue(until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1, 8000));

        View row = laidOut(list).getChildAt(0);
        assertTrue(texts(row), texts(row).contains("证件不清晰"));
        row.findViewById(R.id.item).performLongClick();
        shownDialog().findViewById(R.id.positiveButton).performClick();
        assertTrue(waitFor(() -> HomeRoutes.of(APP).applicationsOf("13900000602").isEmpty(), 5000));
    }

    @Test
    public void j1_applyToLiveInAHouseAsFamily_notTwice() throws Exception {
        AppServer.Room wanted = owner("13900000801");
        owner("13900000802");
        loggedIn("13900000802", "abc123");
        // The community's building list, as the bind screens open it.
        Intent build = new Intent(RuntimeEnvironment.getApplication(), BindHouseChooseBuildActivity.class)
                .putExtra("id", SEED_CMTY.id).putExtra("communityName", SEED_CMTY.name);
        BindHouseChooseBuildActivity builds = Robolectric.buildActivity(BindHouseChooseBuildActivity.class, build).setup().get();
        ListView units = builds.findViewById(R.id.lv);
        String unitName = SEED_CMTY.name + "-" + wanted.building + "-" + wanted.unit;
        assertTrue(waitFor(() -> indexOf(units, unitName) >= 0, 5000));
        units.performItemClick(null, indexOf(units, unitName), 0);

        BindHouseChooseRoomActivity rooms = Robolectric.buildActivity(BindHouseChooseRoomActivity.class, nextStarted(builds)).setup().get();
        ListView roomList = rooms.findViewById(R.id.lv);
        assertTrue(waitFor(() -> indexOf(roomList, wanted.name) >= 0, 5000));
        roomList.performItemClick(null, indexOf(roomList, wanted.name), 0);
        Intent info = null;
        for (long end = System.currentTimeMillis() + 5000; info == null && System.currentTimeMillis() < end; ) {
            waitFor(() -> false, 100);
            info = nextStarted(rooms);
        }
        BindHouseChooseInfoActivity identity = Robolectric.buildActivity(BindHouseChooseInfoActivity.class, info).setup().get();
        identity.findViewById(R.id.ll_yezhuchengyuan).performClick();
        identity.findViewById(R.id.submit).performClick();

        BindHouseIdentityVerifyActivity verify = Robolectric.buildActivity(BindHouseIdentityVerifyActivity.class, nextStarted(identity)).setup().get();
        ((EditText) verify.findViewById(R.id.et_name)).setText("小王");
        verify.findViewById(R.id.submit).performClick();
        Intent submitted = null;
        for (long end = System.currentTimeMillis() + 5000; submitted == null && System.currentTimeMillis() < end; ) {
            waitFor(() -> false, 100);
            submitted = nextStarted(verify);
        }
        assertEquals(BindHouseSubmitAuditActivity.class.getName(), submitted.getComponent().getClassName());
        HomeRoutes.Application app = HomeRoutes.of(APP).applicationsOf("13900000802").get(0);
        assertEquals(wanted.id, app.roomId);
        assertEquals(2, app.type);
        assertEquals(0, app.status);

        // A second application for the same room is refused while the first waits.
        roomList.performItemClick(null, indexOf(roomList, wanted.name), 0);
        assertTrue(waitFor(() -> "您已提交过申请，请等待审核".equals(String.valueOf(ShadowToast.getTextOfLatestToast())), 5000));
    }

    static int indexOf(ListView list, String text) {
        if (list.getAdapter() == null) return -1;
        for (int i = 0; i < list.getAdapter().getCount(); i++)
            if (texts(list.getAdapter().getView(i, null, list)).contains(text)) return i;
        return -1;
    }
}
