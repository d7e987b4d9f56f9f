/*
 * Extends MvvmNavigator with one callback that passes the view a message after switching to a
 * personal account.
 */
package com.hello.callerid.ui.editProfile;

import com.hello.callerid.application.base.mvvm.MvvmNavigator;

import org.jetbrains.annotations.NotNull;

public interface EditProfileNavigator extends MvvmNavigator {
    /**
     * The message must not be null.
     */
    void showMessageSwicthToPersonalAccount(@NotNull String message);


}
