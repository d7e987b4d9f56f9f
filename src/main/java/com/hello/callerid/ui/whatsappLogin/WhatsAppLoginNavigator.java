package com.hello.callerid.ui.whatsappLogin;

import com.hello.callerid.application.base.mvvm.MvvmNavigator;

public interface WhatsAppLoginNavigator extends MvvmNavigator {

    /**
     * The server has not received the WhatsApp message yet (error code 401).
     */
    void showTokenNotSent();
}
