/*
 * Runnable that performs one deferred UI step on a SearchActivity, such as selecting a search
 * mode, hiding or showing the keyboard, showing a dialog or hint card, or setting the phone input
 * type. The step is picked by the index passed at construction, mapped from 0 to 10 in the order
 * of the switch.
 */
package com.hello.callerid.ui.search;

public final class SearchActionRunnable implements Runnable {
  // Selects which activity method the call is forwarded to.
  public final int caseIndex;
  
  @Override
  public final void run() {
    switch (caseIndex) {
      case 0:
        SearchActivity.selectEmailSearch(activity);
        break;
      case 1:
        SearchActivity.selectNumberSearch(activity);
        break;
      case 2:
        SearchActivity.selectNameSearch(activity);
        break;
      case 3:
        SearchActivity.hideKeyboardAfterNumberBundle(activity);
        break;
      case 4:
        SearchActivity.hideKeyboardAfterNameBundle(activity);
        break;
      case 5:
        SearchActivity.hideKeyboardAfterEmailBundle(activity);
        break;
      case 6:
        SearchActivity.showRewardedAdFailedDialog(activity);
        break;
      case 7:
        SearchActivity.showKeyboardIfNotShown(activity);
        break;
      case 8:
        SearchActivity.showAdCanceledDialog(activity);
        break;
      case 9:
        SearchActivity.showHintCard(activity);
        break;
      // Index 10 and any value not matched above set the phone input type; for example, 11 or -1
      // also end here.
      default:
        SearchActivity.setPhoneInputType(activity);
        break;
    }
  }
  
  
  public SearchActionRunnable(SearchActivity activity, int caseIndex) {
    this.caseIndex = caseIndex;
    this.activity = activity;
  }
  
  public final SearchActivity activity;
}
