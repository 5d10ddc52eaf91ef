/*
 * Resolves one implementation per interface through java.util.ServiceLoader, searching the type's
 * own class loader, and caches it for the rest of the process.
 */
package com.unionyy.mobile.spdt;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.ServiceLoader;

public final class Spdt {

    private static final Map<Class<?>, Object> INSTANCES = new HashMap<>();

    public static <T> T of(Class<T> type) {
        return Objects.requireNonNull(ofOrNull(type), type.getName());
    }

    /**
     * Synchronized, so each type is searched once; a type with no provider is cached as null,
     * later calls return null without searching again, and of() then throws NullPointerException
     * carrying the type name.
     */
    public static synchronized <T> T ofOrNull(Class<T> type) {
        if (!INSTANCES.containsKey(type)) {
            Iterator<T> found = ServiceLoader.load(type, type.getClassLoader()).iterator();
            INSTANCES.put(type, found.hasNext() ? found.next() : null);
        }
        return type.cast(INSTANCES.get(type));
    }
}
