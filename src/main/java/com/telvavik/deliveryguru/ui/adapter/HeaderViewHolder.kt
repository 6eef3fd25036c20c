/*
 * Wraps a given view as a RecyclerView holder with no binding logic.
 */
package com.telvavik.deliveryguru.ui.adapter

import android.view.View

import androidx.recyclerview.widget.RecyclerView

class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
