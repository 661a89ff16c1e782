/*
 * Keeps the data for the latest finish page in a process-wide singleton. refresh turns a result
 * bean into a page bean and saves it, then derives a per-run log bean, merges it with the stored
 * log and saves the merged log. The getters and buildDetail read those fields, so refresh must run
 * first, because pageBean starts null. buildDetail also pulls rating settings from the update list
 * and packages everything into a FinishPageDetail.
 */
package com.solviren.master.main.ui.finishpage.manager;

import com.solviren.common.utils.misc.MemoryUtil;
import com.solviren.common.utils.system.RootCommandExecutor;
import com.solviren.kingmaster.toolbox.processwall.data.CalculateUtil;
import com.solviren.kingmaster.toolbox.processwall.data.CalculateUtil.SizeAndUnit;
import com.solviren.master.main.ui.finishpage.a.FinishPageDetail;
import com.solviren.master.main.ui.finishpage.a.MemorySizeInfo;
import com.solviren.master.main.ui.finishpage.a.PageItemList;
import com.solviren.master.main.ui.finishpage.a.RatingBean;
import com.solviren.master.main.ui.finishpage.data.FinishPageBean;
import com.solviren.master.main.ui.finishpage.data.FinishPageItemInfo;
import com.solviren.master.main.ui.finishpage.data.FinishPageLogBean;
import com.solviren.master.main.ui.page.layer.bean.ResultLayerBean;
import com.solviren.masterlib.network.updatelist.UpdateListManager;
import com.solviren.masterlib.toolbox.perimission.report.ObjectCacheStore;

import QQPIM.CommList;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class FinishPageDataManager {

    private static volatile FinishPageDataManager instance;

    private FinishPageBean pageBean;
    private FinishPageLogBean logBean;

    private FinishPageDataManager() {
    }

    /**
     * Uses double-checked locking on a volatile field, so threads see a fully built instance and
     * at most one is created.
     */
    public static FinishPageDataManager getInstance() {
        if (instance == null) {
            synchronized (FinishPageDataManager.class) {
                if (instance == null) {
                    instance = new FinishPageDataManager();
                }
            }
        }
        return instance;
    }

    /**
     * The order matters: the log bean is built from the page bean just made. The merge reads the
     * previously saved log before persistLog overwrites it.
     */
    public void refresh(ResultLayerBean resultBean) {

        pageBean = buildPageBean(resultBean);
        persistPageBean(pageBean);

        logBean = buildLogBean(pageBean);
        logBean = mergeLog(logBean);
        persistLog(logBean);
    }

    /**
     * A null result maps to the shared FinishPageBean.ERROR. Otherwise the killed app list is
     * copied into a new list, with null becoming empty, so later changes to the result bean's list
     * do not reach the page bean.
     */
    private FinishPageBean buildPageBean(ResultLayerBean resultBean) {

        FinishPageBean pageBean;
        if (resultBean == null) {
            pageBean = FinishPageBean.ERROR;
        } else {
            List apps = resultBean.getKilledAppList();
            long memorySize = resultBean.getMemoryPromoted();
            // Converts the promoted memory amount into a size-and-unit pair through CalculateUtil.
            SizeAndUnit promoted = CalculateUtil.toSizeAndUnit(memorySize);
            int type = resultBean.getKilledType();
            int scene = resultBean.getKillScenesId();

            List appCopy = new ArrayList();
            if (apps != null) {
                appCopy.addAll(apps);
            }
            pageBean = new FinishPageBean(appCopy, promoted, type, scene);
        }
        return pageBean;
    }

    private void persistPageBean(FinishPageBean pageBean) {
        ObjectCacheStore.save(pageBean, "persist_result", "persist_result_key");
    }

    private FinishPageLogBean buildLogBean(FinishPageBean pageBean) {
        SizeAndUnit promoted = pageBean.getCleanedSize();
        List apps = pageBean.getCleanedList();
        // The date is an eight-digit year, month and day string, formatted in the default time
        // zone.
        DateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
        String date = dateFormat.format(System.currentTimeMillis());
        FinishPageLogBean logBean = new FinishPageLogBean(date, promoted, apps.size());
        return logBean;
    }

    /**
     * If a log was stored earlier, the result of the stored bean's merge with the new one is
     * returned. With nothing stored, the new bean is returned unchanged.
     */
    private FinishPageLogBean mergeLog(FinishPageLogBean logBean) {
        FinishPageLogBean storedLogBean = loadStoredLog();
        if (storedLogBean != null) {
            logBean = storedLogBean.merge(logBean);
        }
        return logBean;
    }

    private void persistLog(FinishPageLogBean logBean) {
        ObjectCacheStore.save(logBean, "file_persist_log", "file_persist_result_log_key");
    }

    private FinishPageLogBean loadStoredLog() {
        Object cache = ObjectCacheStore.load("file_persist_log", "file_persist_result_log_key");
        // The cast expects whatever is cached under this key to be a FinishPageLogBean; a null
        // load stays null.
        FinishPageLogBean logBean = (FinishPageLogBean) cache;
        return logBean;
    }

    public SizeAndUnit getSizeUnit() {
        return this.pageBean.getCleanedSize();
    }

    /**
     * Reads available memory at call time rather than at refresh, so repeated calls can differ.
     */
    public SizeAndUnit getAvailableSizeUnit() {
        long availMemory = MemoryUtil.getAvailMemory();
        return CalculateUtil.toSizeAndUnit(availMemory);
    }

    public FinishPageItemInfo getStatusInfo() {
        int type = this.pageBean.getKillType();
        return buildStatus(type);
    }

    public int getCount() {
        return this.pageBean.getKillScenesId();
    }

    /**
     * RatingBean.parse returns null when list 40475 is missing or incomplete, and FinishPageDetail
     * then leaves the rating out of its text.
     */
    public FinishPageDetail buildDetail() {
        PageItemList itemList = new PageItemList(this.pageBean.getCleanedList());
        MemorySizeInfo sizeInfo = new MemorySizeInfo(getSizeUnit().toString(),
                getAvailableSizeUnit().toString());
        CommList detail = UpdateListManager.getInstance().getCommList(40475);
        RatingBean ratingBean = RatingBean.parse(detail);

        FinishPageDetail pageDetail = new FinishPageDetail();
        pageDetail.setLogBean(logBean);
        pageDetail.setItemList(itemList);
        pageDetail.setModeConfig(sizeInfo);
        pageDetail.setRating(ratingBean);
        return pageDetail;
    }

    /**
     * Reads root availability at call time from RootCommandExecutor and builds the status with the
     * value 2 in every case.
     */
    public static FinishPageItemInfo buildStatus(int type) {
        boolean rootAvailable = RootCommandExecutor.getInstance().isRootAvailable();
        return new FinishPageItemInfo(2, rootAvailable);
    }

}
