package com.calvemex.lite.helper

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A vertically scrolling grid of `columns` equal columns in which each item may span several
 * columns and rows, as `spanLookup` says. Cells are `cellAspectRatio` times as wide as they are
 * tall. Items fill the first free place, row by row, in adapter order.
 */
class SpannedGridLayoutManager(
    private val spanLookup: GridSpanLookup,
    private val columns: Int,
    private val cellAspectRatio: Float,
) : RecyclerView.LayoutManager() {

    fun interface GridSpanLookup {
        fun getSpanInfo(position: Int): SpanInfo
    }

    class SpanInfo(val columnSpan: Int, val rowSpan: Int)

    /** Top-left cell (column, row) of each item, in adapter order. */
    private val cells = ArrayList<IntArray>()
    private var rowCount = 0
    private var scrollOffset = 0

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams =
        RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT)

    override fun canScrollVertically(): Boolean = true

    private val cellWidth: Int get() = (width - paddingLeft - paddingRight) / columns
    private val cellHeight: Int get() = (cellWidth / cellAspectRatio).toInt()

    private fun spanOf(position: Int): SpanInfo = spanLookup.getSpanInfo(position).let {
        SpanInfo(it.columnSpan.coerceIn(1, columns), it.rowSpan.coerceAtLeast(1))
    }

    private fun computeCells(itemCount: Int) {
        cells.clear()
        rowCount = 0
        val taken = ArrayList<BooleanArray>()
        fun isFree(col: Int, row: Int, span: SpanInfo): Boolean {
            if (col + span.columnSpan > columns) return false
            for (r in row until row + span.rowSpan) {
                if (r >= taken.size) continue
                for (c in col until col + span.columnSpan) if (taken[r][c]) return false
            }
            return true
        }
        for (position in 0 until itemCount) {
            val span = spanOf(position)
            var row = 0
            var col = 0
            search@ while (true) {
                for (c in 0 until columns) {
                    if (isFree(c, row, span)) {
                        col = c
                        break@search
                    }
                }
                row++
            }
            while (taken.size < row + span.rowSpan) taken.add(BooleanArray(columns))
            for (r in row until row + span.rowSpan) for (c in col until col + span.columnSpan) taken[r][c] = true
            cells.add(intArrayOf(col, row))
            rowCount = maxOf(rowCount, row + span.rowSpan)
        }
    }

    private val contentHeight: Int get() = rowCount * cellHeight

    private val visibleHeight: Int get() = height - paddingTop - paddingBottom

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        if (state.itemCount == 0) {
            removeAndRecycleAllViews(recycler)
            cells.clear()
            rowCount = 0
            scrollOffset = 0
            return
        }
        computeCells(state.itemCount)
        scrollOffset = scrollOffset.coerceIn(0, maxOf(0, contentHeight - visibleHeight))
        fill(recycler)
    }

    /** Lays out the items that are at least partly inside the visible area. */
    private fun fill(recycler: RecyclerView.Recycler) {
        detachAndScrapAttachedViews(recycler)
        val top = scrollOffset
        val bottom = scrollOffset + visibleHeight
        for (position in cells.indices) {
            val span = spanOf(position)
            val itemTop = cells[position][1] * cellHeight
            val itemBottom = itemTop + span.rowSpan * cellHeight
            if (itemBottom <= top || itemTop >= bottom) continue
            val view = recycler.getViewForPosition(position)
            addView(view)
            val itemWidth = span.columnSpan * cellWidth
            val itemHeight = span.rowSpan * cellHeight
            view.measure(
                View.MeasureSpec.makeMeasureSpec(itemWidth, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(itemHeight, View.MeasureSpec.EXACTLY)
            )
            val left = paddingLeft + cells[position][0] * cellWidth
            val viewTop = paddingTop + itemTop - scrollOffset
            layoutDecorated(view, left, viewTop, left + itemWidth, viewTop + itemHeight)
        }
        val scrap = ArrayList(recycler.scrapList)
        for (holder in scrap) recycler.recycleView(holder.itemView)
    }

    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        if (childCount == 0 && cells.isEmpty()) return 0
        val newOffset = (scrollOffset + dy).coerceIn(0, maxOf(0, contentHeight - visibleHeight))
        val consumed = newOffset - scrollOffset
        scrollOffset = newOffset
        fill(recycler)
        return consumed
    }
}
