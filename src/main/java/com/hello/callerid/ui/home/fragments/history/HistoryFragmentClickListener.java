/*
 * Click listener that forwards a click, with the held fragment and the clicked view, to
 * HistoryFragment's reload handler for index 0 or to its search handler otherwise.
 */
package com.hello.callerid.ui.home.fragments.history;

import android.view.View;

public final class HistoryFragmentClickListener implements View.OnClickListener {
    // Selects which HistoryFragment handler the click is forwarded to.
    public final int caseIndex;
    public final HistoryFragment fragment;


    public HistoryFragmentClickListener(HistoryFragment historyFragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = historyFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (caseIndex) {
            case 0:
                HistoryFragment.reloadHistory(fragment,view);
                break;
            // Every index other than 0 opens search.
            default:
                HistoryFragment.openSearch(fragment,view);
                break;
        }
    }
}
