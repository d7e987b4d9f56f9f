/*
 * Completion listener for a Firebase Remote Config task, shared by the home and splash screens. It
 * keeps the config instance and the screen, and on completion passes both with the task to that
 * screen's static handler, casting the stored BaseActivity to the subclass that handler expects.
 */
package com.hello.callerid.ui.home;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.hello.callerid.application.base.ui.BaseActivity;
import com.hello.callerid.ui.splash.SplashActivity;

public final class HomeCompleteListener implements OnCompleteListener {
    // Selects whether the result goes to HomeActivity or SplashActivity.
    public final int caseIndex;
    public final FirebaseRemoteConfig remoteConfig;
    public final BaseActivity activity;


    public HomeCompleteListener(FirebaseRemoteConfig firebaseRemoteConfig, BaseActivity baseActivity,int caseIndex) {
        this.caseIndex = caseIndex;
        this.remoteConfig = firebaseRemoteConfig;
        this.activity = baseActivity;
    }

    @Override
    public final void onComplete(Task task) {
        switch (caseIndex) {
            case 0:
                // Index 0 requires a HomeActivity and any other index a SplashActivity, or the
                // cast throws ClassCastException.
                HomeActivity.onRemoteConfigFetched(remoteConfig,(HomeActivity) activity,task);
                break;
            default:
                SplashActivity.onRemoteConfigFetched(remoteConfig,(SplashActivity) activity,task);
                break;
        }
    }
}
