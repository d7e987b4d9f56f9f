/*
 * Marker for the action dialog's navigator; it adds nothing beyond MvvmNavigator.
 */
package com.hello.callerid.ui.search.dialogs.action;

import com.hello.callerid.application.base.mvvm.MvvmNavigator;

public interface ActionNavigator extends MvvmNavigator {

}
