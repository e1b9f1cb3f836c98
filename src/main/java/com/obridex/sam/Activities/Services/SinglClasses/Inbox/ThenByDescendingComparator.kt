/*
 * Wraps another comparator and, when that comparator reports a tie, orders the two inbox items by
 * parsed date, newest first.
 */
package com.obridex.sam.Activities.Services.SinglClasses.Inbox

import com.obridex.sam.Models.Services.SingleScreens.InboxModelSingle
import java.text.SimpleDateFormat

class ThenByDescendingComparator<T>(
    private val comparator: Comparator<Any>,
    private val dateFormat: SimpleDateFormat
) : Comparator<Any> {

    override fun compare(p1: Any, p2: Any): Int {
        val result = comparator.compare(p1, p2)

        // Date strings must match dateFormat. A missing date compares as null, which compareValues
        // ranks lowest, so undated items sort after dated ones.
        return if (result != 0) result else {
            compareValues(
                if ((p2 as InboxModelSingle.Base).date.isNullOrEmpty()) null else dateFormat.parse(
                    p2.date
                ),
                if ((p1 as InboxModelSingle.Base).date.isNullOrEmpty()) null else dateFormat.parse(
                    p1.date
                )
            )
        }
    }
}
