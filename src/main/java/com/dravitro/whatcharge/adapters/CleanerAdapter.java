/*
 * Binds each CleanerItem's picture into a grid cell, loaded through Glide from its Uri, together
 * with a selected mark. The item list is shared with the ImageCleaner that made it. A tap flips
 * the item's own checked flag, redraws the mark at once and then reports the item through
 * prepareSelection, so the cleaner always sees the new state. Binding also redraws the mark from
 * the flag, so a recycled cell never keeps the mark of the item it showed before.
 */
package com.dravitro.whatcharge.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dravitro.whatcharge.R;
import com.dravitro.whatcharge.imagecleaner.ImageCleaner;
import com.dravitro.whatcharge.models.CleanerItem;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * Shows each picture in the image cleaner's grid with a mark when selected; a tap flips the
 * selection and reports the item to the ImageCleaner.
 */
public class CleanerAdapter extends RecyclerView.Adapter<CleanerAdapter.ViewHolder> {
    ArrayList<CleanerItem> cleanerItems;
    Context context;
    ImageCleaner imageCleaner;
    public CleanerAdapter(ArrayList<CleanerItem> cleanerItems, Context context, ImageCleaner imageCleaner) {
        this.cleanerItems = cleanerItems;
        this.context = context;
        this.imageCleaner = imageCleaner;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cleaner_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CleanerItem cleanerItem = cleanerItems.get(position);
        Glide.with(context).load(cleanerItem.getUri()).into(holder.cleanerImage);
        holder.showSelection(cleanerItem);
    }

    @Override
    public int getItemCount() {
        return cleanerItems.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageView cleanerImage;
        View cleanerSelected;
        public ViewHolder(View itemView) {
            super(itemView);
            cleanerImage = itemView.findViewById(R.id.cleaner_image);
            cleanerSelected = itemView.findViewById(R.id.cleaner_selected);
            // The whole cell takes taps, not only the picture.
            itemView.setOnClickListener(this);
        }

        void showSelection(CleanerItem cleanerItem) {
            cleanerSelected.setVisibility(cleanerItem.isChecked() ? View.VISIBLE : View.GONE);
        }

        @Override
        public void onClick(View view) {
            // The item is looked up at tap time by the holder's current adapter position, not
            // fixed when the holder was bound.
            CleanerItem cleanerItem = cleanerItems.get(getAdapterPosition());
            // The flag is flipped rather than set, so a second tap deselects; ImageCleanerTest
            // taps twice and expects the mark to be gone.
            cleanerItem.setChecked(!cleanerItem.isChecked());
            showSelection(cleanerItem);
            imageCleaner.prepareSelection(cleanerItem);
        }
    }
}
