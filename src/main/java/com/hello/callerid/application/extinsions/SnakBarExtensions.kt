/*
 * Helpers that show a long-duration Snackbar on a given root view, with either a resource or a
 * text message and an optional action button with a listener. The Context receiver only scopes the
 * calls. The plain function gives Java callers a static entry point.
 */
package com.hello.callerid.application.extinsions

import android.content.Context
import android.view.View
import com.google.android.material.snackbar.Snackbar

fun Context.showLongSnackBar(rootView: View, messageId: Int) {
    Snackbar.make(rootView, messageId, Snackbar.LENGTH_LONG).show()
}

fun Context.showLongSnackBar(rootView: View, message: String) {
    Snackbar.make(rootView, message, Snackbar.LENGTH_LONG).show()
}

/**
 * Lets Java callers pass the Context as a normal argument; it delegates to the String overload.
 */
@JvmName("showLongSnackBarOf")
fun showLongSnackBar(context: Context, rootView: View, message: String) = context.showLongSnackBar(rootView, message)

fun Context.showLongSnackBarWithAction(
    rootView: View,
    message: String,
    actionId: Int,
    click: View.OnClickListener
) {
    // The action label comes from a string resource id; the click listener runs when the action is
    // tapped.
    Snackbar.make(rootView, message, Snackbar.LENGTH_LONG).setAction(actionId,click).show()
}

fun Context.showLongSnackBarWithAction(
    rootView: View,
    message: String,
    actionTitle: String,
    click: View.OnClickListener
) {
    Snackbar.make(rootView, message, Snackbar.LENGTH_LONG).setAction(actionTitle,click).show()
}
