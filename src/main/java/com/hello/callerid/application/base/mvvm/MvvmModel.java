package com.hello.callerid.application.base.mvvm;

import com.hello.callerid.data.remote.models.response.Model;

import org.jetbrains.annotations.NotNull;

/**
 * Implemented by BaseViewModel. Kept in Java so that view models reach their navigator as the
 * property navigator.
 */
public interface MvvmModel<N extends MvvmNavigator> {

    void attachNavigator(N navigator);

    N getNavigator();

    /**
     * True when the response failed.
     */
    boolean checkStatus(@NotNull Model model);

    void handleError(@NotNull Throwable error);
}
