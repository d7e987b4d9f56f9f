package com.hello.callerid.application.base.mvvm;

import org.jetbrains.annotations.NotNull;

/**
 * For lists loaded page by page: loading and errors of any page after the first.
 */
public interface MvvmPaginationNavigator {

    void showLoadingMore();

    void showLoadingMoreError(@NotNull String message);
}
