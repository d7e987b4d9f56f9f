/*
 * Marker for the sign-up screen's navigator; it adds nothing beyond MvvmNavigator.
 */
package com.hello.callerid.ui.signup;

import com.hello.callerid.application.base.mvvm.MvvmNavigator;

public interface SignUpNavigator extends MvvmNavigator {
}
