// Stand-in for Tencent's JCE (TAF) library, com.qq.taf.jce.JceOutputStream: writes each value as
// a head (tag and type) and its body; numbers take the fewest bytes that hold them.
package com.qq.taf.jce;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;
import java.util.Collection;
import java.util.Map;

public class JceOutputStream {

    static final int BYTE = 0, SHORT = 1, INT = 2, LONG = 3, FLOAT = 4, DOUBLE = 5, STRING1 = 6,
            STRING4 = 7, MAP = 8, LIST = 9, STRUCT_BEGIN = 10, STRUCT_END = 11, ZERO = 12,
            SIMPLE_LIST = 13;

    private final ByteArrayOutputStream buf;
    private String encoding = "UTF-8";

    public JceOutputStream() {
        buf = new ByteArrayOutputStream(128);
    }

    /** Writes into the same bytes as {@code shared} (for the obfuscated stream copies). */
    protected JceOutputStream(JceOutputStream shared) {
        buf = shared.buf;
        encoding = shared.encoding;
    }

    public int setServerEncoding(String encoding) {
        this.encoding = encoding;
        return 0;
    }

    public byte[] toByteArray() {
        return buf.toByteArray();
    }

    void writeHead(int type, int tag) {
        if (tag < 15) {
            buf.write((tag << 4) | type);
        } else if (tag < 256) {
            buf.write(0xF0 | type);
            buf.write(tag);
        } else {
            throw new IllegalArgumentException("jce tag too large: " + tag);
        }
    }

    private void raw(long v, int bytes) {
        for (int i = bytes - 1; i >= 0; i--) {
            buf.write((int) (v >>> (i * 8)) & 0xFF);
        }
    }

    public void write(boolean b, int tag) {
        write((byte) (b ? 1 : 0), tag);
    }

    public void write(byte b, int tag) {
        if (b == 0) {
            writeHead(ZERO, tag);
        } else {
            writeHead(BYTE, tag);
            buf.write(b);
        }
    }

    public void write(short n, int tag) {
        if (n >= Byte.MIN_VALUE && n <= Byte.MAX_VALUE) {
            write((byte) n, tag);
        } else {
            writeHead(SHORT, tag);
            raw(n, 2);
        }
    }

    public void write(int n, int tag) {
        if (n >= Short.MIN_VALUE && n <= Short.MAX_VALUE) {
            write((short) n, tag);
        } else {
            writeHead(INT, tag);
            raw(n, 4);
        }
    }

    public void write(long n, int tag) {
        if (n >= Integer.MIN_VALUE && n <= Integer.MAX_VALUE) {
            write((int) n, tag);
        } else {
            writeHead(LONG, tag);
            raw(n, 8);
        }
    }

    public void write(float f, int tag) {
        writeHead(FLOAT, tag);
        raw(Float.floatToIntBits(f), 4);
    }

    public void write(double d, int tag) {
        writeHead(DOUBLE, tag);
        raw(Double.doubleToLongBits(d), 8);
    }

    public void write(String s, int tag) {
        byte[] b;
        try {
            b = s.getBytes(encoding);
        } catch (UnsupportedEncodingException e) {
            b = s.getBytes();
        }
        if (b.length > 255) {
            writeHead(STRING4, tag);
            raw(b.length, 4);
        } else {
            writeHead(STRING1, tag);
            buf.write(b.length);
        }
        buf.write(b, 0, b.length);
    }

    public void write(byte[] b, int tag) {
        writeHead(SIMPLE_LIST, tag);
        writeHead(BYTE, 0);
        write(b.length, 0);
        buf.write(b, 0, b.length);
    }

    public void write(Map m, int tag) {
        writeHead(MAP, tag);
        write(m == null ? 0 : m.size(), 0);
        if (m != null) {
            for (Object o : m.entrySet()) {
                Map.Entry en = (Map.Entry) o;
                write(en.getKey(), 0);
                write(en.getValue(), 1);
            }
        }
    }

    public void write(Collection c, int tag) {
        writeHead(LIST, tag);
        write(c == null ? 0 : c.size(), 0);
        if (c != null) {
            for (Object o : c) {
                write(o, 0);
            }
        }
    }

    public void write(Object[] a, int tag) {
        writeHead(LIST, tag);
        write(a.length, 0);
        for (Object o : a) {
            write(o, 0);
        }
    }

    public void write(JceStruct s, int tag) {
        writeHead(STRUCT_BEGIN, tag);
        s.writeTo(this);
        writeHead(STRUCT_END, 0);
    }

    public void write(Object o, int tag) {
        if (o instanceof Byte) {
            write(((Byte) o).byteValue(), tag);
        } else if (o instanceof Boolean) {
            write(((Boolean) o).booleanValue(), tag);
        } else if (o instanceof Short) {
            write(((Short) o).shortValue(), tag);
        } else if (o instanceof Integer) {
            write(((Integer) o).intValue(), tag);
        } else if (o instanceof Long) {
            write(((Long) o).longValue(), tag);
        } else if (o instanceof Float) {
            write(((Float) o).floatValue(), tag);
        } else if (o instanceof Double) {
            write(((Double) o).doubleValue(), tag);
        } else if (o instanceof String) {
            write((String) o, tag);
        } else if (o instanceof Map) {
            write((Map) o, tag);
        } else if (o instanceof Collection) {
            write((Collection) o, tag);
        } else if (o instanceof JceStruct) {
            write((JceStruct) o, tag);
        } else if (o instanceof byte[]) {
            write((byte[]) o, tag);
        } else if (o instanceof Object[]) {
            write((Object[]) o, tag);
        } else {
            throw new IllegalArgumentException("jce can't write " + (o == null ? "null" : o.getClass().getName()));
        }
    }
}
