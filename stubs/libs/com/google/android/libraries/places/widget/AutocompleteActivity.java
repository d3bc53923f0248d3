/* Stand-in for the Google Places SDK (not served here; no place search can be reached): a plain screen,
 * built in code, with a text field and an OK button. OK returns the typed text as the Place's name and
 * address, with a generated id. Its position is given by typing "latitude, longitude" alone or after the
 * address ("Town Hall @ 55.67, 12.57", the address being then "Town Hall"); otherwise getLatLng() is
 * null. Back returns RESULT_CANCELED. */
package com.google.android.libraries.places.widget;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.google.android.gms.maps.model.LatLng;

import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AutocompleteActivity extends Activity {

    public static final int RESULT_ERROR = 2;

    private static final Pattern LAT_LNG = Pattern.compile(
            "(?:(.*?)\\s*@)?\\s*(-?\\d+(?:\\.\\d+)?)\\s*,\\s*(-?\\d+(?:\\.\\d+)?)\\s*");

    private EditText query;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        query = new EditText(this);
        query.setHint("Search");
        query.setSingleLine(true);
        Button ok = new Button(this);
        ok.setText("OK");
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pick(query.getText().toString().trim());
            }
        });
        layout.addView(query);
        layout.addView(ok);
        setContentView(layout);
    }

    private void pick(String text) {
        if (text.isEmpty()) {
            return;
        }
        String address = text;
        LatLng latLng = null;
        Matcher matcher = LAT_LNG.matcher(text);
        if (matcher.matches()) {
            double latitude = Double.parseDouble(matcher.group(2));
            double longitude = Double.parseDouble(matcher.group(3));
            if (Math.abs(latitude) <= 90 && Math.abs(longitude) <= 180) {
                latLng = new LatLng(latitude, longitude);
                if (matcher.group(1) != null && !matcher.group(1).isEmpty()) {
                    address = matcher.group(1);
                }
            }
        }
        Intent result = new Intent();
        result.putExtra(Autocomplete.EXTRA_ID, UUID.randomUUID().toString());
        result.putExtra(Autocomplete.EXTRA_NAME, address);
        result.putExtra(Autocomplete.EXTRA_ADDRESS, address);
        result.putExtra(Autocomplete.EXTRA_LAT_LNG, latLng);
        setResult(RESULT_OK, result);
        finish();
    }
}
