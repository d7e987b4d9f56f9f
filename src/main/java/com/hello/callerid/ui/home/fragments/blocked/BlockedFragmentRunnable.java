/*
 * Runnable wrapping four BlockedFragment actions on the held fragment: opening or closing the FAB
 * menu, and clearing the list while showing or hiding the empty state.
 */
package com.hello.callerid.ui.home.fragments.blocked;

public final class BlockedFragmentRunnable implements Runnable {
    // Selects which BlockedFragment action is run.
    public final int caseIndex;
    public final BlockedFragment fragment;


    public BlockedFragmentRunnable(BlockedFragment blockedFragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = blockedFragment;
    }

    @Override
    public final void run() {
        switch (caseIndex) {
            case 0:
                BlockedFragment.showFabMenu(fragment);
                break;
            case 1:
                BlockedFragment.closeFabMenu(fragment);
                break;
            case 2:
                BlockedFragment.clearListAndShowEmptyState(fragment);
                break;
            // Index 3 and every value above it clear the list and hide the empty state.
            default:
                BlockedFragment.clearListAndHideEmptyState(fragment);
                break;
        }
    }
}
