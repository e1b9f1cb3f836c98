/*
 * Keeps a custom tab strip in step with a ViewPager on the procurement screen. When a page is
 * selected, the listener reads that page's title from the fragment adapter. It then scrolls the
 * horizontal strip toward the matching tab's container and repaints all five tabs. The chosen tab
 * gets a white icon and label and its selected indicator, while the other four go grey with their
 * unselected indicator. Every view is looked up by id on the activity at each call, so nothing is
 * cached between selections, and the activity's layout must already be set before the pager
 * reports a selection.
 */
package com.obridex.sam.Activities.Services.Procurement

import android.view.View
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager

import com.obridex.sam.Adapters.ViewPagers.ViewPagerAdapterForFragments
import com.obridex.sam.R

/**
 * Holds the adapter only to map a page position back to its title. Holds the activity only as the
 * root for findViewById and as the source of the context used for color lookups; both are kept for
 * as long as this listener lives.
 */
class PageChangeListener(private val adapter: ViewPagerAdapterForFragments, private val activity: ProcurementActivity) : ViewPager.OnPageChangeListener {

    /**
     * Left empty: idle, dragging and settling states cause no change, so the strip is restyled
     * only once a page is actually selected.
     */
    override fun onPageScrollStateChanged(state: Int) {
    }

