// Stand-in for a part of the dual-SIM adaptation SDK (Tencent; no registry serves it) that the first commit lacks, written from its callers.
package com.tencent.dualsim.util;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceStruct;

/**
 * JCE bytes of the cloud solutions.
 */
public class JceUtil {

    /** Returns null when the struct cannot be written. */
    public static byte[] encode(JceStruct struct) {
        try {
            return struct.toByteArray();
        } catch (RuntimeException e) {
            return null;
        }
    }

    /**
     * Reads data into proto, or into a new instance of it when fresh is set. Returns null for no
     * data or bytes that do not decode.
     */
    public static JceStruct decode(byte[] data, JceStruct proto, boolean fresh) {
        if (data == null || data.length == 0) {
            return null;
        }
        JceStruct struct = fresh && proto.newInit() != null ? proto.newInit() : proto;
        try {
            JceInputStream is = new JceInputStream(data);
            is.setServerEncoding("UTF-8");
            struct.readFrom(is);
            return struct;
        } catch (RuntimeException e) {
            return null;
        }
    }
}
