/*
 * Rate limiting over an ordered set of TimeGuard objects that a subclass supplies. allExpired
 * pairs each guard with the limit at the same index and passes only when every guard has expired.
 * resetAll resets each guard. checkCondition runs a Condition with the application context, and
 * isExpired applies the same elapsed-time test to the group's own last time.
 */
package com.solviren.master.main.ui.floatwindow.throttle;

import com.solviren.common.app.KApplication;

/**
 * 序列频率保护
 */
public abstract class GuardGroup {

    public abstract long getLastTime();

    protected abstract TimeGuard[] getGuards();

    public void resetAll(){
        for (TimeGuard guard : getGuards()) {
            guard.onReset();
        }
    }

    /**
     * @return false:意味着频率太快
     */
    public final boolean allExpired(long... millis) {
        TimeGuard[] guards = getGuards();
        if(guards != null && millis != null){
            // Passing no limits gives an empty array rather than null, so it throws here whenever
            // the subclass has any guards.
            if(guards.length != millis.length){
                throw new IllegalArgumentException("millis count should be equals to which from getExclusiveList");
            }
        }else{
            // A null guard array or a null limit array counts as expired, so nothing is throttled.
            return true;
        }
        for(int i = 0; i < guards.length; i++){
            if (!guards[i].isExpired(millis[i])) {
                return false;
            }
        }
        return true;
    }

    public final boolean checkCondition(Condition condition,Object param) {
        return condition.test(KApplication.getAppContext(), param);
    }

    public boolean isExpired(long millis) {
        return System.currentTimeMillis() - getLastTime() > millis;
    }
}
