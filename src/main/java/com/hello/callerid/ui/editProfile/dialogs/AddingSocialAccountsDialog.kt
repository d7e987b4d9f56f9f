/*
 * Shows a bottom sheet where the user picks one social network from a horizontal list and types a
 * link for it, then passes the network name and link to a listener. The caller creates it with
 * newInstance, which stores an optional network type and link in the arguments, and must call
 * setListOfSocialMedia before the view is created. onViewCreated then runs initAdapter, which
 * reads those arguments and the list of existing links to build the item list and choose a
 * selection. The click hook and selectedPosition together keep exactly one item highlighted, and
 * the submit button checks the link before calling the listener and dismissing.
 */
package com.hello.callerid.ui.editProfile.dialogs

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.hello.callerid.R
import com.hello.callerid.application.extinsions.isValidUrl
import com.hello.callerid.application.extinsions.shake
import com.hello.callerid.data.local.prefs.PrefsManager
import com.hello.callerid.data.remote.models.request.SocialMediaLink
import com.hello.callerid.databinding.DialogAdddingSocialAccountsBinding
import com.hello.callerid.ui.editProfile.SocialAccount
import com.hello.callerid.ui.editProfile.items.ItemAddingSocialMedia
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.adapters.FastItemAdapter
import com.mikepenz.fastadapter.listeners.ClickEventHook

import org.koin.android.ext.android.inject

class AddingSocialAccountsDialog : BottomSheetDialogFragment() {
    private var _binding: DialogAdddingSocialAccountsBinding? = null
    /**
     * Throws if read while _binding is null, so it may only be used between onCreateView and
     * onDestroyView.
     */
    private val binding get() = _binding!!

