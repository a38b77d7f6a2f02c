/*
 * Wraps one private SharedPreferences file named by SHARED_PREF_NAME, using a single Editor
 * created in the constructor and shared by every write. Each put method stages the value and
 * either commits it synchronously, returning commit's result, or, when isCommit is false, only
 * stages it and returns true, leaving it to be written by whichever later call commits or applies
 * the shared editor. Getters read the preferences directly and fall back to the default value on
 * any exception.
 */
package com.sytenia.neighborhood;

import android.content.Context;
import android.content.SharedPreferences;

public class NeighborPreferences {

    public static final String SHARED_PREF_NAME = "App_SharedPref_Name";
    /**
     * Read side; staged edits are not visible here until the shared editor is committed or
     * applied.
     */
    private SharedPreferences mSettings;
    /**
     * Shared by every write, so an uncommitted value staged by one call is persisted by the next
     * commit or apply from any call.
     */
    private SharedPreferences.Editor mSettingsEditor;

    public NeighborPreferences() {
        // Requires NeighborApplication's singleton to be set, so this class can only be created
        // after its onCreate has started.
        mSettings = NeighborApplication.getInstance().getSharedPreferences(
                SHARED_PREF_NAME, Context.MODE_PRIVATE);
        mSettingsEditor = mSettings.edit();
    }

    public boolean putString(final String key, final String value, final boolean isCommit) {
        if (mSettingsEditor == null) {
            return false;
        }
        mSettingsEditor.putString(key, value);
        // commit() writes to disk on the calling thread and returns whether it succeeded. Passing
        // false returns true without writing anything yet.
        if (isCommit)
            return mSettingsEditor.commit();
        else
            return true;
    }

    public boolean putString(final String key, final String value) {
        return putString(key, value, true);
    }

    /**
     * apply() writes asynchronously and reports no result. This method also has no null check on
     * the editor.
     */
    public void applyString(final String key, final String value) {
        mSettingsEditor.putString(key, value);
        mSettingsEditor.apply();
    }

    public boolean putInt(final String key, final int value, final boolean isCommit) {
        if (mSettingsEditor == null) {
            return false;
        }
        mSettingsEditor.putInt(key.toString(), value);
        if (isCommit)
            return mSettingsEditor.commit();
        else
            return true;
    }

    public boolean putInt(final String key, final int value) {
        return putInt(key, value, true);
    }

    public boolean putLong(final String key, final long value, final boolean isCommit) {
        if (mSettingsEditor == null) {
            return false;
        }
        mSettingsEditor.putLong(key, value);
        if (isCommit)
            return mSettingsEditor.commit();
        else
            return true;
    }

    public boolean putLong(final String key, final long value) {
        return putLong(key, value, true);
    }

    public boolean putBoolean(final String key, final boolean value, final boolean isCommit) {
        if (mSettingsEditor == null) {
            return false;
        }
        mSettingsEditor.putBoolean(key, value);
        if (isCommit)
            return mSettingsEditor.commit();
        else
            return true;
    }

    public boolean putBoolean(final String key, final boolean value) {
        return putBoolean(key, value, true);
    }

    /**
     * Returns defValue when the editor is missing or reading fails, for example with a
     * ClassCastException when the key holds a non-String value.
     */
    public String getString(final String key, final String defValue) {
        if (mSettingsEditor == null) {
            return defValue;
        }
        String value = defValue;
        try {
            value = mSettings.getString(key, defValue);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    public int getInt(final String key, final int defValue) {
        if (mSettingsEditor == null) {
            return defValue;
        }
        int value = defValue;
        try {
            value = mSettings.getInt(key, defValue);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    public long getLong(final String key, final long defValue) {
        if (mSettingsEditor == null) {
            return defValue;
        }
        long value = defValue;
        try {
            value = mSettings.getLong(key, defValue);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    public boolean getBoolean(final String key, final boolean defVlaue) {
        if (mSettingsEditor == null) {
            return defVlaue;
        }
        boolean result = defVlaue;
        try {
            result = mSettings.getBoolean(key, defVlaue);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
