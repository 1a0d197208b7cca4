/*
 * Stores four string values (user id, user name, isnew and refcode) in the app's default
 * SharedPreferences, each under its own constant key, through static setter and getter pairs that
 * take a Context on every call. Nothing is cached, so each getter reads the preferences afresh.
 */
package com.example.cricketgame.SetGetClasses;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class SaveSharedPreference {

    /**
     * These key strings are what gets stored on the device, so changing one leaves values saved
     * earlier unreachable. Each value needs a key of its own, or one setter overwrites another.
     */
    static final String UserId = "gmuid";
    static final String UserName= "gmsnm";
    static final String refcode= "refc";
    static final String isnew= "gmisnew";

    /**
     * Every method goes through this, so all four values share the default preferences file of the
     * Context's package.
     */
    static SharedPreferences getSharedPreferences(Context ctx) {
        return PreferenceManager.getDefaultSharedPreferences(ctx);
    }

    public static void setUserId(Context ctx, String userid)
    {
        SharedPreferences.Editor editor = getSharedPreferences(ctx).edit();
        editor.putString(UserId, userid);
        // commit writes to disk before returning, blocking the calling thread; its boolean result
        // is ignored, so a failed write goes unnoticed.
        editor.commit();
    }

    public static String getUserId(Context ctx)
    {
        // Returns an empty string when nothing was saved, so callers cannot tell an unset value
        // from one saved as empty.
        return getSharedPreferences(ctx).getString(UserId, "");
    }



    public static void setUserName(Context ctx, String username)
    {
        SharedPreferences.Editor editor = getSharedPreferences(ctx).edit();
        editor.putString(UserName, username);
        editor.commit();
    }

    public static String getUserName(Context ctx)
    {
        return getSharedPreferences(ctx).getString(UserName, "");
    }

    public static void setIsnew(Context ctx, String isnew1)
    {
        SharedPreferences.Editor editor = getSharedPreferences(ctx).edit();
        editor.putString(isnew, isnew1);
        editor.commit();
    }

    public static String getIsnew(Context ctx)
    {
        return getSharedPreferences(ctx).getString(isnew, "");
    }
    public static void setRefcode(Context ctx, String refcode1)
    {
        SharedPreferences.Editor editor = getSharedPreferences(ctx).edit();
        editor.putString(refcode, refcode1);
        editor.commit();
    }

    public static String getRefcode(Context ctx)
    {
        return getSharedPreferences(ctx).getString(refcode, "");
    }

}
