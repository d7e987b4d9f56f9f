/*
 * Runnable bound to a SplashActivity that, when run, either routes away from the splash screen or
 * applies remote config, chosen by the index fixed at construction.
 */
package com.hello.callerid.ui.splash;

public final class SplashRunnable implements Runnable {
  // Selects which activity method the call is forwarded to.
  public final int caseIndex;
  
  @Override
  public final void run() {
    switch (caseIndex) {
      case 0:
        SplashActivity.routeFromSplash(activity);
        break;
      // The index is not checked, so any value other than 0 applies remote config.
      default:
        SplashActivity.applyRemoteConfig(activity);
        break;
    }
  }
  
  
  public SplashRunnable(SplashActivity activity, int caseIndex) {
    this.caseIndex = caseIndex;
    this.activity = activity;
  }
  
  public final SplashActivity activity;
}
