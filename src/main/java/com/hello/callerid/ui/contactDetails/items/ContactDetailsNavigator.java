/*
 * Callbacks the contact details view model uses to push results to the view: contact data,
 * translated names, success and point or limit errors.
 */
package com.hello.callerid.ui.contactDetails.items;

import com.hello.callerid.application.base.mvvm.MvvmNavigator;
import com.hello.callerid.data.remote.models.response.ContactSearch;
import com.hello.callerid.data.remote.models.response.Name;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface ContactDetailsNavigator extends MvvmNavigator {
    void showContactDetails(@NotNull ContactSearch contact);

    void showTranslatedNames(@NotNull List<Name> names);

    void showSuccessAddingData();


    /**
     * Gets the phone number that hit the limit; isAdd is passed through alongside it.
     */
    void onReachToMaximumAdding(@NotNull String phoneNumber, boolean isAdd);

    void showSuccessReportNotSpam();

    /**
     * Takes a non-null string argument, like the other non-null parameters here.
     */
    void showErrorNotEnoughPoints(@NotNull String notSpam);


}
