/*
 * Shows one intro page made of a title, a description and an icon. newInstance stores these values
 * in the fragment arguments. bindView then rebuilds the three holders from those arguments and
 * applies them to the binding's views. Through the materialize helpers, the title and description
 * views are hidden when there is nothing to show, and the icon view is made invisible instead.
 */
package com.hello.callerid.ui.intro.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import com.hello.callerid.application.base.ui.BaseFragment
import com.hello.callerid.databinding.FragmentIntroBinding
import com.mikepenz.materialize.holder.ImageHolder
import com.mikepenz.materialize.holder.StringHolder

class IntroFragment : BaseFragment<FragmentIntroBinding>(
    FragmentIntroBinding::inflate
) {
    /**
     * These public holders are replaced in bindView whenever arguments exist, so values assigned
     * to them directly are used only by a fragment with no arguments.
     */
    var title: StringHolder? = null
    var desc: StringHolder? = null
    var image: ImageHolder? = null

    companion object {
        fun newInstance(
            @SuppressLint("SupportAnnotationUsage") @StringRes title: String,
            @SuppressLint("SupportAnnotationUsage") @StringRes desc: String,
            @DrawableRes icon: Int
        ): IntroFragment {
            val introFragment = IntroFragment()
            // Kept in the arguments, so that a fragment recreated by the system shows them too;
            // bindView makes the holders from them.
            introFragment.arguments = bundleOf("title" to title, "desc" to desc, "icon" to icon)
            return introFragment
        }
    }

    override fun bindView(savedInstanceState: Bundle?) {
        arguments?.run {
            title = StringHolder(getString("title"))
            desc = StringHolder(getString("desc"))
            // Bundle.getInt returns 0 when "icon" is absent.
            image = ImageHolder(getInt("icon"))
        }
        StringHolder.applyToOrHide(title, binding.textTitle)
        StringHolder.applyToOrHide(desc, binding.textDesc)
        ImageHolder.applyToOrSetInvisible(image, binding.imageIcon)
    }

}
