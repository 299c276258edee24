/*
 * Reads all preset messages synchronously into MessageItem objects and lists them. The activity
 * hands itself to the PresetController as the IPassMessageData that receives a tapped message.
 * messagePassing then sends that message's text as plain text, with the WhatsApp package as the
 * only possible target.
 */
package com.dravitro.whatcharge;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.dravitro.whatcharge.adapters.PresetAdapter;
import com.dravitro.whatcharge.controllers.PresetController;
import com.dravitro.whatcharge.database.DatabaseHelper;
import com.dravitro.whatcharge.interfaces.IPassMessageData;
import com.dravitro.whatcharge.models.MessageItem;

import java.util.ArrayList;

/**
 * Lists the preset messages and sends the tapped one to WhatsApp.
 */
public class PresetMessages extends AppCompatActivity implements IPassMessageData {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preset_messages);

        ArrayList<MessageItem> messageItems = new ArrayList<>();
        // The read runs on the main thread while the screen is built; if the table is empty, the
        // loop ends at once and the list stays empty.
        Cursor cursor = new DatabaseHelper(this).getAllMessages();
        while (cursor.moveToNext()) {
            // Column 0 is the id and column 1 the content.
            messageItems.add(new MessageItem(cursor.getInt(0), cursor.getString(1)));
        }
        // Closing here is fine because the items already hold the values they need from each row.
        cursor.close();

        RecyclerView presetRecycler = findViewById(R.id.preset_rec);
        presetRecycler.setLayoutManager(new LinearLayoutManager(this));
        presetRecycler.setAdapter(new PresetAdapter(messageItems, new PresetController(this)));
    }

    @Override
    public void messagePassing(MessageItem messageItem) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // Limits matching to WhatsApp's activities, so no other app can take the message, and
        // without WhatsApp nothing matches.
        intent.setPackage("com.whatsapp");
        intent.putExtra(Intent.EXTRA_TEXT, messageItem.getMessage());
        // Nothing starts if WhatsApp is absent.
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(intent);
        }
    }
}
