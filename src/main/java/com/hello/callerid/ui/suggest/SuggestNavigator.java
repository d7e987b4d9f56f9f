/*
 * Marker for the suggest screen's navigator; it adds nothing beyond MvvmNavigator.
 */
package com.hello.callerid.ui.suggest;

import com.hello.callerid.application.base.mvvm.MvvmNavigator;

public interface SuggestNavigator extends MvvmNavigator {
}
