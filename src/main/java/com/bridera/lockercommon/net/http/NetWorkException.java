/*
 * Checked exception pairing a message with a numeric error code, set once through the constructor.
 */
package com.bridera.lockercommon.net.http;

public class NetWorkException extends Exception {
    private static final long serialVersionUID = 1;
    private int errCode = 0;

    public int getErrCode() {
        return this.errCode;
    }

    public NetWorkException(int errCode, String msg) {
        super(msg);
        this.errCode = errCode;
    }
}
