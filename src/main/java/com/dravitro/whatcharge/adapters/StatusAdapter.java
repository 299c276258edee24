/*
 * Shows a list of quotes in which null entries mark ad slots. getItemViewType maps null to 0 and a
 * quote to 1, onCreateViewHolder inflates adview or quote_item to match, and each ViewHolder looks
 * up only its own type's views. Quote rows get a random background from a fixed colour list, plus
 * the category name, quote text and a Glide-loaded icon. Ad rows load a new AdRequest. Copy and
 * share taps append a download line to the quote and pass the result to QuotesController.
 */
package com.dravitro.whatcharge.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravitro.whatcharge.R;
import com.dravitro.whatcharge.controllers.QuotesController;
import com.dravitro.whatcharge.models.QuoteModel;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.Random;

public class StatusAdapter extends RecyclerView.Adapter<StatusAdapter.ViewHolder> {

    ArrayList<QuoteModel> quoteModels;
    Context context;
    QuotesController quotesController;
    public StatusAdapter(ArrayList<QuoteModel> quoteModels, Context context, QuotesController quotesController) {
        this.quoteModels = quoteModels;
        this.context = context;
        this.quotesController = quotesController;
    }

    /**
     * These are 13 #RRGGBB strings for Color.parseColor. The random index in onBindViewHolder
     * ranges over the array's length.
     */
    String[] color = {"#00CDAC", "#DA22FF", "#E684AE", "#79CBCA", "#77A1D3", "#334d50", "#00416A", "#2193b0", "#2C5364", "#f64f59", "#c471ed", "#493240", "#6b6b83"};

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        // Type 0 is an ad slot; any other value gets the quote layout.
        if (viewType != 0) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.quote_item, parent, false);
        } else {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.adview, parent, false);
        }
        return new ViewHolder(view, viewType);
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry is the only thing that makes a row an ad slot.
        return quoteModels.get(position) == null ? 0 : 1;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Typeface custom_font = Typeface.createFromAsset(context.getAssets(), "circularstd.ttf");


        if (quoteModels.get(position) == null) {
            AdRequest adRequest = new AdRequest.Builder().build();
            // A new request is made on every bind, including when the slot scrolls back into view.
            holder.adView.loadAd(adRequest);
        } else {
            Random random = new Random();
            try {
                // nextInt(13) yields 0 to 12, so any index is valid. The colour is picked again on
                // each bind, so a recycled or rebound row can change colour.
                int rand = random.nextInt(color.length);
                // If parseColor rejects a string, the exception is ignored and the view keeps
                // whatever background it already had.
                holder.quoteLayout.setBackgroundColor(Color.parseColor(color[rand]));
            } catch (Exception ignored) {

            }

            QuoteModel quoteModel = quoteModels.get(position);
            holder.catName.setText(quoteModel.getCatName());
            holder.catName.setTypeface(custom_font);
            holder.catName.setTextColor(Color.BLACK);
            holder.quoteTxt.setText(quoteModel.getQuote());



            Glide.with(context).load(quoteModel.getCatIcon()).into(holder.catThumb);
        }
    }

    @Override
    public int getItemCount() {
        return quoteModels.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        ImageView catThumb,share,copyToClipboard;
        AdView adView;
        TextView catName,quoteTxt;
        LinearLayout quoteLayout;
        public ViewHolder(View itemView ,int viewType) {
            super(itemView);

            // Ad holders set only adView and leave the quote fields null. The bind branch must
            // therefore agree with getItemViewType, or a quote bind would reach null views.
            if (viewType == 0) {
                adView = itemView.findViewById(R.id.adview);

            } else {
                catThumb = itemView.findViewById(R.id.cat_thumb);
                share = itemView.findViewById(R.id.share);
                copyToClipboard = itemView.findViewById(R.id.copy_to_clipbpoard);
                catName = itemView.findViewById(R.id.cat_name);
                quoteTxt = itemView.findViewById(R.id.quote_txt);
                quoteLayout = itemView.findViewById(R.id.quote_layout);

                // Listeners are registered only on quote rows, so onClick never runs for an ad
                // slot with a null model.
                quoteLayout.setOnClickListener(this);
                copyToClipboard.setOnClickListener(this);
                share.setOnClickListener(this);
            }
        }

        @Override
        public void onClick(View v) {
            QuoteModel quoteModel = quoteModels.get(getAdapterPosition());
            if (v.getId() == R.id.copy_to_clipbpoard) {
                // The text is the quote, a blank line, and a store line built from this app's
                // package name. It is built the same way for copy and for share.
                String Shareable = "Download: https://play.google.com/store/apps/details?id=" + context.getPackageName();
                String shareBody = quoteModel.getQuote() + "\n\n" + Shareable;

                quotesController.copyQuote(shareBody);

            } else if (v.getId() == R.id.share) {
                String Shareable = "Download: https://play.google.com/store/apps/details?id=" + context.getPackageName();
                String shareBody = quoteModel.getQuote() + "\n\n" + Shareable;

                quotesController.shareQuote(shareBody);
            }
        }
    }

}
