/*
 * Finds running processes whose package is in ProcessWallManager's filter map, then sums their PSS
 * memory or counts distinct packages. The pid-to-package map is built on the first call to either
 * public method and reused afterwards, since both check only for null. Matches come from the
 * running app process list or, if that list is empty, from ProcessUtils.getProcesses. On SDK 21
 * and up, a final pass through ProcessUtils.collectProcesses runs when neither matched anything.
 */
package com.solviren.kingmaster.toolbox.processwall.data;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Debug;
import android.text.TextUtils;

import com.solviren.common.app.KApplication;
import com.solviren.common.utils.system.ProcessUtils;
import com.solviren.common.utils.system.ProcessUtils.ProcessInfo;
import com.solviren.common.utils.system.SystemVersion;
import com.solviren.kingmaster.toolbox.processwall.ProcessWallManager;
import com.solviren.kingmaster.toolbox.processwall.ProcessWallUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressLint({ "UseSparseArrays" })
public class RunningProcessMonitor
{
  // Null until the first refresh; nothing here resets it, so later calls see the same snapshot.
  private Map pidToPackage = null;
  // Package-visible and loaded only when null, so a caller may set it beforehand. Only its keys
  // and whether a value is non-null are checked.
  Map packageFilter = null;
  
  private void refreshProcessMap()
  {
    boolean found = false;
    String[] packnames = null;
    this.pidToPackage = new HashMap();
    if (packageFilter == null) {
      packageFilter = ProcessWallManager.getInstance().getFilterMap();
    }
    List processList = ProcessWallUtils.getRunningAppProcesses(KApplication.getInstance());
    if (!processList.isEmpty()){
        for (ActivityManager.RunningAppProcessInfo rapi : (List<ActivityManager.RunningAppProcessInfo>) processList)
          if (rapi.pkgList != null)
            for (String packageName : rapi.pkgList)
              if (!TextUtils.isEmpty(packageName) && packageFilter.get(packageName) != null)
              {
                this.pidToPackage.put(Integer.valueOf(rapi.pid), packageName);
                found = true;
              }
          }
    else {
        for (ProcessInfo processInfo : (List<ProcessInfo>) ProcessUtils.getProcesses(null, true)) {
            // 10000 is the first Android application UID, so system processes are skipped. The
            // name is cut at ':' so that "pkg:remote" matches "pkg".
            if (!TextUtils.isEmpty(processInfo.name) && processInfo.uid >= 10000) {
                packnames = processInfo.name.split(":");
                String realName = packnames[0];
                for (Map.Entry entry : (Set<Map.Entry>) packageFilter.entrySet()) {
                    String packagename = (String) entry.getKey();
                    Integer filterProcess = (Integer) entry.getValue();
                    if (TextUtils.equals(realName, packagename) && filterProcess != null) {
                        pidToPackage.put(Integer.valueOf(processInfo.pid), packagename);
                        found = true;
                    }
                }
            }
        }
    }

    // This last pass ignores null filter values and does not set found.
    if (!found) {
        if (SystemVersion.getSdkInt() >= 21) {
            List psi = new ArrayList();
            ProcessUtils.collectProcesses(KApplication.getInstance(), psi);

            for (ProcessInfo pi : (List<ProcessInfo>) psi) {
                for (Map.Entry entry : (Set<Map.Entry>) packageFilter.entrySet()) {
                    String packagename = (String) entry.getKey();
                    if (TextUtils.equals(pi.pkg, packagename)) {
                        pidToPackage.put(pi.pid, pi.pkg);
                    }
                }
            }
        }
    }
  }
  
  public long getTotalMemory()
  {
    long totalMemory = 0L;
    ActivityManager am = (ActivityManager)KApplication.getInstance().getSystemService(Context.ACTIVITY_SERVICE);
    List listPid = new ArrayList();
    
    if( pidToPackage == null )
    {
        refreshProcessMap();
    }
    
    for( Integer pid : (Set<Integer>) pidToPackage.keySet() )
    {
        listPid.add( pid );
    }
    
    int size = listPid.size();
    if( size > 0 )
    {
        int[] intpid = new int[size];
        for( int i = 0; i < size; i++ )
        {
            intpid[i] = (Integer)listPid.get( i );
        }
        
        // One MemoryInfo comes back per pid, in order. getTotalPss is in kilobytes, so the total
        // is in KB.
        Debug.MemoryInfo[] memoryInfo = am.getProcessMemoryInfo( intpid );
        if( memoryInfo != null )
        {
            totalMemory = 0L;
            for( int i = 0; i < memoryInfo.length; i++ )
            {
                totalMemory += memoryInfo[i].getTotalPss();
            }
        }
    }
    
    // Returns 0 when no filtered process was found.
    return totalMemory;
  }
  
  public int getRunningAppCount()
  {
    Set filter = new HashSet();
    if (this.pidToPackage == null) {
      refreshProcessMap();
    }
    for (String pkg : (Collection<String>) this.pidToPackage.values()){
        filter.add(pkg);
    }
    // Counts packages, not pids: pids 100 and 101 both mapped to the same package count as 1.
    return filter.size();
  }
}
