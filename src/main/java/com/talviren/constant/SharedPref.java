package com.talviren.constant;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored settings. GetInt returns -1 for a key never stored, which MainActivity reads
 * as "no language chosen yet".
 */
public class SharedPref {

	SharedPreferences pref;

	public SharedPref(Context context) {
		pref = context.getSharedPreferences("talviren_pref", Context.MODE_PRIVATE);
	}

	public int GetInt(String key) {
		return pref.getInt(key, -1);
	}

	public void SetInt(String key, int value) {
		pref.edit().putInt(key, value).apply();
	}
}
