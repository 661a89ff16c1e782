/*
 * Persists cloud-delivered dual-SIM solutions in the shared KeyValueStore and reads them back as
 * SolutionEntity objects. saveCloudSolution writes each SolutionInfo under a per-adapter key as
 * the Base64 of its JCE encoding, then saves the batch timestamp. getCloudData reverses this,
 * decoding the outer SolutionInfo and then the inner SolutionData held in its value. Every storage
 * call goes through DualSimManager.getInstance, so DualSimManager.init must have run or these
 * methods throw. Per-adapter report times used by DualSimReporter are also kept here.
 */
package dualsim.cloud;

import Protocol.MSecCloudAdapt.SCQueryAdaptInfo;
import Protocol.MSecCloudAdapt.SolutionData;
import Protocol.MSecCloudAdapt.SolutionInfo;
import Protocol.MSecCloudAdapt.SolutionParam;

import dualsim.DualSimManager;
import dualsim.KeyValueStore;
import dualsim.data.ParamValue;
import dualsim.data.SolutionEntity;

import com.tencent.dualsim.cloud.CloudBundleConverter;

import android.util.Log;

import com.tencent.dualsim.util.Base64Util;
import com.tencent.dualsim.util.JceUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * 管理云控存储、读取.
 */
public class CloudDataService {

    public static KeyValueStore getStorage() {
        // DualSimManager ignores the null context, but it throws a RuntimeException if init has
        // not set the sender and store.
        return DualSimManager.getInstance(null).getStorage();
    }

    /**
     * Returns null at the first failed stage: missing key, empty Base64 result, undecodable
     * SolutionInfo, undecodable SolutionData, or no solutionKV map.
     */
    public static SolutionEntity getCloudData(int adapterId) {

        Log.d("DualSimService", "getCloudDataEntity()|adapterId=" + adapterId + "|begintime=" + System
                .currentTimeMillis());
        // The key is the prefix plus the adapter ID, so adapterId 7 reads "dual_sim_key_aid7", the
        // same key setCloudData writes for adaptPoint 7.
        String data = getStorage().getString("dual_sim_key_aid" + adapterId, null);
        if (data == null) {
            return null;
        }
        byte[] buffer = Base64Util.decode(data, 0);
        if (buffer == null || buffer.length == 0) {
            return null;
        }
        SolutionInfo info = (SolutionInfo) JceUtil.decode(buffer, new SolutionInfo(),
                false);
        if (info == null) {
            return null;
        }
        // info.value holds a second JCE-encoded struct, so decoding takes two levels.
        SolutionData solutionData = (SolutionData) JceUtil.decode(info.value, new SolutionData(),
                false);
        if (solutionData == null) {
            return null;
        }
        if (solutionData.solutionKV != null) {
            Map param = new HashMap();
            Set<String> keys = solutionData.solutionKV.keySet();
            Log.d("DualSimService", "aid=" + info.adaptPoint + "|mid=" + info.modelId + "|solutionid=" + info.solutionId +
                    "|newcondid=" + info.newCondId + "|begin________________");
            for (String key : keys) {
                SolutionParam sp = (SolutionParam) solutionData.solutionKV.get(key);
                // Each SolutionParam becomes a ParamValue whose type ID combines valueType with
                // whether isArray is nonzero; the value string is kept as it is.
                param.put(key,
                        new ParamValue(CloudBundleConverter.getDataTypeId(sp.valueType, sp.isArray != 0), sp.value));
                Log.d("DualSimService", "key=" + key + " SolutionParam:" + sp.valueType + "|" + sp.isArray + "|" + sp.value);
            }
            SolutionEntity entity = new SolutionEntity(info.adaptPoint, info.modelId, info.solutionId, info.newCondId,
                    param);
            Log.d("DualSimService", "getCloudDataEntity() step2 convertdata_completed|time=" + System.currentTimeMillis());
            return entity;
        }
        return null;
    }

    /**
     * Null input and failed encodes write nothing. A later solution with the same adaptPoint
     * overwrites the earlier one.
     */
    public static void setCloudData(SolutionInfo solution) {
        if (solution != null) {
            Log.v("DualSimService", "setCloudDataEntity::adaptPoint=" + solution.adaptPoint + " solutionId=" + solution.solutionId + " newCondId=" + solution.newCondId);
            byte[] buffer = JceUtil.encode(solution);
            if (buffer != null) {
                String data = Base64Util.encode(buffer, 0);
                getStorage().putString2("dual_sim_key_aid" + solution.adaptPoint, data);
            }
        }
    }

    /**
     * Only logs, so existing keys stay in the store and adapters missing from a new batch keep
     * their old data.
     */
    public static void clearStorage() {

        Log.v("DualSimService", "clearSp");
    }

    public static void saveCloudSolution(SCQueryAdaptInfo solutions) {
        // A null batch or list writes nothing, the timestamp included.
        if (solutions == null || solutions.vecSolutionInfo == null) {
            return;
        }
        Log.v("DualSimService", "saveCloudSolution::adapter=" + solutions.vecSolutionInfo.size());
        clearStorage();
        for (SolutionInfo solution : solutions.vecSolutionInfo) {
            setCloudData(solution);
        }
        saveTimestamp(solutions.solutionTimestamp);
    }

    public static SolutionEntity loadCloudData(int adapterId) {

        return getCloudData(adapterId);
    }

    public static void saveTimestamp(int timestamp) {

        // The int timestamp is widened to long for storage.
        getStorage().putLong2("dual_time_stamp", timestamp);
    }

    public static int getDefaultTimestamp() {

        // Constant 0; DualSimReporter compares stored report times against it.
        return 0;
    }

    public static void saveReportTime(int adapterId, long time) {

        getStorage().putLong2("dual_apaterid_reporttime" + adapterId, time);
    }

    public static long getReportTime(int adapterId) {

        // Returns 0 for an adapter that has never been reported.
        return getStorage().getLong("dual_apaterid_reporttime" + adapterId, 0L);
    }
}
