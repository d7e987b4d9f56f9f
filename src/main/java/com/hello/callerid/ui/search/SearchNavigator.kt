/*
 * Callbacks a search screen exposes on top of the shared and pagination navigators: showing the
 * first and later result pages, a consumed-points error, and a shortfall of points for searching.
 */
package com.hello.callerid.ui.search

import com.hello.callerid.application.base.mvvm.MvvmNavigator
import com.hello.callerid.application.base.mvvm.MvvmPaginationNavigator
import com.hello.callerid.data.remote.models.response.ContactSearch

interface SearchNavigator : MvvmNavigator, MvvmPaginationNavigator {
    fun showSearchResultFirstPage(result1: List<ContactSearch>, result2: List<ContactSearch>, type: String, hasMoreResults: Boolean = false)
    fun showSearchResultNextPage(result1: List<ContactSearch>)
    fun showErrorConsumedPoints(type: String)
    fun onHaveNoEnoughPointsToSearch(
        message: String,
        hasCreditPoints: Boolean,
        freeCreditPoints: Boolean,
        points: String?
    )
}
