/*
 * A static set of registered client objects plus a media-core lookup through Spdt, which yields
 * null when no provider exists; adding the same client twice keeps a single entry.
 */
package com.yymobile.core;

import com.unionyy.mobile.spdt.Spdt;

import java.util.HashSet;
import java.util.Set;

public class ICoreManagerBase {

    public static final Set<Object> CLIENTS = new HashSet<>();

    public static void addClient(Object client) {
        CLIENTS.add(client);
    }

    public static void removeClient(Object client) {
        CLIENTS.remove(client);
    }

    public static IMediaCore getMediaCore() {
        return Spdt.ofOrNull(IMediaCore.class);
    }
}
