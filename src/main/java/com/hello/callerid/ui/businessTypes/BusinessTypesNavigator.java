/*
 * Extends MvvmNavigator with one callback that hands the view a list of BusinessType entries to
 * show.
 */
package com.hello.callerid.ui.businessTypes;

import com.hello.callerid.application.base.mvvm.MvvmNavigator;
import com.hello.callerid.data.remote.models.response.BusinessType;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface BusinessTypesNavigator extends MvvmNavigator {


    /**
     * Callers must pass a non-null list.
     */
    void showBusinessTypesList(@NotNull List<BusinessType> types);


}
