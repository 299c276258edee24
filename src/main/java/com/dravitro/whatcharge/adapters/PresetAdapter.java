/*
 * Shows one text row per MessageItem and, when a row's text is tapped, hands that item to the
 * PresetController. The adapter keeps the list it is given rather than a copy, so changes made to
 * that list appear only after the adapter is told of them.
 */
package com.dravitro.whatcharge.adapters;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dravitro.whatcharge.R;
import com.dravitro.whatcharge.controllers.PresetController;
import com.dravitro.whatcharge.models.MessageItem;

import java.util.ArrayList;

/**
 * Shows each preset message's text; a tap hands that message to the controller.
 */
public class PresetAdapter extends RecyclerView.Adapter<PresetAdapter.ViewHolder> {
    ArrayList<MessageItem> messageItems;
    PresetController presetController;
    public PresetAdapter(ArrayList<MessageItem> messageItems, PresetController presetController) {
        this.messageItems = messageItems;
        this.presetController = presetController;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.preset_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.messageText.setText(messageItems.get(position).getMessage());
    }

    @Override
    public int getItemCount() {
        return messageItems.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView messageText;
        public ViewHolder(View itemView) {
            super(itemView);
            messageText = itemView.findViewById(R.id.message_text);
            // The listener is on the text view itself, so only taps that land on the text count.
            messageText.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The message is looked up by the holder's current position when the tap happens, so a
            // recycled holder reports the message it shows now.
            presetController.onMessageClick(messageItems.get(getAdapterPosition()));
        }
    }
}
