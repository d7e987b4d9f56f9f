/*
 * Runs one of fifteen static actions on unrelated screens and library classes, picked by an id.
 * Target and argument are stored untyped and cast only inside run, so one class can queue any of
 * these calls as a Runnable.
 */
package com.hello.callerid.ui.contactUs;

import com.hello.callerid.data.BlockedContact;
import com.hello.callerid.ui.editProfile.EditProfileActivity;
import com.hello.callerid.ui.hideNumber.HideNumberDialog;
import com.hello.callerid.ui.home.fragments.blocked.BlockedFragment;
import com.hello.callerid.ui.home.fragments.history.HistoryFragment;
import com.hello.callerid.ui.home.fragments.settings.SettingsFragment;
import com.hello.callerid.ui.intro.IntroActivity;
import com.hello.callerid.ui.login.LoginActivity;
import com.hello.callerid.ui.search.dialogs.action.ActionDialog;
import com.hello.callerid.ui.signup.SignUpActivity;
import com.hello.callerid.ui.suggest.SuggestActivity;
import com.hello.callerid.ui.verify.VerifyActivity;

import io.objectbox.query.Query;
import io.objectbox.query.QueryConsumer;
import io.objectbox.relation.ToOne;
import io.objectbox.tree.Tree;

public final class ContactUsActionRunnable implements Runnable {
    public final int id;
    /**
     * Object the chosen static method works on; its runtime type must match the class the id
     * selects.
     */
    public final Object target;
    /**
     * Second parameter for the call: a String for most ids, a BlockedContact for id 3, a
     * QueryConsumer for 12, a Runnable for the default.
     */
    public final Object argument;

    /**
     * The id comes first here, unlike the per-screen runnables, since the target type changes with
     * the id.
     */
    public ContactUsActionRunnable(int i, Object obj, Object obj2) {
        this.id = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override
    public final void run() {
        // A target or argument of the wrong type for the id only fails at run time with a
        // ClassCastException, not when the object is built.
        switch (this.id) {
            case 0:
                ContactUsActivity.onShowErrorDialogAction((ContactUsActivity) this.target, (String) this.argument);
                return;
            case 1:
                EditProfileActivity.onErrorAction((EditProfileActivity) this.target, (String) this.argument);
                return;
            case 2:
                HideNumberDialog.onErrorAction((HideNumberDialog) this.target, (String) this.argument);
                return;
            case 3:
                // Only screen case whose argument is not a String; a BlockedContact goes to the
                // fragment.
                BlockedFragment.onAddBlockedContactItemAction((BlockedFragment) this.target, (BlockedContact) this.argument);
                return;
            case 4:
                HistoryFragment.onDisplayErrorAction((HistoryFragment) this.target, (String) this.argument);
                return;
            case 5:
                SettingsFragment.onShowErrorDialogAction((SettingsFragment) this.target, (String) this.argument);
                return;
            case 6:
                IntroActivity.onAdd2MyNetworkAction((IntroActivity) this.target, (String) this.argument);
                return;
            case 7:
                LoginActivity.onErrorAction((LoginActivity) this.target, (String) this.argument);
                return;
            case 8:
                ActionDialog.onFirstOperationSuccessAction((ActionDialog) this.target, (String) this.argument);
                return;
            case 9:
                SignUpActivity.onSuccessAction((SignUpActivity) this.target, (String) this.argument);
                return;
            case 10:
                SuggestActivity.onAddUserToMyNetworkAction((SuggestActivity) this.target, (String) this.argument);
                return;
            case 11:
                VerifyActivity.onSuccessAction((VerifyActivity) this.target, (String) this.argument);
                return;
            case 12:
                // Ids 12 and 13 hand their objects to ObjectBox classes instead of app screens.
                Query.f((Query) this.target, (QueryConsumer) this.argument);
                return;
            case 13:
                // The argument goes through uncast, so any object type reaches this call.
                ToOne.a((ToOne) this.target, this.argument);
                return;
            // Id 14 and every id above it or below 0 take this branch; the argument must be a
            // Runnable.
            default:
                Tree.b((Tree) this.target, (Runnable) this.argument);
                return;
        }
    }
}
