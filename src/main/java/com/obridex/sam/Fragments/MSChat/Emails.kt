/*
 * Inflates the e-mails layout, binds the search field, recycler, overlay and spinner, and gives
 * the recycler a vertical list layout. It sets no adapter, starts no request and registers no
 * search listener, so the list stays empty.
 */
package com.obridex.sam.Fragments.MSChat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatEditText
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.github.ybq.android.spinkit.SpinKitView
import com.obridex.sam.R

/**
 * Fragment holding the Microsoft e-mails list screen.
 */
class Emails : Fragment() {

    /**
     * All four views are assigned only in onCreateView; reading them before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var et_search_email: AppCompatEditText
    lateinit var rc_email_frag: RecyclerView
    lateinit var rl_bg: RelativeLayout
    lateinit var spin_kit: SpinKitView

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view =
            inflater.inflate(R.layout.microsoft_emails_fragment_layout, container, false)
        rl_bg = view.findViewById(R.id.rl_bg)
        spin_kit = view.findViewById(R.id.spin_kit)
        et_search_email = view.findViewById(R.id.et_search_email)
        rc_email_frag = view.findViewById(R.id.rc_email_frag)
        val layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        rc_email_frag.layoutManager = layoutManager
        return view
    }

}
