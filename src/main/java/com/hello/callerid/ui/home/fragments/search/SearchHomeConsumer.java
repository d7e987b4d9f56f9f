/*
 * RxJava Consumer that acts as one dispatcher for the success and error callbacks of several view
 * models: search home, settings, intro, login, my tags, privacy policy, professions and search.
 * The index chosen at construction picks a static handler, which receives the emitted value and
 * the stored Kotlin Function1. Several neighbouring indices pair a success handler with an error
 * handler for the same request, such as 0 and 1 for history loading, so both sides of one stream
 * are served by two instances with different indices.
 */
package com.hello.callerid.ui.home.fragments.search;

import com.hello.callerid.ui.home.fragments.settings.SettingsViewModel;
import com.hello.callerid.ui.intro.IntroViewModel;
import com.hello.callerid.ui.login.LoginViewModel;
import com.hello.callerid.ui.mytags.MyTagsViewModel;
import com.hello.callerid.ui.privacyPolicy.PrivacyPolicyViewModel;
import com.hello.callerid.ui.profissions.ProfessionsViewModel;
import com.hello.callerid.ui.search.SearchViewModel;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class SearchHomeConsumer implements Consumer {
    // Selects which view model handler receives the emitted value.
    public final int caseIndex;
    /**
     * Function1 handed on to the selected handler with each emitted value; this class never
     * invokes it itself.
     */
    public final Function1 callback;


    /**
     * No range check is made; any value outside 0 to 28 reaches the default branch.
     */
    public SearchHomeConsumer(int caseIndex,Function1 function1) {
        this.caseIndex = caseIndex;
        this.callback = function1;
    }

    @Override
    public final void accept(Object obj) {
        switch (caseIndex) {
            // Indices 0 to 5 go to SearchHomeViewModel for history, remote history and user info
            // sync, each as a success handler followed by an error handler.
            case 0:
                SearchHomeViewModel.invokeGetHistorySuccess(obj,callback);
                break;
            case 1:
                SearchHomeViewModel.invokeGetHistoryError(obj,callback);
                break;
            case 2:
                SearchHomeViewModel.invokeGetHistoryFromRemoteSuccess(obj,callback);
                break;
            case 3:
                SearchHomeViewModel.invokeGetHistoryFromRemoteError(obj,callback);
                break;
            case 4:
                SearchHomeViewModel.invokeSyncUserInfoSuccess(obj,callback);
                break;
            case 5:
                SearchHomeViewModel.invokeSyncUserInfoError(obj,callback);
                break;
            // Indices 6 to 11 go to SettingsViewModel handlers for user info sync, login and
            // logout.
            case 6:
                SettingsViewModel.acceptSyncUserInfo2(obj,callback);
                break;
            case 7:
                SettingsViewModel.acceptSyncUserInfo3(obj,callback);
                break;
            case 8:
                SettingsViewModel.acceptLogin4(obj,callback);
                break;
            case 9:
                SettingsViewModel.acceptLogin5(obj,callback);
                break;
            case 10:
                SettingsViewModel.acceptLogout0(obj,callback);
                break;
            case 11:
                SettingsViewModel.acceptLogout1(obj,callback);
                break;
            // Indices 12 to 23 route to intro, login, my tags, privacy policy and professions
            // handlers; for adding a name in my tags the error case (16) comes before success
            // (17), while contact details keeps success first (18).
            case 12:
                IntroViewModel.consumeSuccess(obj,callback);
                break;
            case 13:
                IntroViewModel.consumeError(obj,callback);
                break;
            case 14:
                LoginViewModel.acceptSuccess(obj,callback);
                break;
            case 15:
                LoginViewModel.acceptError(obj,callback);
                break;
            case 16:
                MyTagsViewModel.dispatchAddNameError(obj,callback);
                break;
            case 17:
                MyTagsViewModel.dispatchAddNameSuccess(obj,callback);
                break;
            case 18:
                MyTagsViewModel.dispatchContactDetailsSuccess(obj,callback);
                break;
            case 19:
                MyTagsViewModel.dispatchContactDetailsError(obj,callback);
                break;
            case 20:
                PrivacyPolicyViewModel.applyPrivacyPolicy(obj,callback);
                break;
            case 21:
                PrivacyPolicyViewModel.applyPrivacyPolicyError(obj,callback);
                break;
            case 22:
                ProfessionsViewModel.acceptProfessions(obj,callback);
                break;
            case 23:
                ProfessionsViewModel.acceptError(obj,callback);
                break;
            // Indices 24 to 28 select SearchViewModel handlers for search by email, number and
            // name.
            case 24:
                SearchViewModel.invokeSearchByEmail4(obj,callback);
                break;
            case 25:
                SearchViewModel.invokeSearchByEmail5(obj,callback);
                break;
            case 26:
                SearchViewModel.invokeSearchByNumber0(obj,callback);
                break;
            case 27:
                SearchViewModel.invokeSearchByNumber1(obj,callback);
                break;
            case 28:
                SearchViewModel.invokeSearchByName2(obj,callback);
                break;
            // Index 29 and every value not listed, negatives included, reach this name-search
            // handler, so a new handler needs its own case before default.
            default:
                SearchViewModel.invokeSearchByName3(obj,callback);
                break;
        }
    }
}
