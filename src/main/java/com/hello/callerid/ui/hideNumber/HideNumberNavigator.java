/*
 * Screen callbacks for the hide-number flow: purchase success with a package name and sync flag,
 * number already hidden, number not found, and not enough points.
 */
package com.hello.callerid.ui.hideNumber;

import com.hello.callerid.application.base.mvvm.MvvmNavigator;

import org.jetbrains.annotations.NotNull;

public interface HideNumberNavigator extends MvvmNavigator {

    void showSuccessPurchaseHideNumberService(@NotNull String packageName, boolean needSync);

    void showNumberAlreadyHidden(@NotNull String phoneNumber);

    void showErrorNumberNotFound(@NotNull String phoneNumber);

    void onHaveNoEnoughPointsToHideNumber(@NotNull String phoneNumber);
}
