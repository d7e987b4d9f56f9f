package com.hello.callerid.ui.contactUs;

import com.hello.callerid.application.base.mvvm.MvvmNavigator;

/**
 * Marker type for the contact-us screen; it adds nothing to MvvmNavigator.
 */
public interface ContactUsNavigator extends MvvmNavigator {
}
