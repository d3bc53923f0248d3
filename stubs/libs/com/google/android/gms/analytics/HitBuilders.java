/* Stand-in for Google Analytics (not served here): builds the field map of a hit. */
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public class HitBuilders {

    public static class ScreenViewBuilder {

        private final Map<String, String> fields = new HashMap<String, String>();

        public ScreenViewBuilder() {
            fields.put("&t", "screenview");
        }

        public Map<String, String> build() {
            return new HashMap<String, String>(fields);
        }
    }
}
