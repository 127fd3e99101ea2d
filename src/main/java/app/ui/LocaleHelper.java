/*
 * Switches the app language. wrapContext sets the default Locale and returns a context built from
 * a copy of the activity's configuration with that locale. setLanguage saves the code under "lang"
 * with a synchronous commit, then calls wrapContext without keeping the returned context.
 */
package app.ui;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.preference.PreferenceManager;

import java.util.Locale;

public final class LocaleHelper {
    public static Context wrapContext(BaseActivity baseActivity, String language) {
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Resources resources = baseActivity.getResources();
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        return baseActivity.createConfigurationContext(configuration);
    }

    public static void setLanguage(BaseActivity baseActivity, String language) {
        PreferenceManager.getDefaultSharedPreferences(baseActivity).edit().putString("lang", language).commit();
        wrapContext(baseActivity, language);
        wrapContext(baseActivity, language);
    }
}
