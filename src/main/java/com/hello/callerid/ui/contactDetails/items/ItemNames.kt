/*
 * Renders a contact's names as a nested list. It shows up to ten ItemContactName rows, each scaled
 * against the highest count. If more names remain, a "show all" row with the remaining count
 * follows, and an optional more-tags row is added for non-premium users. The names list, the
 * nested adapter and the listener are shared by bindView and its click hooks. Name taps and
 * more-tags taps go to NameClickListener. A tap on "show all" expands the next ten names in place
 * without leaving the row. withData must be called before binding, because bindView builds rows
 * only when names is set.
 */
package com.hello.callerid.ui.contactDetails.items

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hello.callerid.R
import com.hello.callerid.application.BaseApplication
import com.hello.callerid.application.extinsions.inBounds
import com.hello.callerid.data.local.prefs.PrefsManager
import com.hello.callerid.data.remote.models.response.Name
import com.hello.callerid.databinding.ItemNamesBinding
import com.hello.callerid.ui.search.items.ItemMoreTags
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.adapters.FastItemAdapter
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import com.mikepenz.fastadapter.listeners.ClickEventHook
import org.koin.android.ext.android.inject

class ItemNames : AbstractBindingItem<ItemNamesBinding>() {
    var names: List<Name>? = null
    /**
     * Holds mixed item types (names, "show all" and more-tags rows), and item positions in it
     * match indexes into names for the rows shown.
     */
    private val fastItemAdapter: FastItemAdapter<IItem<out RecyclerView.ViewHolder>> =
        FastItemAdapter()
    /**
     * Kept separate from names.size and used only to decide whether the more-tags row appears and
     * what number it shows.
     */
    var namesCount=0
    var nameClickListener: NameClickListener? = null

    private var thereIsEmailsOrSocialAccounts = false
    override fun bindView(
        binding: ItemNamesBinding,
        payloads: List<Any>
    ) {
        super.bindView(binding, payloads)
        val rvNames = binding.rvNames
        rvNames.adapter = fastItemAdapter
        rvNames.layoutManager = LinearLayoutManager(rvNames.context)
        rvNames.itemAnimator = null

        // Keeps up to 20 off-screen row views cached instead of recycling them.
        rvNames.setItemViewCacheSize(20)


        names?.let { names ->
            fastItemAdapter.clear()
            // Null counts compare as 1, and an empty list or a null winning count gives 1; for
            // example, counts 5, null and 3 give 5.
            val maxValue = names.maxByOrNull { it.count ?: 1 }?.count ?: 1

            if (names.size > 10) {
                val firstNames = names.subList(0, 10)
                // No row in this first page is flagged last, because index stops at 9 while
                // names.size exceeds 10.
                firstNames.mapIndexed { index, name ->
                    fastItemAdapter.add(
                        ItemContactName().withData(
                            name,
                            index == names.size - 1,
                            maxValue
                        )
                    )
                }
                // The adapter was cleared and now holds exactly ten rows, so 25 names give a "show
                // all" row reading 15.
                fastItemAdapter.add(ItemShowAllNames().withData(names.size - fastItemAdapter.itemCount))
            } else {
                names.mapIndexed { index, name ->
                    fastItemAdapter.add(
                        ItemContactName().withData(
                            name,
                            index == names.size - 1,
                            maxValue
                        )
                    )
                }
            }
            // Null user data does not pass, since null == false is false; a namesCount of 4 adds a
            // row showing 3.
            if (pref.getUserData()?.isUserPremium == false && namesCount>1){
                fastItemAdapter.add(ItemMoreTags().withData(namesCount -1))
            }
            // Reports the adapter position together with the name; rows whose contactName is null
            // are ignored.
            val contactNameClick = object : ClickEventHook<ItemContactName>() {
                override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                    return viewHolder.itemView.findViewById(R.id.consName)
                }

                override fun onClick(
                    v: View,
                    position: Int,
                    fastAdapter: FastAdapter<ItemContactName>,
                    item: ItemContactName
                ) {
                    item.contactName?.let { name ->
                        nameClickListener?.onNameClickListener(name, position)
                    }

                }

            }

            val moreTagsForFreeClick = object : ClickEventHook<ItemMoreTags>(){
                override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                    return viewHolder.itemView.findViewById(R.id.consMoreTagsForFree)
                }

                override fun onClick(
                    v: View,
                    position: Int,
                    fastAdapter: FastAdapter<ItemMoreTags>,
                    item: ItemMoreTags
                ) {
                    // Forwards only the event, with no data from the tapped row.
                    nameClickListener?.onMoreTagsForFreeClick()
                }

            }

