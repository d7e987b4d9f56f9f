// Stand-in for com.fenlelia.leku.LocationPickerActivity, the renamed Leku location picker (not
// served): a plain form, without map or geocoding, that starts at the given location and returns the
// place set in it as "latitude", "longitude", "location_address" and, when an address was typed,
// "address" (android.location.Address).
package com.fenlelia.leku

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.Address
import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import com.hello.callerid.R
import java.util.Locale

/**
 * Typed fields go back as read: a coordinate that does not parse becomes 0.0, the address line is
 * trimmed, and a blank line leaves out the Address extra. Back returns RESULT_OK with the same
 * extras only when the builder asked for it; otherwise the result stays cancelled, as Activity's
 * default.
 */
class LocationPickerActivity : AppCompatActivity() {

    private val etLatitude by lazy { ActivityCompat.requireViewById<EditText>(this, R.id.etPickerLatitude) }
    private val etLongitude by lazy { ActivityCompat.requireViewById<EditText>(this, R.id.etPickerLongitude) }
    private val etAddress by lazy { ActivityCompat.requireViewById<EditText>(this, R.id.etPickerAddress) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_location_picker_standin)
        if (intent.hasExtra(LATITUDE)) {
            etLatitude.setText(intent.getDoubleExtra(LATITUDE, 0.0).toString())
            etLongitude.setText(intent.getDoubleExtra(LONGITUDE, 0.0).toString())
        }
        ActivityCompat.requireViewById<View>(this, R.id.btnPickerSelect).setOnClickListener {
            setResult(Activity.RESULT_OK, result())
            finish()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (intent.getBooleanExtra(BACK_PRESSED_RETURN_OK, false)) {
            setResult(Activity.RESULT_OK, result())
        }
        super.onBackPressed()
    }

    private fun result(): Intent {
        val latitude = etLatitude.text.toString().toDoubleOrNull() ?: 0.0
        val longitude = etLongitude.text.toString().toDoubleOrNull() ?: 0.0
        val line = etAddress.text.toString().trim()
        val result = Intent()
            .putExtra(LATITUDE, latitude)
            .putExtra(LONGITUDE, longitude)
            .putExtra(LOCATION_ADDRESS, line)
        if (line.isNotEmpty()) {
            result.putExtra(ADDRESS, Address(Locale.getDefault()).apply {
                setAddressLine(0, line)
                this.latitude = latitude
                this.longitude = longitude
            })
        }
        return result
    }

    class Builder {
        private var latitude: Double? = null
        private var longitude: Double? = null
        private var returnOkOnBackPressed = false

        // Keys and search options of the map picker: nothing here uses them.
        fun withGooglePlacesApiKey(apiKey: String) = this
        fun withGeolocApiKey(apiKey: String) = this
        fun withDefaultLocaleSearchZone() = this
        fun withGoogleTimeZoneEnabled() = this
        fun withVoiceSearchHidden() = this
        fun withUnnamedRoadHidden() = this

        fun withLocation(latitude: Double, longitude: Double) = apply {
            this.latitude = latitude
            this.longitude = longitude
        }

        fun shouldReturnOkOnBackPressed() = apply { returnOkOnBackPressed = true }

        fun build(context: Context): Intent {
            val intent = Intent(context, LocationPickerActivity::class.java)
                .putExtra(BACK_PRESSED_RETURN_OK, returnOkOnBackPressed)
            latitude?.let { intent.putExtra(LATITUDE, it) }
            longitude?.let { intent.putExtra(LONGITUDE, it) }
            return intent
        }
    }

    private companion object {
        const val LATITUDE = "latitude"
        const val LONGITUDE = "longitude"
        const val LOCATION_ADDRESS = "location_address"
        const val ADDRESS = "address"
        const val BACK_PRESSED_RETURN_OK = "back_pressed_return_ok"
    }
}
