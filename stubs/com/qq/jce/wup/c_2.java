// Stand-in for Tencent's JCE WUP library: the obfuscated UniPacket, a UniAttribute (b_2) framed
// with its total length as a 4-byte big-endian prefix.
package com.qq.jce.wup;

import java.nio.ByteBuffer;

public class c_2 extends b_2 {

    @Override
    public byte[] a() {
        byte[] body = super.a();
        return ByteBuffer.allocate(4 + body.length).putInt(4 + body.length).put(body).array();
    }

    @Override
    public void a(byte[] buf) {
        if (buf.length < 4 || ByteBuffer.wrap(buf).getInt() != buf.length) {
            throw new IllegalArgumentException("wup: bad packet length");
        }
        byte[] body = new byte[buf.length - 4];
        System.arraycopy(buf, 4, body, 0, body.length);
        super.a(body);
    }
}
