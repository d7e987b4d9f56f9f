/*
 * Shows one contact search result as a FastAdapter list row: name, international number, a country
 * flag, an avatar, a business badge and the contact's other names. `withData` must store the
 * contact before the row is bound, because `bindView` reads it. `bindView` also reads
 * `PrefsManager` for the API base URL that the flag path is built on and for the viewing user's
 * premium status. Views are recycled, so each branch resets the texts, drawables and visibility
 * that another branch may have set for an earlier contact.
 */
package com.hello.callerid.ui.search.items

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.hello.callerid.R
import com.hello.callerid.application.BaseApplication
import com.hello.callerid.application.extinsions.USER_PLACE_HOLDER
import com.hello.callerid.application.extinsions.firstTwo
import com.hello.callerid.application.extinsions.setCircleImage
import com.hello.callerid.application.extinsions.setGone
import com.hello.callerid.application.extinsions.setImage
import com.hello.callerid.application.extinsions.setVisible
import com.hello.callerid.data.local.prefs.PrefsManager
import com.hello.callerid.data.remote.models.response.ContactSearch
import com.hello.callerid.databinding.ItemUserBinding
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import org.koin.android.ext.android.inject

class ItemUser : AbstractBindingItem<ItemUserBinding>() {

    /**
     * When this is null, `bindView` changes no view, so the row keeps whatever the previous item
     * bound.
     */
    var contact: ContactSearch? = null
    fun withData(contact: ContactSearch): ItemUser =
        this.also { this.contact = contact }

    override val type: Int
        get() = R.id.item_user

    /**
     * Resolved from the application's Koin container on first access, so the application instance
     * must already exist when a row is first bound.
     */
    val pref: PrefsManager by BaseApplication.getInstance().inject()

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ItemUserBinding {
        return ItemUserBinding.inflate(inflater, parent, false)
    }

    override fun bindView(binding: ItemUserBinding, payloads: List<Any>) {
        super.bindView(binding, payloads)
        val app = BaseApplication.getInstance()
        if(contact != null) {
            contact?.let { mContact ->
                binding.tvName.text = mContact.getUserName()
                binding.tvPhoneNumber.text = mContact.international
                // The flag path is the base URL, then "public/images/flags/", the lower-case ISO
                // code and ".png". For example, ISO code "EG" ends in "flags/eg.png".
                binding.ivFlag.setImage(
                    String.format(
                        "%s%s%s",
                        "${pref.baseApiUrl}public/images/flags/",
                        mContact.isoCode.lowercase(),
                        ".png"
                    ),
                    R.drawable.ovel_place_holder
                )
                // Only the exact status "accepted" counts as a business; a null user counts as not
                // one.
                val isBusiness = mContact.user?.businessStatus == "accepted"

                // Three avatar cases: a user with no image URL gets a drawable, a user with an
                // image URL gets a circular image with a drawable fallback, and no user gets
                // initials text. In the first two cases an isSpam value of 1 picks the spam
                // drawable and any other value picks the default placeholder.
                if (mContact.user != null && mContact.user?.imageUrl.isNullOrEmpty()) {
                    binding.ivUserImage.setImageResource(
                        when (mContact.isSpam) {
                            1 -> {
                                R.drawable.ic_user_profile_spam
                            }
                            else -> {
                                app.USER_PLACE_HOLDER()
                            }
                        }
                    )
                    // Clears initials that a recycled row may still show from the no-user branch.
                    binding.tvUser.text = ""
                } else if(mContact.user != null) {
                    binding.ivUserImage.setCircleImage(
                        mContact.user?.imageUrl,
                        when (mContact.isSpam) {
                            1 -> {
                                R.drawable.ic_user_profile_spam
                            }
                            else -> {
                                app.USER_PLACE_HOLDER()
                            }
                        }
                    )
                    binding.tvUser.text = ""
                }else {
                    // Both branches clear the image view and show the first two characters of the
                    // name; isSpam 1 only switches the background to the spam oval.
                    when (mContact.isSpam) {
                        1 -> {
                            binding.tvUser.text = firstTwo(mContact.getUserName().replace("\n", " "))
                            binding.ivUserImage.setImageResource(0)
                            binding.tvUser.setBackgroundResource(R.drawable.ovel_spam)
                        }
                        else -> {
                            binding.tvUser.text = firstTwo(mContact.getUserName().replace("\n", " "))
                            binding.ivUserImage.setImageResource(0)
                            binding.tvUser.setBackgroundResource(R.drawable.ovel_primary)
                        }
                    }
                }

                if(isBusiness) {
                    // The verified icon goes at the end of the name, and the else branch removes
                    // it again so recycled rows drop it.
                    binding.tvName.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.ic_verified,
                        0
                    )
                    binding.consResultItem.setBackgroundColor(ContextCompat.getColor(app, R.color.business_color_bg))
                } else {
                    binding.tvName.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        0, 0, 0, 0
                    )
                    binding.consResultItem.setBackgroundColor(ContextCompat.getColor(app, R.color.full_transparent))
                }
                // A null `userData` falls to the else branch, so all names are shown, as for a
                // premium user.
                val userData = pref.userData
                if (userData != null && !userData.isUserPremium) {
                    binding.tvNames.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        R.drawable.ic_locker_2,
                        0,
                        0,
                        0
                    )
                    // A null count counts as 0. With a count of 1 or less there is nothing extra
                    // to offer, so the view is hidden and the early return skips `setVisible`. A
                    // count of 4 shows "3" through text_more_tags.
                    if ((mContact.namesCount ?: 0) <= 1) {
                        binding.tvNames.text = ""
                        binding.tvNames.setGone()
                        return
                    } else {
                        binding.tvNames.text = app.getString(
                            R.string.text_more_tags,
                            ((mContact.namesCount ?: 0) - 1).toString()
                        )
                    }
                } else {
                    binding.tvNames.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        0, 0, 0, 0
                    )
                    // `toSet` drops equal name entries, newlines become spaces, and the names are
                    // joined with ", ".
                    binding.tvNames.text =
                        mContact.names.toSet().map { it.name.replace("\n", " ") }.joinToString(separator = ", ")
                }
                // Reached on the full-names path or when there is more than one name; it undoes a
                // `setGone` from an earlier bind.
                binding.tvNames.setVisible()
            }
        }
    }
}
