/*
 * Fetches a list of people from a web API and lets the user filter it by the text typed into a
 * search field. onCreateView binds the views and starts getProfileFromMS. getProfileFromMS shows a
 * spinner over a background overlay and queues a GET request whose bearer token comes from the
 * device account. On success, Gson parses the JSON and settingAdapter attaches the list adapter to
 * the recycler. Only after that does it register the search watcher, so typing before the response
 * arrives filters nothing. The success and error listeners both hide the spinner and overlay.
 */
package com.obridex.sam.Fragments.MSChat

import android.accounts.Account
import android.accounts.AccountManager
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatEditText
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.android.volley.AuthFailureError
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest
import com.github.ybq.android.spinkit.SpinKitView
import com.google.gson.Gson
import com.obridex.sam.Adapters.MSAdapters.MSChatsListAdapter
import com.obridex.sam.Helpers.ConstantValues
import com.obridex.sam.Interfaces.CustomListItemClick
import com.obridex.sam.Models.MSModel.MSChatModel
import com.obridex.sam.Models.Services.Procurement.GRN.SearchHelp.POListByUserModel
import com.obridex.sam.R
import com.obridex.sam.Utilities.APIURLS
import com.obridex.sam.VolleyLibraryFiles.AppSingletonWithoutCert

import java.util.Timer

/**
 * Fragment listing the organisation's people from Microsoft, filterable by name.
 */
class Chats : Fragment() {

    /**
     * This timer is never scheduled, only cancelled: on typing and when the fragment is destroyed.
     */
    var timer = Timer()

    override fun onDestroy() {
        timer.cancel()
        super.onDestroy()
    }
    /**
     * Assigned only in settingAdapter, after a parsed response with a non-null list; no code here
     * reads it earlier.
     */
    lateinit var mAdapter: MSChatsListAdapter
    lateinit var et_search_name: AppCompatEditText
    lateinit var rc_chat_frag: RecyclerView
    lateinit var rl_bg: RelativeLayout
    lateinit var spin_kit: SpinKitView

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val view =
                inflater.inflate(R.layout.microsoft_chats_fragment_layout, container, false)
        rl_bg = view.findViewById(R.id.rl_bg)
        spin_kit = view.findViewById(R.id.spin_kit)
        et_search_name = view.findViewById(R.id.et_search_name)
        rc_chat_frag = view.findViewById(R.id.rc_chat_frag)
        val layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        rc_chat_frag.layoutManager = layoutManager
        // The views must be bound above before this call, since the request setup touches spin_kit
        // and rl_bg straight away.
        getProfileFromMS()

        return view
    }

    /**
     * Each call adds another TextWatcher, because addTextChangedListener keeps the earlier ones;
     * settingAdapter calls this once per successful response.
     */
    private fun search(mAdapter: MSChatsListAdapter) {
        et_search_name.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // The filter gets the whole current text after every edit, so typing "an" filters
                // first with "a" and then with "an".
                mAdapter.getFilter().filter(s)
            }


            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }


            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Cancels the fragment's timer on each keystroke; cancelling a Timer that is
                // already cancelled has no further effect.
                if (timer != null) timer!!.cancel()
            }

        })

    }

    private fun getProfileFromMS() {
        try {
            spin_kit.visibility = View.VISIBLE
            rl_bg.visibility = View.VISIBLE
            val url: String = APIURLS.MSORGPeople
            val strREq: StringRequest = object : StringRequest(
                    Method.GET, url,
                    Response.Listener { response ->
                        spin_kit.visibility = View.GONE
                        rl_bg.visibility = View.GONE
                        val base = Gson().fromJson(
                                response.toString(),
                                MSChatModel.Base::class.java
                        )
                        // Binding is skipped once the fragment has no activity, since
                        // settingAdapter calls requireContext, which throws when the fragment is
                        // detached.
                        if (base != null) if (activity != null) settingAdapter(base)
                    }, Response.ErrorListener { error ->
                Log.d("TAG", "the string response is $error")
                spin_kit.visibility = View.GONE
                rl_bg.visibility = View.GONE

            }

            ) {
                @Throws(AuthFailureError::class)
                override fun getHeaders(): Map<String, String> {
                    val headers: MutableMap<String, String> = HashMap()
                    if (activity != null) {
                        val accountmanager = AccountManager.get(requireContext())
                        val account: Account
                        var token = ""
                        try {
                            // Uses the first account of type com.obridex.sam; with none, the
                            // indexing throws, the catch swallows it and the header becomes
                            // "Bearer " with an empty token.
                            account = accountmanager.getAccountsByType("com.obridex.sam")[0]
                            token = accountmanager.getUserData(account, ConstantValues.msToken)
                        } catch (e: Exception) {
                        }
                        headers["Authorization"] = "Bearer " + token.toString()
                    }
                    return headers
                }
            }
            // A 100000 ms timeout with 0 retries gives one attempt that may wait up to 100 seconds
            // before the error listener runs.
            strREq.retryPolicy = DefaultRetryPolicy(
                    100000,
                    0,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
            )
            // With no activity the !! throws and the outer catch prints it; the spinner and
            // overlay then stay shown, because only the listeners hide them.
            activity?.let { AppSingletonWithoutCert.getInstance(it) }!!.addToRequestQueue(strREq)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun settingAdapter(base: MSChatModel.Base) {
        val mData = base.value ?: return
        // A null value list returns here without an adapter; this runs inside the response
        // listener, outside the try in getProfileFromMS.
        mAdapter = mData?.let {
            // All three click callbacks are empty, so taps and long presses on a row do nothing.
            MSChatsListAdapter(requireContext(), it, object : CustomListItemClick {
                override fun onLongSingleItemClick(view: View, position: Int) {

                }

                override fun onSingleItemClick(view: View, position: Int) {

                }

                override fun onSingleItemClickGRN(view: View, position: Int, listOfPOList: MutableList<POListByUserModel.Results>) {

                }

            })
        }!!
        rc_chat_frag.adapter = mAdapter
        mAdapter.notifyDataSetChanged()
        search(mAdapter)
    }
}
