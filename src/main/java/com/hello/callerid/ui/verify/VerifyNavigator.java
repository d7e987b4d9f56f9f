/*
 * Callbacks the verification screen receives from its view model: the verification methods it can
 * offer, then the token returned once an OTP has been requested through one of them.
 */
package com.hello.callerid.ui.verify;

import com.hello.callerid.application.base.mvvm.MvvmNavigator;
import com.hello.callerid.data.remote.models.response.VerificationMethod;
import com.hello.callerid.data.remote.models.response.VerificationToken;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface VerifyNavigator extends MvvmNavigator {

    /**
     * A failed request passes null.
     */
    void showVerificationMethods(@Nullable List<VerificationMethod> verificationMethods);

    void onRequestVerificationMethodOtp(@NotNull VerificationToken token);
}
