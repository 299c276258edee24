/*
 * Shows the jpg files in WhatsApp's image folder on external storage as a three-column grid and
 * deletes the ones the user selects. LoadAllImages lists the folder off the main thread into
 * paths. It then sets a new CleanerAdapter over that list on the main thread. prepareSelection
 * keeps imageCleanerList in step with each item's checked state, and the delete icon works on that
 * list. After deleting, the folder is loaded again so the grid shows what is left.
 */
package com.dravitro.whatcharge.imagecleaner;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.dravitro.whatcharge.R;
import com.dravitro.whatcharge.adapters.CleanerAdapter;
import com.dravitro.whatcharge.models.CleanerItem;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ImageCleaner extends AppCompatActivity {

    private static final String TAG = "MainStoryDebug";
    private RecyclerView imagesRecyclerView;
    /**
     * Every jpg found by the latest load; the adapter is built on this list.
     */
    private ArrayList<CleanerItem> paths;
    private TextView textViewImageCleaner;
    private ImageView imageViewDelete;
    private AdView adView;
    private CleanerAdapter cleanerAdapter;
    /**
     * Set to 1 after each successful delete and to 0 at the first failure; it is static, so all
     * instances share it.
     */
    private static int flag = 0;
    private File[] files;
    /**
     * Items currently checked, which the delete icon removes from storage.
     */
    private List<CleanerItem> imageCleanerList;
    private ProgressDialog progressDialog;
    private RecyclerView imageCleanerRecycler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_cleaner);
        adView=findViewById(R.id.adview_image_cleaner);
        AdRequest adRequest=new AdRequest.Builder().build();
        adView.loadAd(adRequest);
            paths = new ArrayList<>();
        imageCleanerList = new ArrayList<>();
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please Wait..");
        Toolbar toolbar = findViewById(R.id.toolbar_image_cleaner);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        Typeface typeface = Typeface.createFromAsset(getAssets(), "circularstd.ttf");
        initViews();
        setUpFont(typeface);
        // Only failures in starting the task reach this catch; errors while listing files are
        // logged inside doInBackground.
        try {
            new LoadAllImages().execute();
        } catch (Exception ex) {
            Toast.makeText(this, "Something went wrong", Toast.LENGTH_SHORT).show();
        }

        imageViewDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (imageCleanerList.size() == 0) {
                    Toast.makeText(ImageCleaner.this, "Please Select more items.", Toast.LENGTH_SHORT).show();
                } else {
                    progressDialog.show();
                    // The Runnable runs on the main thread after 1000 ms, so the dialog appears
                    // first and the deletes then run on the UI thread.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            for (int i = 0; i < imageCleanerList.size(); i++) {
                                Uri uri = imageCleanerList.get(i).getUri();
                                // The URIs come from Uri.fromFile, so getPath gives the file's
                                // path on disk.
                                File file = new File(uri.getPath());
                                // The loop stops at the first file that cannot be deleted, leaving
                                // any later selected files in place.
                                if (file.delete()) {
                                    flag = 1;
                                } else {
                                    flag = 0;
                                    break;
                                }
                            }
                            // the reloaded list holds fresh, unselected items
                            imageCleanerList.clear();
                            try {
                                progressDialog.dismiss();
                                new LoadAllImages().execute();
                            } catch (Exception e) {
                                Toast.makeText(ImageCleaner.this, e.getMessage() + "", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }, 1000);
                }
            }
        });
    }

    private void setUpFont(Typeface typeface) {
        textViewImageCleaner.setTypeface(typeface);
        textViewImageCleaner.setTextColor(Color.BLACK);
    }

    private void initViews() {
        imageViewDelete = findViewById(R.id.delete_imagess_imageview);
        textViewImageCleaner = findViewById(R.id.textview_image_cleaner_text);
        imageCleanerRecycler = findViewById(R.id.image_cleaner_recycler);
        // Three images per row.
        imageCleanerRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        imageCleanerRecycler.setHasFixedSize(true);
    }

    /**
     * A checked item is added to the selection and an unchecked one is removed.
     */
    public void prepareSelection(CleanerItem cleanerItem) {
        if (cleanerItem.isChecked()) {
            imageCleanerList.add(cleanerItem);
        } else {
            imageCleanerList.remove(cleanerItem);
        }
    }

    /**
     * doInBackground runs on a worker thread and onPostExecute on the main thread, so views are
     * touched only after the listing is done.
     */
    class LoadAllImages extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... params) {
            // start from an empty list so a reload does not repeat earlier entries
            paths = new ArrayList<>();
            try {
                // Lists only the top level of <external storage>/WhatsApp/Media/WhatsApp Images,
                // not its subfolders.
                String imagesPath = Environment.getExternalStorageDirectory().getPath() + File.separator + "WhatsApp" + File.separator + "Media" + File.separator + "WhatsApp Images";
                File imagesFolder = new File(imagesPath);
                // listFiles gives null when the folder is missing or unreadable; files.length then
                // throws, the catch logs it, and the grid stays empty.
                files = imagesFolder.listFiles();
                for (int i = 0; i < files.length; i++) {
                    // The match is case-sensitive on the name's end: "IMG-1.jpg" is kept, while
                    // "IMG-1.jpeg" and "IMG-1.JPG" are skipped.
                    if (files[i].getPath().endsWith("jpg")) {
                        Uri uri = Uri.fromFile(files[i]);
                        // Each image starts unchecked.
                        CleanerItem cleanerItem = new CleanerItem(uri, false);
                        paths.add(cleanerItem);
                    }
                }
            } catch (Exception e) {
                Log.d(TAG, "onCreate: " + e.getMessage());
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // A new adapter replaces the old one on every load, so earlier checks are not carried
            // over.
            cleanerAdapter = new CleanerAdapter(paths, getApplicationContext(), ImageCleaner.this);
            imageCleanerRecycler.setAdapter(cleanerAdapter);
        }
    }


}
