/*
 * Adds no methods; only inherits the MvvmNavigator contract.
 */
package com.hello.callerid.ui.aboutApp;

import com.hello.callerid.application.base.mvvm.MvvmNavigator;

public interface AboutUsNavigator extends MvvmNavigator {
}
