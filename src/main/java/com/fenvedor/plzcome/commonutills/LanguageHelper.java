package com.fenvedor.plzcome.commonutills;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;

import java.util.Locale;

/**
 * Keeps the user's language and the welcome flag, and applies the language to a context.
 */
public class LanguageHelper {

    private static final String PREFS = "LANGUAGE_PREF";
    private static final String KEY_LANGUAGE = "user_language";
    private static final String KEY_WELCOME = "welcome";

    public static String getUserLanguage(Context context) {
        return prefs(context).getString(KEY_LANGUAGE, "en");
    }

    public static void storeUserLanguage(Context context, String lang) {
        prefs(context).edit().putString(KEY_LANGUAGE, lang).apply();
    }

    public static String getKeyWelcome(Context context) {
        return prefs(context).getString(KEY_WELCOME, "false");
    }

    public static void storeWelcome(Context context, String welcome) {
        prefs(context).edit().putString(KEY_WELCOME, welcome).apply();
    }

    /**
     * Stores the language and applies it to the context's resources.
     */
    public static void updateLanguage(Context context, String lang) {
        storeUserLanguage(context, lang);
        wrap(context, lang);
    }

    /**
     * Applies lang to the context's resources and returns a context configured for it.
     */
    public static Context wrap(Context context, String lang) {
        Locale locale = new Locale(lang);
        Locale.setDefault(locale);
        Configuration config = new Configuration(context.getResources().getConfiguration());
        config.setLocale(locale);
        context.getResources().updateConfiguration(config, context.getResources().getDisplayMetrics());
        return context.createConfigurationContext(config);
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
