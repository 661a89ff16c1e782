package com.tencent.dualsim.cloud;

import Protocol.MSecCloudAdapt.CSQueryAdaptInfo;
import Protocol.MSecCloudAdapt.SCQueryAdaptInfo;

import android.util.Log;

import com.tencent.dualsim.core.util.DeviceUtils;
import com.tencent.dualsim.core.util.SdkInfo;

import dualsim.NetworkSender;
import dualsim.cloud.CloudDataService;
import dualsim.data.PlatformUtils;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class DualSimFetchHelper {
    public static SCQueryAdaptInfo fetchAdapterInfo() {
        // A one-element array lets the callback hand back the response. It stays null on failure
        // or timeout.
        SCQueryAdaptInfo server_ret[] = new SCQueryAdaptInfo[1];
        server_ret[0] = null;
        NetworkSender network = dualsim.DualSimManager.getInstance(null).getNetwork();
        CSQueryAdaptInfo client = buildQueryInfo();
        String guid = network.getGuid();
        Log.d("DualSimFetchHelper","fetchAdapterInfo::guid="+guid);
        if(client == null){
            return server_ret[0];
        }
        

        CountDownLatch await = new CountDownLatch(1);
        SCQueryAdaptInfo rsp_info = new SCQueryAdaptInfo();
        // The response passed here is not read afterwards; the result comes only through the
        // callback.
        network.sendRequest(3010, client, rsp_info, new AdapterInfoCallback(server_ret, await));
        try
        {
          // Blocks the calling thread for up to 20 seconds. On timeout or interrupt, the result is
          // still null.
          await.await(20L, TimeUnit.SECONDS);
        }
        catch (InterruptedException e)
        {
            e.printStackTrace();
        }
        
        return server_ret[0];
    }



    /**
     * Runs a full blocking fetch, including saving the solution and clearing the data cache on
     * success.
     */
    public static final boolean isSupported() {
      return (fetchAdapterInfo() != null);
    }
    
    private static CSQueryAdaptInfo buildQueryInfo() {
      CSQueryAdaptInfo ci = new CSQueryAdaptInfo();
      ci.manufacturer = DeviceUtils.getManufacturer();
      ci.phoneModel = DeviceUtils.getPhoneModel();
      ci.sdkVersion = SdkInfo.getVersion();
      ci.hardware = PlatformUtils.getHardwarePlatform();
      ci.rom = PlatformUtils.getSystemProperty("ro.build.fingerprint", "");
      // Sent as a fixed value on every request.
      ci.modelVer = 33001;
      ci.solutionTimestamp = CloudDataService.getDefaultTimestamp();
      Log.i("DualSimFetchHelper","rqInfo: time="+describeQuery(ci));

      return ci;
    }
    
    private static String describeQuery(CSQueryAdaptInfo cf){
      StringBuffer sb = new StringBuffer();
      
      sb.append("CSQueryAdaptInfo [");
      sb.append("manufacturer=").append(cf.manufacturer);
      sb.append(", phoneModel=").append(cf.phoneModel);
      sb.append(", sdkVersion=").append(cf.sdkVersion);
      sb.append(", hardware=").append(cf.hardware);
      sb.append(", rom=").append(cf.rom);
      sb.append(", modelVer=").append(cf.modelVer);
      sb.append(", solutionTimestamp=").append(cf.solutionTimestamp);
      sb.append("]");
      
      return sb.toString();
    }
}
