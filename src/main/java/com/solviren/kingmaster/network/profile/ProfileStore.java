package com.solviren.kingmaster.network.profile;

import android.content.Context;

import com.solviren.common.app.KApplication;

/** The device's profile for the cloud: the push session token it was last given. */
public final class ProfileStore {

    private static final String PREFS = "km_profile";

    private ProfileStore() {
    }

    public static void setSessionToken(String token) {
        KApplication.getAppContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putString("session_token", token).commit();
    }
}
