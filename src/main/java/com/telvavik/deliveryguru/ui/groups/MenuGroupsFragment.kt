/*
 * Shows the menu categories as an expandable list and passes the user's choices to
 * MenuGroupSelector. When the view is created, the fragment sets up the layout manager, attaches
 * itself to the presenter and asks it to load. The presenter answers through onMenuGroupsLoaded,
 * which builds a new adapter on each call. Tapping a leaf category logs two analytics events and
 * selects that category by id. Expanding a category scrolls its children into view. Tapping the
 * search bar runs the disappear animator on the list and then reports the search.
 */
package com.telvavik.deliveryguru.ui.groups

import android.animation.AnimatorInflater
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.telvavik.deliveryguru.R
import com.telvavik.deliveryguru.databinding.ActivityMenuGroupsBinding
import com.telvavik.deliveryguru.ui.groups.expand_adapter.ExpandableRecyclerAdapter
import com.telvavik.deliveryguru.ui.menu.MenuGroupSelector
import com.telvavik.deliveryguru.utils.Analytics
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.math.min

@AndroidEntryPoint
class MenuGroupsFragment : Hilt_MenuGroupsFragment<ActivityMenuGroupsBinding>(), MenuGroupsMvpView {

    /**
     * Kept as a field because scrollToExpandedItems reads its visible positions.
     */
    private lateinit var layoutManager: LinearLayoutManager

    @Inject
    lateinit var menuGroupSelector: MenuGroupSelector

    @Inject
    lateinit var presenter: MenuGroupsPresenter

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?) =
        ActivityMenuGroupsBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Gives the search bar the transition name from resources so that a shared element
        // transition can match it.
        ViewCompat.setTransitionName(view.findViewById(R.id.searchBar), getString(R.string.menu_search_bar))
        layoutManager = LinearLayoutManager(context)
        with(binding.groupsRecyclerView) {
            layoutManager = this@MenuGroupsFragment.layoutManager
        }

        // Attached here and detached in onDestroyView, so the presenter reaches the view only
        // while it exists.
        presenter.attachView(this)
        presenter.loadMenuGroups()

        binding.searchBar.searchBar.setOnClickListener {
            // Clears the exit transition and puts the list on a hardware layer before the animator
            // starts, then notifies the selector.
            exitTransition = null
            binding.groupsRecyclerView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
            val createAnimator = AnimatorInflater.loadAnimator(
                context,
                R.animator.menu_groups_disappear
            )
            createAnimator.setTarget(binding.groupsRecyclerView)
            createAnimator.start()
            menuGroupSelector.searchClicked()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.detachView(this)
    }

    override fun onMenuGroupsLoaded(menuGroups: List<MenuCategory>) {
        val menuGroupAdapter = MenuGroupAdapter(menuGroups) { category ->
            Analytics.logOpenMenuCategory(category)
            Analytics.logViewMenuCategory(category)
            menuGroupSelector.menuSelected(category.id)
        }
        binding.groupsRecyclerView.adapter = menuGroupAdapter
        menuGroupAdapter.notifyDataSetChanged()

        // Only expansion needs handling; collapsing leaves the scroll position as it is.
        menuGroupAdapter.setExpandCollapseListener(object : ExpandableRecyclerAdapter.ExpandCollapseListener {
            override fun onListItemExpanded(position: Int, expandedCountBeforePosition: Int, childCount: Int) {
                // The two values are added before scrolling; for example, position 2 with
                // expandedCountBeforePosition 3 gives 5.
                scrollToExpandedItems(position + expandedCountBeforePosition, childCount)
            }

            override fun onListItemCollapsed(position: Int) {
            }
        })
    }

    // Scrolls so that as many of the expanded children as fit on screen become visible.
    private fun scrollToExpandedItems(position: Int, childCount: Int) {
        // Example: with rows 4 to 10 fully visible, displayedItemCount is 6. Expanding at index 5
        // with 3 children scrolls to 8; with 9 children it scrolls to 11, which limits the jump to
        // about one screen. If no row is fully visible, both finders return -1, the count is 0,
        // and the scroll goes to the row itself.
        val lastCompletelyVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition()
        val displayedItemCount = lastCompletelyVisibleItemPosition - layoutManager.findFirstCompletelyVisibleItemPosition()
        val expectedPosition = position + min(childCount, displayedItemCount)
        binding.groupsRecyclerView.scrollToPosition(expectedPosition)
    }
}
