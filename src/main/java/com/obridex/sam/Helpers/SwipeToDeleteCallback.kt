package com.obridex.sam.Helpers

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.obridex.sam.Activities.Services.SinglClasses.HR.LetterRequest.LetterDownloads
import com.obridex.sam.Adapters.ServicesAdapters.HRDashboard.LetterRequest.LettersDownloadsAdapter

/**
 * Swiping a downloaded letter's row to the left deletes the letter (its file and its row) through
 * the adapter. A red band shows behind the row while it is dragged.
 */
class SwipeToDeleteCallback(
    activity: LetterDownloads,
    private val adapter: LettersDownloadsAdapter
) : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {

    private val background = Paint().apply { color = Color.rgb(0xD3, 0x2F, 0x2F) }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean = false

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        adapter.deleteItem(viewHolder.adapterPosition)
    }

    override fun onChildDraw(
        c: Canvas, recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder,
        dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean
    ) {
        val row = viewHolder.itemView
        if (dX < 0) {
            c.drawRect(row.right + dX, row.top.toFloat(), row.right.toFloat(), row.bottom.toFloat(), background)
        }
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
    }
}
