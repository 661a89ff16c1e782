/*
 * Background job that turns the stored purify-mode logs into two display lists and posts them to
 * the page's handler. It reads all logs and drops entries whose first package has no label, except
 * for actions 1 to 3. Each remaining entry goes into the first list, the second list, both or
 * neither, depending on its action. The cloud app list is logged and used to drop the action-10
 * entries it matches. The handler receives message 3 when there is nothing to show; otherwise it
 * receives message 1 with the first list, followed by message 2 with the second.
 */
package com.solviren.master.main.ui.page;

import android.os.Message;
import android.text.TextUtils;

import com.solviren.common.thread.ManagedThread;
import com.solviren.common.utils.pm.Logger;
import com.solviren.kingmaster.awake.cloud.CloudAppInfo;
import com.solviren.kingmaster.awake.cloud.CloudListManager;
import com.solviren.kingmaster.awake.matcher.AwakeMatcher;
import com.solviren.master.main.puremode.client.PureModeLogClient;
import com.solviren.master.main.puremode.service.log.PureModeLog;

import java.util.ArrayList;
import java.util.List;

class LoadCloudLogsThread extends ManagedThread {
  final KMLogcatPage page;

  LoadCloudLogsThread(KMLogcatPage kMLogcatPage) {
    this.page = kMLogcatPage;
  }

  @Override
  public void run() {
    List logs = PureModeLogClient.getInstance().getLogs();
    if ((logs == null) || (logs.size() == 0)) {
      // With no stored logs, only the empty message 3 is sent.
      Message.obtain(this.page.handler, 3).sendToTarget();
      return;
    }

    List cloudList = CloudListManager.getCloudList();
    Logger.debug("km_logcat_KMLogcatPage", "getCloudList |> cloudList = " + cloudList);
    if (cloudList != null) {
      for (CloudAppInfo cloudAppInfo : (List<CloudAppInfo>) cloudList) {
        if (cloudAppInfo == null) continue;
        Logger.debug("km_logcat_KMLogcatPage", "cloudList | " + cloudAppInfo.toString());
      }
    }

    List logs1 = new ArrayList();
    List logs2 = new ArrayList();
    int size = logs.size();
    int opened = 0;
    boolean isFirst = false;
    String preGroup = null;
    // Walks from the last log to the first. Inserting at index 0 keeps the first list in source
    // order, while appending leaves the second list reversed.
    for (int i = size - 1; i >= 0; i--) {
      PureModeLog log = (PureModeLog) logs.get(i);
      if (log == null) continue;
      int action = log.getAction();
      String[] pkgs = log.getPackages();
      // Actions other than 1, 2 and 3 need a non-empty label for their first package, so every
      // action-10 entry that gets past this check has at least one package. The lookup also fills
      // the page's label cache, which the adapter reads.
      if ((action != 1) && (action != 2) && (action != 3)
          && (TextUtils.isEmpty(this.page.hasItems(pkgs) ? this.page.getAppLabel(pkgs[0])
              : null)))
        continue;
      String currGroup = log.getTimeText();

      if (action == 10) {
        int count = Math.min(pkgs.length, 2);
        for (int j = 0; j < count; j++) {
          String pkg = pkgs[j];
          if (!TextUtils.isEmpty(pkg)) {
            String label = this.page.getAppLabel(pkg);
            Logger.debug("km_logcat_KMLogcatPage", "action == ACTINO_AWAKE_APP | pkgName = "
                + label);
          }
        }
      }

      switch (action) {
        case 1:
        case 2:
          logs1.add(0, log);
          break;
        case 3:
        case 4:
        case 5:
          // Of the action 3 to 5 start entries, only the first one met in this backward walk is
          // highlighted, which is the latest in the source. It also records that such an entry
          // exists.
          if ((!isFirst) && (log.isStart())) {
            opened = 1;
            isFirst = true;
            log.setHighlighted(true);
          } else {
            log.setHighlighted(false);
          }

          // Consecutive start entries of the same group appear once in the first list.
          if (log.isStart()) {
            if (!currGroup.equals(preGroup)) {
              logs1.add(0, log);
            } else {
              currGroup = preGroup;
            }
          } else {
            logs1.add(0, log);
            currGroup = preGroup;
          }

          logs2.add(log);

          preGroup = currGroup;
          break;
        case 6:
        case 9:
          logs2.add(log);
          break;
        // Actions 7 and 8 go into neither list.
        case 7:
        case 8:
          break;
        case 10:
          // Awake entries that the cloud list matches are left out.
          if (AwakeMatcher.matches(cloudList, log))
            break;
          logs2.add(log);
          break;
      }
    }
    // Without a highlighted start entry, the whole first list is discarded, including its action 1
    // and 2 entries.
    if (opened == 0) {
      logs1.clear();
    }

    if ((logs1.isEmpty()) && (logs2.isEmpty()))
      Message.obtain(this.page.handler, 3).sendToTarget();
    else {
      Message.obtain(this.page.handler, 1, logs1).sendToTarget();
      Message.obtain(this.page.handler, 2, logs2).sendToTarget();
    }
  }
}
