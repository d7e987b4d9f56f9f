/*
 * Renders the header card on a contact's details list as a FastAdapter binding item. withData
 * stores the contact and its blocked flag, and bindView draws them into an
 * ItemDetailsHeaderBinding. bindView reads only the stored contact, nameId and isBlocked, so these
 * must be set before the adapter binds the row. When the contact is null, bindView touches no view
 * at all. Most views are switched to both visible and gone across the branches, so a recycled
 * binding from another contact is overwritten.
 */
package com.hello.callerid.ui.contactDetails.items

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.akexorcist.localizationactivity.core.LanguageSetting
import com.hello.callerid.R
import com.hello.callerid.application.BaseApplication
import com.hello.callerid.application.extinsions.USER_PLACE_HOLDER
import com.hello.callerid.application.extinsions.firstTwo
import com.hello.callerid.application.extinsions.setCircleImage
import com.hello.callerid.application.extinsions.setGone
import com.hello.callerid.application.extinsions.setImage
import com.hello.callerid.application.extinsions.setVisible
import com.hello.callerid.application.helpers.Countries
import com.hello.callerid.application.helpers.WhatsAppUtils
import com.hello.callerid.data.local.prefs.PrefsManager
import com.hello.callerid.data.remote.models.response.ContactSearch
import com.hello.callerid.databinding.ItemDetailsHeaderBinding
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import java.text.NumberFormat
import java.util.Locale
import org.koin.android.ext.android.get

class ItemDetailsHeader : AbstractBindingItem<ItemDetailsHeaderBinding>() {

    /**
     * Read from the application singleton on every access instead of being held, so the item keeps
     * no Context of its own.
     */
    private val application: BaseApplication
        get() = BaseApplication.instance

