package com.jalnelix.sdk.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.galvivik.xinghe.JobTestSupport;
import com.galvivik.xinghe.standin.AppServer;
import com.galvivik.xinghe.standin.DoorServer;
import com.jalnelix.sdk.core.exception.CustomerThrowable;
import com.jalnelix.sdk.model.PasswordOpenData;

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
