/*
 * Names one of three screens a languages flow can route to.
 */
package com.hello.callerid.ui.languages;

public enum TargetActivity {
    SPLASH,
    INTRO,
    HOME
}
