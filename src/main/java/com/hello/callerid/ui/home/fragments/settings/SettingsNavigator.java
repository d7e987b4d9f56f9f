/*
 * Lets the settings view model report a finished user-info sync and ask its screens to refresh.
 */
package com.hello.callerid.ui.home.fragments.settings;

import com.hello.callerid.application.base.mvvm.MvvmNavigator;

public interface SettingsNavigator extends MvvmNavigator {

    void syncUserInfoSuccess();

    void refreshScreens();
}
