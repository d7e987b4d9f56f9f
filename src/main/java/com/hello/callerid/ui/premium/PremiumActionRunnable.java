/*
 * Runnable that delivers a message to a PremiumActivity when run, choosing between two static
 * display methods by an index fixed at construction.
 */
package com.hello.callerid.ui.premium;

public final class PremiumActionRunnable implements Runnable {
  // Selects which activity method the call is forwarded to.
  public final int caseIndex;
  
  @Override
  public final void run() {
    switch (caseIndex) {
      case 0:
        PremiumActivity.showErrorMessage(activity, message);
        break;
      // Index 0 shows an error message; every other value, not just 1, falls through to the
      // dialog.
      default:
        PremiumActivity.showErrorDialog(activity, message);
        break;
    }
  }
  
  
  public PremiumActionRunnable(PremiumActivity activity, String message, int caseIndex) {
    this.caseIndex = caseIndex;
    this.activity = activity;
    this.message = message;
  }
  
  public final PremiumActivity activity;
  public final String message;
}
