/*
 * On Firebase token refresh, stores the value returned by the instance id's d call as the session
 * token in ProfileStore, then calls a with "All" on FirebaseMessaging. Any failure is swallowed.
 */
package com.solviren.master.firebaseservice;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;
import com.google.firebase.messaging.FirebaseMessaging;
import com.solviren.kingmaster.network.profile.ProfileStore;

public class MyFirebaseInstanceIDService extends FirebaseInstanceIdService {

    @Override
    public void onTokenRefresh() {
        try {

            String refreshedToken = FirebaseInstanceId.getInstance().d();

            ProfileStore.setSessionToken(refreshedToken);
            FirebaseMessaging.getInstance().a("All");
        } catch (Throwable e) {
        }
    }
}
