/*
 * Empty extension of MvvmNavigator; it adds no methods.
 */
package com.hello.callerid.ui.businessAccount;

import com.hello.callerid.application.base.mvvm.MvvmNavigator;

public interface BusinessAccountNavigator extends MvvmNavigator {


}
