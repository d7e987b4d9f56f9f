/*
 * Holds typed references to the views of the contact call history layout, so callers read them as
 * fields instead of looking each one up by ID. Both inflate overloads build the view tree from
 * R.layout.activity_contact_call_history and pass its root to bind, and bind can also take a tree
 * inflated elsewhere. bind searches the root's children for 42 required IDs in a fixed order and
 * constructs the binding only once every one is found, so all public fields are non-null. The
 * first absent ID stops the search and is named in a NullPointerException.
 */
package com.hello.callerid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textview.MaterialTextView;
import com.hello.callerid.R;

/**
 * Binding for activity_contact_call_history: the call history of one contact: totals, day/night shares and the call log.
 */
public final class ActivityContactCallHistoryBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot. bind fills it by casting the root it was given, so a
   * layout whose top element is not a ConstraintLayout fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every public field here, it is final and non-null: the constructor sets it once from a
   * view that bind has already found.
   */
  @NonNull
  public final FrameLayout adviewContainer;

  @NonNull
  public final AppCompatImageButton btnBack;

  /**
   * btnGrant and layoutPermissionRequired are separate required lookups, so the layout must
   * contain both even when only one of them is shown.
   */
  @NonNull
  public final MaterialButton btnGrant;

  @NonNull
  public final AppCompatImageButton btnOptions;

  @NonNull
  public final AppCompatImageButton btnRefresh;

  @NonNull
  public final FloatingActionButton fabCall;

  /**
   * The four Guideline fields are required in the same way as visible views, so removing a
   * guideline from the layout makes bind throw even though a guideline draws nothing.
   */
  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final LinearLayoutCompat layoutPermissionRequired;

  /**
   * The ln rows come in day and night pairs for incoming, missed, outgoing and rejected. Each of
   * the eight is its own required lookup, so renaming one of these IDs in the layout breaks bind
   * for the whole screen.
   */
  @NonNull
  public final LinearLayoutCompat lnIncomingDay;

  @NonNull
  public final LinearLayoutCompat lnIncomingNight;

  @NonNull
  public final LinearLayoutCompat lnMissedDay;

  @NonNull
  public final LinearLayoutCompat lnMissedNight;

  @NonNull
  public final LinearLayoutCompat lnOutGoingDay;

  @NonNull
  public final LinearLayoutCompat lnOutGoingNight;

  @NonNull
  public final LinearLayoutCompat lnRejectedDay;

  @NonNull
  public final LinearLayoutCompat lnRejectedNight;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView rvCallLog;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final MaterialTextView tvBlockedNumber;

  /**
   * These percentage views pair by name with the eight ln rows above, one for each call kind and
   * time of day.
   */
  @NonNull
  public final MaterialTextView tvIncomingDayPercentage;

  @NonNull
  public final MaterialTextView tvIncomingNightPercentage;

  @NonNull
  public final MaterialTextView tvIncomingNumber;

  @NonNull
  public final MaterialTextView tvMissedDayPercentage;

  @NonNull
  public final MaterialTextView tvMissedNightPercentage;

  @NonNull
  public final MaterialTextView tvMissedNumber;

  /**
   * tvNumber and the other tv*Number views are plain MaterialTextView fields, so this class puts
   * no format or content rule on the text they show.
   */
  @NonNull
  public final MaterialTextView tvNumber;

  @NonNull
  public final MaterialTextView tvOutGoingDayPercentage;

  @NonNull
  public final MaterialTextView tvOutGoingNightPercentage;

  @NonNull
  public final MaterialTextView tvOutgoingNumber;

  @NonNull
  public final MaterialTextView tvRejectedDayPercentage;

  @NonNull
  public final MaterialTextView tvRejectedNightPercentage;

  @NonNull
  public final MaterialTextView tvRejectedNumber;

  @NonNull
  public final MaterialTextView tvTitle;

  @NonNull
  public final MaterialTextView tvTotalCalls;

  @NonNull
  public final MaterialTextView tvTotalDuration;

  @NonNull
  public final MaterialTextView tvTotalDurationInComing;

  @NonNull
  public final MaterialTextView tvTotalDurationOutGoing;

  @NonNull
  public final MaterialTextView tvVoicemailNumber;

  /**
   * Private, so instances come only from bind, which is what guarantees the non-null fields.
   * Arguments must follow field order, because many neighbouring parameters share a type and a
   * swapped pair would still compile.
   */
  private ActivityContactCallHistoryBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout adviewContainer, @NonNull AppCompatImageButton btnBack, @NonNull MaterialButton btnGrant, @NonNull AppCompatImageButton btnOptions, @NonNull AppCompatImageButton btnRefresh, @NonNull FloatingActionButton fabCall, @NonNull Guideline guideline1, @NonNull Guideline guideline2, @NonNull Guideline guideline3, @NonNull Guideline guideline4, @NonNull LinearLayoutCompat layoutPermissionRequired, @NonNull LinearLayoutCompat lnIncomingDay, @NonNull LinearLayoutCompat lnIncomingNight, @NonNull LinearLayoutCompat lnMissedDay, @NonNull LinearLayoutCompat lnMissedNight, @NonNull LinearLayoutCompat lnOutGoingDay, @NonNull LinearLayoutCompat lnOutGoingNight, @NonNull LinearLayoutCompat lnRejectedDay, @NonNull LinearLayoutCompat lnRejectedNight, @NonNull ProgressBar progress, @NonNull RecyclerView rvCallLog, @NonNull NestedScrollView scrollView, @NonNull MaterialTextView tvBlockedNumber, @NonNull MaterialTextView tvIncomingDayPercentage, @NonNull MaterialTextView tvIncomingNightPercentage, @NonNull MaterialTextView tvIncomingNumber, @NonNull MaterialTextView tvMissedDayPercentage, @NonNull MaterialTextView tvMissedNightPercentage, @NonNull MaterialTextView tvMissedNumber, @NonNull MaterialTextView tvNumber, @NonNull MaterialTextView tvOutGoingDayPercentage, @NonNull MaterialTextView tvOutGoingNightPercentage, @NonNull MaterialTextView tvOutgoingNumber, @NonNull MaterialTextView tvRejectedDayPercentage, @NonNull MaterialTextView tvRejectedNightPercentage, @NonNull MaterialTextView tvRejectedNumber, @NonNull MaterialTextView tvTitle, @NonNull MaterialTextView tvTotalCalls, @NonNull MaterialTextView tvTotalDuration, @NonNull MaterialTextView tvTotalDurationInComing, @NonNull MaterialTextView tvTotalDurationOutGoing, @NonNull MaterialTextView tvVoicemailNumber) {
    this.rootView = rootView;
    this.adviewContainer = adviewContainer;
    this.btnBack = btnBack;
    this.btnGrant = btnGrant;
    this.btnOptions = btnOptions;
    this.btnRefresh = btnRefresh;
    this.fabCall = fabCall;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.guideline4 = guideline4;
    this.layoutPermissionRequired = layoutPermissionRequired;
    this.lnIncomingDay = lnIncomingDay;
    this.lnIncomingNight = lnIncomingNight;
    this.lnMissedDay = lnMissedDay;
    this.lnMissedNight = lnMissedNight;
    this.lnOutGoingDay = lnOutGoingDay;
    this.lnOutGoingNight = lnOutGoingNight;
    this.lnRejectedDay = lnRejectedDay;
    this.lnRejectedNight = lnRejectedNight;
    this.progress = progress;
    this.rvCallLog = rvCallLog;
    this.scrollView = scrollView;
    this.tvBlockedNumber = tvBlockedNumber;
    this.tvIncomingDayPercentage = tvIncomingDayPercentage;
    this.tvIncomingNightPercentage = tvIncomingNightPercentage;
    this.tvIncomingNumber = tvIncomingNumber;
    this.tvMissedDayPercentage = tvMissedDayPercentage;
    this.tvMissedNightPercentage = tvMissedNightPercentage;
    this.tvMissedNumber = tvMissedNumber;
    this.tvNumber = tvNumber;
    this.tvOutGoingDayPercentage = tvOutGoingDayPercentage;
    this.tvOutGoingNightPercentage = tvOutGoingNightPercentage;
    this.tvOutgoingNumber = tvOutgoingNumber;
    this.tvRejectedDayPercentage = tvRejectedDayPercentage;
    this.tvRejectedNightPercentage = tvRejectedNightPercentage;
    this.tvRejectedNumber = tvRejectedNumber;
    this.tvTitle = tvTitle;
    this.tvTotalCalls = tvTotalCalls;
    this.tvTotalDuration = tvTotalDuration;
    this.tvTotalDurationInComing = tvTotalDurationInComing;
    this.tvTotalDurationOutGoing = tvTotalDurationOutGoing;
    this.tvVoicemailNumber = tvVoicemailNumber;
  }

  /**
   * Returns the same ConstraintLayout that bind received. The return type is narrowed from View,
   * so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root gets no LayoutParams from a container and comes
   * back unattached, for the caller to place itself.
   */
  @NonNull
  public static ActivityContactCallHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null or addView below throws. A null parent is
   * only valid together with false.
   */
  @NonNull
  public static ActivityContactCallHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the returned View is the layout
    // root rather than the parent, while a non-null parent still supplies the root's LayoutParams.
    View root = inflater.inflate(R.layout.activity_contact_call_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the new root either way. If it throws after addView has run, the root stays
    // attached to parent.
    return bind(root);
  }

  /**
   * Works on any view tree that carries these IDs, not only one from inflate. rootView must be a
   * ConstraintLayout, or the cast at the return fails with ClassCastException, but only after all
   * 42 lookups have succeeded.
   */
  @NonNull
  public static ActivityContactCallHistoryBinding bind(@NonNull View rootView) {
    // id always holds the ID being looked up, so after a break it names the missing view. For
    // example, if rvCallLog is absent, every earlier lookup has passed and id equals
    // R.id.rvCallLog when control reaches the throw.
    int id;
    // A labeled block used as a single exit: any failed lookup breaks out to the error path below
    // and skips the constructor call, so reaching the return means every lookup succeeded.
    missingId: {
      id = R.id.adviewContainer;
      // findChildViewById searches below rootView, so each ID must sit on a descendant. The typed
      // assignment means a view of another class under this ID fails with ClassCastException
      // rather than taking the null path.
      FrameLayout adviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adviewContainer == null) {
        break missingId;
      }

      // Checks run in field order, so when several IDs are gone only the first one in this
      // sequence is reported.
      id = R.id.btnBack;
      AppCompatImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnGrant;
      MaterialButton btnGrant = ViewBindings.findChildViewById(rootView, id);
      if (btnGrant == null) {
        break missingId;
      }

      id = R.id.btnOptions;
      AppCompatImageButton btnOptions = ViewBindings.findChildViewById(rootView, id);
      if (btnOptions == null) {
        break missingId;
      }

      id = R.id.btnRefresh;
      AppCompatImageButton btnRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnRefresh == null) {
        break missingId;
      }

      id = R.id.fabCall;
      FloatingActionButton fabCall = ViewBindings.findChildViewById(rootView, id);
      if (fabCall == null) {
        break missingId;
      }

      id = R.id.guideline1;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.guideline4;
      Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.layoutPermissionRequired;
      LinearLayoutCompat layoutPermissionRequired = ViewBindings.findChildViewById(rootView, id);
      if (layoutPermissionRequired == null) {
        break missingId;
      }

      id = R.id.lnIncomingDay;
      LinearLayoutCompat lnIncomingDay = ViewBindings.findChildViewById(rootView, id);
      if (lnIncomingDay == null) {
        break missingId;
      }

      id = R.id.lnIncomingNight;
      LinearLayoutCompat lnIncomingNight = ViewBindings.findChildViewById(rootView, id);
      if (lnIncomingNight == null) {
        break missingId;
      }

      id = R.id.lnMissedDay;
      LinearLayoutCompat lnMissedDay = ViewBindings.findChildViewById(rootView, id);
      if (lnMissedDay == null) {
        break missingId;
      }

      id = R.id.lnMissedNight;
      LinearLayoutCompat lnMissedNight = ViewBindings.findChildViewById(rootView, id);
      if (lnMissedNight == null) {
        break missingId;
      }

      id = R.id.lnOutGoingDay;
      LinearLayoutCompat lnOutGoingDay = ViewBindings.findChildViewById(rootView, id);
      if (lnOutGoingDay == null) {
        break missingId;
      }

      id = R.id.lnOutGoingNight;
      LinearLayoutCompat lnOutGoingNight = ViewBindings.findChildViewById(rootView, id);
      if (lnOutGoingNight == null) {
        break missingId;
      }

      id = R.id.lnRejectedDay;
      LinearLayoutCompat lnRejectedDay = ViewBindings.findChildViewById(rootView, id);
      if (lnRejectedDay == null) {
        break missingId;
      }

      id = R.id.lnRejectedNight;
      LinearLayoutCompat lnRejectedNight = ViewBindings.findChildViewById(rootView, id);
      if (lnRejectedNight == null) {
        break missingId;
      }

      // progress is required like the rest, even if the screen only shows it while loading.
      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rvCallLog;
      RecyclerView rvCallLog = ViewBindings.findChildViewById(rootView, id);
      if (rvCallLog == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvBlockedNumber;
      MaterialTextView tvBlockedNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvBlockedNumber == null) {
        break missingId;
      }

      id = R.id.tvIncomingDayPercentage;
      MaterialTextView tvIncomingDayPercentage = ViewBindings.findChildViewById(rootView, id);
      if (tvIncomingDayPercentage == null) {
        break missingId;
      }

      id = R.id.tvIncomingNightPercentage;
      MaterialTextView tvIncomingNightPercentage = ViewBindings.findChildViewById(rootView, id);
      if (tvIncomingNightPercentage == null) {
        break missingId;
      }

      id = R.id.tvIncomingNumber;
      MaterialTextView tvIncomingNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvIncomingNumber == null) {
        break missingId;
      }

      id = R.id.tvMissedDayPercentage;
      MaterialTextView tvMissedDayPercentage = ViewBindings.findChildViewById(rootView, id);
      if (tvMissedDayPercentage == null) {
        break missingId;
      }

      id = R.id.tvMissedNightPercentage;
      MaterialTextView tvMissedNightPercentage = ViewBindings.findChildViewById(rootView, id);
      if (tvMissedNightPercentage == null) {
        break missingId;
      }

      id = R.id.tvMissedNumber;
      MaterialTextView tvMissedNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvMissedNumber == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      MaterialTextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tvOutGoingDayPercentage;
      MaterialTextView tvOutGoingDayPercentage = ViewBindings.findChildViewById(rootView, id);
      if (tvOutGoingDayPercentage == null) {
        break missingId;
      }

      id = R.id.tvOutGoingNightPercentage;
      MaterialTextView tvOutGoingNightPercentage = ViewBindings.findChildViewById(rootView, id);
      if (tvOutGoingNightPercentage == null) {
        break missingId;
      }

      id = R.id.tvOutgoingNumber;
      MaterialTextView tvOutgoingNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvOutgoingNumber == null) {
        break missingId;
      }

      id = R.id.tvRejectedDayPercentage;
      MaterialTextView tvRejectedDayPercentage = ViewBindings.findChildViewById(rootView, id);
      if (tvRejectedDayPercentage == null) {
        break missingId;
      }

      id = R.id.tvRejectedNightPercentage;
      MaterialTextView tvRejectedNightPercentage = ViewBindings.findChildViewById(rootView, id);
      if (tvRejectedNightPercentage == null) {
        break missingId;
      }

      id = R.id.tvRejectedNumber;
      MaterialTextView tvRejectedNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvRejectedNumber == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      MaterialTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTotalCalls;
      MaterialTextView tvTotalCalls = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCalls == null) {
        break missingId;
      }

      id = R.id.tvTotalDuration;
      MaterialTextView tvTotalDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDuration == null) {
        break missingId;
      }

      id = R.id.tvTotalDurationInComing;
      MaterialTextView tvTotalDurationInComing = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDurationInComing == null) {
        break missingId;
      }

      id = R.id.tvTotalDurationOutGoing;
      MaterialTextView tvTotalDurationOutGoing = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDurationOutGoing == null) {
        break missingId;
      }

      // This is the last required lookup; passing it is the only way to reach the constructor.
      id = R.id.tvVoicemailNumber;
      MaterialTextView tvVoicemailNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvVoicemailNumber == null) {
        break missingId;
      }

      // Every local is non-null here, which matches the @NonNull fields. The argument order must
      // match the constructor's parameter order exactly.
      return new ActivityContactCallHistoryBinding((ConstraintLayout) rootView, adviewContainer, btnBack, btnGrant, btnOptions, btnRefresh, fabCall, guideline1, guideline2, guideline3, guideline4, layoutPermissionRequired, lnIncomingDay, lnIncomingNight, lnMissedDay, lnMissedNight, lnOutGoingDay, lnOutGoingNight, lnRejectedDay, lnRejectedNight, progress, rvCallLog, scrollView, tvBlockedNumber, tvIncomingDayPercentage, tvIncomingNightPercentage, tvIncomingNumber, tvMissedDayPercentage, tvMissedNightPercentage, tvMissedNumber, tvNumber, tvOutGoingDayPercentage, tvOutGoingNightPercentage, tvOutgoingNumber, tvRejectedDayPercentage, tvRejectedNightPercentage, tvRejectedNumber, tvTitle, tvTotalCalls, tvTotalDuration, tvTotalDurationInComing, tvTotalDurationOutGoing, tvVoicemailNumber);
    }
    // getResourceName turns the numeric ID into the package:type/entry form for the message, e.g.
    // com.hello.callerid:id/rvCallLog.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing in this class catches it, so a layout that lacks a view fails at bind time rather
    // than later, when the field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
