/*
 * Binds each category to a cat_main_item row, showing its name in the bundled circularstd font, a
 * quote count from DatabaseHelper, and an icon loaded by Glide. A tap on a row's card is turned
 * back into the category id and passed to CategoryController.onCatClick, which forwards it to the
 * hosting screen.
 */
package com.dravitro.whatcharge.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravitro.whatcharge.R;
import com.dravitro.whatcharge.controllers.CategoryController;
import com.dravitro.whatcharge.database.DatabaseHelper;
import com.dravitro.whatcharge.models.CategoryModel;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.ViewHolder> {
    ArrayList<CategoryModel> categoryModels;
    Context context;
    DatabaseHelper databaseHelper;
    CategoryController categoryController;
    public CategoryAdapter(ArrayList<CategoryModel> categoryModels, Context context, DatabaseHelper databaseHelper, CategoryController categoryController) {
        this.categoryModels = categoryModels;
        this.context = context;
        this.databaseHelper = databaseHelper;
        this.categoryController = categoryController;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cat_main_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        CategoryModel categoryModel = categoryModels.get(position);
        // The typeface is loaded from assets again on every bind, not cached.
        Typeface custom_font = Typeface.createFromAsset(context.getAssets(), "circularstd.ttf");
        holder.catName.setText(categoryModel.getName());
        holder.catName.setTypeface(custom_font);
        holder.catName.setTextColor(Color.BLACK);
        // The database is queried for every bound row. A count of 12 for a category named Love
        // shows "12 Love Quotes".
        holder.quotesCount.setText(databaseHelper.getCountOfQuotes(String.valueOf(categoryModel.getId())) + " " + categoryModel.getName() + " Quotes");
        Glide.with(context).load(categoryModel.getIcon()).into(holder.catIcon);


    }

    @Override
    public int getItemCount() {
        return categoryModels.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        ImageView catIcon;
        TextView catName,quotesCount;
        CardView catContainer;
        public ViewHolder(View itemView) {
            super(itemView);
            catName = itemView.findViewById(R.id.cat_name);
            quotesCount = itemView.findViewById(R.id.cat_count);
            catIcon = itemView.findViewById(R.id.cat_icon);
            catContainer = itemView.findViewById(R.id.cat_container);

            // Only the card listens for clicks, and its onClick resolves the row at tap time.
            catContainer.setOnClickListener(this);

        }

        @Override
        public void onClick(View view) {

            // The model is taken from the current adapter position, so the id matches the row as
            // it is now, not as it was first bound.
            CategoryModel categoryModel = categoryModels.get(getAdapterPosition());
            // The numeric id is converted to a string because the controller and the PassQuotesID
            // callback pass ids as strings.
            categoryController.onCatClick(String.valueOf(categoryModel.getId()));

        }
    }

}
