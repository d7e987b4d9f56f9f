/*
 * Screen callbacks for the search home tab: showing history contacts and a banner, hiding the
 * refresh progress, and delete progress and results.
 */
package com.hello.callerid.ui.home.fragments.search;

import com.hello.callerid.application.base.mvvm.MvvmNavigator;
import com.hello.callerid.data.remote.models.response.Banner;
import com.hello.callerid.data.remote.models.response.ContactData;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface SearchHomeNavigator extends MvvmNavigator {

    void showHistory(@NotNull List<ContactData> historyContactList);
    void showBanner(@NotNull Banner banner);
    void hideRefreshProgress();
    void showLoadingDelete();
    /**
     * Deletion results arrive as ordered ids alongside contact numbers.
     */
    void onSuccessDeleteHistory(@NotNull List<Integer> orderedIds, @NotNull List<String> contactNumbers);
}
