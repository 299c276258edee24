/*
 * Screen listing quote categories. onCreate sets up the recycler, then a background task reads all
 * categories from DatabaseHelper and, on the main thread, hides the progress bar and attaches a
 * CategoryAdapter. The activity is the PassQuotesID behind its CategoryController, so a tapped row
 * comes back to passQuotesIdToCategoryActivity, which opens CategoryQuotes with that category's
 * id.
 */
package com.dravitro.whatcharge;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import com.dravitro.whatcharge.adapters.CategoryAdapter;
import com.dravitro.whatcharge.controllers.CategoryController;
import com.dravitro.whatcharge.database.DatabaseHelper;
import com.dravitro.whatcharge.interfaces.PassQuotesID;
import com.dravitro.whatcharge.models.CategoryModel;

import java.util.ArrayList;

public class Statuses extends AppCompatActivity implements PassQuotesID {
    private CategoryAdapter categoryAdapter;
    private CategoryController categoryController;
    private ArrayList<CategoryModel> categoryModels;
    private DatabaseHelper databaseHelper;
    private RecyclerView catRecycler;
    private ProgressBar progressbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_statuses);

        // Created before the task starts because onPostExecute hands this controller to the
        // adapter.
        categoryController = new CategoryController(this);
        progressbar = findViewById(R.id.progressbar);
        databaseHelper = new DatabaseHelper(this);

        initRecyclerview();

        // Started last since the task uses databaseHelper, progressbar and catRecycler, all
        // assigned above.
        new LoadCategories().execute();

    }

    private void initRecyclerview() {
        this.catRecycler = findViewById(R.id.cat_rec);
        this.catRecycler.setHasFixedSize(true);
        this.catRecycler.setLayoutManager(new LinearLayoutManager(this));
    }

    class LoadCategories extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... voids) {
            // Runs off the main thread; the field it fills is read in onPostExecute, which runs
            // afterwards on the main thread.
            categoryModels = databaseHelper.getAllCategories();
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            progressbar.setVisibility(View.GONE);
            categoryAdapter = new CategoryAdapter(categoryModels, getApplicationContext(), databaseHelper, categoryController);
            catRecycler.setAdapter(categoryAdapter);
        }
    }

    @Override
    public void passQuotesIdToCategoryActivity(String id) {
        Intent intent = new Intent(getApplicationContext(), CategoryQuotes.class);
        // The category id arrives as a string under the key "id".
        intent.putExtra("id", id);
        startActivity(intent);
    }
}