    companion object {
        val TAG = "AddingSocialAccountsDialog"
        private const val BUNDLE_LINK = "bundle_link"
        private const val BUNDLE_TYPE = "bundle_type"

        /**
         * An empty type means a new link is being added: initAdapter then ignores the link
         * argument and selects the first listed network. A non-empty type is the SocialAccount
         * name of the link being edited.
         */
        fun newInstance(type: String = "",link: String = ""): AddingSocialAccountsDialog =
            AddingSocialAccountsDialog().apply {
                arguments = Bundle().apply {
                    putString(BUNDLE_LINK, link)
                    putString(BUNDLE_TYPE, type)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs in onCreate, before onCreateDialog builds the dialog, so the dialog gets this
        // theme.
        setStyle(STYLE_NORMAL, R.style.ActionBottomSheetDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // The sheet's FrameLayout can only be found once the dialog is showing. Opening it fully
        // expanded with skipCollapsed means a swipe down hides it rather than stopping at the peek
        // height.
        dialog.setOnShowListener { di ->
            val dialog = di as BottomSheetDialog
            val bottomSheet = dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)!!
            BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
            BottomSheetBehavior.from(bottomSheet).skipCollapsed = true
            BottomSheetBehavior.from(bottomSheet).isHideable = true
        }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without a parent; the dialog fragment attaches the root view itself.
        _binding = DialogAdddingSocialAccountsBinding.inflate(LayoutInflater.from(context))
        return binding.root
    }

    override fun onDestroyView() {
        // The adapter is a field that lives as long as the fragment, so it is detached here so
        // that it no longer points at the RecyclerView being destroyed. _binding is cleared only
        // after super, so that this line can still reach the binding.
        binding.rvSocialAccounts.adapter = null
        super.onDestroyView()
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        // Focus moves to the link field each time the sheet starts, including after it comes back
        // from the background.
        binding.etLink.requestFocus()
    }
    /**
     * Adapter index of the highlighted item; the click hook reads it to clear the previous
     * highlight.
     */
    private var selectedPosition = 0
    private var copiedString: String? = ""
    /**
     * Copied from the BUNDLE_TYPE argument in initAdapter; empty when no network was preset.
     */
    private var typeSelected: String = ""
    /**
     * Networks the user has already linked, matched against SocialAccount names through slug. It
     * must be set by setListOfSocialMedia before onViewCreated, or initAdapter fails on the
     * uninitialized lateinit.
     */
    lateinit var listOfSocialMediaLinks: ArrayList<SocialMediaLink>
   /**
    * Stays null unless setListOfSocialMedia is called; a valid submit without it just dismisses
    * the sheet.
    */
   private var addSocialMediaListener:AddSocialMediaListener?=null

    interface AddSocialMediaListener {
        /**
         * type is the name of a SocialAccount enum value, not a display label.
         */
        fun onAddingSocialMediaAccount(type:String,link:String)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)
        initAdapter()
        setListeners()
    }
    val pref: PrefsManager by inject()

    /**
     * Only a starting value; initAdapter always replaces it before the user can submit.
     */
    private var selectedSocialMedia = SocialAccount.FACEBOOK
    private fun initAdapter() {
        arguments?.run {
            if (!getString(BUNDLE_TYPE).isNullOrEmpty()) {
                binding.etLink.setText(getString(BUNDLE_LINK))
            }
            typeSelected = arguments?.getString(BUNDLE_TYPE) ?: ""

        }

        binding.rvSocialAccounts.adapter = fastItemAdapter

        binding.rvSocialAccounts.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)


        // Offer only networks not linked yet, plus the one currently being edited
        if (!listOfSocialMediaLinks.any { it.slug == SocialAccount.FACEBOOK.name } || typeSelected == SocialAccount.FACEBOOK.name) {
            // Networks are added in a fixed order, Facebook through YouTube, so adapter positions
            // follow this order after skipping excluded networks.
            fastItemAdapter.add(
                ItemAddingSocialMedia().withData(
                    SocialAccount.FACEBOOK.name,
                    R.drawable.facebook,
                    SocialAccount.FACEBOOK
                ).withSetSelected(typeSelected == SocialAccount.FACEBOOK.name)
            )
            // Each added block overwrites this, so after all blocks it holds the last network
            // added. The branch at the end then replaces it.
            selectedSocialMedia = SocialAccount.FACEBOOK
        }
        if (!listOfSocialMediaLinks.any { it.slug == SocialAccount.TWITTER.name } || typeSelected == SocialAccount.TWITTER.name) {
            fastItemAdapter.add(
                ItemAddingSocialMedia().withData(
                    SocialAccount.TWITTER.name,
                    R.drawable.twitter,
                    SocialAccount.TWITTER
                ).withSetSelected(typeSelected == SocialAccount.TWITTER.name)
            )
            selectedSocialMedia = SocialAccount.TWITTER
        }
        if (!listOfSocialMediaLinks.any { it.slug == SocialAccount.INSTAGRAM.name } || typeSelected == SocialAccount.INSTAGRAM.name) {
            fastItemAdapter.add(
                ItemAddingSocialMedia().withData(
                    SocialAccount.INSTAGRAM.name,
                    R.drawable.instagram,
                    SocialAccount.INSTAGRAM
                ).withSetSelected(typeSelected == SocialAccount.INSTAGRAM.name)
            )
            selectedSocialMedia = SocialAccount.INSTAGRAM
        }
        if (!listOfSocialMediaLinks.any { it.slug == SocialAccount.LINKEDIN.name } || typeSelected == SocialAccount.LINKEDIN.name) {
            fastItemAdapter.add(
                ItemAddingSocialMedia().withData(
                    SocialAccount.LINKEDIN.name,
                    R.drawable.linkedin,
                    SocialAccount.LINKEDIN
                ).withSetSelected(typeSelected == SocialAccount.LINKEDIN.name)
            )
            selectedSocialMedia = SocialAccount.LINKEDIN
        }
        if (!listOfSocialMediaLinks.any { it.slug == SocialAccount.TIKTOK.name } || typeSelected == SocialAccount.TIKTOK.name) {
            fastItemAdapter.add(
                ItemAddingSocialMedia().withData(
                    SocialAccount.TIKTOK.name,
                    R.drawable.tiktok,
                    SocialAccount.TIKTOK
                ).withSetSelected(typeSelected == SocialAccount.TIKTOK.name)
            )
            selectedSocialMedia = SocialAccount.TIKTOK
        }
        if (!listOfSocialMediaLinks.any { it.slug == SocialAccount.SNAPCHAT.name } || typeSelected == SocialAccount.SNAPCHAT.name) {
            fastItemAdapter.add(
                ItemAddingSocialMedia().withData(
                    SocialAccount.SNAPCHAT.name,
                    R.drawable.snapchat,
                    SocialAccount.SNAPCHAT
                ).withSetSelected(typeSelected == SocialAccount.SNAPCHAT.name)
            )
            selectedSocialMedia = SocialAccount.SNAPCHAT
        }
        if (!listOfSocialMediaLinks.any { it.slug == SocialAccount.BEHANCE.name } || typeSelected == SocialAccount.BEHANCE.name) {
            fastItemAdapter.add(
                ItemAddingSocialMedia().withData(
                    SocialAccount.BEHANCE.name,
                    R.drawable.behance,
                    SocialAccount.BEHANCE
                ).withSetSelected(typeSelected == SocialAccount.BEHANCE.name)
            )
            selectedSocialMedia = SocialAccount.BEHANCE
        }
        if (!listOfSocialMediaLinks.any { it.slug == SocialAccount.PINTEREST.name } || typeSelected == SocialAccount.PINTEREST.name) {
            fastItemAdapter.add(
                ItemAddingSocialMedia().withData(
                    SocialAccount.PINTEREST.name,
                    R.drawable.pinterest,
                    SocialAccount.PINTEREST
                ).withSetSelected(typeSelected == SocialAccount.PINTEREST.name)
            )
            selectedSocialMedia = SocialAccount.PINTEREST
        }
        if (!listOfSocialMediaLinks.any { it.slug == SocialAccount.YOUTUBE.name } || typeSelected == SocialAccount.YOUTUBE.name) {
            fastItemAdapter.add(
                ItemAddingSocialMedia().withData(
                    SocialAccount.YOUTUBE.name,
                    R.drawable.youtube,
                    SocialAccount.YOUTUBE
                ).withSetSelected(typeSelected == SocialAccount.YOUTUBE.name)
            )
            selectedSocialMedia = SocialAccount.YOUTUBE
        }

        // When editing, the selection is the enum whose name matches typeSelected; if none
        // matches, the last added network is kept.
        if (typeSelected.isNotEmpty()) {
            selectedSocialMedia = SocialAccount.values().firstOrNull {
                it.name == typeSelected
            } ?: selectedSocialMedia
        } else {
            // When adding, the first listed network is highlighted by hand, because no item got
            // withSetSelected(true) above.
            val item = fastItemAdapter.getItem(0) as ItemAddingSocialMedia
            item.withSetSelected(true)
            fastItemAdapter.notifyItemChanged(0)
            selectedSocialMedia = item.socialAccount
        }
        // For example, with Facebook and Instagram already linked and Instagram being edited, the
        // list starts Twitter, Instagram, LinkedIn, so the index found is 1. If no item is
        // selected, indexOf(null) gives -1 and selectedPosition keeps its old value.
        val selectedIndex = fastItemAdapter.adapterItems.indexOf(fastItemAdapter.adapterItems.firstOrNull { it.isSelected })
        if (selectedIndex >= 0) selectedPosition = selectedIndex
        binding.rvSocialAccounts.scrollToPosition(selectedIndex)

        // Added after the items so clicks are handled by onLinkClick from the first bind.
        fastItemAdapter.addEventHook(onLinkClick)
    }

