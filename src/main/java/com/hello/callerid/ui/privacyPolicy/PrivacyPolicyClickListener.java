/*
 * One click listener class serves two buttons of PrivacyPolicyActivity: the index given at
 * construction routes a click to the back handler or the retry handler, and the clicked view is
 * passed along.
 */
package com.hello.callerid.ui.privacyPolicy;

import android.view.View;

public final class PrivacyPolicyClickListener implements View.OnClickListener {
  // Selects which activity handler the click is forwarded to.
  public final int caseIndex;
  
  @Override
  public final void onClick(View view) {
    switch (caseIndex) {
      case 0:
        PrivacyPolicyActivity.onBackClick(activity, view);
        break;
      // Every nonzero index goes to retry, so an unexpected value still triggers a retry rather
      // than being ignored.
      default:
        PrivacyPolicyActivity.onRetryClick(activity, view);
        break;
    }
  }
  
  
  public PrivacyPolicyClickListener(PrivacyPolicyActivity activity, int caseIndex) {
    this.caseIndex = caseIndex;
    this.activity = activity;
  }
  
  public final PrivacyPolicyActivity activity;
}
