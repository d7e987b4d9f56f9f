/*
 * Marker for the terms screen's navigator; it adds nothing beyond MvvmNavigator.
 */
package com.hello.callerid.ui.termsAndConditions;

import com.hello.callerid.application.base.mvvm.MvvmNavigator;

public interface TermsAndConditionsNavigator extends MvvmNavigator {

}
