/*
 * Callback through which the login logic asks its screen to show home.
 */
package com.hello.callerid.ui.login;

import com.hello.callerid.application.base.mvvm.MvvmNavigator;

public interface LoginNavigator extends MvvmNavigator {
    void showHomeScreen();
}
