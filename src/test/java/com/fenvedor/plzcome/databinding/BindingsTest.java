/*
 * Reflects over every source file in the databinding folder, calls each binding class's static
 * inflate(LayoutInflater) and sets the binding's root as the activity content, then inflates a
 * fixed list of layouts directly. Failures are collected instead of thrown, so one run reports
 * every broken layout, and comparing the joined list with an empty string makes the assertion
 * message list them all.
 */
package com.fenvedor.plzcome.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.fenvedor.plzcome.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

/**
 * Every layout inflates, and every binding class finds each of its views with its type.
 */
@RunWith(RobolectricTestRunner.class)
public class BindingsTest {

    @Test
    public void everyLayoutInflatesAndBinds() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LayoutInflater inflater = LayoutInflater.from(activity);
        List<String> failures = new ArrayList<>();
        // The path is relative to the working directory, so the test expects to run from the
        // module folder.
        for (String file : new File("src/main/java/com/fenvedor/plzcome/databinding").list()) {
            try {
                Object binding = Class.forName("com.fenvedor.plzcome.databinding." + file.replace(".java", ""))
                        .getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
                activity.setContentView((View) binding.getClass().getMethod("getRoot").invoke(binding));
            } catch (Throwable t) {
                // Reflection wraps errors thrown inside inflate in an InvocationTargetException,
                // so its cause, when present, is the real inflate error.
                failures.add(file + ": " + (t.getCause() != null ? t.getCause() : t));
            }
        }
        // These layouts are inflated by resource id with a null parent and reported by their
        // resource name.
        for (int layout : new int[]{R.layout.activity_about, R.layout.activity_add_friends, R.layout.activity_background_image,
                R.layout.activity_category, R.layout.activity_change_password, R.layout.activity_splash, R.layout.single_contact_layout}) {
            try {
                activity.setContentView(inflater.inflate(layout, null, false));
            } catch (Throwable t) {
                failures.add(activity.getResources().getResourceEntryName(layout) + ": " + t);
            }
        }
        assertEquals("", String.join("\n", failures));
    }
}