    /**
     * Fetched from the Koin container on first use, which is the flag URL in bindView; the
     * synchronized lazy runs the lookup only once.
     */
    val pref: PrefsManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        application.get()
    }

    var contact: ContactSearch? = null
    /**
     * Passed to getUserName to pick the displayed name; bindView never sets it, so callers assign
     * it directly.
     */
    var nameId: Int = -1
    var isBlocked = false
    override val type: Int
        get() = R.id.item_details_header

    /**
     * Chainable setter that returns this same item; it does not redraw, so the adapter must bind
     * the row again to show new data.
     */
    fun withData(contact: ContactSearch?, isBlocked: Boolean): ItemDetailsHeader {
        this.contact = contact
        this.isBlocked = isBlocked
        return this
    }

    override fun bindView(binding: ItemDetailsHeaderBinding, payloads: List<Any>) {
        super.bindView(binding, payloads)

        this.contact?.let { contactSearch ->

            binding.tvPhoneNumber.text = contactSearch.international

            // A null carrierType hides the label. A value of 1 shows the mobile string with
            // carrierName, and 0 shows the fixed-line string. Any other value shows the country
            // name for isoCode.
            when (contactSearch.carrierType) {
                null -> {
                    binding.tvCarrier.setGone()
                }
                1 -> {
                    binding.tvCarrier.setVisible()
                    binding.tvCarrier.text =
                        application.getString(R.string.text_mobile, contactSearch.carrierName)
                }
                0 -> {
                    binding.tvCarrier.setVisible()
                    binding.tvCarrier.text = application.getString(R.string.text_fixed_line)
                }
                else -> {
                    binding.tvCarrier.setVisible()
                    // An Arabic app language picks countryNameAr, and any other or unset language
                    // picks countryName; an unknown isoCode leaves the text null.
                    val local = LanguageSetting.getLanguage(application)
                    binding.tvCarrier.text =
                        if (local?.language == "ar") Countries.getCountryByCountryCode(contactSearch.isoCode)?.countryNameAr else
                            Countries.getCountryByCountryCode(contactSearch.isoCode)?.countryName
                }
            }

            // The URL is the configured API base followed by the lowercased ISO code, so isoCode
            // "EG" ends in public/images/flags/eg.png; the oval drawable is passed as the
            // placeholder.
            binding.ivFlag.setImage(
                String.format(
                    "%s%s%s",
                    "${pref.baseApiUrl}public/images/flags/",
                    contactSearch.isoCode.lowercase(Locale.ROOT),
                    ".png"
                ),
                R.drawable.ovel_place_holder
            )


            // The WhatsApp button is hidden only when neither WhatsApp check passes.
            if (!WhatsAppUtils.whatsAppInstalledOrNot(application) && !WhatsAppUtils.whatsApp4bInstalledOrNot(
                    application
                )
            ) {
                binding.btnWhatsApp.setGone()
            } else {
                binding.btnWhatsApp.setVisible()
            }

            // A null count counts as zero. The count is formatted for the selected language, or
            // for English when none is set, so 1234 becomes 1,234 under English.
            if ((contactSearch.spamsCount ?: 0) > 0) {
                binding.tvSpam.setVisible()
                val language = LanguageSetting.getLanguage(application)
                val numberFormat = NumberFormat.getInstance(language ?: Locale("en"))
                binding.tvSpam.text = application.getString(
                    R.string.text_reported_spam,
                    numberFormat.format(contactSearch.spamsCount)
                )
            } else {
                binding.tvSpam.setGone()
                // Cleared so that a recycled row does not keep a count from an earlier contact.
                binding.tvSpam.text = ""
            }

            binding.tvName.text = contactSearch.getUserName(nameId)
            // Only a businessStatus of exactly "accepted" counts as verified; a contact with no
            // user is never verified.
            val isVerified = contactSearch.user?.businessStatus == "accepted"

            if (contactSearch.user != null) {
                // Padding and image are reset first, so nothing from an earlier bind of this view
                // stays on screen.
                binding.ivUserImage.setPadding(0, 0, 0, 0)
                binding.ivUserImage.setImageResource(0)

                // Without an image URL a static drawable is shown: the spam icon when isSpam()
                // returns 1, otherwise the placeholder. With a URL, that same drawable goes to the
                // circle loader.
                if (contactSearch.user.imageUrl.isNullOrEmpty()) {
                    binding.ivUserImage.setImageResource(
                        when (contactSearch.isSpam()) {
                            1 -> R.drawable.ic_user_profile_spam
                            else -> USER_PLACE_HOLDER(application)
                        }
                    )
                } else {
                    binding.ivUserImage.setCircleImage(
                        contactSearch.user.imageUrl, when (contactSearch.isSpam()) {
                            1 -> R.drawable.ic_user_profile_spam
                            else -> USER_PLACE_HOLDER(application)
                        }
                    )
                }
                binding.tvUser.text = ""
            } else {
                // With no linked user, tvUser shows firstTwo of the name over an oval background;
                // the spam oval is used when isSpam() returns 1.
                binding.tvUser.text = contactSearch.getUserName(nameId).firstTwo()
                binding.ivUserImage.setImageResource(0)
                binding.tvUser.setBackgroundResource(
                    when (contactSearch.isSpam()) {
                        1 -> R.drawable.ovel_spam
                        else -> R.drawable.ovel_primary
                    }
                )
            }

            if (isVerified) {
                // The badge goes in the end slot; because this is the relative variant, it sits on
                // the left in right-to-left layouts.
                binding.tvName.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.ic_verified,
                    0
                )
            } else {
                binding.tvName.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
            }

            // The block button is hidden once the number is already blocked.
            if (isBlocked) {
                binding.btnBlock.setGone()
            } else {
                binding.btnBlock.setVisible()
            }
        }

    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ItemDetailsHeaderBinding {
        // attachToParent is false because RecyclerView attaches the row view itself.
        return ItemDetailsHeaderBinding.inflate(inflater, parent, false)
    }

    class DetailsHeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
