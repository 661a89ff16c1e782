package com.tencent.dualsim.cloud;

import android.os.Bundle;
import android.util.Log;

import com.tencent.dualsim.core.cloud.model.SolutionResult;

import dualsim.data.DualSimReporter;

public class DualSimManager {
    private static volatile DualSimManager instance = null;
    private CloudSolutionProvider dataProvider = null;
    
    private DualSimManager(){
       dataProvider = CloudSolutionProvider.getInstance(); 
    }
    
    /**
     * Double-checked lazy creation; the constructor also obtains the CloudSolutionProvider
     * instance.
     */
    public static DualSimManager getInstance(){
        if(instance == null){
            synchronized (DualSimManager.class) {
            if(instance == null){
                instance = new DualSimManager();
            }
            }
        }
        
        return instance;
    }
    
    /**
     * use cloud data
     */
    public byte[] fetchCloudData(Bundle data){
        // data must be non-null, because its adapter_id is read after apply.
        Log.v("DualSimManager", "use cloudsim");
        SolutionResult guaranteeRet = this.dataProvider.apply(data);
        int adapterId = data.getInt("adapter_id");
        // These two adapter ids are never reported.
        if((adapterId != 30002) && (adapterId != 30008)){
            DualSimReporter.reportFromBundle(data, guaranteeRet.resultCode, null);
        }
        // Throws ClassCastException if the result data is not a byte array.
        return (byte[])guaranteeRet.data;
    }
}
