/*
 * Declares no members of its own beyond what MvvmNavigator defines.
 */
package com.hello.callerid.ui.banner;

import com.hello.callerid.application.base.mvvm.MvvmNavigator;

public interface BannerNavigator extends MvvmNavigator {

}
