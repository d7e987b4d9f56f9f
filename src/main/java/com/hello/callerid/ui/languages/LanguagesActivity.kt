/*
 * Lists the languages read from a raw JSON resource, marks the one that matches the stored current
 * language, and filters the list as the user types. initAdapter fills the adapter once and keeps
 * the raw JSON, which the search watcher parses again on every text change. Tapping another
 * language saves it in preferences and applies its locale. The app then either continues to the
 * intro screen or relaunches this activity, and the rest of the task is closed. Back navigation
 * opens splash or home itself when neither of them is active.
 */
package com.hello.callerid.ui.languages

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.akexorcist.localizationactivity.core.LanguageSetting
import com.hello.callerid.R
import com.hello.callerid.application.BaseApplication
import com.hello.callerid.application.base.ui.BaseActivity
import com.hello.callerid.application.extinsions.getLanguages
import com.hello.callerid.application.extinsions.readJSON
import com.hello.callerid.application.extinsions.systemLanguage
import com.hello.callerid.databinding.ActivityLanguagesBinding
import com.hello.callerid.ui.home.HomeActivity
import com.hello.callerid.ui.intro.IntroActivity
import com.hello.callerid.ui.languages.items.ItemLanguage
import com.hello.callerid.ui.splash.SplashActivity
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.FastItemAdapter
import com.mikepenz.fastadapter.listeners.ClickEventHook
import java.util.Locale

class LanguagesActivity : BaseActivity<ActivityLanguagesBinding>(ActivityLanguagesBinding::inflate), View.OnClickListener {
    private val fastItemAdapter = FastItemAdapter<ItemLanguage>()
    /**
     * Set in initAdapter and read with a non-null assertion by the search watcher, so bindView
     * must call initAdapter before setListeners.
     */
    private var jsonString: String? = null

    private val onItemClick = object : ClickEventHook<ItemLanguage>() {
        override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
            // The hook is attached to each row's consLanguageItem view, so taps on that view are
            // what reach onClick.
            return viewHolder.itemView.findViewById(R.id.consLanguageItem)
        }

        override fun onClick(v: View, position: Int, fastAdapter: FastAdapter<ItemLanguage>, item: ItemLanguage) {
            // Tapping the language already in use does nothing, which avoids a needless restart.
            if (item.isCurrentLanguage) return

            changeLanguage(item.language?.langIso)
        }

    }

    private fun changeLanguage(langIso: String?) {
        // A null langIso leaves everything unchanged.
        langIso?.let {
            pref.setCurrentLanguage(langIso)
            LanguageSetting.setLanguage(this, Locale(langIso))
            // While splash is active, the new language leads into IntroActivity. Otherwise Koin is
            // restarted so the network module is rebuilt, and this activity's own intent is
            // started again with transitions disabled. In both cases finishAffinity then closes
            // this activity and the ones below it in the task.
            if (SplashActivity.isActive) {
                startActivity(Intent(this, IntroActivity::class.java))
            } else {
                BaseApplication.instance.restartKoinToRefreshNetworkModule()
                overridePendingTransition(0, 0)
                startActivity(intent)
                overridePendingTransition(0, 0)
            }
            finishAffinity()
        }
    }

    private fun initAdapter() {
        binding.rvLanguages.apply {
            adapter = fastItemAdapter
            layoutManager = LinearLayoutManager(this@LanguagesActivity)
            // With no item animator, clearing and refilling the list on each keystroke happens
            // without animation.
            itemAnimator = null
            jsonString = readJSON(this@LanguagesActivity, R.raw.languages)
            // An entry is marked current when its langIso equals the stored language read through
            // getCurrentLanguage, with systemLanguage passed as its argument.
            jsonString?.let { json ->
                getLanguages(json).languageEntities.map { language ->
                    fastItemAdapter.add(
                        ItemLanguage().withData(
                            language,
                            pref.getCurrentLanguage(systemLanguage) == language.langIso
                        )
                    )
                }
            }
        }

        fastItemAdapter.addEventHooks(arrayListOf(onItemClick))
    }

    private fun setListeners() {
        binding.btnBack.setOnClickListener(this)
        setSearchListener()
    }

    private fun setSearchListener() {
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Each change rebuilds the list from scratch. A case-sensitive contains check runs
                // over englishName, nativeName and langIso, so "fr" does not match a name
                // "French". An empty query matches every entry and restores the full list.
                fastItemAdapter.clear()

                val searchQuery = binding.etSearch.text.toString()

                getLanguages(jsonString!!).languageEntities.filter {
                    it.englishName.contains(searchQuery) ||
                            it.nativeName.contains(searchQuery) ||
                            it.langIso.contains(searchQuery)
                }.map {
                    fastItemAdapter.add(
                        ItemLanguage().withData(
                            it,
                            pref.getCurrentLanguage(systemLanguage) == it.langIso
                        )
                    )
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

    }

    override fun bindView(savedInstanceState: Bundle?) {
        setupUI(binding.rvLanguages)

        initAdapter()
        setListeners()
    }

    override fun onBackPressed() {
        // When neither home nor splash is active, back opens splash if there is no user token and
        // home otherwise, then finishes this activity.
        if (!HomeActivity.isActive && !SplashActivity.isActive) {
            startActivity(
                if (pref.userToken.isEmpty()) Intent(this, SplashActivity::class.java)
                else Intent(this, HomeActivity::class.java)
            )
            finish()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * The back button goes through onBackPressed, so it follows the same path as the system back
     * key.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            binding.btnBack.id -> {
                onBackPressed()
            }
        }
    }
}
