/* Stand-in for the Google Places SDK (not served here): the client; the app only creates it. */
package com.google.android.libraries.places.api.net;

public class PlacesClient {
}
