/*
 * Runnable that invokes one of three static HomeActivity actions on the held activity: applying
 * remote config, requesting the screening role, or showing the premium tab.
 */
package com.hello.callerid.ui.home;

public final class HomeActivityRunnable implements Runnable {
    // Selects which HomeActivity action is run.
    public final int caseIndex;
    public final HomeActivity activity;


    public HomeActivityRunnable(HomeActivity homeActivity, int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = homeActivity;
    }

    @Override
    public final void run() {
        switch (caseIndex) {
            case 0:
                HomeActivity.applyRemoteConfig(activity);
                break;
            case 1:
                HomeActivity.requestScreeningRoleIfReady(activity);
                break;
            // Every index above 1 shows the premium tab.
            default:
                HomeActivity$onActionReceiver$1.showPremiumTab(activity);
                break;
        }
    }
}
