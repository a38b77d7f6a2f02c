/*
 * Checks that NotificationChannelHelper.ensureChannel returns the id DoorVideoChannel and creates
 * that channel at low importance. A second call returns the same id without making the channel
 * again.
 */
package com.jalnelix.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.NotificationManager;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The door service's foreground notification goes to one low-importance channel, made once. */
@RunWith(RobolectricTestRunner.class)
public class NotificationChannelHelperTest {

    @Test
    public void createsTheDoorVideoChannelOnce() {
        Context context = RuntimeEnvironment.getApplication();
        NotificationManager manager = context.getSystemService(NotificationManager.class);

        String id = NotificationChannelHelper.ensureChannel(context);
        assertEquals("DoorVideoChannel", id);
        assertEquals(NotificationManager.IMPORTANCE_LOW, manager.getNotificationChannel(id).getImportance());

        // The channel is deleted first, so its absence after the second call shows that call
        // created nothing.
        manager.deleteNotificationChannel(id);
        assertEquals(id, NotificationChannelHelper.ensureChannel(context));
        assertNull(manager.getNotificationChannel(id));
    }
}
