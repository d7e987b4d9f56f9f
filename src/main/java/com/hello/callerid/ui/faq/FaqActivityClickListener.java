/*
 * Click listener that forwards each click to one of two static FaqActivity handlers, chosen by the
 * index fixed at construction, passing the held activity and the clicked view.
 */
package com.hello.callerid.ui.faq;

import android.view.View;

public final class FaqActivityClickListener implements View.OnClickListener {
    // Selects which FaqActivity handler the click is forwarded to.
    public final int caseIndex;
    public final FaqActivity activity;


    public FaqActivityClickListener(FaqActivity activity, int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (caseIndex) {
            case 0:
                FaqActivity.onBackButtonClick(activity,view);
                break;
            // Any index other than 0 falls through to the retry handler.
            default:
                FaqActivity.onRetryClick(activity,view);
                break;
        }
    }
}
