/*
 * Adapts two location picker events, an activity result and a map marker click, to static helpers
 * on LocationPickerActivity.
 */
package com.fenlelia.leku;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

public final class a_2 implements ActivityResultCallback, GoogleMap.OnMarkerClickListener {

    /**
     * Activity passed as the first argument to both helpers.
     */
    public final LocationPickerActivity a;

    @Override
    // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object result) {
        // The result is cast to ActivityResult, so this object must be registered with a contract
        // that produces one.
        LocationPickerActivity.i(this.a, (ActivityResult) result);
    }

    @Override
    // com.google.android.gms.maps.GoogleMap$OnMarkerClickListener
    public final boolean onMarkerClick(Marker marker) {
        // GoogleMap treats a true return as consuming the click and skips its default marker
        // behaviour.
        return LocationPickerActivity.l(this.a, marker);
    }

    public a_2(LocationPickerActivity locationPickerActivity) {
        this.a = locationPickerActivity;

    }
}
