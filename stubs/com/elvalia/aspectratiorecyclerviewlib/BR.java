// Stand-in for com.elvalia.aspectratiorecyclerviewlib.BR of the renamed aspect-ratio library (not
// served), the ids the data-binding compiler gives the bindable variables of its layouts.
package com.elvalia.aspectratiorecyclerviewlib;

public class BR {
  public static final int _all = 0;

  public static final int viewState = 1;
}
