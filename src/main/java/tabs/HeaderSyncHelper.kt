/*
 * Tab selection and list scrolling each drive the other through the listeners that register
 * installs, so register should run once. positions gives, for each tab index, the adapter position
 * where that tab's group starts, and groupOf relies on it ascending. fromScroll and fromTab mark a
 * change the helper is making itself, so the other listener does not echo it back.
 */
package tabs

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout

/**
 * Keeps the tab headers and the previews strip in step: a tab scrolls the strip to the first
 * preview of its group (positions[tab]); scrolling the strip selects the group of the first
 * preview shown.
 */
class HeaderSyncHelper(
    private val tabs: TabLayout,
    private val list: RecyclerView,
    private val positions: List<Int>
) {
    /**
     * While set, a select() made from onScrolled, which calls onTabSelected at once, does not
     * scroll the list back.
     */
    private var fromScroll = false
    /**
     * While set, onScrolled leaves the tabs alone; the idle scroll state also clears it.
     */
    private var fromTab = false

    fun register() {
        tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) = scrollTo(tab)
            // Reselecting scrolls too, so tapping the current tab returns to its group's start.
            override fun onTabReselected(tab: TabLayout.Tab) = scrollTo(tab)
            override fun onTabUnselected(tab: TabLayout.Tab) {}
        })
        list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (fromTab) return
                val first = (recyclerView.layoutManager as? LinearLayoutManager)
                    ?.findFirstVisibleItemPosition() ?: return
                if (first == RecyclerView.NO_POSITION) return
                // With positions [2, 5], position 3 gives group 0 and 7 gives 1; position 0 finds
                // no start, gets -1 and is coerced to 0.
                val group = groupOf(first)
                if (group != tabs.selectedTabPosition) {
                    fromScroll = true
                    tabs.getTabAt(group)?.select()
                    fromScroll = false
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) fromTab = false
            }
        })
    }

    /** The tab whose group holds the adapter position. */
    fun groupOf(position: Int): Int = positions.indexOfLast { it <= position }.coerceAtLeast(0)

    private fun scrollTo(tab: TabLayout.Tab) {
        if (fromScroll) return
        // A tab index past the end of positions scrolls nothing.
        val position = positions.getOrNull(tab.position) ?: return
        fromTab = true
        (list.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(position, 0)
        fromTab = false
    }
}
