/*
 * One click listener class serves two buttons of SearchKeywordsActivity: the index given at
 * construction routes a click to the back handler or the clear handler, and the clicked view is
 * passed along.
 */
package com.hello.callerid.ui.searchKeywords;

import android.view.View;

public final class SearchKeywordsClickListener implements View.OnClickListener {
  // Selects which activity handler the click is forwarded to.
  public final int caseIndex;
  
  @Override
  public final void onClick(View view) {
    switch (caseIndex) {
      case 0:
        SearchKeywordsActivity.onBackClick(activity, view);
        break;
      // Every nonzero index goes to clear, so an unexpected value clears keywords rather than
      // doing nothing.
      default:
        SearchKeywordsActivity.onClearClick(activity, view);
        break;
    }
  }
  
  
  public SearchKeywordsClickListener(SearchKeywordsActivity activity, int caseIndex) {
    this.caseIndex = caseIndex;
    this.activity = activity;
  }
  
  public final SearchKeywordsActivity activity;
}
