/*
 * Screen that only shows the audio_files_cleaner layout, with nothing loaded or bound.
 */
package com.dravitro.whatcharge;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class AudioFilesCleaner extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.audio_files_cleaner);
    }
}
