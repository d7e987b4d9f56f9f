/*
 * Integer codes for the actions offered by the search action dialog, numbered 0 to 12 with no
 * gaps.
 */
package com.hello.callerid.ui.search.dialogs.action;

import org.jetbrains.annotations.NotNull;

public final class ActionType {
    /**
     * Sole instance; the private constructor stops any other from being made, even though every
     * code is a static constant.
     */
    @NotNull
    public static final ActionType INSTANCE = new ActionType();
    /**
     * These are compile-time constants, so callers inline the numbers, and renumbering one
     * requires recompiling every user.
     */
    public static final int SEARCH_BY_NAME = 0;
    public static final int CALL_THIS_NUMBER = 1;
    public static final int COPY = 2;
    public static final int SAVE_TO_CONTACT = 3;
    public static final int WHATSAPP = 4;
    public static final int HIDE_NUMBER = 5;
    public static final int SEND_EMAIL = 6;
    public static final int REPORT_SPAM = 7;
    public static final int BLOCK_NUMBER = 8;
    public static final int SUGGEST = 9;
    public static final int SEARCH_FOR_NUMBER = 10;
    public static final int SEND_MESSAGE = 11;
    public static final int INSIGHTS = 12;

    private ActionType() {
    }
}
