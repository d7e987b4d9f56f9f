/*
 * One RxJava Consumer class is shared by several view models: each instance stores a target object
 * and an index, and accept forwards each emitted value to the matching static handler. Indices 0
 * to 17 cover the action, sign-up, suggest, terms, verify and WhatsApp login handlers, which
 * receive the value together with the target cast to a Function1. Any other index hands the target
 * and the value to ImageCropViewModel instead.
 */
package com.hello.callerid.ui.search.dialogs.action;

import com.hello.callerid.ui.signup.SignUpViewModel;
import com.hello.callerid.ui.suggest.SuggestViewModel;
import com.hello.callerid.ui.termsAndConditions.TermsAndConditionsViewModel;
import com.hello.callerid.ui.verify.VerifyViewModel;
import com.hello.callerid.ui.whatsappLogin.WhatsAppLoginViewModel;
import com.elvalia.croppylib.ui.ImageCropViewModel;
import com.elvalia.croppylib.util.bitmap.ResizedBitmap;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class ViewModelResultConsumer implements Consumer {
  // Selects which view model handler the value is forwarded to.
  public final int caseIndex;
  
  @Override
  public final void accept(Object t) {
    // Casts happen on every call, so a non-null target of the wrong type for its index fails with
    // ClassCastException only when a value arrives, not at construction.
    switch (caseIndex) {
      case 0:
        ActionViewModel.acceptReportError(t, (Function1) me);
        break;
      case 1:
        ActionViewModel.acceptReportResult(t, (Function1) me);
        break;
      case 2:
        ActionViewModel.acceptErrorStatus(t, (Function1) me);
        break;
      case 3:
        ActionViewModel.acceptSuccessStatus(t, (Function1) me);
        break;
      case 4:
        SignUpViewModel.dispatchToHandler0(t, (Function1) me);
        break;
      case 5:
        SignUpViewModel.dispatchToHandler1(t, (Function1) me);
        break;
      case 6:
        SignUpViewModel.dispatchToHandler2(t, (Function1) me);
        break;
      case 7:
        SignUpViewModel.dispatchToHandler3(t, (Function1) me);
        break;
      case 8:
        SuggestViewModel.invokeError(t, (Function1) me);
        break;
      case 9:
        SuggestViewModel.invokeSuccess(t, (Function1) me);
        break;
      case 10:
        TermsAndConditionsViewModel.dispatchError(t, (Function1) me);
        break;
      case 11:
        TermsAndConditionsViewModel.dispatchSuccess(t, (Function1) me);
        break;
      case 12:
        VerifyViewModel.callRequestOtpSuccess(t, (Function1) me);
        break;
      case 13:
        VerifyViewModel.callRequestOtpError(t, (Function1) me);
        break;
      case 14:
        VerifyViewModel.callVerificationMethodsSuccess(t, (Function1) me);
        break;
      case 15:
        VerifyViewModel.callVerificationMethodsError(t, (Function1) me);
        break;
      case 16:
        WhatsAppLoginViewModel.forwardSuccess(t, (Function1) me);
        break;
      case 17:
        WhatsAppLoginViewModel.forwardError(t, (Function1) me);
        break;
      // Reached for 18 and any unlisted index; here the target must be an ImageCropViewModel and
      // the value a ResizedBitmap.
      default:
        ImageCropViewModel.a((ImageCropViewModel) me, (ResizedBitmap) t);
        break;
    }
  }
  
  
  public ViewModelResultConsumer(Object ref, int caseIndex) {
    this.caseIndex = caseIndex;
    this.me = ref;
  }
  
  /**
   * Held as Object because its real type depends on caseIndex.
   */
  public final Object me;
}
