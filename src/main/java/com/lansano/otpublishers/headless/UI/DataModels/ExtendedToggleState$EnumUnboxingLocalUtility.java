/*
 * Static helpers that turn small integer codes into display names, save an int preference, and add
 * a Koin factory mapping to a module. The class also keeps one shared ConsentOptionHolder
 * instance.
 */
package com.lansano.otpublishers.headless.UI.DataModels;

import android.content.SharedPreferences;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.instance.FactoryInstanceFactory;
import org.koin.core.module.Module;

public final class ExtendedToggleState$EnumUnboxingLocalUtility {
    public static final ConsentOptionHolder holder = new ConsentOptionHolder();

    public static String stringValueOf(int value) {
        // Codes 1 to 4 give Grant, Deny, NoToggle and AlwaysActive. Any other value, such as 0 or
        // 5, gives the literal text "null", not a null reference.
        return value != 1 ? value != 2 ? value != 3 ? value != 4 ? "null" : "AlwaysActive" : "NoToggle" : "Deny" : "Grant";
    }

    public static void putPreferenceInt(SharedPreferences sharedPreferences, String key, int value) {
        // apply() updates the in-memory preferences at once and writes them to disk in the
        // background, so no success result comes back.
        sharedPreferences.edit().putInt(key, value).apply();
    }

    public static void saveFactoryMapping(BeanDefinition beanDefinition, Module module, String mapping, boolean allowOverride) {
        // A new FactoryInstanceFactory wraps the definition on each call, and allowOverride
        // decides whether an existing mapping may be replaced.
        module.saveMapping(mapping, new FactoryInstanceFactory<>(beanDefinition), allowOverride);
    }
}
