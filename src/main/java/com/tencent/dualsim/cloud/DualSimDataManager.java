package com.tencent.dualsim.cloud;

import android.os.Bundle;
import android.util.Log;
import android.util.SparseArray;

import com.tencent.dualsim.core.util.DeviceUtils;

import dualsim.data.DataQuery;
import dualsim.data.DualSimReporter;
import dualsim.data.SolutionEntity;

import java.util.concurrent.ConcurrentHashMap;

public class DualSimDataManager {
    private final String tag = "DualSimDataManager";
    
    private static DualSimDataManager instance = null;
    private boolean useCloudData = false;
    private SparseArray cloudBundles = new SparseArray();
    private ConcurrentHashMap cache = new ConcurrentHashMap();
    private volatile boolean asyncInited = true;
    
    private DualSimDataManager(){

    }
    
    /**
     * Lazy singleton, synchronized on the class.
     */
    public static synchronized DualSimDataManager getInstance(){
        if(instance == null){
            instance = new DualSimDataManager();
        }
        
        return instance;
    }
    
    public Bundle getDualSimData(int adaptPoint, boolean isForceFetch){
        Bundle b = null;
        boolean isCache = false;
        // Cloud bundles are used only when useCloudData is set; otherwise lookups go through the
        // per-id cache.
        if (!this.useCloudData || this.cloudBundles == null){
            CacheEntry ce = (CacheEntry)this.cache.get(Integer.valueOf(adaptPoint));
            // An entry with a null bundle falls through here, but the ce == null check below stops
            // it from querying again.
            if ((ce != null) && (ce.bundle != null) && (!ce.loading)){
                b = ce.bundle;
                isCache = true;
            }else if ((isForceFetch) || (this.asyncInited)){
                // only the first lookup of an id queries the data and caches the result
                if(ce == null){
                    ce = new CacheEntry();
                    SolutionEntity info = DataQuery.queryData(adaptPoint);
                    if (info != null){
                        b = new Bundle();
                        int ret = CloudBundleConverter.fillBundle(info, b);
                        // A failed parse is logged and reported with the error code, and this call
                        // returns null.
                        if (ret < 0){
                            Log.e("DualSimDataManager", String.format("cloud data parser failed aId=%d errorcode=%d", new Object[] { Integer.valueOf(adaptPoint), Integer.valueOf(ret) }));
                            DualSimReporter.reportEvent(info.adaptPoint, info.solutionId, info.newCondId, ret, null);
                            b = null;
                        }else{
                            ce.bundle = b;
                        }
                    }
                    this.cache.put(Integer.valueOf(adaptPoint), ce);
                }
            }
        }else{
            b = (Bundle)this.cloudBundles.get(adaptPoint);
            isCache = true;
        }
        
        Log.v("DualSimDataManager", "getDualSimDataById::aId=" + adaptPoint + " isCache=" + isCache + " mIsAsynInited=" + this.asyncInited + " mIsUseCloudData=" + this.useCloudData + " bundle=" + DeviceUtils.describe(b));
        
        return b;
    }

    /**
     * Returns the number of entries removed, or -1 only when the map is null.
     */
    public int clearCache() {
        int ret = -1;
        if (this.cache != null){
            ret = this.cache.size();
            this.cache.clear();
        }
        return ret;
    }
}
