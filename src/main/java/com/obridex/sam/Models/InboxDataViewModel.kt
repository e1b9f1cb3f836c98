package com.obridex.sam.Models

import com.obridex.sam.Models.Services.SingleScreens.InboxModelSingle

class InboxDataViewModel private constructor() {
    var dList: ArrayList<InboxModelSingle.Base> = ArrayList()

    companion object {
        @Volatile
        private var instance: InboxDataViewModel? = null

        fun getInstance(): InboxDataViewModel {
            // The volatile read skips the lock once an instance exists, and the second check stops
            // two threads from each building one.
            return instance ?: synchronized(this) {
                instance ?: InboxDataViewModel().also { instance = it }
            }
        }
    }

    // Getters and setters for the data list
    fun getDataList(): ArrayList<InboxModelSingle.Base> {
        return dList
    }

    fun setDataList(dataList: ArrayList<InboxModelSingle.Base>) {
        dList = dataList
    }

    fun clearData() {
        // This empties the shared list object, so any list already returned by getDataList is
        // emptied too.
        dList.clear()
    }
}