    /**
     * Left empty: the tab strip does not follow the finger during a swipe, and it jumps to the new
     * tab only in onPageSelected.
     */
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    /**
     * Selection is resolved by title, not by position, so the branches below keep working if the
     * adapter's page order changes, as long as the titles stay "PR", "Contract", "PO", "GRN" and
     * "SES". Any other title, or a null one, falls through every branch and leaves the strip as it
     * was. Each branch writes the full state of all five tabs rather than only the old and new
     * ones, so the strip ends the same whichever tab was active before.
     */
    override fun onPageSelected(position: Int) {
        // The title is compared with ==, which in Kotlin calls equals, so matching is exact and
        // case-sensitive; for example, "pr" or "PR " would select no tab.
        var title_of_fragment_selected = adapter.getPageTitle(position)

        if (title_of_fragment_selected == "PR"){
            // setup horizontal scroll view place
            val x = activity.findViewById<LinearLayout>(R.id.ll_pr_frag).left
            // left and top are offsets from the view's parent, and both are 0 before the first
            // layout pass, so a selection reported before layout scrolls the strip to its start.
            val y = activity.findViewById<LinearLayout>(R.id.ll_pr_frag).top
            // scrollTo asks for the tab container's left edge to sit at the strip's left edge.
            // HorizontalScrollView clamps the offset to its scroll range, so a tab near the end of
            // the strip stops where the content runs out instead of leaving blank space after it.
            activity.findViewById<HorizontalScrollView>(R.id.hsv).scrollTo(x,y)

            // setup PR tab
            activity.findViewById<ImageView>(R.id.iv_pr_frag).setColorFilter(ContextCompat.getColor(activity.applicationContext, R.color.whiteColor))
            // ContextCompat.getColor turns the resource id into an ARGB int. The same color
            // resource is used for this tab's icon filter and its label, so a tab's icon and text
            // always change color together.
            activity.findViewById<TextView>(R.id.tv_pr_frag).setTextColor(ContextCompat.getColor(activity.applicationContext, R.color.whiteColor))
            // Each tab has a pair of indicator views, and after any matched branch exactly one of
            // the pair is VISIBLE and the other GONE. GONE, unlike INVISIBLE, also removes the
            // hidden view from layout, so it takes no room.
            activity.findViewById<View>(R.id.view_pr_frag_selected).setVisibility(View.VISIBLE)
            activity.findViewById<View>(R.id.view_pr_frag_not_selected).setVisibility(View.GONE)

            // setup Contract tab
            activity.findViewById<ImageView>(R.id.iv_contract_frag).setColorFilter(ContextCompat.getColor(activity.applicationContext, R.color.greyed_out))
            activity.findViewById<TextView>(R.id.tv_contract_frag).setTextColor(ContextCompat.getColor(activity.applicationContext, R.color.greyed_out))
             // Every non-selected tab gets the same four changes: a greyed_out icon, a greyed_out
             // label, its selected indicator hidden and its not-selected indicator shown. Adding a
             // sixth tab means adding its block to all five branches, plus a new branch of its
             // own.
             activity.findViewById<View>(R.id.view_contract_frag_selected).setVisibility(View.GONE)
            activity.findViewById<View>(R.id.view_contract_frag_not_selected).setVisibility(View.VISIBLE)

            // setup PO tab
            activity.findViewById<ImageView>(R.id.iv_po_frag).setColorFilter(ContextCompat.getColor(activity.applicationContext, R.color.greyed_out))
            activity.findViewById<TextView>(R.id.tv_po_frag).setTextColor(ContextCompat.getColor(activity.applicationContext, R.color.greyed_out))
            activity.findViewById<View>(R.id.view_po_frag_selected).setVisibility(View.GONE)
            activity.findViewById<View>(R.id.view_po_frag_not_selected).setVisibility(View.VISIBLE)

            // setup GRN tab
            activity.findViewById<ImageView>(R.id.iv_grn_frag).setColorFilter(ContextCompat.getColor(activity.applicationContext, R.color.greyed_out))
            activity.findViewById<TextView>(R.id.tv_grn_frag).setTextColor(ContextCompat.getColor(activity.applicationContext, R.color.greyed_out))
             activity.findViewById<View>(R.id.view_grn_frag_selected).setVisibility(View.GONE)
            activity.findViewById<View>(R.id.view_grn_frag_not_selected).setVisibility(View.VISIBLE)

            // setup SES tab
            activity.findViewById<ImageView>(R.id.iv_ses_frag).setColorFilter(ContextCompat.getColor(activity.applicationContext, R.color.greyed_out))
            activity.findViewById<TextView>(R.id.tv_ses_frag).setTextColor(ContextCompat.getColor(activity.applicationContext, R.color.greyed_out))
            activity.findViewById<View>(R.id.view_ses_frag_selected).setVisibility(View.GONE)
            activity.findViewById<View>(R.id.view_ses_frag_not_selected).setVisibility(View.VISIBLE)
        }

        else if (title_of_fragment_selected == "Contract"){
            // setup horizontal scroll view place
            val x = activity.findViewById<LinearLayout>(R.id.ll_contract_frag).left
            // Same alignment as the PR branch, using the Contract container. The target is read
            // from the live layout on every selection, so a change in tab widths is picked up at
            // the next selection.
            val y = activity.findViewById<LinearLayout>(R.id.ll_contract_frag).top
            activity.findViewById<HorizontalScrollView>(R.id.hsv).scrollTo(x,y)

            // setup PR tab
            activity.findViewById<ImageView>(R.id.iv_pr_frag).setColorFilter(ContextCompat.getColor(activity.applicationContext, R.color.greyed_out))
            // The previously highlighted tab is not tracked anywhere, so PR is reset to grey here
            // whether or not it was the active one.
            activity.findViewById<TextView>(R.id.tv_pr_frag).setTextColor(ContextCompat.getColor(activity.applicationContext, R.color.greyed_out))
            activity.findViewById<View>(R.id.view_pr_frag_selected).setVisibility(View.GONE)
            activity.findViewById<View>(R.id.view_pr_frag_not_selected).setVisibility(View.VISIBLE)

            // setup Contract tab
            activity.findViewById<ImageView>(R.id.iv_contract_frag).setColorFilter(ContextCompat.getColor(activity.applicationContext, R.color.whiteColor))
            // Contract is the chosen tab in this branch, so its icon and label take whiteColor
            // instead of greyed_out.
            activity.findViewById<TextView>(R.id.tv_contract_frag).setTextColor(ContextCompat.getColor(activity.applicationContext, R.color.whiteColor))
            // Here the selected indicator is shown and the unselected one hidden, the inverse of
            // what the other four tabs get in this branch.
            activity.findViewById<View>(R.id.view_contract_frag_selected).setVisibility(View.VISIBLE)
            activity.findViewById<View>(R.id.view_contract_frag_not_selected).setVisibility(View.GONE)

            // setup PO tab
            activity.findViewById<ImageView>(R.id.iv_po_frag).setColorFilter(ContextCompat.getColor(activity.applicationContext, R.color.greyed_out))
            activity.findViewById<TextView>(R.id.tv_po_frag).setTextColor(ContextCompat.getColor(activity.applicationContext, R.color.greyed_out))
            activity.findViewById<View>(R.id.view_po_frag_selected).setVisibility(View.GONE)
            activity.findViewById<View>(R.id.view_po_frag_not_selected).setVisibility(View.VISIBLE)

            // setup GRN tab
            activity.findViewById<ImageView>(R.id.iv_grn_frag).setColorFilter(ContextCompat.getColor(activity.applicationContext, R.color.greyed_out))
            activity.findViewById<TextView>(R.id.tv_grn_frag).setTextColor(ContextCompat.getColor(activity.applicationContext, R.color.greyed_out))
            activity.findViewById<View>(R.id.view_grn_frag_selected).setVisibility(View.GONE)
            activity.findViewById<View>(R.id.view_grn_frag_not_selected).setVisibility(View.VISIBLE)

            // setup SES tab
            activity.findViewById<ImageView>(R.id.iv_ses_frag).setColorFilter(ContextCompat.getColor(activity.applicationContext, R.color.greyed_out))
            activity.findViewById<TextView>(R.id.tv_ses_frag).setTextColor(ContextCompat.getColor(activity.applicationContext, R.color.greyed_out))
            activity.findViewById<View>(R.id.view_ses_frag_selected).setVisibility(View.GONE)
            activity.findViewById<View>(R.id.view_ses_frag_not_selected).setVisibility(View.VISIBLE)
        }

        else if (title_of_fragment_selected == "PO"){
            // setup horizontal scroll view place
            val x = activity.findViewById<LinearLayout>(R.id.ll_po_frag).left
            // The strip scrolls horizontally, so x is the value that positions it; y is read from
            // the same container only because scrollTo takes both coordinates.
            val y = activity.findViewById<LinearLayout>(R.id.ll_po_frag).top
            // Example: if ll_po_frag starts 480 px into the strip and the strip can scroll at most
            // 300 px, scrollTo(480, y) ends at 300. PO is then visible but not flush with the left
            // edge.
            activity.findViewById<HorizontalScrollView>(R.id.hsv).scrollTo(x,y)

            // setup PR tab
            activity.findViewById<ImageView>(R.id.iv_pr_frag).setColorFilter(ContextCompat.getColor(activity.applicationContext, R.color.greyed_out))
            activity.findViewById<TextView>(R.id.tv_pr_frag).setTextColor(ContextCompat.getColor(activity.applicationContext, R.color.greyed_out))
            activity.findViewById<View>(R.id.view_pr_frag_selected).setVisibility(View.GONE)
            activity.findViewById<View>(R.id.view_pr_frag_not_selected).setVisibility(View.VISIBLE)

            // setup Contract tab
            activity.findViewById<ImageView>(R.id.iv_contract_frag).setColorFilter(ContextCompat.getColor(activity.applicationContext, R.color.greyed_out))
            // As in the other branches, Contract is greyed here regardless of whether it was the
            // tab shown before this selection.
            activity.findViewById<TextView>(R.id.tv_contract_frag).setTextColor(ContextCompat.getColor(activity.applicationContext, R.color.greyed_out))
            activity.findViewById<View>(R.id.view_contract_frag_selected).setVisibility(View.GONE)
            activity.findViewById<View>(R.id.view_contract_frag_not_selected).setVisibility(View.VISIBLE)

            // setup PO tab
            activity.findViewById<ImageView>(R.id.iv_po_frag).setColorFilter(ContextCompat.getColor(activity.applicationContext, R.color.whiteColor))
            // PO is the chosen tab in this branch and is the only one given whiteColor.
            activity.findViewById<TextView>(R.id.tv_po_frag).setTextColor(ContextCompat.getColor(activity.applicationContext, R.color.whiteColor))
            // Showing PO's selected indicator and hiding its unselected one keeps the
            // one-visible-per-pair rule for this tab.
            activity.findViewById<View>(R.id.view_po_frag_selected).setVisibility(View.VISIBLE)
            activity.findViewById<View>(R.id.view_po_frag_not_selected).setVisibility(View.GONE)

            // setup GRN tab
            activity.findViewById<ImageView>(R.id.iv_grn_frag).setColorFilter(ContextCompat.getColor(activity.applicationContext, R.color.greyed_out))
            activity.findViewById<TextView>(R.id.tv_grn_frag).setTextColor(ContextCompat.getColor(activity.applicationContext, R.color.greyed_out))
            activity.findViewById<View>(R.id.view_grn_frag_selected).setVisibility(View.GONE)
            activity.findViewById<View>(R.id.view_grn_frag_not_selected).setVisibility(View.VISIBLE)

            // setup SES tab
            activity.findViewById<ImageView>(R.id.iv_ses_frag).setColorFilter(ContextCompat.getColor(activity.applicationContext, R.color.greyed_out))
            activity.findViewById<TextView>(R.id.tv_ses_frag).setTextColor(ContextCompat.getColor(activity.applicationContext, R.color.greyed_out))
            activity.findViewById<View>(R.id.view_ses_frag_selected).setVisibility(View.GONE)
            activity.findViewById<View>(R.id.view_ses_frag_not_selected).setVisibility(View.VISIBLE)
        }

        else if (title_of_fragment_selected == "GRN"){
            // setup horizontal scroll view place
            val x = activity.findViewById<LinearLayout>(R.id.ll_grn_frag).left
            // If no view with this id exists in the activity's layout, findViewById returns null
            // and reading left throws. The same holds for every id used in this method, so each
            // must be present in the layout the activity has set.
            val y = activity.findViewById<LinearLayout>(R.id.ll_grn_frag).top
            activity.findViewById<HorizontalScrollView>(R.id.hsv).scrollTo(x,y)

            // setup PR tab
            activity.findViewById<ImageView>(R.id.iv_pr_frag).setColorFilter(ContextCompat.getColor(activity.applicationContext, R.color.greyed_out))
            // Resetting PR to grey again here is what keeps the strip consistent when the user
            // jumps straight from PR to GRN, skipping the tabs in between.
            activity.findViewById<TextView>(R.id.tv_pr_frag).setTextColor(ContextCompat.getColor(activity.applicationContext, R.color.greyed_out))
            activity.findViewById<View>(R.id.view_pr_frag_selected).setVisibility(View.GONE)
            activity.findViewById<View>(R.id.view_pr_frag_not_selected).setVisibility(View.VISIBLE)

            // setup Contract tab
            activity.findViewById<ImageView>(R.id.iv_contract_frag).setColorFilter(ContextCompat.getColor(activity.applicationContext, R.color.greyed_out))
            activity.findViewById<TextView>(R.id.tv_contract_frag).setTextColor(ContextCompat.getColor(activity.applicationContext, R.color.greyed_out))
            activity.findViewById<View>(R.id.view_contract_frag_selected).setVisibility(View.GONE)
            activity.findViewById<View>(R.id.view_contract_frag_not_selected).setVisibility(View.VISIBLE)

            // setup PO tab
            activity.findViewById<ImageView>(R.id.iv_po_frag).setColorFilter(ContextCompat.getColor(activity.applicationContext, R.color.greyed_out))
            activity.findViewById<TextView>(R.id.tv_po_frag).setTextColor(ContextCompat.getColor(activity.applicationContext, R.color.greyed_out))
            activity.findViewById<View>(R.id.view_po_frag_selected).setVisibility(View.GONE)
            activity.findViewById<View>(R.id.view_po_frag_not_selected).setVisibility(View.VISIBLE)

            // setup GRN tab
            activity.findViewById<ImageView>(R.id.iv_grn_frag).setColorFilter(ContextCompat.getColor(activity.applicationContext, R.color.whiteColor))
            // GRN is the chosen tab in this branch, so its icon and label take whiteColor.
            activity.findViewById<TextView>(R.id.tv_grn_frag).setTextColor(ContextCompat.getColor(activity.applicationContext, R.color.whiteColor))
            // GRN's selected indicator is shown while every other tab's selected indicator is set
            // GONE in this branch.
            activity.findViewById<View>(R.id.view_grn_frag_selected).setVisibility(View.VISIBLE)
            activity.findViewById<View>(R.id.view_grn_frag_not_selected).setVisibility(View.GONE)

            // setup SES tab
            activity.findViewById<ImageView>(R.id.iv_ses_frag).setColorFilter(ContextCompat.getColor(activity.applicationContext, R.color.greyed_out))
            activity.findViewById<TextView>(R.id.tv_ses_frag).setTextColor(ContextCompat.getColor(activity.applicationContext, R.color.greyed_out))
            activity.findViewById<View>(R.id.view_ses_frag_selected).setVisibility(View.GONE)
            activity.findViewById<View>(R.id.view_ses_frag_not_selected).setVisibility(View.VISIBLE)
        }

        else if (title_of_fragment_selected == "SES"){
            // setup horizontal scroll view place
            val x = activity.findViewById<LinearLayout>(R.id.ll_ses_frag).left
            // Like the other branches, this reads the SES container's position before any tab is
            // restyled, so the visibility changes below do not affect the offset used for this
            // scroll.
            val y = activity.findViewById<LinearLayout>(R.id.ll_ses_frag).top
            activity.findViewById<HorizontalScrollView>(R.id.hsv).scrollTo(x,y)

            activity.findViewById<HorizontalScrollView>(R.id.hsv).scrollTo(x,y)
            // setup PR tab
            activity.findViewById<ImageView>(R.id.iv_pr_frag).setColorFilter(ContextCompat.getColor(activity.applicationContext, R.color.greyed_out))
            activity.findViewById<TextView>(R.id.tv_pr_frag).setTextColor(ContextCompat.getColor(activity.applicationContext, R.color.greyed_out))
            activity.findViewById<View>(R.id.view_pr_frag_selected).setVisibility(View.GONE)
            activity.findViewById<View>(R.id.view_pr_frag_not_selected).setVisibility(View.VISIBLE)

            // setup Contract tab
            activity.findViewById<ImageView>(R.id.iv_contract_frag).setColorFilter(ContextCompat.getColor(activity.applicationContext, R.color.greyed_out))
            activity.findViewById<TextView>(R.id.tv_contract_frag).setTextColor(ContextCompat.getColor(activity.applicationContext, R.color.greyed_out))
            activity.findViewById<View>(R.id.view_contract_frag_selected).setVisibility(View.GONE)
            activity.findViewById<View>(R.id.view_contract_frag_not_selected).setVisibility(View.VISIBLE)

            // setup PO tab
            activity.findViewById<ImageView>(R.id.iv_po_frag).setColorFilter(ContextCompat.getColor(activity.applicationContext, R.color.greyed_out))
            // PO is greyed here along with PR, Contract and GRN, so leaving PO for SES needs no
            // separate handling.
            activity.findViewById<TextView>(R.id.tv_po_frag).setTextColor(ContextCompat.getColor(activity.applicationContext, R.color.greyed_out))
            activity.findViewById<View>(R.id.view_po_frag_selected).setVisibility(View.GONE)
            activity.findViewById<View>(R.id.view_po_frag_not_selected).setVisibility(View.VISIBLE)

            // setup GRN tab
            activity.findViewById<ImageView>(R.id.iv_grn_frag).setColorFilter(ContextCompat.getColor(activity.applicationContext, R.color.greyed_out))
            activity.findViewById<TextView>(R.id.tv_grn_frag).setTextColor(ContextCompat.getColor(activity.applicationContext, R.color.greyed_out))
            activity.findViewById<View>(R.id.view_grn_frag_selected).setVisibility(View.GONE)
            activity.findViewById<View>(R.id.view_grn_frag_not_selected).setVisibility(View.VISIBLE)

            // setup SES tab
            activity.findViewById<ImageView>(R.id.iv_ses_frag).setColorFilter(ContextCompat.getColor(activity.applicationContext, R.color.whiteColor))
            // SES is the chosen tab here and takes whiteColor for both icon and label.
            activity.findViewById<TextView>(R.id.tv_ses_frag).setTextColor(ContextCompat.getColor(activity.applicationContext, R.color.whiteColor))
            // SES's selected indicator becomes visible, matching the single white tab set just
            // above.
            activity.findViewById<View>(R.id.view_ses_frag_selected).setVisibility(View.VISIBLE)
            // This is the method's last write in this branch, and after it only SES's selected
            // indicator is visible among the five tabs.
            activity.findViewById<View>(R.id.view_ses_frag_not_selected).setVisibility(View.GONE)
        }
    }

}
