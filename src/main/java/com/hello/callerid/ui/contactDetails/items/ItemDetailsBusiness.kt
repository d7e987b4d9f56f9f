/*
 * Renders a business contact's details row in a FastAdapter list, with the business type, an
 * optional bio and an optional map of the business location. bindView fills the views from the
 * ContactSearch set through withData. When a location exists, it asks the hosting activity's map
 * fragment for its map, and onMapReady later styles that map and places one marker. The bio and
 * the map collapse and expand together through the single flag detailsExpanded. Taps on the
 * details row or on the arrow flip that flag, and the arrow reuses the row's click path.
 */
package com.hello.callerid.ui.contactDetails.items

import android.content.res.Resources
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.MarkerOptions
import com.hello.callerid.R
import com.hello.callerid.application.BaseApplication
import com.hello.callerid.application.extinsions.isDarkThemeOn
import com.hello.callerid.application.extinsions.setGone
import com.hello.callerid.application.extinsions.setVisible
import com.hello.callerid.data.local.prefs.PrefsManager
import com.hello.callerid.data.remote.models.response.ContactSearch
import com.hello.callerid.databinding.ItemBusinessDetailsBinding
import com.hello.callerid.ui.contactDetails.ContactDetailsActivity
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import org.koin.android.ext.android.inject

/**
 * Acts as its own map callback, so the map fragment hands the loaded GoogleMap back to this item.
 */
class ItemDetailsBusiness : AbstractBindingItem<ItemBusinessDetailsBinding>(), OnMapReadyCallback {

    var contact: ContactSearch? = null

    var googleMap: GoogleMap? = null

    private var mapFragment: SupportMapFragment? = null

    var nameId = -1

    private var detailsExpanded = true

    val pref: PrefsManager by BaseApplication.instance.inject()


    /**
     * Each bind restores the expanded state, so the flag agrees with the views made visible here.
     * With no contact, nothing is bound and no listener is set; with no user, the bio and the map
     * are hidden.
     */
    override fun bindView(binding: ItemBusinessDetailsBinding, payloads: List<Any>) {
        super.bindView(binding, payloads)

        detailsExpanded = true
        contact?.let { contact ->
            contact.user?.let {
                if (!it.preference?.bio.isNullOrEmpty()) {
                    binding.tvBio.text = it.preference?.bio
                    binding.tvBio.setVisible()
                } else {
                    binding.tvBio.setGone()
                }

                binding.tvBusinessType.text = it.preference?.businessTypeName ?: ""

                // The map fragment comes from the hosting activity's fragment manager, so the cast
                // fails unless the row's context is a ContactDetailsActivity. getMapAsync returns
                // at once, and onMapReady runs later.
                if (!it.preference?.location.isNullOrEmpty()) {
                    binding.mapContainer.setVisible()
                    mapFragment = (binding.tvBusinessType.context as ContactDetailsActivity)
                        .supportFragmentManager
                        .findFragmentById(R.id.map) as SupportMapFragment
                    mapFragment?.getMapAsync(this)
                } else {
                    binding.mapContainer.setGone()
                }

            } ?: run {
                binding.tvBio.setGone()
                binding.mapContainer.setGone()
            }

            binding.consExtendDetails.setOnClickListener {
                toggleBioAndMap(binding)
            }

            // The arrow button forwards its click to the details row
            binding.btnCollapseBusiness.setOnClickListener {
                expandDetails(binding)
            }
        }
    }


    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ItemBusinessDetailsBinding {
        return ItemBusinessDetailsBinding.inflate(inflater, parent, false)
    }

    /**
     * View type id that FastAdapter uses to tell this item apart from other item kinds.
     */
    override val type: Int
        get() = R.id.item_business_details

    /**
     * Builder-style setter that stores the contact and returns this item so it can be chained when
     * the item is created; call it before binding.
     */
    fun withData(contact: ContactSearch?): ItemDetailsBusiness {
        this.contact = contact
        return this
    }


    override fun onMapReady(googleMap: GoogleMap) {
        this.googleMap = googleMap
        // Gestures are switched off so the map acts as a static preview inside the list.
        googleMap.uiSettings.setAllGesturesEnabled(false)
        if (BaseApplication.instance.isDarkThemeOn()) {
            try {
                val success = this.googleMap?.setMapStyle(
                    MapStyleOptions.loadRawResourceStyle(
                        BaseApplication.instance.baseContext, R.raw.map_in_night
                    )
                ) == true
                Log.d("MapsActivityRaw", if (success) "Style parsing success." else "Style parsing failed.")
            } catch (e: Resources.NotFoundException) {
                Log.d("MapsActivityRaw", "Can't find style: $e")
            }
        }


        // A missing latitude or longitude becomes 0.0, so a preference with a location but no
        // coordinates puts the marker at 0,0 at street-level zoom 15.
        val zoom = 15f
        val latLng = LatLng(
            contact?.user?.preference?.lat?.toDouble() ?: 0.0, contact?.user?.preference?.lng?.toDouble() ?: 0.0
        )
        this.googleMap!!.addMarker(
            MarkerOptions().position(latLng).icon(
                BitmapDescriptorFactory.fromResource(R.drawable.user_location_pointer)
            ).title(contact?.user?.preference?.location ?: "")
        )
        this.googleMap!!.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoom))
    }



    private fun toggleBioAndMap(binding: ItemBusinessDetailsBinding) {
        val arrow = binding.btnCollapseBusiness
        // One expanded state covers the bio and the map together. Collapsing
        // shows the spacer and a down arrow.
        val preference = contact?.user?.preference
        // Example: the first tap after a bind flips true to false and collapses the details. The
        // second tap restores only the parts that have content, so an empty bio stays hidden.
        detailsExpanded = !detailsExpanded
        if (!detailsExpanded) {
            binding.tvBio.setGone()
            binding.mapContainer.setGone()
            binding.viewSpace1.setVisible()
            arrow.setImageResource(R.drawable.ic_baseline_keyboard_arrow_down_24)
        } else {
            if (!preference?.bio.isNullOrEmpty()) binding.tvBio.setVisible()
            if (!preference?.location.isNullOrEmpty()) binding.mapContainer.setVisible()
            binding.viewSpace1.setGone()
            arrow.setImageResource(R.drawable.ic_baseline_keyboard_arrow_up_24)
        }
    }


    private fun expandDetails(binding: ItemBusinessDetailsBinding) {
        // Clicking the row programmatically runs its listener, so the arrow and the row always
        // toggle through the same code.
        binding.consExtendDetails.performClick()
    }

}
