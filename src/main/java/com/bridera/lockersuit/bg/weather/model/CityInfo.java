/*
 * Holds a city's identity (woeid, id, name and country code), which can be parsed from an
 * ampersand-separated key=value body. Only woeid, id and name are written to a parcel, in that
 * order.
 */
package com.bridera.lockersuit.bg.weather.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CityInfo implements Parcelable {
    private String woeid;
    private String id;
    private String name;
    private String countryIso;


    public String getCountryCode() {
        return countryIso;
    }

    public CityInfo() {
    }

    /**
     * Example: "woeid=123&n=Paris&s:iso=FR" gives woeid "123", name "Paris" and country code "FR".
     * Pairs with unknown keys are ignored.
     */
    public CityInfo(String appId, String weatherBody) {
        this.id = appId;
        String[] args = weatherBody.split("&");
        for (String arg : args) {
            if (arg.startsWith("woeid=")) {
                // replace strips the key text wherever it occurs in the pair, not only at the
                // start.
                woeid = arg.replace("woeid=", "");
            }
            else if (arg.startsWith("n=")) {
                name = arg.replace("n=", "");
            }
            else if (arg.startsWith("s:iso=")) {
                String tmpCountryCode = arg.replace("s:iso=", "");
                // The first iso pair wins, so "pt:iso=US&s:iso=CA" keeps "US" whichever of the two
                // keys it used.
                if (null == countryIso) {
                    countryIso = tmpCountryCode;
                }
            }
            else if (arg.startsWith("pt:iso=")) {
                String tmpCountryCode = arg.replace("pt:iso=", "");
                if (null == countryIso) {
                    countryIso = tmpCountryCode;
                }
            }
        }
    }

    public String getWoeid() {
        return woeid;
    }

    public String getId() {
        return id;
    }


    public void setWoeid(String woeid) {
        this.woeid = woeid;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The side that reads the parcel must read these strings in the same order: woeid, id,
        // name.
        dest.writeString(woeid);
        dest.writeString(id);
        dest.writeString(name);
    }

    public static final Parcelable.Creator CREATOR = new CityInfoCreator();

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

}
