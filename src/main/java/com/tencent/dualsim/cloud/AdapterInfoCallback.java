package com.tencent.dualsim.cloud;

import Protocol.MSecCloudAdapt.SCQueryAdaptInfo;

import android.util.Log;

import com.qq.taf.jce.JceStruct;

import dualsim.ResultCallback;
import dualsim.cloud.CloudDataService;

import java.util.concurrent.CountDownLatch;

class AdapterInfoCallback implements ResultCallback{
    private final SCQueryAdaptInfo[] server_ret;
    private final CountDownLatch await;

    AdapterInfoCallback(SCQueryAdaptInfo[] server_ret, CountDownLatch await){
        this.server_ret = server_ret;
        this.await = await;
    }
    
    /**
     * May run on another thread. The value written to server_ret becomes visible to the waiting
     * thread through the latch countdown.
     */
    @Override
    public void onResult(int client_type_id, int result_type_id,
            int task_ret, int net_ret, JceStruct rsp_info) {
        Log.d("DualSimFetchHelper", "shark onFinish, retCode:[" + task_ret + "],dataRetcode:["
            + net_ret + "]");
        if (task_ret == 0 && rsp_info != null && rsp_info instanceof SCQueryAdaptInfo) {
        
            SCQueryAdaptInfo sc = (SCQueryAdaptInfo) rsp_info;
            Log.d("DualSimFetchHelper","onFinish() size="+(sc.vecSolutionInfo != null ? sc.vecSolutionInfo.size() : "null")+" solutionTimestamp="+sc.solutionTimestamp);
            
            // Only successful responses of the expected type are stored; any other result leaves
            // server_ret null.
            server_ret[0] = (SCQueryAdaptInfo)rsp_info;
            
            //存储新的数据
            CloudDataService.saveCloudSolution(sc);
            // Clearing after the save makes the next getDualSimData call query the newly stored
            // data.
            DualSimDataManager.getInstance().clearCache();
        }
        
        // Runs on every result, success or failure, so the waiting thread is never held for the
        // full timeout by a finished request.
        await.countDown();
    }
}
