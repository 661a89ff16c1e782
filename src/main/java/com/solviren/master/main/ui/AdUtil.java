/*
 * Static helpers for the ad rotation. They derive a two-letter country code from the SIM, the
 * network or the system locale, map that code to an ordered pair of network names for
 * interstitials and for banners, and turn Base64 input into text by decoding it as UTF-8 and
 * reversing it.
 */
package com.solviren.master.main.ui;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class AdUtil {
    /**
     * AdController switches on these exact strings, so flow entries must match them character for
     * character.
     */
    public static final String STARTAPP = "STARTAPP";
    public static final String ADCOLONY = "ADCOLONY";


    /**
     * Tries the SIM country first, then the network country unless the phone type is CDMA, then
     * the locale country. The result is cut to two letters, and "us" is returned if substring
     * throws, for example on an empty locale country.
     */
    public static String getLanguage(Context context) {
        // check if device is Phone for using getNetworkCountryIso()
        // for iso code from Sim card
        String iso = null;
        TelephonyManager telephonyManager = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);

        String simCountryIso = telephonyManager.getSimCountryIso();
        if (simCountryIso != null && !simCountryIso.isEmpty()) {
            iso = simCountryIso.toLowerCase(Locale.US);
        } else if (telephonyManager.getPhoneType() != TelephonyManager.PHONE_TYPE_CDMA) {
            String networkCountryIso = telephonyManager.getNetworkCountryIso();
            if (networkCountryIso != null && !networkCountryIso.isEmpty()) {
                iso = networkCountryIso.toLowerCase(Locale.US);
            }
        }

        // If nothing from iso code It'll try to get it from the system locale
        if (iso == null) {
            iso = context.getResources().getConfiguration().locale.getCountry().toLowerCase(Locale.US);
        }
        String lang = "us";
        try {
            lang = iso != null ? iso.substring(0, 2) : "us";
        } catch (Exception e) {

        }
        return lang;
    }

    public static List<String> chooseAdNetworkByLang(String lang) {

        // matches needs the whole code to equal one of the listed codes. Any other code, including
        // "us", puts ADCOLONY first.
        if (lang.matches("sa|ae|om|ci|kw|qa|cg|za|bh|ht|sl|az"))
            return Arrays.asList(STARTAPP, ADCOLONY);
        else
            return Arrays.asList(ADCOLONY, STARTAPP);
    }

    public static List<String> chooseBannersAdNetworkByLang(String lang) {

        if (lang.matches("qa|ae|al|za|az"))
            return Arrays.asList(STARTAPP, ADCOLONY);
        else
            return Arrays.asList(ADCOLONY, STARTAPP);
    }

    /**
     * For example, decoded text "cba" is returned as "abc". An encoding failure returns an empty
     * string.
     */
    public static String getApiUrl(String url64) {

        byte[] data = Base64.decode(url64, Base64.DEFAULT);
        String text = "";
        try {
            text = new String(data, "UTF-8");
            StringBuffer s = new StringBuffer(text);
            text = s.reverse().toString();

        } catch (UnsupportedEncodingException e) {

        }
        return text;
    }
}
