/* Stand-in for the Google Places SDK (not served here): how the search screen is shown. */
package com.google.android.libraries.places.widget.model;

public enum AutocompleteActivityMode { FULLSCREEN, OVERLAY }
