// Stand-in for the address book of the maker's cloud server, which can't be had. The locker's
// requests go through the shark layer's NetworkRequester, which sends nothing off the machine, so
// no address is ever known: both urls stay null and fetchUrl finds none.
package com.bridera.lockercommon.net.address;

import android.content.Context;

import com.bridera.lockercommon.net.request.CloudApi;

public class ServerAddress {
    private static final ServerAddress instance = new ServerAddress();

    public static ServerAddress getInstance() {
        return instance;
    }

    public String getUrl() {
        return null;
    }

    public String getHttpUrl() {
        return null;
    }

    public void fetchUrl(Context context, CloudApi netClient, boolean http) {
    }
}
