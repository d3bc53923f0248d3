/* Stand-in for the Google Places SDK (not served here): an area that search results should prefer. */
package com.google.android.libraries.places.api.model;

public interface LocationBias {
}
