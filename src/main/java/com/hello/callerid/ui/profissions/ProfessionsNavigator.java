/*
 * Callback through which the professions logic hands its screen a non-null list of professions to
 * display.
 */
package com.hello.callerid.ui.profissions;

import com.hello.callerid.application.base.mvvm.MvvmNavigator;
import com.hello.callerid.data.remote.models.response.Profession;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface ProfessionsNavigator extends MvvmNavigator {
    void showProfessionsList(@NotNull List<Profession> professions);
}
