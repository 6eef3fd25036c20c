/*
 * Holds a child row view for a RecyclerView and adds no state beyond what ViewHolder already
 * keeps.
 */
package com.telvavik.deliveryguru.ui.groups.expand_adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ChildViewHolder extends RecyclerView.ViewHolder {

    public ChildViewHolder(View itemView) {
        super(itemView);
    }
}
