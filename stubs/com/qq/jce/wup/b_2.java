// Stand-in for Tencent's JCE WUP library: the obfuscated UniAttribute, a set of named values, each
// kept JCE-encoded, that encodes to one JCE map.
package com.qq.jce.wup;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;

import java.util.HashMap;
import java.util.Map;

public class b_2 {

    private static final Map<String, byte[]> SAMPLE = new HashMap<>();

    static {
        SAMPLE.put("", new byte[0]);
    }

    protected HashMap<String, byte[]> values = new HashMap<>();
    protected String encoding = "UTF-8";

    /** Sets the charset that strings are encoded with. */
    public void a(String encoding) {
        this.encoding = encoding;
    }

    public <T> void a(String name, T value) {
        if (name == null || value == null) {
            throw new IllegalArgumentException("wup: null name or value");
        }
        JceOutputStream os = new JceOutputStream();
        os.setServerEncoding(encoding);
        os.write(value, 0);
        values.put(name, os.toByteArray());
    }

    /** The value stored under {@code name}, decoded as the kind of {@code proto}; null if none. */
    @SuppressWarnings("unchecked")
    public <T> T b(String name, T proto) {
        byte[] b = values.get(name);
        if (b == null) {
            return null;
        }
        JceInputStream is = new JceInputStream(b);
        is.setServerEncoding(encoding);
        return (T) is.read((Object) proto, 0, true);
    }

    public byte[] a() {
        JceOutputStream os = new JceOutputStream();
        os.setServerEncoding(encoding);
        os.write(values, 0);
        return os.toByteArray();
    }

    @SuppressWarnings("unchecked")
    public void a(byte[] buf) {
        JceInputStream is = new JceInputStream(buf);
        is.setServerEncoding(encoding);
        values = new HashMap<>((Map<String, byte[]>) is.read((Object) SAMPLE, 0, true));
    }
}
