package com.jalnelix.sdk.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.galvivik.xinghe.standin.AppServer;
import com.galvivik.xinghe.standin.DoorServer;
import com.jalnelix.sdk.core.exception.CustomerThrowable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** A2's door-SDK part: the SDK logs the user in at the door server by phone number; an unknown number is refused. */
@RunWith(RobolectricTestRunner.class)
public class DoorSdkLoginTest {
    private final DoorServer server = new DoorServer();

    @Before
    public void startServer() throws Exception {
        server.start();
        System.setProperty("door.server.base", server.baseUrl());
        JalnelixSDKManager.initSDK(RuntimeEnvironment.getApplication());
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty("door.server.base");
    }

    @Test
    public void logsInAKnownPhoneAndRefusesAnUnknownOne() throws Exception {
        Result known = login(AppServer.SEED_PHONE);
        assertNull(known.failure);
        assertNotNull(known.response);

        Result unknown = login("13900000009");
        assertNull(unknown.response);
        assertNotNull(unknown.failure);
        assertEquals(10001, unknown.failure.getCode());
    }

    private static Result login(String phone) throws InterruptedException {
        Result result = new Result();
        JalnelixSDKManager.getJalnelixAPIManager().initUserInfo("86", phone, null, new JalnelixAPICallBack<String>() {
            @Override
            public void onResponse(String object) {
                result.response = object == null ? "" : object;
            }

            @Override
            public void onFailure(CustomerThrowable throwable) {
                result.failure = throwable;
            }
        });
        for (int i = 0; i < 200 && result.response == null && result.failure == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        return result;
    }

    private static final class Result {
        volatile String response;
        volatile CustomerThrowable failure;
    }
}
