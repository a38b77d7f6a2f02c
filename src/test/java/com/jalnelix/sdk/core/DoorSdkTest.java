package com.jalnelix.sdk.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.galvivik.xinghe.JobTestSupport;
import com.galvivik.xinghe.standin.AppServer;
import com.galvivik.xinghe.standin.DoorServer;
import com.jalnelix.sdk.LoginInfoStore;
import com.jalnelix.sdk.core.exception.CustomerThrowable;
import com.jalnelix.sdk.model.NotReadCallRecordInfo;
import com.jalnelix.sdk.model.PasswordOpenData;
import com.jalnelix.sdk.modelv2.LoginInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The door SDK's own API against the door server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class DoorSdkTest {
    /** The run's door server: the SDK keeps its server address once it has made its client. */
    private static final DoorServer server = JobTestSupport.DOOR;

    @Before
    public void initSdk() {
        JobTestSupport.servers();
        JalnelixSDKManager.initSDK(RuntimeEnvironment.getApplication());
    }

    /** Logs out again, so later tests of the run start from no door-SDK session. */
    @org.junit.After
    public void quit() throws InterruptedException {
        Result result = new Result();
        JalnelixSDKManager.getJalnelixAPIManager().quit(result.<String>callback());
        result.await();
    }

    /** A2: the SDK logs the user in by phone number; an unknown number is refused. */
    @Test
    public void logsInAKnownPhoneAndRefusesAnUnknownOne() throws Exception {
        Result known = login(AppServer.SEED_PHONE);
        assertNull(known.failure);
        assertNotNull(known.response);

        Result unknown = login("13900000009");
        assertNull(unknown.response);
        assertEquals(10001, unknown.failure.getCode());
    }

    /** A2: a restart reloads the login's primary SIP ports, not the backup server's; after a logout, a login without a backup server keeps none of the previous account's. */
    @Test
    public void aReloadedLoginKeepsItsPrimaryPortsAndNoEarlierBackupServer() throws Exception {
        // The SDK's store is made again in this test, so it and the reloading stores share one preferences object.
        java.lang.reflect.Field store = LoginInfoStore.class.getDeclaredField("instance");
        store.setAccessible(true);
        store.set(null, null);
        String withBackup = newUser(server.addRoom("10栋1001", "10栋"));
        server.setBackupSip(withBackup, "127.0.0.2", "5070", "5070", "5071");
        assertNull(login(withBackup).failure);
        LoginInfo.SipInfoData reloaded = new LoginInfoStore(JalnelixSDKManager.getAppContext()).getLoginInfo().getSdkInfo();
        assertEquals("127.0.0.1 5060 5060 5061", reloaded.sipDomain + " " + reloaded.udpPort + " " + reloaded.tcpPort + " " + reloaded.tlspPort);

        quit();
        String noBackup = newUser(server.addRoom("10栋1002", "10栋"));
        server.setBackupSip(noBackup, null);
        assertNull(login(noBackup).failure);
        assertNull(new LoginInfoStore(JalnelixSDKManager.getAppContext()).getLoginInfo().getSdkInfo().sipDomainSlave);
    }

    /** C6: a visitor's temporary password for the user's own room opens at the door; another room is refused. */
    @Test
    public void issuesAVisitorPasswordForTheUsersRoomOnly() throws Exception {
        assertNull(login(AppServer.SEED_PHONE).failure);

        Result own = passwordOpen(server.doors().get(0).roomId);
        assertNull(own.failure);
        assertTrue(server.passwordValid(((PasswordOpenData) own.value).getPassword()));

        Result other = passwordOpen("R999");
        assertNull(other.response);
        assertEquals(20002, other.failure.getCode());
    }

    /** C14 elevators: the room's elevators are listed, and one is called to the room's floor. */
    @Test
    public void elevatorsOfTheRoomAreListedAndCalled() throws Exception {
        String room = server.addRoom("7栋701", "7栋");
        DoorServer.Elevator lift = server.addElevator(room, "7栋1号梯");
        assertNull(login(newUser(room)).failure);

        assertEquals(1, ((java.util.List<?>) call(b -> api().getElevatorList(room, b)).value).size());
        // sent as userSelectedRoomId, roomNumberId (the elevator) and roomNumber
        assertNull(call(b -> api().callElevator(room, lift.id, "701", b)).failure);
        assertEquals(java.util.List.of("701"), lift.calls);
    }

    /** C14 call set-up: a room's do-not-disturb shows in the settings; calls forward to a mobile once its SMS code is given, until cleared. */
    @Test
    public void doNotDisturbAndCallForwardingAreKept() throws Exception {
        String room = server.addRoom("7栋702", "7栋");
        assertNull(login(newUser(room)).failure);

        assertNull(call(b -> api().setRoomDisturb(room, "1", "0", b)).failure);
        assertTrue(json(call(b -> api().getDisturbList(b)).value).contains("{\"appStatus\":\"1\",\"callStatus\":\"0\",\"roomId\":\"" + room + "\"}"));

        String mobile = "13911110000";
        assertNull(call(b -> api().sendCodeWithTransfer(room, mobile, "86", null, b)).failure);
        assertEquals(10003, call(b -> api().setCallTransfer(room, mobile, "86", true, "000000x", b)).failure.getCode());
        assertEquals(java.util.List.of(mobile),
                call(b -> api().setCallTransfer(room, mobile, "86", true, server.smsCode(mobile), b)).value);
        assertTrue(json(call(b -> api().getCallTransfer(room, b)).value).contains("\"transferNumber\":\"" + mobile + "\""));
        assertNull(call(b -> api().deleteTransferNumber(room, b)).failure);
        assertTrue(json(call(b -> api().getCallTransfer(room, b)).value).contains("\"transferNumber\":\"\""));
    }

    /** C14 call records: a door station's call is listed for the room with how it was answered, and is unread until listed. */
    @Test
    public void doorCallsAreRecordedAndReadOnce() throws Exception {
        String room = server.addRoom("8栋801", "8栋");
        DoorServer.Door station = server.addDoor(room, "8栋门口机");
        assertNull(login(newUser(room)).failure);
        String transaction = server.placeCall(station);

        assertEquals("1", ((NotReadCallRecordInfo) call(b -> api().getNotReadCallRecordCount("", room, "", "", b)).value).getTotal());
        assertNull(call(b -> api().setAnswer(transaction, "2", b)).failure);
        String records = json(call(b -> api().getAnswerRecordList(room, "", "", "", b)).value);
        assertTrue(records, records.contains("8栋门口机") && records.contains("\"answerType\":\"2\""));
        assertEquals("0", ((NotReadCallRecordInfo) call(b -> api().getNotReadCallRecordCount("", room, "", "", b)).value).getTotal());
    }

    /** C14 key packages: the room's doors come in the order the user sorted them, under the user's own names. */
    @Test
    public void keysAreSortedAndRenamed() throws Exception {
        String room = server.addRoom("8栋802", "8栋");
        DoorServer.Door south = server.addDoor(room, "南门"), north = server.addDoor(room, "北门");
        assertNull(login(newUser(room)).failure);
        String before = json(call(b -> api().getKeyList(room, b)).value);
        assertTrue(before, before.indexOf(south.id + "\"") < before.indexOf(north.id + "\""));

        assertNull(call(b -> api().keySort(room, north.id + "," + south.id, b)).failure);
        assertNull(call(b -> api().doorsAlias(south.id, "我家南门", b)).failure);
        String after = json(call(b -> api().getKeyList(room, b)).value);
        assertTrue(after, after.indexOf(north.id + "\"") < after.indexOf(south.id + "\"") && after.contains("我家南门"));
    }

    /** C14 other-person authorisation: an application to the user's room is counted, approved (then bound) and removed. */
    @Test
    public void anotherPersonsApplicationIsApprovedAndRemoved() throws Exception {
        String room = server.addRoom("9栋902", "9栋");
        assertNull(login(newUser(room)).failure);
        String record = server.applyOtherAuth(room, "租客小李", "13911112222");

        assertTrue(json(call(b -> api().getOtherSelfAuthCount(null, "0", b)).value).contains("\"count\":\"1\""));
        assertNull(call(b -> api().otherAuthApprove(record, "6", "", "", b)).failure);
        String list = json(call(b -> api().getOtherAuthList(room, b)).value);
        assertTrue(list, list.contains("租客小李") && list.contains("\"status\":\"1\""));
        assertNull(call(b -> api().otherAuthRemove(record, b)).failure);
        assertTrue(server.otherAuths(room).isEmpty());
    }

    /** C14 smart home: a family is created, a room added to it, a device added to the room and renamed. */
    @Test
    public void aFamilyGetsARoomAndADevice() throws Exception {
        String phone = newUser(server.addRoom("9栋903", "9栋"));
        assertNull(login(phone).failure);

        assertNull(call(b -> api().familyCreate("我的家", 0, b)).failure);
        assertNotNull(call(b -> api().getFamilyList(b)).value);
        DoorServer.Family family = server.families(phone).get(0);
        assertNull(call(b -> api().familyRoomCreate(family.id, "客厅", b)).failure);
        int livingRoom = family.rooms.keySet().iterator().next();
        // sent as brand, brandModel, category, cityCode, controlCodeId, deviceCode, deviceName, familyId, familyRoomId, ...
        assertNull(call(b -> api().smartDeviceAdd("格力", "KFR-35", "空调", "440300", "IR1", "AC001", "客厅空调",
                family.id, livingRoom, "客厅", "ir", b)).failure);
        DoorServer.Device device = family.devices.get(0);
        // sent as familyId, familyRoomId, familyRoomName, smartDeviceId, deviceName
        assertNull(call(b -> api().smartDeviceEdit(family.id, livingRoom, "客厅", device.id, "立式空调", b)).failure);
        assertEquals("立式空调", device.name);
    }

    /** C14 estate notices and feedback: the department's notice is listed and read for the user's room; feedback left is listed. */
    @Test
    public void estateNoticesAreReadAndFeedbackLeft() throws Exception {
        String estate = server.addDepartment("公告小区");
        String room = server.addRoom("9栋904", "9栋", estate);
        assertNull(login(newUser(room)).failure);
        String notice = server.addNotice(estate, "电梯检修", "周六上午停梯");

        assertTrue(json(call(b -> api().getNoticeList(room, "", "", b)).value).contains("电梯检修"));
        assertTrue(json(call(b -> api().getNoticeDetail(notice, b)).value).contains("周六上午停梯"));
        // sent as content, imagesName, tagType and roomId
        assertNull(call(b -> api().publishMessage("门口灯坏了", "", "1", room, b)).failure);
        assertEquals("门口灯坏了", server.feedback(estate).get(0).content);
        assertEquals(1, ((java.util.List<?>) call(b -> api().getMessageList(estate, "", "", b)).value).size());
    }

    private static int nextUser = 0;

    /** A new door-SDK account living in the room; its phone number. */
    private static String newUser(String room) {
        String phone = String.format("1380000%04d", nextUser++);
        server.addAccount(phone, room);
        return phone;
    }

    private static IJalnelixAPIManager api() {
        return JalnelixSDKManager.getJalnelixAPIManager();
    }

    /** What the SDK handed back, as JSON (its models have no getters). */
    private static String json(Object value) {
        return new com.google.gson.Gson().toJson(value);
    }

    /** One SDK call; its callback is raw, as the SDK's result types differ call by call. */
    @SuppressWarnings("rawtypes")
    private interface Call { void run(JalnelixAPICallBack back); }

    private static Result call(Call call) throws InterruptedException {
        Result result = new Result();
        call.run(result.callback());
        return result.await();
    }

    private static Result login(String phone) throws InterruptedException {
        Result result = new Result();
        JalnelixSDKManager.getJalnelixAPIManager().initUserInfo("86", phone, null, result.<String>callback());
        return result.await();
    }

    private static Result passwordOpen(String roomId) throws InterruptedException {
        Result result = new Result();
        JalnelixSDKManager.getJalnelixAPIManager().passwordOpen(roomId, result.<PasswordOpenData>callback());
        return result.await();
    }

    private static final class Result {
        volatile Object value;
        volatile String response;
        volatile CustomerThrowable failure;

        <T> JalnelixAPICallBack<T> callback() {
            return new JalnelixAPICallBack<T>() {
                @Override
                public void onResponse(T object) {
                    value = object;
                    response = String.valueOf(object);
                }

                @Override
                public void onFailure(CustomerThrowable throwable) {
                    failure = throwable;
                }
            };
        }

        Result await() throws InterruptedException {
            for (int i = 0; i < 200 && response == null && failure == null; i++) {
                ShadowLooper.idleMainLooper();
                Thread.sleep(50);
            }
            return this;
        }
    }
}
