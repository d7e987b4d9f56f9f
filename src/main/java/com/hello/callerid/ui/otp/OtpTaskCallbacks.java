/*
 * Each callback hands the stored activity, plus the task or exception, to a static OtpActivity
 * method.
 */
package com.hello.callerid.ui.otp;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;

/** Forwards task completion and failure to the OTP activity. */
public final class OtpTaskCallbacks implements OnFailureListener, OnCompleteListener {

  public OtpTaskCallbacks(OtpActivity activity) {
    this.activity = activity;
  }

  public final OtpActivity activity;

  /**
   * A Play services completion listener runs whether the task succeeded or failed, so if this
   * object is also registered as the failure listener, a failed task reaches both handlers.
   */
  @Override
  public void onComplete(Task task) {
    OtpActivity.onSignInComplete(this.activity, task);
  }

  @Override
  public void onFailure(Exception e) {
    OtpActivity.showSignInError(this.activity, e);
  }
}
