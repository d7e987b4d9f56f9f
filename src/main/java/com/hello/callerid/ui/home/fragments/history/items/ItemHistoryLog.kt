/*
 * Binds one call-history row for a contact search result into its layout through the FastAdapter
 * binding-item contract: createBinding inflates the view, bindView fills it from historyContact,
 * and type tells this row kind apart. withData must run before binding, because while
 * historyContact is null bindView only sets the swipe state. The preferences supply the base URL
 * for the flag image and the current user's premium state, which decides whether the names line
 * lists every name or shows a locked count.
 */
package com.hello.callerid.ui.home.fragments.history.items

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
import com.hello.callerid.databinding.ItemHistoryLogBinding
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import java.util.ArrayList
import java.util.Locale
import org.koin.android.ext.android.inject

class ItemHistoryLog : AbstractBindingItem<ItemHistoryLogBinding>() {
    /**
     * historyId and groupDate are not read by bindView; they are only carried on the item for the
     * code that holds it.
     */
    var historyContact: ContactSearch? = null
    var historyId: Int = 0
    var groupDate: String = ""
    /**
     * Resolved lazily through Koin from the application instance the first time bindView reads it.
     */
    val pref: PrefsManager by BaseApplication.getInstance().inject()

    var disableDelete = false

    override fun bindView(binding: ItemHistoryLogBinding, payloads: List<Any>) {
        super.bindView(binding, payloads)
        val context = BaseApplication.getInstance()

        // When disableDelete is true the row cannot be swiped, so the delete area under it stays
        // hidden.
        binding.swipe.setSwipeEnabled(!disableDelete)
        historyContact?.let {

            binding.tvName.text = it.getUserName()
            binding.tvPhoneNumber.text = it.international
            // The flag URL is the base API URL plus the lowercased ISO code; for example, isoCode
            // "SA" gives baseApiUrl + "public/images/flags/sa.png".
            binding.ivFlag.setImage(
                String.format(
                    "%s%s%s",
                    pref.baseApiUrl + "public/images/flags/",
                    it.isoCode.lowercase(Locale.ROOT),
                    ".png"
                ), R.drawable.ovel_place_holder
            )
            var trusted = false

            // Three avatar cases: a user with no image gets a spam or placeholder icon, a user
            // with an image gets a round image, and no user at all gets the first two letters of
            // the name on a coloured oval.
            if (it.user != null && it.user?.imageUrl.isNullOrEmpty()) {
                if (it.isSpam == 1) {
                    binding.ivUserImage.setImageResource(R.drawable.ic_user_profile_spam)
                    binding.tvUser.text = ""
                } else {
                    binding.ivUserImage.setImageResource(USER_PLACE_HOLDER(context))
                    binding.tvUser.text = ""
                }
            } else if (it.user != null && !it.user?.imageUrl.isNullOrEmpty()) {
                binding.ivUserImage.setCircleImage(
                    it.user!!.imageUrl,
                    if (it.isSpam == 1) R.drawable.ic_user_profile_spam else USER_PLACE_HOLDER(context)
                )
                binding.tvUser.text = ""
            } else {
                // No user: show the initials on a coloured background
                if (it.isSpam == 1) {
                    binding.tvUser.text = firstTwo(it.getUserName().replace("\n", " "))
                    binding.ivUserImage.setImageResource(0)
                    binding.tvUser.setBackgroundResource(R.drawable.ovel_spam)
                } else {
                    binding.tvUser.text = firstTwo(it.getUserName().replace("\n", " "))
                    binding.ivUserImage.setImageResource(0)
                    binding.tvUser.setBackgroundResource(R.drawable.ovel_primary)
                }
            }

            // A null user yields null.equals("accepted"), which is false, so rows without a user
            // never get the badge or the business background.
            trusted = it.user?.businessStatus.equals("accepted")

            if (trusted) {
                binding.tvName.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0, 0,
                    R.drawable.ic_verified, 0
                )
            } else {
                binding.tvName.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0, 0, 0, 0
                )
            }

            binding.lnDelete.setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    if (trusted) R.color.business_color_bg else R.color.full_transparent
                )
            )
            // The selection colour takes priority, so a selected row with an accepted business
            // status still shows grey.
            binding.consResultItem.setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    if (isSelected) R.color.grey100Light2
                    else if (!trusted) R.color.full_transparent
                    else R.color.business_color_bg
                )
            )

            val userData = pref.userData
            // If userData is null, the user is treated like a premium user and the full names list
            // is shown.
            if (userData != null && !userData.isUserPremium) {
                binding.tvNames.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    R.drawable.ic_locker_2,
                    0,
                    0,
                    0
                )
                // A null namesCount counts as 0. For example, namesCount 4 passes "3" into
                // text_more_tags, while 0 or 1 hides the line.
                if ((it.namesCount ?: 0) > 1) binding.tvNames.text = context.getString(
                    R.string.text_more_tags,
                    ((it.namesCount ?: 0) - 1).toString()
                )
                else {
                    binding.tvNames.text = ""
                    binding.tvNames.setGone()
                    // Returning here skips the setVisible call below, so the names line stays gone
                    // for this binding.
                    return
                }
            } else {

                binding.tvNames.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
                val list = ArrayList<String>()
                // Newlines inside each name become spaces before joining; for example, ["A\nB",
                // "C"] becomes "A B, C", and an empty list leaves the text empty but still
                // visible.
                it.names.map { name ->
                    list.add(name.name.replace("\n", " "))
                }
                binding.tvNames.text = list.joinToString(", ")
            }

            binding.tvNames.setVisible()

        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ItemHistoryLogBinding {
        // attachToParent is false because the RecyclerView attaches the row itself.
        return ItemHistoryLogBinding.inflate(inflater, parent, false)
    }

    override val type: Int
        get() = R.id.item_history_log

    /**
     * Sets all fields and returns the same item, so it can be chained right after construction.
     */
    fun withData(
        historyContact: ContactSearch, historyId: Int = 0, groupDate: String = "",
        disableDelete: Boolean = false
    ): ItemHistoryLog {
        this.historyContact = historyContact
        this.disableDelete = disableDelete
        this.historyId = historyId
        this.groupDate = groupDate
        return this
    }
}
