/*
 * Navigator callback through which FAQ logic hands a list of Faq items to the screen for display.
 */
package com.hello.callerid.ui.faq;

import com.hello.callerid.application.base.mvvm.MvvmNavigator;
import com.hello.callerid.data.remote.models.Faq;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public interface FaqNavigator extends MvvmNavigator {

    void showFaqs(@NotNull ArrayList<Faq> faqList);
}
