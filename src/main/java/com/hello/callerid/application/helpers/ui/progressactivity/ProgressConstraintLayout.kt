/*
 * Switches a ConstraintLayout between its own content children and three overlay views: loading,
 * empty and error. Each overlay is inflated on first use, added once as a child that fills the
 * layout, and reused through its binding field after that. The first state call saves every
 * non-overlay child's visibility in hiddenContent and hides those children. Later state calls only
 * change which overlay is visible. showContent hides the overlays and puts the saved visibilities
 * back.
 */
package com.hello.callerid.application.helpers.ui.progressactivity

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.hello.callerid.databinding.ViewEmptyBinding
import com.hello.callerid.databinding.ViewErrorBinding
import com.hello.callerid.databinding.ViewLoadingBinding

/**
 * ConstraintLayout that shows either its own children (content) or one of the loading, empty and
 * error states, each laid over the whole layout. Content children keep the visibility they had
 * before a state was shown.
 */
class ProgressConstraintLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Each binding stays null until its state is first shown; stateViews lists only the inflated
     * ones.
     */
    private var loadingBinding: ViewLoadingBinding? = null
    private var emptyBinding: ViewEmptyBinding? = null
    private var errorBinding: ViewErrorBinding? = null

    /**
     * Visibility of each content child at the moment the content was hidden; null while content
     * is shown.
     */
    private var hiddenContent: Map<View, Int>? = null

    fun showLoading() {
        // The view is inflated without a parent. The binding is stored before addState attaches
        // the view, so the next call reuses it instead of adding a second copy.
        val loading = loadingBinding ?: ViewLoadingBinding.inflate(LayoutInflater.from(context))
            .also { loadingBinding = it; addState(it.root) }
        showState(loading.root)
    }

    fun showContent() {
        stateViews().forEach { it.visibility = View.GONE }
        // Visibilities are restored only if a state hid the content; calling this while content is
        // already shown leaves the content children as they are.
        hiddenContent?.forEach { (view, visibility) -> view.visibility = visibility }
        hiddenContent = null
    }

    /**
     * icon goes to setImageResource as a drawable id; a null title or description shows empty
     * text.
     */
    fun showEmpty(@DrawableRes icon: Int, title: String?, description: String?) {
        val empty = emptyBinding ?: ViewEmptyBinding.inflate(LayoutInflater.from(context))
            .also { emptyBinding = it; addState(it.root) }
        empty.emptyStateImageView.setImageResource(icon)
        empty.emptyStateTitleTextView.text = title
        empty.emptyStateContentTextView.text = description
        showState(empty.root)
    }

    fun showError(
        @DrawableRes icon: Int,
        title: String?,
        message: String?,
        buttonText: String?,
        onClickListener: View.OnClickListener?
    ) {
        val error = errorBinding ?: ViewErrorBinding.inflate(LayoutInflater.from(context))
            .also { errorBinding = it; addState(it.root) }
        error.errorStateImageView.setImageResource(icon)
        error.errorStateTitleTextView.text = title
        error.errorStateContentTextView.text = message
        error.errorStateButton.text = buttonText
        // The button is made visible on every call, which undoes an earlier hideTryAgain.
        error.errorStateButton.visibility = View.VISIBLE
        // A null listener leaves the button with no click action.
        error.errorStateButton.setOnClickListener(onClickListener)
        showState(error.root)
    }

    /**
     * Removes the retry button from the error state currently shown.
     */
    fun hideTryAgain() {
        // Does nothing until the error state has been inflated.
        errorBinding?.errorStateButton?.visibility = View.GONE
    }

    private fun stateViews(): List<View> =
        listOfNotNull(loadingBinding?.root, emptyBinding?.root, errorBinding?.root)

    private fun addState(view: View) {
        // MATCH_CONSTRAINT, with all four edges pinned to the parent, stretches the overlay over
        // the whole layout.
        addView(view, LayoutParams(LayoutParams.MATCH_CONSTRAINT, LayoutParams.MATCH_CONSTRAINT).apply {
            topToTop = LayoutParams.PARENT_ID
            bottomToBottom = LayoutParams.PARENT_ID
            startToStart = LayoutParams.PARENT_ID
            endToEnd = LayoutParams.PARENT_ID
        })
    }

    private fun showState(state: View) {
        // Without this check, a second state call would save the already hidden content as GONE,
        // and showContent would then leave it hidden.
        if (hiddenContent == null) {
            val states = stateViews()
            // Overlays are excluded by identity so they are never restored as content. Children
            // added after this snapshot are neither hidden nor restored.
            hiddenContent = (0 until childCount).map { getChildAt(it) }
                .filter { it !in states }
                .associateWith { it.visibility }
            hiddenContent?.keys?.forEach { it.visibility = View.GONE }
        }
        stateViews().forEach { it.visibility = if (it == state) View.VISIBLE else View.GONE }
    }
}
