/*
 * Lists the distinct actions a settings screen can trigger, one constant for each.
 */
package com.hello.callerid.ui.home.fragments.settings;

public enum SettingsAction {
    CONTACT_US,
    SHARE_APP,
    RATE_APP,
    REQUEST_BUSINESS,
    ABOUT_APP,
    TERMS_AND_CONDITIONS,
    PRIVACY_POLICY,
    APPEARANCE,
    CLEAR_KEYWORDS,
    FAQ,
    DIAL_SETTINGS,
    MY_TAGS;
}
