/*
 * Runs the quote screens on the bundled database, starting from the start screen. It covers the
 * category list and its counts, opening a category, copying and sharing a quote, a category with
 * no quotes, and a start after the first copy of the database failed. Screens are started through
 * App, which runs their AsyncTasks to the end, so each list is complete when the test reads it.
 */
package com.dravitro.whatcharge;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.content.Intent;
import android.view.View;

import com.dravitro.whatcharge.database.DatabaseHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class QuotesTest {
    /**
     * The suffix that copied and shared quotes must end with: two line breaks followed by a
     * download line.
     */
    private static final String LINK =
            "\n\nDownload: https://play.google.com/store/apps/details?id=com.dravitro.whatcharge";

    /** Taps the category at a position and returns the intent that Statuses starts. */
    private static Intent tapCategory(Activity statuses, int position) {
        App.row(statuses, R.id.cat_rec, position).performClick();
        return shadowOf(statuses).getNextStartedActivity();
    }

    @Test
    public void statusesListsTheCategoriesAndOpensTheTappedOne() {
        Activity statuses = App.open(R.id.statuses_button);
        // The progress bar must be hidden once loading has ended.
        assertEquals(View.GONE, statuses.findViewById(R.id.progressbar).getVisibility());
        assertEquals(3, App.listSize(statuses, R.id.cat_rec));
        // Each count reads as the number, then the category name, then the word Quotes.
        String[] counts = {"3 Love Quotes", "2 Life Quotes", "3 Friendship Quotes"};
        for (int i = 0; i < counts.length; i++) {
            assertEquals(counts[i], App.text(App.row(statuses, R.id.cat_rec, i), R.id.cat_count));
        }
        assertEquals("Life", App.text(App.row(statuses, R.id.cat_rec, 1), R.id.cat_name));
        Intent next = tapCategory(statuses, 1);
        assertEquals(CategoryQuotes.class.getName(), next.getComponent().getClassName());
        // The id travels as a string extra, which is the form CategoryQuotes reads it in.
        assertEquals("2", next.getStringExtra("id"));
    }

    @Test
    public void categoryQuotesCopiesAndSharesAQuote() {
        Activity quotes = App.start(tapCategory(App.open(R.id.statuses_button), 1));
        // Life has two quotes, which matches its count in the category list.
        assertEquals(2, App.listSize(quotes, R.id.cat_rec));
        View card = App.row(quotes, R.id.cat_rec, 0);
        assertEquals("Life", App.text(card, R.id.cat_name));
        String quote = "Life is what happens while you are busy making other plans.";
        assertEquals(quote, App.text(card, R.id.quote_txt));

        card.findViewById(R.id.copy_to_clipbpoard).performClick();
        ClipboardManager clipboard = (ClipboardManager) quotes.getSystemService(Context.CLIPBOARD_SERVICE);
        // CategoryQuotes puts the text it is handed into the clip unchanged, so the suffix must
        // already be part of the text the card passes.
        assertEquals(quote + LINK, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        card.findViewById(R.id.share).performClick();
        Intent chooser = shadowOf(quotes).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The send intent is wrapped inside the chooser's EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals(quote + LINK, send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void anEmptyCategoryCountsZeroAndAnExistingCopyIsKept() {
        Robolectric.setupActivity(MainActivity.class);
        DatabaseHelper databaseHelper = new DatabaseHelper(RuntimeEnvironment.getApplication());
        databaseHelper.getWritableDatabase().execSQL(
                "INSERT INTO category(cat_id, name) VALUES (?, ?)", new Object[] {4, "Empty"});
        databaseHelper.close();

        // The second start finds the copy and keeps it with the added row.
        Activity statuses = App.open(R.id.statuses_button);
        assertEquals(4, App.listSize(statuses, R.id.cat_rec));
        assertEquals("0 Empty Quotes", App.text(App.row(statuses, R.id.cat_rec, 3), R.id.cat_count));
        // Opening the empty category gives a list with no cards.
        assertEquals(0, App.listSize(App.start(tapCategory(statuses, 3)), R.id.cat_rec));
    }

    @Test
    public void aFailedFirstCopyIsMadeAgainOnTheNextStart() {
        // Assets without the database file make the first copy fail.
        Context noDatabaseAsset = new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public AssetManager getAssets() {
                return Resources.getSystem().getAssets();
            }
        };
        // A failed copy must not stop the next start from copying the bundled file, which is why
        // the list then shows three categories.
        new DatabaseHelper(noDatabaseAsset).createDataBase();
        assertEquals(3, App.listSize(App.open(R.id.statuses_button), R.id.cat_rec));
    }
}
