package com.zalvovik.ad.util;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsHelper {

    /**
     * Lazy singleton without synchronization. The context of the first call is the one used for
     * the file.
     */
    private static  PrefsHelper instance = null ;
    private SharedPreferences prefs ;
    /**
     * SharedPreferences adds its own ".xml", so the file on disk ends in ".xml.xml".
     */
    private final static String PREF_FILE_NAME = "tad_t_a_m.xml";

    public static String firstLoadTimeKey = "FIRST_LOAD_TIME" ;
    public static String requestTimesKey = "REQUEST_TIMES" ;
    public static String adReturnKey = "AD_RETURN" ;

    public static String motiveSaveTimeKey = "MOTIVE_SAVE_TIME" ;
    /**
     * Keys are public and non-final; changing one orphans the values saved under the old name.
     */
    public static String motiveDataJsonKey = "MOTIVE_DATA_JASON_STR" ;


    private PrefsHelper(Context context ) {
        prefs = context.getSharedPreferences( PREF_FILE_NAME, Context.MODE_PRIVATE );
    }

    public static PrefsHelper getInstance(Context context ) {
        if(instance  == null ){
            instance = new PrefsHelper(context) ;
        }
        return instance;
    }

    public void putString( String key , String value ){
        // commit writes synchronously on the calling thread, one key per call.
        prefs.edit().putString(key , value).commit() ;
    }

    public void putBoolean( String key , boolean value){
        prefs.edit().putBoolean(key , value).commit() ;
    }

    public void putInt( String key  , int value ){
        prefs.edit().putInt(key , value).commit() ;
    }

    public void putLong(String key  , long value ){
        prefs.edit().putLong( key ,value ).commit() ;
    }

    public String getString( String key , String def ){
      return  prefs.getString(key ,def) ;
    }

    public boolean getBoolean(String key , boolean def ){
        return prefs.getBoolean(key , def );
    }

    public int getInt( String key  , int def){
        return prefs.getInt( key , def) ;
    }

    public long getLong(String key  , long def ){
       return prefs.getLong( key , def) ;
    }
}
