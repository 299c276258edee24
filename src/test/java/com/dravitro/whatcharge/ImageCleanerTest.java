/*
 * Tests the image cleaner against real files in the WhatsApp images folder of Robolectric's
 * external storage. Each test creates empty files, opens the screen from the start screen's
 * button, taps grid cells and the delete icon, and moves the main looper's clock forward to see
 * when files disappear. Together the tests require that only .jpg files are listed, that deletion
 * waits about a second, and that deleting with an empty selection removes nothing.
 */
package com.dravitro.whatcharge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ImageCleanerTest {
    private final File folder =
            new File(Environment.getExternalStorageDirectory(), "WhatsApp/Media/WhatsApp Images");

    private Activity openWith(String... names) throws IOException {
        folder.mkdirs();
        for (String name : names) {
            // createNewFile returns false for a file that already exists, so a leftover file makes
            // the setup fail instead of passing unnoticed.
            assertTrue(new File(folder, name).createNewFile());
        }
        return App.open(R.id.image_cleaner_button);
    }

    private static int selectionShown(Activity cleaner, int position) {
        return App.row(cleaner, R.id.image_cleaner_recycler, position).findViewById(R.id.cleaner_selected).getVisibility();
    }

    private static void tap(Activity cleaner, int position) {
        App.row(cleaner, R.id.image_cleaner_recycler, position).performClick();
    }

    private static void idleFor(int millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private boolean exists(String name) {
        return new File(folder, name).exists();
    }

    @Test
    public void deletesTheSelectedPictureASecondLater() throws IOException {
        Activity cleaner = openWith("a.jpg", "b.jpg", "c.png");
        // There are three files but only two rows, because c.png is not listed.
        assertEquals(2, App.listSize(cleaner, R.id.image_cleaner_recycler));
        tap(cleaner, 0);
        assertEquals(View.VISIBLE, selectionShown(cleaner, 0));

        cleaner.findViewById(R.id.delete_imagess_imageview).performClick();
        // At 999 ms the deletion has not run yet; after 100 ms more, at 1099 ms, it has.
        idleFor(999);
        assertTrue(exists("a.jpg") && exists("b.jpg"));
        idleFor(100);
        // The listing order is not assumed, so the check is only that exactly one of the two
        // pictures was deleted.
        assertNotEquals(exists("a.jpg"), exists("b.jpg"));
        assertTrue(exists("c.png"));
        assertEquals(1, App.listSize(cleaner, R.id.image_cleaner_recycler));
        // The remaining picture is now at position 0 and was never selected, so its mark is
        // hidden.
        assertEquals(View.GONE, selectionShown(cleaner, 0));
    }

    @Test
    public void deleteWithNothingSelectedRemovesNothing() throws IOException {
        Activity cleaner = openWith("a.jpg", "b.jpg");
        cleaner.findViewById(R.id.delete_imagess_imageview).performClick();
        assertEquals("Please Select more items.", ShadowToast.getTextOfLatestToast());

        tap(cleaner, 0);
        tap(cleaner, 0);
        assertEquals(View.GONE, selectionShown(cleaner, 0));
        cleaner.findViewById(R.id.delete_imagess_imageview).performClick();
        idleFor(1100);
        assertTrue(exists("a.jpg") && exists("b.jpg"));
        assertEquals(2, App.listSize(cleaner, R.id.image_cleaner_recycler));
    }

    @Test
    public void aMissingFolderLeavesAnEmptyGrid() {
        assertEquals(0, App.listSize(App.open(R.id.image_cleaner_button), R.id.image_cleaner_recycler));
    }
}
