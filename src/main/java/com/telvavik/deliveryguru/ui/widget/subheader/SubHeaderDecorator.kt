/*
 * getItemOffsets reserves blockHeight above each row, and onDrawOver paints the headers into that
 * space. It then clamps the top row's header and sub-header between the list top and the next
 * boundary. Header views are built once per id and cached, so their heights are known whenever a
 * row asks for room.
 */
package com.telvavik.deliveryguru.ui.widget.subheader

import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Makes room above the first row of each group for its header and above the first row of each
 * sub-group for its sub-header, and draws them there. The header and sub-header of the top row
 * stick to the top of the list until the next group (or sub-group) pushes them up.
 */
class SubHeaderDecorator<H : RecyclerView.ViewHolder, S : RecyclerView.ViewHolder>(
    private val adapter: ISubHeader<H, S>
) : RecyclerView.ItemDecoration() {

    /**
     * Each entry is a view already bound and laid out, reused for every row with that id.
     */
    private val headers = HashMap<Long, H>()
    private val subHeaders = HashMap<Long, S>()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        // Only the top is offset. A row opening a group with a 40 px header and a sub-group with a
        // 30 px sub-header gets 70 px; a row inside a sub-group gets 0.
        outRect.set(0, blockHeight(parent, position), 0, 0)
    }

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // Children are taken in layout order, so the first is treated as the top row; rows without
        // an adapter position are dropped.
        val rows = (0 until parent.childCount).map { parent.getChildAt(it) }
            .map { it to parent.getChildAdapterPosition(it) }
            .filter { it.second != RecyclerView.NO_POSITION }
        if (rows.isEmpty()) return

        // Rows below the top one draw the headers they start where they are.
        for ((child, position) in rows.drop(1)) {
            var top = child.y.toInt()
            if (startsSubGroup(position)) {
                val view = subHeader(parent, position)
                top -= view.height
                draw(canvas, parent, view, top)
            }
            if (startsGroup(position)) {
                val view = header(parent, position)
                draw(canvas, parent, view, top - view.height)
            }
        }

        val (child, position) = rows.first()
        val header = header(parent, position)
        val naturalTop = child.y.toInt() - blockHeight(parent, position)
        // When a group opens at the top row, its header stays in the reserved space until that
        // space would pass the list top, then pins at 0. A row inside a group pins its header at 0
        // at once.
        var headerTop = if (startsGroup(position)) maxOf(0, naturalTop) else 0
        val nextGroup = rows.drop(1).firstOrNull { startsGroup(it.second) }
        if (nextGroup != null) {
            // The next group's block pushes the header up: a 40 px header with that block starting
            // at 30 draws at -10.
            headerTop = minOf(headerTop, blockTop(parent, nextGroup) - header.height)
        }
        if (hasSubHeader(position)) {
            val subHeader = subHeader(parent, position)
            val subNaturalTop = if (startsSubGroup(position)) child.y.toInt() - subHeader.height else Int.MIN_VALUE
            // Sits right under the pinned header, or lower while its own row still has room above
            // it.
            var subTop = maxOf(headerTop + header.height, subNaturalTop)
            // A new group ends the sub-group too, so either kind of boundary pushes the sub-header
            // up.
            val nextSubGroup = rows.drop(1).firstOrNull { startsGroup(it.second) || startsSubGroup(it.second) }
            if (nextSubGroup != null) {
                subTop = minOf(subTop, blockTop(parent, nextSubGroup) - subHeader.height)
            }
            draw(canvas, parent, subHeader, subTop)
        }
        // Drawn last, so a sub-header pushed up slides under it.
        draw(canvas, parent, header, headerTop)
    }

    private fun startsGroup(position: Int) =
        position == 0 || adapter.getHeaderId(position) != adapter.getHeaderId(position - 1)

    private fun hasSubHeader(position: Int) = adapter.getSubHeaderId(position) != NO_SUB_HEADER

    /**
     * startsGroup is tested first, so position 0 never reads position -1. A row that opens a group
     * and has a sub-header also opens its sub-group.
     */
    private fun startsSubGroup(position: Int) = hasSubHeader(position) &&
            (startsGroup(position) || adapter.getSubHeaderId(position) != adapter.getSubHeaderId(position - 1))

    /**
     * Height of the headers drawn above the row: its group header and sub-header, where it starts them.
     */
    private fun blockHeight(parent: RecyclerView, position: Int): Int {
        var height = 0
        if (startsGroup(position)) height += header(parent, position).height
        if (startsSubGroup(position)) height += subHeader(parent, position).height
        return height
    }

    private fun blockTop(parent: RecyclerView, row: Pair<View, Int>) =
        row.first.y.toInt() - blockHeight(parent, row.second)

    private fun header(parent: RecyclerView, position: Int): View =
        headers.getOrPut(adapter.getHeaderId(position)) {
            adapter.onCreateHeaderHolder(parent).also {
                adapter.onBindHeaderHolder(it, position)
                layout(parent, it.itemView)
            }
        }.itemView

    private fun subHeader(parent: RecyclerView, position: Int): View =
        subHeaders.getOrPut(adapter.getSubHeaderId(position)) {
            adapter.onCreateSubHeaderHolder(parent).also {
                adapter.onBindSubHeaderHolder(it, position)
                layout(parent, it.itemView)
            }
        }.itemView

    private fun layout(parent: RecyclerView, view: View) {
        // Uses the parent width less padding and an unbounded height: a MATCH_PARENT header in a
        // 1080 px list with 16 px side padding measures 1048 px wide. The view's layout params are
        // read here, so they must be set.
        val width = View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY)
        val height = View.MeasureSpec.makeMeasureSpec(parent.height, View.MeasureSpec.UNSPECIFIED)
        view.measure(
            ViewGroup.getChildMeasureSpec(width, parent.paddingLeft + parent.paddingRight, view.layoutParams.width),
            ViewGroup.getChildMeasureSpec(height, parent.paddingTop + parent.paddingBottom, view.layoutParams.height)
        )
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
    }

    private fun draw(canvas: Canvas, parent: RecyclerView, view: View, top: Int) {
        canvas.save()
        // The view was laid out at 0,0, so this translation alone places it.
        canvas.translate(parent.paddingLeft.toFloat(), top.toFloat())
        view.draw(canvas)
        canvas.restore()
    }

    private companion object {
        const val NO_SUB_HEADER = -1L
    }
}
