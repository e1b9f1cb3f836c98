/*
 * Draws one dot per adapter item in a strip along the bottom of the list, filling the first
 * visible item's dot; getItemOffsets adds that strip's height below each item.
 */
package com.obridex.sam.Helpers

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Dots under a horizontal list of photos, one per item; the dot of the first visible item is
 * filled. It reserves room for the dots below each item.
 */
class CirclePagerIndicatorDecoration : RecyclerView.ItemDecoration() {

    private val density = Resources.getSystem().displayMetrics.density
    private val indicatorHeight = (16 * density).toInt()
    private val radius = 3 * density
    private val spacing = 10 * density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        val count = parent.adapter?.itemCount ?: return
        if (count == 0) return
        // The dot row is centred: at density 2 with 5 items, spacing is 20 px and the row 80 px
        // wide, so on a 400 px list the first dot sits at x 160.
        val totalWidth = spacing * (count - 1)
        val startX = (parent.width - totalWidth) / 2f
        // y is the middle of the bottom strip.
        val y = parent.height - indicatorHeight / 2f
        // With no LinearLayoutManager the first dot is filled; a -1 position fills none.
        val active = (parent.layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition() ?: 0
        for (i in 0 until count) {
            paint.color = if (i == active) Color.WHITE else Color.argb(0x66, 0xFF, 0xFF, 0xFF)
            c.drawCircle(startX + i * spacing, y, radius, paint)
        }
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        outRect.bottom = indicatorHeight
    }
}
