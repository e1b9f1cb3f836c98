/*
 * Puts inbox items whose date is null or empty ahead of dated ones; items in the same group
 * compare equal, and an item that is not a Base throws.
 */
package com.obridex.sam.Activities.Services.SinglClasses.Inbox

import com.obridex.sam.Models.Services.SingleScreens.InboxModelSingle

class CompareByDescendingComparator<T> :
    Comparator<Any> {

    override fun compare(p1: Any, p2: Any): Int =
        compareValues(

            (p2 as InboxModelSingle.Base).date.isNullOrEmpty(),
            (p1 as InboxModelSingle.Base).date.isNullOrEmpty()
        )
}