            val showAllClick = object : ClickEventHook<ItemShowAllNames>() {
                override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                    return viewHolder.itemView.findViewById(R.id.consShowAllNames)
                }

                override fun onClick(
                    v: View,
                    position: Int,
                    fastAdapter: FastAdapter<ItemShowAllNames>,
                    item: ItemShowAllNames
                ) {
                    // Replace the "show all" row with the next page of up to 10 names
                    val startIndex = position
                    // Every row before "show all" is a name, e.g. 10 names before that row
                    // give 10..20.
                    var endIndex = startIndex + 10
                    // Leaves the list unchanged when inBounds rejects the start index for names.
                    if (!inBounds(startIndex, this@ItemNames.names!!)) {
                        return
                    }
                    // Clamps the page end to the list size; for example, 25 names with a start of
                    // 20 give an end of 25 instead of 30.
                    if (!inBounds(endIndex, this@ItemNames.names!!)) {
                        endIndex = this@ItemNames.names!!.size
                    }
                    this@ItemNames.names?.let { names ->
                        val maxValue =
                            names.maxByOrNull { it.count ?: 1 }?.count ?: 1
                        // Sliced before removing "show all", whose position equals the names shown.
                        val nextItems = names.subList(startIndex, endIndex)
                        fastItemAdapter.remove(position)
                        // Inserting at startIndex + index fills the slot the removed row occupied,
                        // and only the overall final name is flagged last.
                        nextItems.mapIndexed { index, name ->
                            fastItemAdapter.add(
                                startIndex + index,
                                ItemContactName().withData(
                                    name,
                                    index + startIndex == names.size - 1,
                                    maxValue
                                )
                            )
                        }
                    }
                    // While names remain, a new "show all" row goes right after the inserted page;
                    // for example, 25 names expanded to 20 get a row reading 5 at position 20.
                    if (this@ItemNames.names!!.size > endIndex) {
                        fastItemAdapter.add(endIndex, ItemShowAllNames().withData(this@ItemNames.names!!.size - endIndex))

                    }
                }

            }
            // Each hook locates its own target view by id in onBind, so all three can be
            // registered on the same nested adapter; they are added only when names is non-null.
            val clicks = arrayListOf<ClickEventHook<out IItem<out RecyclerView.ViewHolder>>>()
            clicks.add(contactNameClick)
            clicks.add(showAllClick)
            clicks.add(moreTagsForFreeClick)
            fastItemAdapter.addEventHooks(clicks)
        }
    }

    /**
     * Resolved lazily through Koin from the application instance and first read when bindView
     * checks premium status.
     */
    val pref: PrefsManager by
        BaseApplication.getInstance().inject<PrefsManager>()

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ItemNamesBinding {
        return ItemNamesBinding.inflate(inflater, parent, false)
    }

    override val type: Int
        get() = R.id.item_names

    /**
     * Assigns every field and returns this for chaining; it must run before binding.
     */
    fun withData(names: List<Name>,namesCount:Int, nameClickListener: NameClickListener?,  thereIsEmailsOrSocialAccounts: Boolean): ItemNames {
        this.names = names
        this.namesCount = namesCount
        this.nameClickListener = nameClickListener
        this.thereIsEmailsOrSocialAccounts = thereIsEmailsOrSocialAccounts
        return this
    }

    /**
     * Implemented by the host screen to receive name taps with their nested-list position and taps
     * on the more-tags row.
     */
    interface NameClickListener {
        fun onNameClickListener(name: Name, position: Int)
        fun onMoreTagsForFreeClick()
    }
}
