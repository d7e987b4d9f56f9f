/*
 * Screen callbacks for call history: pagination through MvvmPaginationNavigator, delete progress
 * and results, clearing history, and separate first-page and next-page delivery of search results.
 */
package com.hello.callerid.ui.home.fragments.history;

import com.hello.callerid.application.base.mvvm.MvvmNavigator;
import com.hello.callerid.application.base.mvvm.MvvmPaginationNavigator;
import com.hello.callerid.data.remote.models.response.ContactGroup;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface HistoryNavigator extends MvvmNavigator, MvvmPaginationNavigator {

    void showLoadingDelete();

    /**
     * Deleted entries are reported as two lists, ids and phone numbers.
     */
    void onSuccessDeleteHistory(@NotNull List<Integer> ids, @NotNull List<String> phoneNumbers);

    void showSearchHistoryNextPage(@NotNull List<ContactGroup> searchHistory);

    void showSearchHistoryFirstPage(@NotNull List<ContactGroup> searchHistory);

    void showSuccessClearHistory(@NotNull String message);
}
