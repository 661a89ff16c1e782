package dualsim;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Bundle;
import android.os.Parcel;
import com.qq.taf.jce.JceStruct;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import Protocol.MSecCloudAdapt.SCQueryAdaptInfo;
import Protocol.MSecCloudAdapt.SolutionData;
import Protocol.MSecCloudAdapt.SolutionInfo;
import Protocol.MSecCloudAdapt.SolutionParam;

/** init fetches the adaptation solutions from the cloud; getBundle hands out one as typed values. */
@RunWith(RobolectricTestRunner.class)
public class DualSimManagerTest {

    @Test
    public void cloudSolutionsBecomeTypedBundles() {
        final SCQueryAdaptInfo answer = new SCQueryAdaptInfo();
        answer.vecSolutionInfo = new ArrayList<SolutionInfo>();
        answer.vecSolutionInfo.add(solution(30001, "2", "a||dual_sim_cloud_string_null||b"));
        answer.vecSolutionInfo.add(solution(30003, "two", "c"));
        answer.solutionTimestamp = 5;
        final Map<String, Object> store = new HashMap<String, Object>();
        DualSimManager.init(new NetworkSender() {
            public void sendRequest(int adapterId, JceStruct req, JceStruct rsp, ResultCallback cb) {
                cb.onResult(adapterId, 0, 0, 0, adapterId == 3010 ? answer : null);
            }

            public String getVersion() {
                return "1";
            }

            public String getGuid() {
                return "guid";
            }
        }, new KeyValueStore() {
            public long getLong(String key, long defaultValue) {
                return store.containsKey(key) ? (Long) store.get(key) : defaultValue;
            }

            public String getString(String key, String defaultValue) {
                return store.containsKey(key) ? (String) store.get(key) : defaultValue;
            }

            public boolean getFlag(String key, int defaultValue) {
                return store.containsKey(key);
            }

            public boolean putString2(String key, String value) {
                store.put(key, value);
                return true;
            }

            public boolean putLong2(String key, long value) {
                store.put(key, value);
                return true;
            }
        });

        DualSimManager manager = DualSimManager.getInstance(RuntimeEnvironment.getApplication());
        Bundle bundle = manager.getBundle(30001);
        assertEquals(30001, bundle.getInt("adapter_id"));
        assertEquals(7, bundle.getInt("solution_id"));
        assertEquals(9, bundle.getInt("rule_id"));
        assertEquals(2, bundle.getInt("slots"));
        assertArrayEquals(new String[] {"a", null, "b"}, bundle.getStringArray("names"));
        assertEquals(5L, store.get("dual_time_stamp"));

        byte[] bytes = manager.getBundleBytes(30001);
        Parcel parcel = Parcel.obtain();
        parcel.unmarshall(bytes, 0, bytes.length);
        parcel.setDataPosition(0);
        Bundle applied = new Bundle();
        applied.readFromParcel(parcel);
        parcel.recycle();
        assertEquals(2, applied.getInt("slots"));

        // a value that does not parse as its type drops the whole solution
        assertNull(manager.getBundle(30003));
        assertNull(manager.getBundle(30002));
    }

    private static SolutionInfo solution(int adaptPoint, String slots, String names) {
        SolutionData data = new SolutionData();
        data.solutionKV = new HashMap<String, SolutionParam>();
        data.solutionKV.put("slots", param(1, 0, slots));
        data.solutionKV.put("names", param(2, 1, names));
        SolutionInfo info = new SolutionInfo();
        info.adaptPoint = adaptPoint;
        info.modelId = 2;
        info.solutionId = 7;
        info.newCondId = 9;
        info.value = data.toByteArray();
        return info;
    }

    private static SolutionParam param(int type, int isArray, String value) {
        SolutionParam p = new SolutionParam();
        p.valueType = type;
        p.isArray = isArray;
        p.value = value;
        return p;
    }
}
