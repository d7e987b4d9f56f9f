/*
 * Runs the search screen, where the user picks number, name or email mode, types a query, and gets
 * pages of contacts from SearchViewModel through the SearchNavigator callbacks, shown in a
 * FastAdapter list. searchType follows the mode button that is highlighted. currentSearchType,
 * searchQuery and currentPage hold what the last submitted search used, so paging and retries
 * repeat that search even after the user changes the mode or the text. Scrolling to the end of a
 * list of at least 20 rows asks for the next page, and a footer adapter shows a loading row or a
 * retry row under the list. Users who are not premium get locked name and email modes, ads, and a
 * rewarded-ad path that runs the search again once a reward is earned.
 */
package com.hello.callerid.ui.search

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.Patterns
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ArrayAdapter
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hello.callerid.R
import com.hello.callerid.application.base.ui.BaseActivity
import com.hello.callerid.application.base.ui.alert.alert.AlertDialog
import com.hello.callerid.application.base.ui.items.ItemLoadingError
import com.hello.callerid.application.extinsions.AdsManager
import com.hello.callerid.application.extinsions.addFooterAdapter
import com.hello.callerid.application.extinsions.addLoadingItem
import com.hello.callerid.application.extinsions.defaultDeviceCountryCode
import com.hello.callerid.application.extinsions.getPhone
import com.hello.callerid.application.extinsions.hideKeyboard
import com.hello.callerid.application.extinsions.isEmpty
import com.hello.callerid.application.extinsions.isLastItem
import com.hello.callerid.application.extinsions.isValidEmailAddress
import com.hello.callerid.application.extinsions.isVisible
import com.hello.callerid.application.extinsions.secondsToMinutes
import com.hello.callerid.application.extinsions.setGone
import com.hello.callerid.application.extinsions.setInvisible
import com.hello.callerid.application.extinsions.setVisible
import com.hello.callerid.application.extinsions.shake
import com.hello.callerid.application.extinsions.validateUsingLinenumber
import com.hello.callerid.data.remote.models.response.ContactSearch
import com.hello.callerid.databinding.ActivitySearchBinding
import com.hello.callerid.ui.contactDetails.ContactDetailsActivity
import com.hello.callerid.ui.contactDetailsWithoutData.ContactDetailsWithoutDataActivity
import com.hello.callerid.ui.countries.CountriesPickerActivity
import com.hello.callerid.ui.home.HomeActivity
import com.hello.callerid.ui.home.fragments.history.items.ItemHistoryLogWithoutData
import com.hello.callerid.ui.premium.PremiumActivity
import com.hello.callerid.ui.search.dialogs.action.ActionDialog
import com.hello.callerid.ui.search.items.ItemUser
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.adapters.FastItemAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.listeners.ClickEventHook
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Acts as the click listener for every button on the screen, as the navigator the view model
 * reports results to, and as the listener for rewarded-ad events from adsManager.
 */
