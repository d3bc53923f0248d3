/* Stand-in for the Google Places SDK (not served here): IntentBuilder opens AutocompleteActivity;
 * getPlaceFromIntent / getStatusFromIntent read its reply. The mode, fields and bias change nothing here. */
package com.google.android.libraries.places.widget;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.LocationBias;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;

import java.util.List;

public final class Autocomplete {

    static final String EXTRA_ID = "places_id";
    static final String EXTRA_NAME = "places_name";
    static final String EXTRA_ADDRESS = "places_address";
    static final String EXTRA_LAT_LNG = "places_lat_lng";
    static final String EXTRA_STATUS_MESSAGE = "places_status_message";

    private Autocomplete() {
    }

    public static Place getPlaceFromIntent(Intent intent) {
        // The SDK reads a single parcelled Place from the reply, but this stub builds the Place
        // from the four separate extras that its own AutocompleteActivity puts in.
        return new Place(intent.getStringExtra(EXTRA_ID), intent.getStringExtra(EXTRA_NAME),
                intent.getStringExtra(EXTRA_ADDRESS), (LatLng) intent.getParcelableExtra(EXTRA_LAT_LNG));
    }

    /** The error status of a RESULT_ERROR reply (its "places_status_message" extra), or a plain error. */
    public static Status getStatusFromIntent(Intent intent) {
        String message = intent != null ? intent.getStringExtra(EXTRA_STATUS_MESSAGE) : null;
        return new Status(13, message != null ? message : "Place search is not available");
    }

    public static class IntentBuilder {

        private final AutocompleteActivityMode mode;
        private final List<Place.Field> fields;
        private LocationBias locationBias;

        public IntentBuilder(AutocompleteActivityMode mode, List<Place.Field> fields) {
            this.mode = mode;
            this.fields = fields;
        }

        public IntentBuilder setLocationBias(LocationBias locationBias) {
            this.locationBias = locationBias;
            return this;
        }

        public Intent build(Context context) {
            return new Intent(context, AutocompleteActivity.class);
        }
    }
}
