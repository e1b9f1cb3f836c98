package com.obridex.sam.Fragments.Services.Procurement

import android.view.View
import androidx.viewpager.widget.ViewPager
import com.obridex.sam.Adapters.ViewPagers.ViewPagerAdapterForFragments

/**
 * Keeps SESFragment's tab strip in step with its pager when pages are swiped: the tab whose page
 * title ("Generate", "Posted SES", "Approve") is selected shows its selected look, the others not.
 */
class SetupViewPagerPageChangeListener(private val adapter: ViewPagerAdapterForFragments, private val fragment: SESFragment) : ViewPager.OnPageChangeListener {
    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageSelected(position: Int) {
        val title = adapter.getPageTitle(position)
        fun show(selected: View, notSelected: View, on: Boolean) {
            selected.visibility = if (on) View.VISIBLE else View.GONE
            notSelected.visibility = if (on) View.GONE else View.VISIBLE
        }
        show(fragment.rl_selected_generate, fragment.rl_selected_generate_not, title == "Generate")
        show(fragment.rl_selected_posted_ses, fragment.rl_selected_posted_ses_not, title == "Posted SES")
        show(fragment.rl_selected_approve, fragment.rl_selected_approve_not, title == "Approve")
    }
}
