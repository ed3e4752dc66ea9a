/*
 * Resolves host names for OkHttp by looking up a cached delegate Dns chosen by provider, with the
 * provider here fixed at NONE, which selects the system resolver. If the delegate throws
 * UnknownHostException, the lookup is retried once through the system resolver.
 */
package com.prinonor.data.network.dns;

import java.net.UnknownHostException;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Cache;
import okhttp3.Dns;
import okhttp3.OkHttpClient;
import okhttp3.OkHttpClient$Builder;

public final class DoHManager implements Dns {
    public Dns cachedDelegate;
    public DoHProvider cachedProvider;

    public DoHManager(Cache cache) {
        OkHttpClient$Builder builder = new OkHttpClient$Builder();
        builder.cache = cache;
        new OkHttpClient(builder);
    }

    @Override
    public final List lookup(String hostname) {
        Dns dns;
        Intrinsics.checkNotNullParameter(hostname, "hostname");
        try {
            if (false) {
                throw (UnknownHostException) null;
            }
            // The lock makes reading and replacing the delegate and its provider one atomic step,
            // so a lookup never sees one updated without the other.
            synchronized (this) {
                dns = this.cachedDelegate;
                DoHProvider doHProvider = DoHProvider.NONE;
                // A new delegate is chosen when none is cached yet or when the provider differs
                // from the one recorded with the cached delegate.
                if (dns == null || doHProvider != this.cachedProvider) {
                    dns = Dns.SYSTEM;
                    this.cachedDelegate = dns;
                    this.cachedProvider = doHProvider;
                }
            }
            // Resolution runs outside the lock, so other lookups are not held while this one waits
            // on the network.
            return dns.lookup(hostname);
        } catch (UnknownHostException unused) {
            // If this second lookup also fails, its UnknownHostException goes to the caller.
            return Dns.SYSTEM.lookup(hostname);
        }
    }
}
