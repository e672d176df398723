package net.minecraftforge.fml.util;

import java.lang.reflect.Method;

/** Stand-in for FML's ObfuscationReflectionHelper: in this host, names stand as written. */
public class ObfuscationReflectionHelper {
    public static Method findMethod(Class<?> clazz, String methodName, Class<?>... parameterTypes) {
        try {
            Method method = clazz.getDeclaredMethod(methodName, parameterTypes);
            method.setAccessible(true);
            return method;
        } catch (NoSuchMethodException e) {
            // FML throws its own UnableToFindMethodException here instead.
            throw new IllegalStateException("Unable to find method " + methodName + " in " + clazz.getName(), e);
        }
    }
}
