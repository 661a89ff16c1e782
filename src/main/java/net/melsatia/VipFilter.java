/*
 * Decides whether a request may go out. It is allowed when aa.a or aa.b returns true for netFlags
 * or when no VIP list exists; otherwise reqId must be in the list.
 */
package net.melsatia;

import java.util.List;

import pelmelix.common.module.sdknetpool.sharknetwork.aa;

/**
 * 管控filter
 */
public class VipFilter {
    /**
     * vip定义
     */
    private List vipIdents;

    public boolean isAllowed(int netFlags, long reqId) {

         if (aa.a(netFlags) || aa.b(netFlags) || vipIdents == null) {
             return true;
         }

        /*不在vip定义之内*/
        if (!vipIdents.contains(reqId)) {
            return false;
        }

        return true;
    }

    @Override
    public String toString() {
        // Gives a log form of the VIP list.
        return new StringBuilder().append("mVipIdents").append("|").append(vipIdents).toString();
    }
}
