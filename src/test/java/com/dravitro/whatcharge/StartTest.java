/*
 * Opens each screen from its button on the start screen and checks which class was started. It
 * also checks that the image cleaner's ad view is shown and that the audio cleaner shows its
 * title.
 */
package com.dravitro.whatcharge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dravitro.whatcharge.imagecleaner.ImageCleaner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void eachButtonOpensItsScreen() {
        assertEquals(Statuses.class, App.open(R.id.statuses_button).getClass());
        Activity cleaner = App.open(R.id.image_cleaner_button);
        assertEquals(ImageCleaner.class, cleaner.getClass());
        // isShown is true only when the view and all of its ancestors are visible.
        assertTrue(cleaner.findViewById(R.id.adview_image_cleaner).isShown());
        assertEquals(PresetMessages.class, App.open(R.id.preset_messages_button).getClass());
        Activity audio = App.open(R.id.audio_files_cleaner_button);
        assertEquals(AudioFilesCleaner.class, audio.getClass());
        // The title is the first child of the layout's root view inside the content frame.
        ViewGroup root = (ViewGroup) ((ViewGroup) audio.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("Audio Files Cleaner", ((TextView) root.getChildAt(0)).getText().toString());
    }
}
