/*
 * Loads the teams the signed-in account has joined and shows them in a list that can be filtered
 * by name. onCreateView binds the views and starts one GET request whose headers carry a bearer
 * token read from the app's account. The success listener parses the reply with Gson and, only
 * while the fragment is attached, hands the list to settingAdapter. settingAdapter creates the
 * adapter and only then wires the search field to its filter. The spinner and its backdrop show
 * while the request runs and are hidden on success or error.
 */
package com.obridex.sam.Fragments.MSChat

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
import com.obridex.sam.Adapters.MSAdapters.MSTeamsAdapter
import com.obridex.sam.Helpers.ConstantValues
import com.obridex.sam.Interfaces.CustomListItemClick
import com.obridex.sam.Models.MSModel.MSJoinedTeamsModel
import com.obridex.sam.R
import com.obridex.sam.Utilities.APIURLS
import com.obridex.sam.VolleyLibraryFiles.AppSingletonWithoutCert

/**
 * Fragment listing the teams the user has joined in Microsoft Teams, filterable by name. Each row's
 * members button opens MembersMSGroup (MSTeamsAdapter).
 */
class Teams : Fragment() {

    /**
     * Set only once a reply has been parsed, in the same step that registers the search watcher
     * reading it, so the watcher never reads it before it is assigned.
     */
    lateinit var mAdapter: MSTeamsAdapter
    lateinit var et_frag_search_team: AppCompatEditText
    lateinit var rc_team_frag: RecyclerView
    lateinit var rl_bg: RelativeLayout
    lateinit var spin_kit: SpinKitView

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.microsoft_teams_fragment_layout, container, false)
        rl_bg = view.findViewById(R.id.rl_bg)
        spin_kit = view.findViewById(R.id.spin_kit)
        et_frag_search_team = view.findViewById(R.id.et_frag_search_team)
        rc_team_frag = view.findViewById(R.id.rc_team_frag)
        rc_team_frag.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        // The views must be bound first, because getJoinedTeams shows the spinner and its
        // callbacks fill the list.
        getJoinedTeams()
        return view
    }

    private fun getJoinedTeams() {
        spin_kit.visibility = View.VISIBLE
        rl_bg.visibility = View.VISIBLE
        val request = object : StringRequest(Method.GET, APIURLS.joinedTeams,
            Response.Listener { response ->
                spin_kit.visibility = View.GONE
                rl_bg.visibility = View.GONE
                val base = Gson().fromJson(response, MSJoinedTeamsModel.Base::class.java)
                // Gson returns null for an empty reply, hence the null check on base; the activity
                // check drops a reply that arrives after the fragment was detached.
                if (base?.value != null && activity != null) settingAdapter(base.value)
            }, Response.ErrorListener { error ->
                Log.d("TAG", "ms joined teams error is $error")
                spin_kit.visibility = View.GONE
                rl_bg.visibility = View.GONE
            }) {
            @Throws(AuthFailureError::class)
            override fun getHeaders(): Map<String, String> {
                val am = AccountManager.get(requireContext())
                // Any failure reading the token, such as having no account of this type, sends the
                // header as "Bearer " with an empty token.
                val token = try {
                    am.getUserData(am.getAccountsByType("com.obridex.sam")[0], ConstantValues.msToken)
                } catch (e: Exception) {
                    ""
                }
                return hashMapOf("Authorization" to "Bearer $token")
            }
        }
        // Allows a 100-second timeout with no retries, so a slow call fails once instead of being
        // sent again.
        request.retryPolicy = DefaultRetryPolicy(100000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT)
        AppSingletonWithoutCert.getInstance(requireContext())!!.addToRequestQueue(request)
    }

    private fun settingAdapter(teams: List<MSJoinedTeamsModel.Vale>) {
        // The click listener overrides nothing, so row clicks reported through it have no effect
        // here.
        mAdapter = MSTeamsAdapter(requireActivity(), teams, object : CustomListItemClick {})
        rc_team_frag.adapter = mAdapter
        // Typing in the field filters the list only from this point on; edits made before the
        // teams load do nothing.
        et_frag_search_team.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                mAdapter.filter.filter(s)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }
}
