// Stand-in for Lingver (com.yariksoffice:lingver is not served by the registry): sets and keeps the app's language.
package com.yariksoffice.lingver;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;

import java.util.Locale;

/**
 * The chosen language is kept in its own SharedPreferences file and applied to the default
 * locale, the application's resources and every activity created afterwards.
 */
public class Lingver {

    /**
     * Only a language code is kept and set; the library also takes a Locale or a country and
     * variant, and reapplies the locale when the configuration changes, which this stub does not.
     */
    private static final String PREFS = "lingver";
    private static final String KEY_LANGUAGE = "language";

    private static Lingver instance;

    private final SharedPreferences prefs;
    private Locale locale;

    private Lingver(SharedPreferences prefs, Locale locale) {
        this.prefs = prefs;
        this.locale = locale;
    }

    /** Applies the stored language, or defaultLanguage when none has been chosen yet. */
    public static Lingver init(Application application, String defaultLanguage) {
        SharedPreferences prefs = application.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        Lingver lingver = new Lingver(prefs, new Locale(prefs.getString(KEY_LANGUAGE, defaultLanguage)));
        instance = lingver;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                lingver.apply(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
        lingver.apply(application);
        return lingver;
    }

    public static Lingver getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Lingver.init must be called first");
        }
        return instance;
    }

    public void setLocale(Context context, String language) {
        locale = new Locale(language);
        prefs.edit().putString(KEY_LANGUAGE, language).apply();
        apply(context);
        apply(context.getApplicationContext());
    }

    public String getLanguage() {
        return locale.getLanguage();
    }

    private void apply(Context context) {
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
