/*
 * Passes each edit of a search field to the inbox adapter's filter and then switches between two
 * layouts on the screen. The flag ConstantValues.isInboxFilterRols picks whether the grid list or
 * the select-all bar is shown. The switch happens only while the loading spinner is gone, so a
 * load in progress keeps its current layout.
 */
package com.obridex.sam.Activities.Services.SinglClasses.Inbox

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import com.obridex.sam.Adapters.SingleAdapters.InboxAdapter.InboxAdapter
import com.obridex.sam.Helpers.ConstantValues
import com.obridex.sam.R

class SearchTextWatcher(
    private val adapter: InboxAdapter,
    private val screen: InboxSingleScreen

    ) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun afterTextChanged(s: Editable?) {
        // Filtering goes through the adapter's Filter, which may publish its results after this
        // method returns.
        adapter.filter.filter(s)

           if(ConstantValues.isInboxFilterRols){
               if( screen.findViewById<ProgressBar>(R.id.pr_loading).visibility==View.GONE){
                   screen.findViewById<LinearLayout>(R.id.ll_grid_list).visibility=View.GONE

                   screen.findViewById<LinearLayout>(R.id.rl_select_all).visibility=View.VISIBLE

               }
           }else{
               // With the flag off, the grid list is shown and the select-all bar hidden, the
               // reverse of the branch above.
               if( screen.findViewById<ProgressBar>(R.id.pr_loading).visibility==View.GONE){


                   screen.findViewById<LinearLayout>(R.id.ll_grid_list).visibility=View.VISIBLE

                   screen.findViewById<LinearLayout>(R.id.rl_select_all).visibility=View.GONE
               }
           }

    }
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
}
