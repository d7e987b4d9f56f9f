/*
 * Marker for the privacy policy screen's navigator; it adds nothing beyond MvvmNavigator.
 */
package com.hello.callerid.ui.privacyPolicy;

import com.hello.callerid.application.base.mvvm.MvvmNavigator;

public interface PrivacyPolicyNavigator extends MvvmNavigator {

}
