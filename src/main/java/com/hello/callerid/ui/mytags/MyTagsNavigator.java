/*
 * Callbacks from the tags logic to its screen: a limit reached while adding, showing a found
 * contact, and confirming that data was added.
 */
package com.hello.callerid.ui.mytags;

import com.hello.callerid.application.base.mvvm.MvvmNavigator;
import com.hello.callerid.data.remote.models.response.ContactSearch;

import org.jetbrains.annotations.NotNull;

public interface MyTagsNavigator extends MvvmNavigator {
    void onReachToMaximumAdding(@NotNull String type, boolean calledFromEmail);

    void showContactDetails(@NotNull ContactSearch contactSearch);

    void showSuccessAddingData();
}
