/*
 * View contract that delivers loaded menu categories; MenuGroupsFragment implements it.
 */
package com.telvavik.deliveryguru.ui.groups

import com.arellomobile.mvp.MvpView

interface MenuGroupsMvpView : MvpView {

    fun onMenuGroupsLoaded(menuGroups: List<MenuCategory>)
}
