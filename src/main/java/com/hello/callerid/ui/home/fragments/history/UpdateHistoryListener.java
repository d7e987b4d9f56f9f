package com.hello.callerid.ui.home.fragments.history;

/**
 * Tells a screen that shows search history that the history changed elsewhere.
 */
public interface UpdateHistoryListener {

    void onHistoryUpdated();
}
