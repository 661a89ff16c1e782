/*
 * Looks up the cached solution for an adapter ID through CloudDataService and logs its IDs and
 * parameters. The entity is returned unchanged, and null is returned when nothing is cached.
 */
package dualsim.data;

import android.util.Log;

import dualsim.cloud.CloudDataService;

import java.util.Set;

/**
 * 根据adapter_id获取本地缓存数据.
 */
public final class DataQuery {
    public static SolutionEntity queryData(int adapter) {

        SolutionEntity data = CloudDataService.loadCloudData(adapter);

        if (data != null) {
            StringBuilder sb = new StringBuilder();
            sb.append(String.format("queryData::aid=%d modelid=%d", data.adaptPoint, data.modelId));
            if (data.params != null) {

                Set<String> keys = data.params.keySet();

                for (String key : keys) {
                    // Entries are appended with no separator between them. ParamValue defines no
                    // toString, so each value prints through the default Object form.
                    sb.append("key=" + key + " value=" + data.params.get(key));
                }
            }
            Log.d("DualSimDataQuery", sb.toString());
        } else {
            Log.d("DualSimDataQuery", "queryData::aid=" + adapter + " result = null");
        }
        return data;
    }
}
