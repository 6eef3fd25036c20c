/*
 * Lets SubHeaderDecorator query group ids and create and bind the header views itself.
 */
package com.telvavik.deliveryguru.ui.widget.subheader

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * An adapter whose rows fall into groups with a header each, and within a group into optional
 * sub-groups with a sub-header each; SubHeaderDecorator draws both. Rows with the same id share
 * one header; a sub-header id of -1 means the row has no sub-header.
 */
interface ISubHeader<H : RecyclerView.ViewHolder, S : RecyclerView.ViewHolder> {

    /**
     * Ids are compared only with the previous position. The decorator caches one header view per
     * id, bound for the first position that asked for it.
     */
    fun getHeaderId(position: Int): Long

    fun getSubHeaderId(position: Int): Long

    fun onCreateHeaderHolder(parent: ViewGroup): H

    fun onCreateSubHeaderHolder(parent: ViewGroup): S

    fun onBindHeaderHolder(viewHolder: H, position: Int)

    fun onBindSubHeaderHolder(viewHolder: S, position: Int)
}
