/*
 * Runnable bound to a PremiumActivity that, when run, either shows a restore error or reveals the
 * close button, chosen by the index fixed at construction.
 */
package com.hello.callerid.ui.premium;

public final class PremiumCloseButtonRunnable implements Runnable {
  // Selects which method the call is forwarded to.
  public final int caseIndex;
  
  @Override
  public final void run() {
    switch (caseIndex) {
      case 0:
        PremiumActivity.showRestoreError(activity);
        break;
      // Any index other than 0 lands here.
      default:
        PremiumActivity$setShowCloseButtonTimer$1.showCloseButton(activity);
        break;
    }
  }
  
  
  public PremiumCloseButtonRunnable(PremiumActivity activity, int caseIndex) {
    this.caseIndex = caseIndex;
    this.activity = activity;
  }
  
  public final PremiumActivity activity;
}
