package com.hello.callerid.application.base.mvvm;

import androidx.annotation.StringRes;

import org.jetbrains.annotations.NotNull;

/**
 * The callbacks every screen gives its view model; BaseActivity, BaseFragment and the base dialogs
 * implement them.
 */
public interface MvvmNavigator {

    void showLoading();

    void showMessage(@NotNull String message);

    void showMessage(@StringRes int message);

    void showError(@NotNull String message);

    void showError(@StringRes int message);

    void successResponse();
}
