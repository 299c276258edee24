/*
 * Tests the receiver for the alarm broadcast. When WhatsApp can open its chat links, delivering a
 * number and a message must start a WhatsApp chat intent; without WhatsApp, or without a message,
 * nothing may start. deliver finds the receiver class the manifest declares, creates it by
 * reflection and calls onReceive directly. It then returns the next activity the application
 * started, or null if none started.
 */
package com.dravitro.whatcharge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AlarmReceiverTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** Delivers the alarm's broadcast, as the system does, to the receiver the manifest names. */
    private Intent deliver(String number, String message) throws Exception {
        // Throws if the manifest declares no such receiver, and the test then fails.
        ActivityInfo receiver = app.getPackageManager().getReceiverInfo(
                new ComponentName(app, "com.dravitro.whatcharge.AlarmReceiver"), 0);
        Intent alarm = new Intent().putExtra("number", number);
        if (message != null) {
            alarm.putExtra("message", message);
        }
        ((BroadcastReceiver) Class.forName(receiver.name).getDeclaredConstructor().newInstance()).onReceive(app, alarm);
        return shadowOf(app).getNextStartedActivity();
    }

    private static void registerWhatsAppLinks() {
        IntentFilter link = new IntentFilter(Intent.ACTION_VIEW);
        link.addDataScheme("https");
        link.addDataAuthority("api.whatsapp.com", null);
        App.registerWhatsApp(link);
    }

    @Test
    public void theAlarmOpensAWhatsAppChatWithTheMessage() throws Exception {
        registerWhatsAppLinks();

        Intent chat = deliver("15551234567", "Hi there & bye");
        assertEquals("com.whatsapp", chat.getPackage());
        // The text is form-encoded inside the link: spaces become + and & becomes %26, so "Hi
        // there & bye" turns into Hi+there+%26+bye.
        assertEquals("https://api.whatsapp.com/send?phone=15551234567&text=Hi+there+%26+bye", chat.getDataString());
        assertEquals("Hi there & bye", chat.getStringExtra(Intent.EXTRA_TEXT));
        // A receiver has no activity to start from, so the chat has to be started in a new task.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, chat.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    @Test
    public void nothingStartsWithoutWhatsAppOrWithoutAMessage() throws Exception {
        // Each test runs in a fresh Robolectric environment, so the WhatsApp installed by the
        // other test is not present here.
        assertNull(deliver("15551234567", "Hi"));
        registerWhatsAppLinks();
        assertNull(deliver("15551234567", null));
    }
}
