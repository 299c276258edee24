/*
 * Loads the quotes of one category off the main thread and shows them as cards, then serves the
 * copy and share requests those cards send back through PassQuotesData. onCreate must set up the
 * views, the DatabaseHelper and categoryId before it starts LoadQuotes, because the task reads all
 * three. The task fills quoteModels in the background and builds the StatusAdapter only in
 * onPostExecute, on the main thread, where it also hides the progress bar.
 */
package com.dravitro.whatcharge;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import com.dravitro.whatcharge.adapters.StatusAdapter;
import com.dravitro.whatcharge.controllers.QuotesController;
import com.dravitro.whatcharge.database.DatabaseHelper;
import com.dravitro.whatcharge.interfaces.PassQuotesData;
import com.dravitro.whatcharge.models.QuoteModel;

import java.util.ArrayList;

/**
 * Shows the quotes of the category whose id comes in the "id" extra; copies and shares them.
 */
public class CategoryQuotes extends AppCompatActivity implements PassQuotesData {
    private StatusAdapter statusAdapter;
    private QuotesController quotesController;
    private ArrayList<QuoteModel> quoteModels;
    private DatabaseHelper databaseHelper;
    private RecyclerView quotesRecycler;
    private ProgressBar progressbar;
    private String categoryId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The same progress bar over a list as the categories screen.
        setContentView(R.layout.activity_statuses);

        // Passing this activity routes copy and share taps back to this screen.
        quotesController = new QuotesController(this);
        progressbar = findViewById(R.id.progressbar);
        databaseHelper = new DatabaseHelper(this);
        // Read as a string extra; QuotesTest expects "2" here for the second category in the list.
        categoryId = getIntent().getStringExtra("id");

        quotesRecycler = findViewById(R.id.cat_rec);
        // Tells the list that adapter changes do not alter its own size, so it can skip measuring
        // itself again when items change.
        quotesRecycler.setHasFixedSize(true);
        quotesRecycler.setLayoutManager(new LinearLayoutManager(this));

        new LoadQuotes().execute();
    }

    /**
     * Runs the database read on a worker thread, so the list has no adapter at all until the read
     * has ended.
     */
    class LoadQuotes extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... voids) {
            quoteModels = databaseHelper.getCategoryQuotes(categoryId);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            progressbar.setVisibility(View.GONE);
            statusAdapter = new StatusAdapter(quoteModels, getApplicationContext(), quotesController);
            quotesRecycler.setAdapter(statusAdapter);
        }
    }

    @Override
    public void copyQuotesItem(String quote) {
        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        // The label "quote" is only the clip's description, and the text goes in exactly as it is
        // passed, so any suffix must already be part of the string.
        clipboardManager.setPrimaryClip(ClipData.newPlainText("quote", quote));
    }

    @Override
    public void shareQuoteData(String quote) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, quote);
        // The chooser offers every app that takes plain text, unlike the send on the preset
        // screen, which goes only to WhatsApp.
        startActivity(Intent.createChooser(intent, "Share via"));
    }
}
