/*
 * Runnable that shows a message in one of two PremiumFragment dialogs, showErrorDialog for index 0
 * and showErrorMessageDialog for any other, using the message captured at construction.
 */
package com.hello.callerid.ui.home.fragments.premium;

public final class PremiumFragmentRunnable implements Runnable {
    // Selects which PremiumFragment dialog is shown.
    public final int caseIndex;
    public final PremiumFragment fragment;
    /**
     * Text handed to whichever dialog the index selects.
     */
    public final String message;


    public PremiumFragmentRunnable(PremiumFragment premiumFragment, String str, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = premiumFragment;
        this.message = str;
    }

    @Override
    public final void run() {
        switch (caseIndex) {
            case 0:
                PremiumFragment.showErrorDialog(fragment, this.message);
                break;
            default:
                PremiumFragment.showErrorMessageDialog(fragment, this.message);
                break;
        }
    }
}
