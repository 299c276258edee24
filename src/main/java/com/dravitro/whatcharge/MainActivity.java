/*
 * Prepares the database and makes each of the start screen's four buttons open one of the other
 * screens.
 */
package com.dravitro.whatcharge;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.dravitro.whatcharge.database.DatabaseHelper;
import com.dravitro.whatcharge.imagecleaner.ImageCleaner;

/**
 * The start: copies the bundled database on first run and opens each screen from its button.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Runs each time this screen is created, before any button can open a screen that reads
        // the database.
        new DatabaseHelper(this).createDataBase();

        openOnClick(R.id.statuses_button, Statuses.class);
        openOnClick(R.id.image_cleaner_button, ImageCleaner.class);
        openOnClick(R.id.audio_files_cleaner_button, AudioFilesCleaner.class);
        openOnClick(R.id.preset_messages_button, PresetMessages.class);
    }

    /**
     * screen is final so the anonymous listener can capture it, and each tap starts a new instance
     * of that activity.
     */
    private void openOnClick(int buttonId, final Class<?> screen) {
        findViewById(buttonId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, screen));
            }
        });
    }
}
