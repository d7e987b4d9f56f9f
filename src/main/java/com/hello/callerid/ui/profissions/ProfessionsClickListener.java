/*
 * One click listener class serves two buttons of ProfessionsActivity: the index given at
 * construction routes a click to the back handler or the retry handler, and the clicked view is
 * passed along.
 */
package com.hello.callerid.ui.profissions;

import android.view.View;

public final class ProfessionsClickListener implements View.OnClickListener {
  // Selects which activity handler the click is forwarded to.
  public final int caseIndex;
  
  @Override
  public final void onClick(android.view.View view) {
    switch (caseIndex) {
      case 0:
        ProfessionsActivity.onBackClick(activity, view);
        break;
      // Every nonzero index goes to retry, so an unexpected value still triggers a retry rather
      // than being ignored.
      default:
        ProfessionsActivity.onRetryClick(activity, view);
        break;
    }
  }
  
  
  public ProfessionsClickListener(ProfessionsActivity activity, int caseIndex) {
    this.caseIndex = caseIndex;
    this.activity = activity;
  }
  
  public final ProfessionsActivity activity;
}
