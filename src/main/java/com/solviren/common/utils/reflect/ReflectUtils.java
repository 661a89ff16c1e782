package com.solviren.common.utils.reflect;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Reads hidden fields and calls hidden methods by name.
 */
public final class ReflectUtils {
    private ReflectUtils() {
    }

    private static Field findField(Class cls, String name) throws NoSuchFieldException {
        for (Class c = cls; c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f;
            } catch (NoSuchFieldException e) {
            }
        }
        throw new NoSuchFieldException(name);
    }

    /** The field of the object (null target: the static field). */
    public static Object getFieldValue(Class cls, String name, Object target) throws Exception {
        return findField(cls, name).get(target);
    }

    public static Object getFieldValue(String className, String name, Object target) throws Exception {
        return getFieldValue(Class.forName(className), name, target);
    }

    public static Object getStaticField(Class cls, String name) throws Exception {
        return getFieldValue(cls, name, null);
    }

    public static Object getStaticField(String className, String name) throws Exception {
        return getFieldValue(Class.forName(className), name, null);
    }

    private static Method findMethod(Class cls, String name, Class[] types) throws NoSuchMethodException {
        for (Class c = cls; c != null; c = c.getSuperclass()) {
            try {
                Method m = c.getDeclaredMethod(name, types);
                m.setAccessible(true);
                return m;
            } catch (NoSuchMethodException e) {
            }
        }
        throw new NoSuchMethodException(name);
    }

    public static Object invokeMethod(Class cls, String name, Class[] types, Object target, Object[] args) throws Exception {
        return findMethod(cls, name, types).invoke(target, args);
    }

    /**
     * Calls the first of the candidate signatures that the class has, with the arguments of the
     * same index.
     */
    public static Object invokeMethodCandidates(Class cls, String name, Class[][] types, Object target, Object[][] args) throws Exception {
        for (int i = 0; i < types.length; i++) {
            Method m;
            try {
                m = findMethod(cls, name, types[i]);
            } catch (NoSuchMethodException e) {
                continue;
            }
            return m.invoke(target, args[i]);
        }
        throw new NoSuchMethodException(name);
    }

    public static Object invokeMethodWithFallbacks(Class cls, String name, Class[][] types, Object target, Object[][] args) throws Exception {
        return invokeMethodCandidates(cls, name, types, target, args);
    }
}
