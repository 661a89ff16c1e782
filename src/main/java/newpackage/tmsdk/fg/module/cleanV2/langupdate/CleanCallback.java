package newpackage.tmsdk.fg.module.cleanV2.langupdate;

/**
 * Outcome of a clean flow. Callers in this package pass -1 to onFailed and 0 to onFinished.
 */
public interface CleanCallback {
    /**
     * 清理失败回调
     * @param status 结果
     */
    void onFailed(int status);
    
    /**
     * 清理结束回调
     * @param result 结果
     */
    void onFinished(int result);
}