class SearchActivity :
    BaseActivity<ActivitySearchBinding>(ActivitySearchBinding::inflate), View.OnClickListener,
    SearchNavigator, AdsManager.UserEarnedRewardListener {

    /**
     * Dispatches on the tapped view's id, and ids not listed here are ignored. The mode buttons
     * return early when their mode is already selected, because toggleSearchType always clears the
     * search field.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            binding.viewCcp.id -> {
                // Closes the soft keyboard before opening the country picker. The chosen country
                // comes back through onActivityResult under REQUEST_CODE_COUNTRY.
                if (isKeyboardShown) {
                    hideSoftKeyboard()
                }
                startActivityForResult(
                    Intent(
                        this,
                        CountriesPickerActivity::class.java
                    ), REQUEST_CODE_COUNTRY
                )
            }

            binding.btnBack.id -> {
                onBackPressed()
            }

            binding.btnClear.id -> {
                // Setting empty text also triggers the text watcher, which hides this clear button
                // again.
                binding.etSearch.setText("")
            }

            binding.btnSearch.id -> {
                startSearchProcess()
            }

            binding.btnNumber.id -> {
                // A tap on the mode that is already active does nothing, so the typed text is
                // kept.
                if (searchType == SEARCH_BY_NUMBER) return
                searchType = SEARCH_BY_NUMBER
                toggleSearchType()
            }

            binding.btnName.id -> {
                // Name mode requires isUserPremium() to be true. If user data is null, the
                // comparison is false and the premium dialog opens instead of switching modes.
                if (pref.getUserData()?.isUserPremium() == true) {
                    if (searchType == SEARCH_BY_NAME) return

                    searchType = SEARCH_BY_NAME
                    toggleSearchType()
                } else {
                    hideSoftKeyboard()
                    val msg =
                        getString(R.string.text_search_by_name_premium)
                    showPremiumDialog(msg)
                }
            }

            binding.btnEmail.id -> {
                if (pref.getUserData()?.isUserPremium() == true) {
                    if (searchType == SEARCH_BY_EMAIL) return

                    searchType = SEARCH_BY_EMAIL
                    toggleSearchType()
                } else {
                    hideSoftKeyboard()
                    val msg =
                        getString(R.string.text_search_by_email_premium)
                    showPremiumDialog(msg)
                }
            }

            binding.inHint.btnGotIt.id -> {
                // Every hint button records that the hint was seen, so bindView hides the card on
                // later launches.
                pref.setTapedSearchByName(true)
                binding.inHint.consHint.setInvisible()
            }

            binding.inHint.btnDummyEmail.id -> {
                pref.setTapedSearchByName(true)
                binding.inHint.consHint.setInvisible()
                // The mode switch is posted 100 ms later and goes through the real button's click.
                // This means the premium check in the email branch still applies to this shortcut.
                Handler(Looper.myLooper()!!).postDelayed({
                    selectEmailSearch()
                }, 100)
            }

            binding.inHint.btnDummyNumber.id -> {
                pref.setTapedSearchByName(true)
                binding.inHint.consHint.setInvisible()
                // Number mode has no premium check, so this shortcut always switches to number
                // search unless number is already selected.
                Handler(Looper.myLooper()!!).postDelayed({
                    selectNumberSearch()
                }, 100)
            }

            binding.inHint.btnDummyName.id -> {
                pref.setTapedSearchByName(true)
                binding.inHint.consHint.setInvisible()
                Handler(Looper.myLooper()!!).postDelayed({
                    selectNameSearch()
                }, 100)
            }
        }
    }

    /**
     * Back first closes a visible hint card through Got it, which also marks the hint as seen. If
     * no hint is showing, back returns to a live HomeActivity, or else starts a new HomeActivity
     * and finishes this screen, so back always ends on the home screen.
     */
    override fun onBackPressed() {
        if (isKeyboardShown) {
            hideSoftKeyboard()
        }

        if (binding.inHint.consHint.isVisible()) {
            binding.inHint.btnGotIt.performClick()
        } else if (HomeActivity.isActive) {
            super.onBackPressed()
        } else {
            startActivity(Intent(this, HomeActivity::class.java))
            finish()
        }
    }

    // properties
    private var searchType = SEARCH_BY_NUMBER
    /**
     * Checked before each keyboard hide and in showKeyboardIfNotShown, so those helpers act only
     * when it matches the keyboard's state.
     */
    private var isKeyboardShown = false
    /**
     * Page number sent to the view model, starting at 1. It goes up before each next-page request
     * and back down in showLoadingMoreError, so a retry asks for the same page that failed.
     */
    private var currentPage = 1
    /**
     * Mode of the last submitted search. search() reads this instead of searchType, so scrolling
     * for more pages keeps the old mode even after the user taps another mode button.
     */
    private var currentSearchType = SEARCH_BY_NUMBER
    /**
     * Trimmed text of the last submitted search. The retry paths compare it with the field's
     * current text to choose between asking for the same page again and starting a new search.
     */
    private var searchQuery = ""
    /**
     * Main result list. It mixes ItemUser rows with ItemHistoryLogWithoutData rows for contacts
     * that have no names, which is why its type parameter is a general IItem.
     */
    private val fastItemAdapter = FastItemAdapter<IItem<out RecyclerView.ViewHolder>>()
    private lateinit var linearLayoutManager: LinearLayoutManager
    /**
     * Set once a next page returns fewer than 20 contacts or none. It stops scroll loading until
     * resetSearchList clears it for a new search.
     */
    private var isLastPage = false
    /**
     * Blocks further next-page requests while one is in flight, because onScrolled can fire many
     * times at the list end. It is cleared when a page or first-page result arrives.
     */
    private var isLoading = false
    /**
     * Makes sure the footer adapter is attached to fastItemAdapter only once, on the first
     * non-empty first page.
     */
    private var firstCall = true
    /**
     * Holds at most one footer row, either the loading item or the retry item. It is cleared
     * whenever a next page arrives or a load fails.
     */
    private var footerAdapter = ItemAdapter<IItem<out RecyclerView.ViewHolder>>()
    /**
     * Set by onUserEarnedRewardListener and used up once by startSearchUsingRewardedPoint. Without
     * it, closing the ad shows the canceled-ad dialog instead of searching.
     */
    private var hasRewardedPoint = false
    /**
     * Set by a search that runs after a rewarded ad, so the next first-page result skips the
     * interstitial. showSearchResultFirstPage resets it after every non-empty result.
     */
    private var justShownRewardedAd = false

    // viewModel
    private val viewModel: SearchViewModel<SearchNavigator> by viewModel()

    // listeners
    private val onMoreClick = object : ClickEventHook<ItemUser>() {
        // Binds the hook to the btnMore view inside a row, so only that button opens the actions
        // dialog and the row body stays free for onItemClick.
        override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
            return viewHolder.itemView.findViewById(R.id.btnMore)
        }

        override fun onClick(
            v: View,
            pos: Int,
            fastAdapter: FastAdapter<ItemUser>,
            item: ItemUser
        ) {
            showActionsDialog(item.contact)
        }
    }

    private val onItemClick = object : ClickEventHook<ItemUser>() {
        override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
            // Binds to the row's container, so a tap anywhere else in an ItemUser row opens the
            // full details screen for that contact, marked as coming from search.
            return viewHolder.itemView.findViewById(R.id.consResultItem)
        }

        override fun onClick(
            v: View,
            pos: Int,
            fastAdapter: FastAdapter<ItemUser>,
            item: ItemUser
        ) {
            startActivity(
                Intent(
                    this@SearchActivity,
                    ContactDetailsActivity::class.java
                ).putExtras(
                    ContactDetailsActivity.newIntent(
                        contact = item.contact,
                        cameFromSearch = true
                    )
                )
            )
        }
    }

    private val onEmptyItemClick = object : ClickEventHook<ItemHistoryLogWithoutData>() {
        override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
            // Rows for contacts without names use a different container id and open the details
            // screen for contacts without data, using the item's historyContact.
            return viewHolder.itemView.findViewById(R.id.consResultEmptyItem)
        }

        override fun onClick(
            v: View,
            pos: Int,
            fastAdapter: FastAdapter<ItemHistoryLogWithoutData>,
            item: ItemHistoryLogWithoutData
        ) {
            startActivity(
                Intent(
                    this@SearchActivity,
                    ContactDetailsWithoutDataActivity::class.java
                ).putExtras(
                    ContactDetailsWithoutDataActivity.newIntent(
                        contact = item.historyContact,
                        cameFromSearch = true
                    )
                )
            )
        }
    }

    private val onTryAgainLoadingMoreClick = object : ClickEventHook<ItemLoadingError>() {
        override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
            // Binds to the try-again button in the footer error row that showLoadingMoreError
            // adds.
            return viewHolder.itemView.findViewById(R.id.btnTryAgainLoadingMore)
        }

        override fun onClick(
            v: View,
            pos: Int,
            fastAdapter: FastAdapter<ItemLoadingError>,
            item: ItemLoadingError
        ) {
            // If the field was edited since the failed request, the retry turns into a new search
            // through btnSearch. Otherwise it asks for the failed page again: if page 3 fails,
            // currentPage drops back to 2, and this increment makes it 3 again.
            if (binding.etSearch.text.toString().trim() != searchQuery) {
                binding.btnSearch.performClick()
            } else {
                isLoading = true
                currentPage++
                search()
            }
        }
    }

    /**
     * Companion members hold the mode keys, the intent extra keys and the flags shared with other
     * screens.
     */
    companion object {
        private val TAG = "SearchActivity"
        private const val SEARCH_BY_NAME = "name"
        private const val SEARCH_BY_NUMBER = "number"
        private const val SEARCH_BY_EMAIL = "email"
        private const val BUNDLE_NAME = "bundle_name"
        private const val BUNDLE_EMAIL = "bundle_email"
        private const val BUNDLE_ISO_CODE = "bundle_iso_code"
        private const val BUNDLE_OPEN_AFTER_SUB = "bundle_open_after_sub"
        private const val BUNDLE_NUMBER = "bundle_number"
        /**
         * The same request code is used when opening the country picker and when checking its
         * result.
         */
        private const val REQUEST_CODE_COUNTRY = 12
        /**
         * Public flag, raised in bindView and lowered in onDestroy.
         */
        var isActive = false
        /**
         * Public flag. When it is true at onStart, the ad and lock state is loaded again and the
         * flag is cleared.
         */
        var REFRESH = false

        /**
         * Builds an Intent that carries extras only, so the caller still has to set the target
         * class. getBundleData checks the name key first, then number, then email, so only the
         * first matching key starts a search.
         */
        fun newIntentName(name: String, isoCode: String): Intent {
            return Intent().apply {
                putExtra(BUNDLE_NAME, name)
                putExtra(BUNDLE_ISO_CODE, isoCode)
            }
        }

        fun newIntentEmail(email: String, isoCode: String): Intent {
            return Intent().apply {
                putExtra(BUNDLE_EMAIL, email)
                putExtra(BUNDLE_ISO_CODE, isoCode)
            }
        }

        fun newIntentNumber(number: String, isoCode: String): Intent {
            return Intent().apply {
                putExtra(BUNDLE_NUMBER, number)
                putExtra(BUNDLE_ISO_CODE, isoCode)
            }
        }

        /**
         * initAds checks only whether this key exists, so passing either true or false hides the
         * ads and lock icons.
         */
        fun newIntent(openedAfterSub: Boolean): Intent {
            return Intent().apply {
                putExtra(BUNDLE_OPEN_AFTER_SUB, openedAfterSub)
            }
        }
    }

    /**
     * initViewModel runs before getBundleData because the bundle branches call the view model
     * directly. getBundleData runs before setListeners, so its setText calls never reach the text
     * watcher, which is why each branch shows btnClear itself.
     */
    override fun bindView(savedInstanceState: Bundle?) {
        isActive = true
        initAds()
        // On the first launches the keyboard is hidden and the hint card appears after 500 ms.
        // Once any hint button has been tapped, the card stays gone and the field gets focus right
        // away.
        if (pref.isTapedSearchByName()) {
            binding.inHint.consHint.setGone()
            binding.etSearch.requestFocus()
        } else {
            hideKeyboard()
            Handler(Looper.myLooper()!!).postDelayed({
                showHintCard()
            }, 500)
        }

        Handler(Looper.myLooper()!!).postDelayed({
            // Puts the field in phone input after 100 ms, to match number mode, the default value
            // of searchType.
            binding.etSearch.inputType = InputType.TYPE_CLASS_PHONE
        }, 100)

        initCcp()
        setSearchSuggestions()
        setupUI(binding.rvSearchResult)
        initViewModel()
        getBundleData()
        setListeners()
        initAdapter()
    }

    /**
     * Reads the picker's country by its literal key, which has the same value as BUNDLE_ISO_CODE.
     * If no code comes back, it falls back to the device's default country, then refocuses the
     * field and brings up the keyboard.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_COUNTRY && resultCode == Activity.RESULT_OK) {
            binding.ccp.setCountryForNameCode(
                data?.getStringExtra("bundle_iso_code") ?: defaultDeviceCountryCode()
            )
            showKeyboardAfterSelectCountry()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        isActive = false
        viewModel.onCleared()
    }

    private fun showKeyboardAfterSelectCountry() {
        binding.etSearch.requestFocus()
        // Focus is requested first, and the keyboard is shown only 200 ms later, through the
        // isFinishing guard.
        Handler(Looper.myLooper()!!).postDelayed({
            showKeyboardIfNotShown()
        }, 200)
    }

    private fun showKeyboardIfNotShown() {
        // Skips showing the keyboard while the activity is finishing, or when the flag says it is
        // already up.
        if (!isKeyboardShown && !isFinishing) {
            showKeyboard()
        }
    }

    override fun onStart() {
        super.onStart()
        // Another screen can set REFRESH, so ads and lock icons are rebuilt here when the user
        // returns, for example after a purchase changes premium status.
        if (REFRESH) {
            initAds()
            REFRESH = false
        }
        binding.etSearch.requestFocus()
    }

    private fun initAds() {
        // Users who are not premium, and any launch without the open-after-subscription extra, get
        // lock icons on the name and email buttons plus banner, interstitial and rewarded ads.
        // Premium users and launches with that extra hide the banner container and remove the
        // icons.
        if (pref.getUserData()?.isUserPremium() != true && !intent.hasExtra(BUNDLE_OPEN_AFTER_SUB)) {
            binding.btnName.icon =
                ContextCompat.getDrawable(this, R.drawable.ic_locker_2)
            binding.btnEmail.icon =
                ContextCompat.getDrawable(this, R.drawable.ic_locker_2)
            adsManager.loadBannerAdMob(binding.adviewContainer)
            adsManager.loadInterstitialAdAdmob()
            adsManager.loadRewardedAd(
                this,
                pref.getUserData()?.id.toString(),
                pref.getUserToken(),
                false
            )
        } else {
            binding.adviewContainer.setGone()
            binding.btnName.icon = null
            binding.btnEmail.icon = null
        }
    }

    private fun initCcp() {
        // The country picker loads its images relative to the API base URL. It starts from the
        // stored country, which search() overwrites after each number search.
        binding.ccp.setBaseImageUrl(pref.getBaseApiUrl())
        binding.ccp.setCountryForNameCode(pref.getCurrentCountry())
    }

    private fun initOnScrollListener() {
        binding.rvSearchResult.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Loads the next page only when nothing is loading, the last page has not been
                // reached, and the list holds at least 20 rows, one full page. A shorter first
                // list can never page.
                if (!isLoading && !isLastPage) {
                    if (fastItemAdapter.adapterItemCount >= 20) {
                        if (linearLayoutManager.isLastItem()) {
                            isLoading = true
                            currentPage++
                            search()
                        }
                    }
                }
            }
        })
    }

    private fun initViewModel() {
        // Registers this activity as the navigator that receives every result, loading and error
        // callback.
        viewModel.attachNavigator(this)
    }

    private fun initAdapter() {
        // The layout manager is kept in a field because the scroll listener asks it whether the
        // last item is showing.
        binding.rvSearchResult.adapter = fastItemAdapter

        linearLayoutManager = LinearLayoutManager(this)
        binding.rvSearchResult.layoutManager = linearLayoutManager
        binding.rvSearchResult.itemAnimator = null
        binding.rvSearchResult.setHasFixedSize(true)
        binding.rvSearchResult.setItemViewCacheSize(20)

        initOnScrollListener()

        // adding listeners
        fastItemAdapter.addEventHooks(
            listOf(onMoreClick, onItemClick, onTryAgainLoadingMoreClick, onEmptyItemClick)
        )
    }

    /**
     * Sends the request for currentPage using the stored mode and query, not the live field or
     * button state. The first page, next pages and retries all go through here.
     */
    private fun search() {
        when (currentSearchType) {
            SEARCH_BY_NUMBER -> {
                // search by number
                val phone =
                    getPhone(searchQuery, binding.ccp.selectedCountryNameCode)
                // The country that getPhone parses is written back to the picker and saved in
                // preferences, so the next search and the next launch start from the country the
                // number belongs to.
                binding.ccp.setCountryForNameCode(phone.iso)
                pref.setCurrentCountry(phone.iso)
                viewModel.searchByNumber(
                    isoCode = phone.iso,
                    number = phone.number,
                    page = currentPage
                )
            }

            SEARCH_BY_NAME -> {
                // search by name
                viewModel.searchByName(
                    isoCode = binding.ccp.selectedCountryNameCode,
                    name = searchQuery,
                    page = currentPage
                )
            }

            SEARCH_BY_EMAIL -> {
                // search by email
                viewModel.searchByEmail(
                    email = searchQuery,
                    page = currentPage
                )
            }
        }
    }

    private fun setKeyboardSearchButtonListener() {
        // The keyboard's search action runs the same path as the search button. Other editor
        // actions return false so the system handles them.
        binding.etSearch.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                binding.btnSearch.performClick()
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
    }

    private fun setListeners() {
        binding.btnBack.setOnClickListener(this)
        binding.btnClear.setOnClickListener(this)
        binding.btnSearch.setOnClickListener(this)
        binding.viewCcp.setOnClickListener(this)
        binding.inHint.btnGotIt.setOnClickListener(this)
        binding.btnNumber.setOnClickListener(this)
        binding.btnEmail.setOnClickListener(this)
        binding.btnName.setOnClickListener(this)
        binding.inHint.btnDummyEmail.setOnClickListener(this)
        binding.inHint.btnDummyNumber.setOnClickListener(this)
        binding.inHint.btnDummyName.setOnClickListener(this)
        setKeyboardSearchButtonListener()
        setSearchTextChangeListener()
    }

    /**
     * Shows the clear button only while the field has text, and dismisses a visible hint card as
     * soon as the user types.
     */
    private fun setSearchTextChangeListener() {
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Reading the text from the field, not from s, gives the same value here, because
                // the watcher is called on that field.
                if (binding.etSearch?.text.toString().isEmpty()) {
                    binding.btnClear.setGone()
                } else {
                    binding.btnClear.setVisible()
                }

                if (binding.inHint.consHint.isVisible()) {
                    binding.inHint.btnGotIt.performClick()
                }
            }
        })
    }

    /**
     * Previous searches are stored as one comma-separated string, which is split and trimmed into
     * the autocomplete list. SuggestingListAdapter shows at most six of them.
     */
    private fun setSearchSuggestions() {
        val listSearchSuggestions = ArrayList<String>()
        val searchSuggestions = pref.getPreviousSearch().split(",")
        searchSuggestions.forEach {
            listSearchSuggestions.add(it.trim())
        }
        val mArrayAdapter: ArrayAdapter<String> =
            SuggestingListAdapter(this, listSearchSuggestions)
        binding.etSearch.setAdapter(mArrayAdapter)
    }

    /**
     * Validates the field and submits a search. resetList is true by default, which clears the
     * list and goes back to page 1. It does nothing while the hint card is visible.
     */
    private fun startSearchProcess(resetList: Boolean = true) {
        if (binding.inHint.consHint.isVisible()) return

        searchQuery = binding.etSearch.text.toString().trim()

        binding.etSearch.dismissDropDown()

        // An empty or all-space query shakes the field and sends nothing.
        if (searchQuery.isEmpty()) {
            binding.etSearch.shake()
            return
        }

        // The query is saved to the history before the checks below, so text that later fails
        // validation still shows up in suggestions.
        pref.setPreviousSearch(searchQuery)
        setSearchSuggestions()

        // In number mode the whole trimmed query must match Patterns.PHONE. Otherwise the field
        // shows an invalid-number error and nothing is sent.
        if (searchType == SEARCH_BY_NUMBER && searchQuery.isNotEmpty() && !Patterns.PHONE.matcher(
                searchQuery
            ).matches()
        ) {
            binding.etSearch.error = getString(R.string.error_invalid_phone_number)
            return
        }

        // In name or email mode, a query that getPhone parses into a valid number for the selected
        // country moves the picker to that country and switches to number mode. Because
        // updateSearchByNumber sets searchType, the search is then sent as a number search.
        if (searchType == SEARCH_BY_NAME || searchType == SEARCH_BY_EMAIL) {
            try {
                val phone =
                    getPhone(searchQuery, binding.ccp.selectedCountryNameCode)
                if (phone.number.validateUsingLinenumber(phone.code)) {
                    binding.ccp.setCountryForNameCode(phone.iso)
                    updateSearchByNumber()
                } else if (searchType == SEARCH_BY_EMAIL && searchQuery.isNotEmpty() && !searchQuery.isValidEmailAddress()) {
                    binding.etSearch.error = getString(R.string.error_invalid_email)
                    return
                }
            } catch (e: Exception) {
                if (searchType == SEARCH_BY_EMAIL && searchQuery.isNotEmpty() && !searchQuery.isValidEmailAddress()) {
                    binding.etSearch.error = getString(R.string.error_invalid_email)
                    return
                }
            }
        }

        binding.etSearch.error = null

        if (isKeyboardShown) {
            hideSoftKeyboard()
        }

        // The mode is stored only after validation passes, so a rejected query leaves the previous
        // search's mode for paging and retries.
        currentSearchType = searchType
        if (resetList) resetSearchList()
        search()
    }

    /**
     * Empties the list and resets paging so the next results start at page 1. isLoading is cleared
     * too, so scroll loading works again once results arrive.
     */
    private fun resetSearchList() {
        fastItemAdapter.clear()
        isLastPage = false
        isLoading = false
        currentPage = 1
    }

    /**
     * Applies the field settings for the selected mode, always empties the field, then recolours
     * the three mode buttons.
     */
    private fun toggleSearchType() {
        when (searchType) {
            SEARCH_BY_NUMBER -> {
                updateSearchByNumber()
            }
            SEARCH_BY_NAME -> {
                updateSearchByName()
            }
            SEARCH_BY_EMAIL -> {
                updateSearchByEmail()
            }
        }
        binding.etSearch.setText("")
        updateSearchType()
    }

    private fun updateSearchByName() {
        // The country picker stays visible because name searches send a country code.
        binding.conCCp.setVisible()
        searchType = SEARCH_BY_NAME
        binding.etSearch.inputType =
            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
        binding.etSearch.hint = getString(R.string.hint_search_by_name)
        binding.tvPlaceHolderTitle.text = getString(R.string.text_search_for_name)
        binding.tvPlaceHolderDesc.text = getString(R.string.text_search_for_name_desc)
    }

    private fun updateSearchByEmail() {
        // The country picker is hidden because email searches send no country code.
        binding.conCCp.setGone()
        searchType = SEARCH_BY_EMAIL
        binding.etSearch.inputType =
            InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
        binding.etSearch.hint = getString(R.string.hint_search_by_email)
        binding.tvPlaceHolderTitle.text = getString(R.string.text_search_for_email)
        binding.tvPlaceHolderDesc.text = getString(R.string.text_search_for_email_desc)
    }

    private fun updateSearchByNumber() {
        binding.conCCp.setVisible()

        // Keeps the field text only when it already looks like a phone number. This keeps the
        // digits when startSearchProcess switches a name or email query to number mode.
        if (!binding.etSearch.text.toString().trim().matches(Patterns.PHONE.toRegex())) {
            binding.etSearch.setText("")
            binding.btnClear.setGone()
        }

        // Sets searchType itself, so callers outside toggleSearchType also change which mode the
        // next submitted search uses.
        searchType = SEARCH_BY_NUMBER
        binding.etSearch.inputType =
            InputType.TYPE_CLASS_PHONE or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
        binding.etSearch.hint = getString(R.string.hint_search_by_number)
        binding.tvPlaceHolderTitle.text = getString(R.string.text_search_for_phone_number)
        binding.tvPlaceHolderDesc.text = getString(R.string.text_search_for_phone_number_desc)
    }

    /**
     * The selected mode's button gets the primary tint and white text, and the other two get the
     * neutral tint and black text. Each branch sets all three buttons, so no colour is left over
     * from the previous mode.
     */
    private fun updateSearchType() {
        when (searchType) {
            SEARCH_BY_NUMBER -> {
                binding.btnNumber.backgroundTintList =
                    ContextCompat.getColorStateList(this, R.color.colorPrimaryStatic)
                binding.btnNumber.setTextColor(
                    ContextCompat.getColor(this, R.color.colorWhiteStatic)
                )

                binding.btnEmail.backgroundTintList =
                    ContextCompat.getColorStateList(this, R.color.colorSearchTypeBg)
                binding.btnEmail.setTextColor(
                    ContextCompat.getColor(this, R.color.blackColor)
                )

                binding.btnName.backgroundTintList =
                    ContextCompat.getColorStateList(this, R.color.colorSearchTypeBg)
                binding.btnName.setTextColor(
                    ContextCompat.getColor(this, R.color.blackColor)
                )
            }

            SEARCH_BY_NAME -> {
                binding.btnName.backgroundTintList =
                    ContextCompat.getColorStateList(this, R.color.colorPrimaryStatic)
                binding.btnName.setTextColor(
                    ContextCompat.getColor(this, R.color.colorWhiteStatic)
                )

                binding.btnEmail.backgroundTintList =
                    ContextCompat.getColorStateList(this, R.color.colorSearchTypeBg)
                binding.btnEmail.setTextColor(
                    ContextCompat.getColor(this, R.color.blackColor)
                )

                binding.btnNumber.backgroundTintList =
                    ContextCompat.getColorStateList(this, R.color.colorSearchTypeBg)
                binding.btnNumber.setTextColor(
                    ContextCompat.getColor(this, R.color.blackColor)
                )
            }

            SEARCH_BY_EMAIL -> {
                binding.btnEmail.backgroundTintList =
                    ContextCompat.getColorStateList(this, R.color.colorPrimaryStatic)
                binding.btnEmail.setTextColor(
                    ContextCompat.getColor(this, R.color.colorWhiteStatic)
                )

                binding.btnNumber.backgroundTintList =
                    ContextCompat.getColorStateList(this, R.color.colorSearchTypeBg)
                binding.btnNumber.setTextColor(
                    ContextCompat.getColor(this, R.color.blackColor)
                )

                binding.btnName.backgroundTintList =
                    ContextCompat.getColorStateList(this, R.color.colorSearchTypeBg)
                binding.btnName.setTextColor(
                    ContextCompat.getColor(this, R.color.blackColor)
                )
            }
        }
    }

    /**
     * Starts a search from launch extras, checking the name key first, then number, then email.
     * The name and email branches run when isUserPremium() is not false, so null user data is let
     * through. Each branch sends the first request directly to the view model without going
     * through startSearchProcess.
     */
    private fun getBundleData() {
        when {
            intent.hasExtra(BUNDLE_NAME) -> {
                if (pref.getUserData()?.isUserPremium() != false) {
                    toggleSearchType()
                    searchQuery = intent.getStringExtra(BUNDLE_NAME) ?: ""
                    binding.etSearch.setText(searchQuery)
                    binding.btnClear.setVisible()

                    // currentSearchType and searchType are set so paging and retries for this
                    // search stay in name mode.
                    currentSearchType = SEARCH_BY_NAME
                    searchType = SEARCH_BY_NAME
                    viewModel.searchByName(
                        isoCode = intent.getStringExtra(BUNDLE_ISO_CODE) ?: "",
                        name = intent.getStringExtra(BUNDLE_NAME) ?: "",
                        page = currentPage
                    )
                    binding.ccp.setCountryForNameCode(intent.getStringExtra(BUNDLE_ISO_CODE))
                    // The keyboard is checked again 500 ms later, once the screen has settled.
                    Handler(Looper.myLooper()!!).postDelayed({
                        hideKeyboardAfterNameBundle()
                    }, 500)
                } else {
                    val msg = getString(R.string.text_search_by_name_premium)
                    showPremiumDialog(msg)
                }
            }

            // The number branch has no premium check. The picker shows the country that getPhone
            // parses, but the request sends the raw number and country code from the extras.
            intent.hasExtra(BUNDLE_NUMBER) -> {
                val phone = intent.getStringExtra(BUNDLE_NUMBER) ?: ""
                val isoCode = intent.getStringExtra(BUNDLE_ISO_CODE) ?: ""
                val formatedPhone = getPhone(phone, isoCode)

                binding.etSearch.setText(phone)
                binding.btnClear.setVisible()
                binding.ccp.setCountryForNameCode(formatedPhone.iso)
                searchQuery = phone

                viewModel.searchByNumber(
                    isoCode = intent.getStringExtra(BUNDLE_ISO_CODE) ?: "",
                    number = intent.getStringExtra(BUNDLE_NUMBER) ?: "",
                    page = currentPage
                )

                Handler(Looper.myLooper()!!).postDelayed({
                    hideKeyboardAfterNumberBundle()
                }, 500)
            }

            intent.hasExtra(BUNDLE_EMAIL) -> {
                if (pref.getUserData()?.isUserPremium() != false) {
                    // Only the picker view is hidden here, and then updateSearchByEmail also hides
                    // its container.
                    binding.ccp.setGone()
                    searchQuery = intent.getStringExtra(BUNDLE_EMAIL) ?: ""
                    binding.etSearch.setText(searchQuery)
                    binding.btnClear.setVisible()

                    updateSearchByEmail()
                    currentSearchType = SEARCH_BY_EMAIL
                    searchType = SEARCH_BY_EMAIL

                    viewModel.searchByEmail(
                        email = searchQuery,
                        page = currentPage
                    )

                    Handler(Looper.myLooper()!!).postDelayed({
                        hideKeyboardAfterEmailBundle()
                    }, 500)
                } else {
                    val msg = getString(R.string.text_search_by_email_premium)
                    showPremiumDialog(msg)
                }
            }
        }
    }

    /**
     * The three bundle helpers are identical and each hides the keyboard only when the flag says
     * it is up.
     */
    private fun hideKeyboardAfterEmailBundle() {
        if (isKeyboardShown) {
            hideSoftKeyboard()
        }
    }

    private fun hideKeyboardAfterNumberBundle() {
        if (isKeyboardShown) {
            hideSoftKeyboard()
        }
    }

    private fun hideKeyboardAfterNameBundle() {
        if (isKeyboardShown) {
            hideSoftKeyboard()
        }
    }

    // Navigator

    override fun showSearchResultFirstPage(
        data: List<ContactSearch>,
        dataWithoutFilter: List<ContactSearch>,
        message: String,
        byNumber: Boolean
    ) {
        // Handles the first page of a search. An empty page shows the empty state. A non-empty
        // page replaces the list, opens details straight away when there is exactly one contact,
        // attaches the footer once, clears isLoading and may show an interstitial.
        hideSoftKeyboard()
        if (data.isEmpty()) {
            binding.progressLayout.showEmpty(
                R.drawable.ic_no_result,
                getString(R.string.text_no_result_found),
                if (byNumber && dataWithoutFilter.isEmpty()) {
                    getString(R.string.text_no_result_found_desc)
                } else {
                    getString(R.string.text_no_result_found_desc_2)
                }
            )
            // This early return skips the footer, the isLoading reset and the interstitial for
            // empty results.
            return
        } else {
            HomeActivity.JUST_IDENTIFY_CALLER = true
            binding.progressLayout.showContent()
            // The list is cleared again before adding, so a repeated first-page result never
            // duplicates rows.
            fastItemAdapter.clear()
            data.forEach {
                // A contact with an empty names list becomes a row without data, which
                // onEmptyItemClick opens. All others become ItemUser rows.
                if (it.names.isEmpty()) {
                    fastItemAdapter.add(
                        ItemHistoryLogWithoutData().withData(it, it.id, "", true)
                    )
                } else {
                    fastItemAdapter.add(ItemUser().withData(it))
                }
            }

            // With exactly one contact, the details screen opens straight away. It picks the same
            // screen that tapping that row would open, based on whether names is empty.
            if (data.size == 1) {
                val intentData: Intent
                val intent: Intent
                if (data.first().names.isEmpty()) {
                    intentData = ContactDetailsWithoutDataActivity.newIntent(
                        contact = data.first(),
                        cameFromSearch = true
                    )
                    intent = Intent(
                        this@SearchActivity,
                        ContactDetailsWithoutDataActivity::class.java
                    )
                } else {
                    intentData = ContactDetailsActivity.newIntent(
                        contact = data.first(),
                        cameFromSearch = true
                    )
                    intent = Intent(
                        this@SearchActivity,
                        ContactDetailsActivity::class.java
                    )
                }
                startActivity(
                    intent.putExtras(
                        intentData
                    )
                )
            }
        }

        if (firstCall) {
            fastItemAdapter.addFooterAdapter(footerAdapter)
        }
        firstCall = false

        isLoading = false
        // The interstitial shows only for a user who is not premium, and not on the result of a
        // rewarded-ad search. Null user data shows no ad.
        pref.getUserData()?.let {
            if (!it.isUserPremium() && !justShownRewardedAd) {
                adsManager.showInterstitialAdmob()
            }
        }
        justShownRewardedAd = false
    }

    /**
     * Removes the footer row and adds the page. Every contact on later pages becomes an ItemUser
     * row. For example, 20 contacts leaves paging open, 13 sets isLastPage, and 0 sets isLastPage
     * without adding anything.
     */
    override fun showSearchResultNextPage(data: List<ContactSearch>) {
        footerAdapter.clear()
        isLoading = false
        if (data.isEmpty()) {
            isLastPage = true
        } else {
            if (data.size < 20) {
                isLastPage = true
            }
            fastItemAdapter.add(data.mapIndexed { _, User -> ItemUser().withData(User) })
        }
    }

    override fun showLoading() {
        // Removes any retry click on the progress layout, hides the placeholder and empties the
        // list before the full-screen loading state.
        binding.progressLayout.setOnClickListener(null)
        if (isKeyboardShown) {
            hideSoftKeyboard()
        }
        binding.lnPlaceHolder.setGone()
        fastItemAdapter.clear()
        binding.progressLayout.showLoading()
    }

    override fun showLoadingMore() {
        // Adds the loading row to the footer, under the existing results.
        footerAdapter.addLoadingItem()
    }

    override fun showLoadingMoreError(message: String) {
        // Undoes the page increment made before the request, so the retry row's increment asks for
        // the same page again.
        currentPage--
        footerAdapter.clear()
        footerAdapter.add(
            ItemLoadingError().withData(
                if (message.equals(
                        "No internet connection. Make sure that Wi-Fi or mobile data is turned on, then try again",
                        ignoreCase = true
                    )
                ) getString(
                    R.string.text_no_network_found
                ) else message
            )
        )
    }

    /**
     * The base error handling always runs. The full-screen error state replaces the view only when
     * no results are listed. Its try-again button calls search() with the stored query, mode and
     * page.
     */
    override fun showError(message: String) {
        super.showError(message)
        if (fastItemAdapter.isEmpty()) {
            binding.progressLayout.showError(
                R.drawable.ic_error,
                getString(R.string.title_oops),
                if (message.equals(
                        "No internet connection. Make sure that Wi-Fi or mobile data is turned on, then try again",
                        ignoreCase = true
                    )
                ) getString(R.string.text_no_network_found) else message,
                getString(R.string.btn_try_again),
                {
                    search()
                }
            )
        }
    }

    override fun showErrorConsumedPoints(string: String) {
        // When the list is empty, shows the content area with the placeholder instead of a blank
        // screen.
        if (fastItemAdapter.isEmpty()) {
            binding.progressLayout.showContent()
            binding.lnPlaceHolder.setVisible()
        }
    }

    /**
     * Shows the out-of-points dialog. Upgrade opens the premium screen. Watch-ad with justWatch
     * true shows a rewarded ad, and without it shows the wait dialog when errorCount is present.
     * The try-again button of the progress layout is hidden afterwards.
     */
    override fun onHaveNoEnoughPointsToSearch(
        msg: String,
        justGetPoints: Boolean,
        showSubSequentAlert: Boolean,
        errorCount: String?
    ) {
        supportFragmentManager.let {
            AlertDialog.newInstance(
                alertType = 10,
                title = getString(R.string.text_this_is_premium_feature),
                message = getString(R.string.text_consumed_search_points_2),
                positiveButton = getString(R.string.btn_upgrade),
                negativeButton = getString(R.string.btn_cancel),
                adRemainingDuration = errorCount,
                watchAd = showSubSequentAlert,
                showAddButton = justGetPoints
            ).setAlertDialogSubmitListener(object : AlertDialog.AlertDialogListener {
                override fun onAlertSubmitClick() {
                    startActivity(
                        Intent(
                            this@SearchActivity,
                            PremiumActivity::class.java
                        )
                    )
                }

                override fun onWatchAdClick(justWatch: Boolean) {
                    if (justWatch) {
                        adsManager.showRewardedAd(
                            this@SearchActivity,
                            pref.getUserData()?.id.toString(),
                            pref.getUserToken()
                        )
                    } else {
                        if (errorCount != null) {
                            showWatchAdDialog(errorCount.toString())
                        }
                    }
                }
            }).show(it, AlertDialog.TAG)
        }

        binding.progressLayout.hideTryAgain()
    }

    // Show dialogs
    private fun showActionsDialog(contactSearch: ContactSearch?) {
        // Opens at most one actions dialog, because an existing fragment under its tag stops a
        // second tap. The name index defaults to 0 for a null contact. An IllegalStateException
        // from the fragment manager is swallowed, so the tap simply does nothing.
        try {
            if (supportFragmentManager.findFragmentByTag(ActionDialog.TAG) != null) return
            ActionDialog.newInstance(
                contact = contactSearch,
                indexOfName = contactSearch?.getNameIndex(0) ?: 0
            ).show(supportFragmentManager.beginTransaction(), ActionDialog.TAG)
        } catch (_: IllegalStateException) {
        }
    }

    private fun showPremiumDialog(msg: String) {
        supportFragmentManager.let {
            // Returns if any AlertDialog under the shared tag is already showing, so repeated taps
            // on a locked mode open only one dialog.
            if (it.findFragmentByTag(AlertDialog.TAG) != null) return

            AlertDialog.newInstance(
                alertType = 8,
                title = getString(R.string.text_this_is_premium_feature),
                message = msg,
                positiveButton = getString(R.string.btn_see_all_plans),
                negativeButton = getString(R.string.btn_cancel)
            ).setAlertDialogSubmitListener(object : AlertDialog.AlertDialogListener {
                override fun onAlertSubmitClick() {
                    startActivity(
                        Intent(
                            this@SearchActivity,
                            PremiumActivity::class.java
                        )
                    )
                }

                // Cancel puts focus back in the search field so the user can keep typing in the
                // current mode.
                override fun onCancelClick() {
                    super.onCancelClick()
                    binding.etSearch.requestFocus()
                }
            }).show(it, AlertDialog.TAG)
        }
    }

    /**
     * Runs the search again only if onUserEarnedRewardListener fired first, and then uses up the
     * reward. Unchanged text asks for the current page again without incrementing it, changed text
     * starts a new search, and no reward shows the canceled-ad dialog on the UI thread.
     */
    override fun startSearchUsingRewardedPoint() {
        if (hasRewardedPoint) {
            justShownRewardedAd = true
            if (binding.etSearch.text.toString().trim() != searchQuery) {
                binding.btnSearch.performClick()
            } else {
                isLoading = true
                search()
            }
            hasRewardedPoint = false
        } else {
            runOnUiThread {
                showAdCanceledDialogInternal()
            }
        }
    }

    /**
     * Ad callbacks may arrive off the main thread, so the progress and dialog work is posted to
     * the UI thread.
     */
    override fun onFailedLoadingRewardListener() {
        runOnUiThread {
            hideProgress()
            showRewardedAdFailedDialogInternal()
        }
    }

    override fun onRewardedAdLoadedSuccessfully() {
        hideProgress()
    }

    override fun onUserEarnedRewardListener() {
        hasRewardedPoint = true
    }

    /**
     * The progress shown here stays until the ad loads or fails to load.
     */
    override fun onLoadingRewardedAd() {
        showProgress(R.string.text_please_wait)
    }

    /**
     * Unlike showPremiumDialog, this dialog and the failed-ad dialog below show without checking
     * for an AlertDialog already under the same tag.
     */
    private fun showAdCanceledDialogInternal() {
        supportFragmentManager.let {
            AlertDialog.newInstance(
                alertType = 2,
                title = getString(R.string.title_oops),
                message = getString(R.string.text_shoing_ad_has_canceled),
                positiveButton = getString(R.string.btn_okay),
                negativeButton = getString(R.string.btn_cancel)
            ).show(it, AlertDialog.TAG)
        }
    }

    private fun showRewardedAdFailedDialogInternal() {
        supportFragmentManager.let {
            AlertDialog.newInstance(
                alertType = 2,
                title = getString(R.string.title_oops),
                message = getString(R.string.text_failed_loading_rewarded_ad),
                positiveButton = getString(R.string.btn_okay),
                negativeButton = getString(R.string.btn_cancel)
            ).show(it, AlertDialog.TAG)
        }
    }

    private fun showHintCard() {
        binding.inHint.consHint.setVisible()
    }

    /**
     * The three select helpers focus the field, show the keyboard and then click the real mode
     * button, so the premium and same-mode checks in onClick still apply.
     */
    private fun selectNameSearch() {
        binding.etSearch.requestFocus()
        showKeyboard()
        binding.btnName.performClick()
    }

    private fun selectEmailSearch() {
        binding.etSearch.requestFocus()
        showKeyboard()
        binding.btnEmail.performClick()
    }

    private fun selectNumberSearch() {
        binding.etSearch.requestFocus()
        showKeyboard()
        binding.btnNumber.performClick()
    }

    /**
     * errorCount is read as whole seconds and turned into minutes for the message. It shows under
     * its own tag, separate from the shared AlertDialog tag. Its submit action does nothing, so
     * the dialog only informs the user.
     */
    private fun showWatchAdDialog(errorCount: String) {
        supportFragmentManager.let {
            AlertDialog.newInstance(
                alertType = 11,
                title = getString(R.string.text_watch_video_ad),
                message = getString(
                    R.string.text_watch_video_ad_desc,
                    errorCount.toInt().secondsToMinutes()
                ),
                positiveButton = getString(R.string.btn_okay),
                negativeButton = getString(R.string.btn_cancel)
            ).setAlertDialogSubmitListener(object : AlertDialog.AlertDialogListener {
                override fun onAlertSubmitClick() {

                }
            })
                .show(it, "WATCH_VIDEO_AD")
        }
    }

    /**
     * Autocomplete adapter for previous searches that limits how many rows the dropdown shows,
     * using layout_auto_complete for each row.
     */
    inner class SuggestingListAdapter(
        activity: Activity,
        items: List<String>
    ) :
        ArrayAdapter<String>(
            activity, R.layout.layout_auto_complete, items
        ) {

        /**
         * The most suggestion rows the dropdown shows.
         */
        private val maxcount: Int = 6

        /**
         * Reports the smaller of the real count and the limit. For example, 10 stored searches
         * show 6, and 4 show all 4.
         */
        override fun getCount(): Int {
            return minOf(super.getCount(), maxcount)
        }
    }
}
