package app.util

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's SharedPreferences. Writers and typed readers take the value (or default) first and
 * the key second; getString takes the key first.
 */
object Prefs {
    private const val FILE_NAME = "frame_prefs"

    @JvmStatic
    val prefs: SharedPreferences
        get() = FramePriceUtils.application.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)

    @JvmStatic
    fun put(value: Any?, key: String) {
        val editor = prefs.edit()
        when (value) {
            null -> editor.remove(key)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Boolean -> editor.putBoolean(key, value)
            is Float -> editor.putFloat(key, value)
            is Double -> editor.putFloat(key, value.toFloat())
            else -> editor.putString(key, value.toString())
        }
        editor.apply()
    }

    @JvmStatic
    fun save(value: Any?, key: String) = put(value, key)

    @JvmStatic
    fun putString(value: String?, key: String) {
        prefs.edit().putString(key, value).apply()
    }

    @JvmStatic
    fun putInt(value: Int, key: String) {
        prefs.edit().putInt(key, value).apply()
    }

    @JvmStatic
    fun putLong(value: Long, key: String) {
        prefs.edit().putLong(key, value).apply()
    }

    @JvmStatic
    fun putBoolean(value: Boolean, key: String) {
        prefs.edit().putBoolean(key, value).apply()
    }

    /** A value stored under another type than asked reads as the default. */
    @JvmStatic
    fun getString(key: String, defValue: String): String {
        val value = prefs.all[key] ?: return defValue
        return value as? String ?: defValue
    }

    @JvmStatic
    fun getInt(defValue: Int, key: String): Int = (prefs.all[key] as? Int) ?: defValue

    @JvmStatic
    fun getLong(defValue: Long, key: String): Long = (prefs.all[key] as? Long) ?: defValue

    @JvmStatic
    fun getBoolean(defValue: Boolean, key: String): Boolean = (prefs.all[key] as? Boolean) ?: defValue

    /** The stored value when it has the default's type, else the default. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T> getOrDefault(defValue: T, key: String): T {
        val value = prefs.all[key] ?: return defValue
        return if (defValue == null || defValue!!::class.javaObjectType.isInstance(value)) value as T else defValue
    }

    @JvmStatic
    fun clear() {
        prefs.edit().clear().apply()
    }

    /** Ends the saved session: everything is wiped but the language and the push token (the empty key). */
    @JvmStatic
    fun clearSession() {
        val saved = getString("", "")
        val language = getInt(FramePriceUtils.PriceCalculator.getLanguageCode(), "sp_language")
        clear()
        putInt(language, "sp_language")
        putString(saved, "")
    }
}
