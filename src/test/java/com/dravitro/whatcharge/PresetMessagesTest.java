/*
 * Tests the preset messages screen and the message store behind it. The first test shows that a
 * tap starts nothing until a WhatsApp activity that takes plain-text sends is installed, and that
 * it then sends the row's text there. The second test adds, reads, updates and deletes one message
 * by calling DatabaseHelper directly.
 */
package com.dravitro.whatcharge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.view.View;

import com.dravitro.whatcharge.database.DatabaseHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PresetMessagesTest {

    @Test
    public void aTappedPresetIsSentToWhatsAppWhenItIsThere() {
        Activity presets = App.open(R.id.preset_messages_button);
        // The bundled database holds three presets, and the second one is "On my way!".
        assertEquals(3, App.listSize(presets, R.id.preset_rec));
        View row = App.row(presets, R.id.preset_rec, 1);
        assertEquals("On my way!", App.text(row, R.id.message_text));

        row.performClick();
        // No WhatsApp is installed yet, so the resolve check in PresetMessages stops the send.
        assertNull(shadowOf(presets).getNextStartedActivity());

        App.registerWhatsApp(IntentFilter.create(Intent.ACTION_SEND, "text/plain"));
        row.performClick();
        Intent sent = shadowOf(presets).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("com.whatsapp", sent.getPackage());
        assertEquals("text/plain", sent.getType());
        assertEquals("On my way!", sent.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void theStoreAddsReadsUpdatesAndDeletesMessages() {
        // Starting MainActivity runs createDataBase first, so the helper below works on the
        // bundled data.
        Robolectric.setupActivity(MainActivity.class);
        DatabaseHelper databaseHelper = new DatabaseHelper(RuntimeEnvironment.getApplication());
        assertTrue(databaseHelper.addPresetMessages("Call me"));
        Cursor cursor = databaseHelper.getAllMessages();
        // The count is the three bundled rows plus the one just added.
        assertEquals(4, cursor.getCount());
        assertTrue(cursor.moveToLast());
        int id = cursor.getInt(0);
        assertEquals("Call me", cursor.getString(1));
        cursor.close();
        assertEquals("Call me", databaseHelper.getSpecificMessage(id));

        databaseHelper.updateMessage(id, "Call me later");
        assertEquals("Call me later", databaseHelper.getSpecificMessage(id));

        assertTrue(databaseHelper.deleteItem(id));
        assertNull(databaseHelper.getSpecificMessage(id));
        // Deleting an id that is already gone returns false, and reading that id gives null.
        assertFalse(databaseHelper.deleteItem(id));
    }
}