    private fun setListeners() {
        binding.btnBack.setOnClickListener{
            dismiss()
        }
        // An empty field only shakes the input, and a link that fails isValidUrl sets an error
        // message on the field. Only a link that passes both checks reaches the listener, and the
        // sheet is then closed.
        binding.btnSubmit.setOnClickListener {
            val link = binding.etLink.text.toString()
            if (link.isEmpty()) {
                binding.etLink.shake()
                return@setOnClickListener
            }
            if (!link.isValidUrl()){
                binding.etLink.error= getString(R.string.error_invalid_link)
                return@setOnClickListener
            }else {
                addSocialMediaListener?.onAddingSocialMediaAccount(selectedSocialMedia.name,link)
                dismiss()

            }
        }
    }
    /**
     * Built when the fragment is constructed, so it already exists when initAdapter fills it from
     * onViewCreated.
     */
    private val fastItemAdapter: FastItemAdapter<IItem<out RecyclerView.ViewHolder>> = FastItemAdapter()

    private val onLinkClick =
        object : ClickEventHook<ItemAddingSocialMedia>() {
            // Clicks are caught on the consSocailLink view inside each item, not on the whole row.
            override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                return viewHolder.itemView.findViewById(R.id.consSocailLink)
            }

            override fun onClick(
                v: View,
                position: Int,
                fastAdapter: FastAdapter<ItemAddingSocialMedia>,
                item: ItemAddingSocialMedia
            ) {
                // Tapping the item that is already highlighted does nothing. Without this return,
                // when position equals selectedPosition the deselect below would clear the item
                // that was just selected.
                if (item.isSelected) {
                    return
                }
                // The order matters: selectedPosition must still hold the old index while the old
                // item is cleared. For example, with 0 highlighted and 2 tapped, item 2 is
                // selected, item 0 is cleared, and then selectedPosition becomes 2.
                item.withSetSelected(true)
                this@AddingSocialAccountsDialog.fastItemAdapter.notifyItemChanged(position)
                val oldItem =
                    (this@AddingSocialAccountsDialog.fastItemAdapter.getItem(selectedPosition) as ItemAddingSocialMedia)
                oldItem.withSetSelected(false)
                this@AddingSocialAccountsDialog.fastItemAdapter.notifyItemChanged(selectedPosition)
                this@AddingSocialAccountsDialog.selectedPosition = position
                selectedSocialMedia = item.socialAccount
            }
        }
    /**
     * Returns this so the call can be chained on newInstance before the dialog is shown. Both
     * values are held only in fields, not in the arguments.
     */
    fun setListOfSocialMedia(listOfSocialMediaLinks: ArrayList<SocialMediaLink>,addSocialMediaListener: AddSocialMediaListener):AddingSocialAccountsDialog {
        this.listOfSocialMediaLinks =listOfSocialMediaLinks
        this.addSocialMediaListener =addSocialMediaListener
        return this
    }
}
