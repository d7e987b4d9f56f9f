/*
 * Passes a success value or an activity result, together with a stored Function1, to one of
 * several static handlers. Both callbacks read the same kind field but use different cases.
 * onSuccess handles 0 and 1 and sends everything else to OtpActivity, while onActivityResult
 * handles 2 and 3 and sends everything else to LoginFragment. So kind 2 in onSuccess reaches
 * OtpActivity, and kind 0 in onActivityResult reaches LoginFragment.
 */
package unnamed;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultCallerKt;

import com.facebook.login.LoginFragment;
import com.google.android.play.core.tasks.OnSuccessListener;
import com.hello.callerid.ui.otp.OtpActivity;

import kotlin.jvm.functions.Function1;

public final class ResultSuccessListener implements OnSuccessListener, ActivityResultCallback, com.google.android.gms.tasks.OnSuccessListener {
    // Selects which handler receives the result
    public final int kind;
    /**
     * Kotlin function handed to whichever handler runs.
     */
    public final Function1 callback;

    @Override
    public final void onSuccess(Object obj) {
        switch (this.kind) {
            case 0:
                InAppUpdate.dispatchResumeSuccess(obj, this.callback);
                return;
            case 1:
                InAppUpdate.dispatchInitSuccess(obj, this.callback);
                return;
            default:
                OtpActivity.invokeCallback(obj, this.callback);
                return;
        }
    }

    @Override
    public final void onActivityResult(Object obj) {
        switch (this.kind) {
            case 2:
                ActivityResultCallerKt.a(obj, this.callback);
                return;
            case 3:
                ActivityResultCallerKt.b(obj, this.callback);
                return;
            default:
                // The result must be an ActivityResult here; any other type throws
                // ClassCastException.
                LoginFragment.b(this.callback, (ActivityResult) obj);
                return;
        }
    }

    public ResultSuccessListener(int i, Function1 function1) {
        this.kind = i;
        this.callback = function1;
    }

}
