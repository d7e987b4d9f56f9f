/*
 * Screen callbacks for the premium area: showing subscription packages, and reporting restore
 * failure, purchase success, and restore success with a flag telling whether a new package was
 * created.
 */
package com.hello.callerid.ui.home.fragments.premium;

import com.hello.callerid.application.base.mvvm.MvvmNavigator;
import com.hello.callerid.data.remote.models.response.SubscriptionRes;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface PremiumNavigator extends MvvmNavigator {

    void showPackages(@NotNull List<SubscriptionRes> subscriptionResList);

    void showErrorRestore(@NotNull String message);

    void showMessagePurchaseSuccess(@NotNull String message);

    void showMessageRestoreSuccess(@NotNull String message, boolean isNewPackageCreated);
}
