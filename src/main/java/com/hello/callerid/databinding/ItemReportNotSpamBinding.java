/*
 * Binds the item_report_not_spam layout, whose root is one MaterialTextView, so the same view is
 * exposed as the root and as tvReportNotASpam. The inflate overloads pass the new view to bind,
 * which needs no child lookups and only checks and casts the root.
 */
package com.hello.callerid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;
import com.hello.callerid.R;

/**
 * View Binding for {@code item_report_not_spam.xml} layout.
 */
public final class ItemReportNotSpamBinding implements ViewBinding {
  @NonNull
  private final MaterialTextView rootView;

  @NonNull
  public final MaterialTextView tvReportNotASpam;

  private ItemReportNotSpamBinding(@NonNull MaterialTextView rootView,
      @NonNull MaterialTextView tvReportNotASpam) {
    this.rootView = rootView;
    this.tvReportNotASpam = tvReportNotASpam;
  }

  @Override
  @NonNull
  public MaterialTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReportNotSpamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReportNotSpamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps the new view as the return value; attaching then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_report_not_spam, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReportNotSpamBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime, so null is rejected here with a clear message before
    // the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    MaterialTextView tvReportNotASpam = (MaterialTextView) rootView;

    return new ItemReportNotSpamBinding((MaterialTextView) rootView, tvReportNotASpam);
  }
}
