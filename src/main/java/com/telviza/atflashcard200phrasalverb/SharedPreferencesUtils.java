/*
 * Static wrappers that read and write string, boolean, int and long values by key in the app's
 * default SharedPreferences. Every setter uses apply(), which updates the in-memory values at once
 * and writes to disk asynchronously. A read right after a set therefore sees the new value. Each
 * getter returns the given default when the key is absent.
 */
package com.telviza.atflashcard200phrasalverb;

import android.content.Context;
import android.preference.PreferenceManager;

public class SharedPreferencesUtils {
	
	/**
	 * Parameter order differs between methods. The string and int calls take the value or key
	 * before the Context, while the boolean and long calls take the Context first. A swapped call
	 * can still compile when types line up, so check the order when calling.
	 */
	public static void setStringPref(String value, Context context, String prefName)
	{
		PreferenceManager.getDefaultSharedPreferences(context).edit().putString(prefName, value).apply();
	}
	
	public static String getStringPref(String name, Context context, String defaultValue)
	{
		return PreferenceManager.getDefaultSharedPreferences(context).getString(name, defaultValue);
	}

    public static boolean getBooleanPref(Context context, String name, boolean defaultValue)
    {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(name, defaultValue);
    }

    public static void setBooleanPref(Context context, String name, boolean value)
    {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(name, value).apply();
    }

    public static void setIntPref(int number, Context context, String prefName)
    {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(prefName, number).apply();
    }

    /**
     * Reading a key that was stored under another type throws ClassCastException rather than
     * returning the default.
     */
    public static int getIntPref(String name, Context context, int defaultValue)
    {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(name, defaultValue);
    }

    public static long getLongPref(Context context, String name, long defaultValue)
    {
        return PreferenceManager.getDefaultSharedPreferences(context).getLong(name, defaultValue);
    }

    public static void setLongPref(Context context, String name, long value)
    {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putLong(name, value).apply();
    }
}
