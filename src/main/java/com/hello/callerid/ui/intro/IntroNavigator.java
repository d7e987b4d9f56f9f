/*
 * Callback through which the intro logic asks its screen to open home.
 */
package com.hello.callerid.ui.intro;

import com.hello.callerid.application.base.mvvm.MvvmNavigator;

public interface IntroNavigator extends MvvmNavigator {
    void showHomeScreen();
}
