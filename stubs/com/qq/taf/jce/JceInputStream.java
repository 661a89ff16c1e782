// Stand-in for Tencent's JCE (TAF) library, com.qq.taf.jce.JceInputStream: reads back what
// JceOutputStream wrote. Each read looks for its tag from the current position, skipping fields of
// lower tags; an absent optional field gives the passed default (or null for objects), an absent
// required one throws.
package com.qq.taf.jce;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JceInputStream {

    private final ByteBuffer bb;
    private String encoding = "UTF-8";
    private int type;

    public JceInputStream(byte[] data) {
        this(data, 0);
    }

    public JceInputStream(byte[] data, int pos) {
        bb = ByteBuffer.wrap(data);
        bb.position(pos);
    }

    /** Reads from the same bytes and position as {@code shared} (for the obfuscated stream copies). */
    protected JceInputStream(JceInputStream shared) {
        bb = shared.bb;
        encoding = shared.encoding;
    }

    public int setServerEncoding(String encoding) {
        this.encoding = encoding;
        return 0;
    }

    private int readHead() {
        int b = bb.get() & 0xFF;
        type = b & 0x0F;
        int tag = b >> 4;
        return tag == 15 ? bb.get() & 0xFF : tag;
    }

    /** Moves past the head of field {@code tag} and returns true, or stays put and returns false. */
    private boolean skipToTag(int tag) {
        while (bb.hasRemaining()) {
            int start = bb.position();
            int t = readHead();
            if (type == JceOutputStream.STRUCT_END || t > tag) {
                bb.position(start);
                return false;
            }
            if (t == tag) {
                return true;
            }
            skipField(type);
        }
        return false;
    }

    private boolean find(int tag, boolean required) {
        if (skipToTag(tag)) {
            return true;
        }
        if (required) {
            throw new IllegalStateException("jce: required tag " + tag + " not found");
        }
        return false;
    }

    private void skipField(int t) {
        switch (t) {
            case JceOutputStream.BYTE: skip(1); break;
            case JceOutputStream.SHORT: skip(2); break;
            case JceOutputStream.INT: case JceOutputStream.FLOAT: skip(4); break;
            case JceOutputStream.LONG: case JceOutputStream.DOUBLE: skip(8); break;
            case JceOutputStream.STRING1: skip(bb.get() & 0xFF); break;
            case JceOutputStream.STRING4: skip(bb.getInt()); break;
            case JceOutputStream.MAP: case JceOutputStream.LIST: {
                int n = read(0, 0, true) * (t == JceOutputStream.MAP ? 2 : 1);
                for (int i = 0; i < n; i++) {
                    readHead();
                    skipField(type);
                }
                break;
            }
            case JceOutputStream.SIMPLE_LIST:
                readHead();
                skip(read(0, 0, true));
                break;
            case JceOutputStream.STRUCT_BEGIN: skipToStructEnd(); break;
            case JceOutputStream.STRUCT_END: case JceOutputStream.ZERO: break;
            default: throw new IllegalStateException("jce: bad type " + t);
        }
    }

    private void skip(int n) {
        bb.position(bb.position() + n);
    }

    private void skipToStructEnd() {
        while (true) {
            readHead();
            if (type == JceOutputStream.STRUCT_END) {
                return;
            }
            skipField(type);
        }
    }

    private long number(int tag) {
        switch (type) {
            case JceOutputStream.ZERO: return 0;
            case JceOutputStream.BYTE: return bb.get();
            case JceOutputStream.SHORT: return bb.getShort();
            case JceOutputStream.INT: return bb.getInt();
            case JceOutputStream.LONG: return bb.getLong();
            default: throw new IllegalStateException("jce: tag " + tag + " is not a number (type " + type + ")");
        }
    }

    public boolean read(boolean b, int tag, boolean required) {
        return find(tag, required) ? number(tag) != 0 : b;
    }

    public byte read(byte b, int tag, boolean required) {
        return find(tag, required) ? (byte) number(tag) : b;
    }

    public short read(short n, int tag, boolean required) {
        return find(tag, required) ? (short) number(tag) : n;
    }

    public int read(int n, int tag, boolean required) {
        return find(tag, required) ? (int) number(tag) : n;
    }

    public long read(long n, int tag, boolean required) {
        return find(tag, required) ? number(tag) : n;
    }

    public float read(float f, int tag, boolean required) {
        return find(tag, required) ? (float) floating(tag) : f;
    }

    public double read(double d, int tag, boolean required) {
        return find(tag, required) ? floating(tag) : d;
    }

    private double floating(int tag) {
        if (type == JceOutputStream.FLOAT) {
            return bb.getFloat();
        }
        if (type == JceOutputStream.DOUBLE) {
            return bb.getDouble();
        }
        return number(tag);
    }

    public String readString(int tag, boolean required) {
        if (!find(tag, required)) {
            return null;
        }
        int len;
        if (type == JceOutputStream.STRING1) {
            len = bb.get() & 0xFF;
        } else if (type == JceOutputStream.STRING4) {
            len = bb.getInt();
        } else {
            throw new IllegalStateException("jce: tag " + tag + " is not a string (type " + type + ")");
        }
        byte[] b = new byte[len];
        bb.get(b);
        try {
            return new String(b, encoding);
        } catch (java.io.UnsupportedEncodingException e) {
            return new String(b);
        }
    }

    public String read(String s, int tag, boolean required) {
        String r = readString(tag, required);
        return r == null ? s : r;
    }

    public byte[] read(byte[] b, int tag, boolean required) {
        if (!find(tag, required)) {
            return b;
        }
        if (type != JceOutputStream.SIMPLE_LIST) {
            throw new IllegalStateException("jce: tag " + tag + " is not a byte list (type " + type + ")");
        }
        readHead();
        byte[] r = new byte[read(0, 0, true)];
        bb.get(r);
        return r;
    }

    public JceStruct read(JceStruct proto, int tag, boolean required) {
        if (!find(tag, required)) {
            return null;
        }
        if (type != JceOutputStream.STRUCT_BEGIN) {
            throw new IllegalStateException("jce: tag " + tag + " is not a struct (type " + type + ")");
        }
        JceStruct s = proto.newInit();
        if (s == null) {
            try {
                java.lang.reflect.Constructor<? extends JceStruct> c = proto.getClass().getDeclaredConstructor();
                c.setAccessible(true);
                s = c.newInstance();
            } catch (Exception e) {
                throw new IllegalStateException("jce: can't make " + proto.getClass().getName(), e);
            }
        }
        s.readFrom(this);
        skipToStructEnd();
        return s;
    }

    /** Reads a value of the same kind as {@code proto}; a list or map proto holds one sample element. */
    public Object read(Object proto, int tag, boolean required) {
        if (proto instanceof JceStruct) {
            return read((JceStruct) proto, tag, required);
        } else if (proto instanceof String) {
            return readString(tag, required);
        } else if (proto instanceof byte[]) {
            return read((byte[]) null, tag, required);
        } else if (proto instanceof Map) {
            return readMap((Map) proto, tag, required);
        } else if (proto instanceof List) {
            return readList((List) proto, tag, required);
        } else if (proto instanceof Boolean) {
            return read(((Boolean) proto).booleanValue(), tag, required);
        } else if (proto instanceof Byte) {
            return read(((Byte) proto).byteValue(), tag, required);
        } else if (proto instanceof Short) {
            return read(((Short) proto).shortValue(), tag, required);
        } else if (proto instanceof Integer) {
            return read(((Integer) proto).intValue(), tag, required);
        } else if (proto instanceof Long) {
            return read(((Long) proto).longValue(), tag, required);
        } else if (proto instanceof Float) {
            return read(((Float) proto).floatValue(), tag, required);
        } else if (proto instanceof Double) {
            return read(((Double) proto).doubleValue(), tag, required);
        }
        throw new IllegalArgumentException("jce can't read " + (proto == null ? "null" : proto.getClass().getName()));
    }

    private Map readMap(Map proto, int tag, boolean required) {
        if (!find(tag, required)) {
            return null;
        }
        if (type != JceOutputStream.MAP) {
            throw new IllegalStateException("jce: tag " + tag + " is not a map (type " + type + ")");
        }
        int n = read(0, 0, true);
        Map r = new HashMap();
        if (proto.isEmpty()) {
            for (int i = 0; i < 2 * n; i++) {
                readHead();
                skipField(type);
            }
            return r;
        }
        Map.Entry sample = (Map.Entry) proto.entrySet().iterator().next();
        for (int i = 0; i < n; i++) {
            Object k = read(sample.getKey(), 0, true);
            r.put(k, read(sample.getValue(), 1, true));
        }
        return r;
    }

    private List readList(List proto, int tag, boolean required) {
        if (!find(tag, required)) {
            return null;
        }
        if (type != JceOutputStream.LIST) {
            throw new IllegalStateException("jce: tag " + tag + " is not a list (type " + type + ")");
        }
        int n = read(0, 0, true);
        ArrayList r = new ArrayList(Math.max(0, Math.min(n, 1024)));
        for (int i = 0; i < n; i++) {
            if (proto.isEmpty()) {
                readHead();
                skipField(type);
            } else {
                r.add(read(proto.get(0), 0, true));
            }
        }
        return r;
    }
}
