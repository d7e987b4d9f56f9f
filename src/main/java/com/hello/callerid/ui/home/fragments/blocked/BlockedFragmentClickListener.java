/*
 * Click listener that sends clicks to one of two BlockedFragment handlers, add-number for index 0
 * and add-contact for any other index, passing the held fragment and the clicked view.
 */
package com.hello.callerid.ui.home.fragments.blocked;

import android.view.View;

public final class BlockedFragmentClickListener implements View.OnClickListener {
    // Selects which BlockedFragment handler the click is forwarded to.
    public final int caseIndex;
    public final BlockedFragment fragment;


    public BlockedFragmentClickListener(BlockedFragment blockedFragment,int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = blockedFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (caseIndex) {
            case 0:
                BlockedFragment.onAddNumberClick(fragment,view);
                break;
            default:
                BlockedFragment.onAddContactClick(fragment,view);
                break;
        }
    }
}
