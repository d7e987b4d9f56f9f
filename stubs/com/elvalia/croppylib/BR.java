// Stand-in for com.elvalia.croppylib.BR of the renamed Croppy library (not served), the ids the
// data-binding compiler gives the bindable variables of its layouts.
package com.elvalia.croppylib;

public class BR {
  public static final int _all = 0;

  public static final int viewState = 1;
}
