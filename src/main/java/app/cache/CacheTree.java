/*
 * Builds a registry of ih.a_2 nodes, made of a concurrent String-keyed map and a HashSet of Koin
 * qualifiers, and seeds both with a root node built from the "_" qualifier and the given Koin
 * instance.
 */
package app.cache;

import org.koin.core.qualifier.StringQualifier;

import java.util.HashSet;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class CacheTree {

    public static final CacheTree INSTANCE = null;

    public static final StringQualifier ROOT_SEGMENT = new StringQualifier("_");

    public final org.koin.core.Koin config;

    public final HashSet<org.koin.core.qualifier.Qualifier> keys;

    public final Map<String, ih.a_2> entries;

    public final ih.a_2 root;

    public CacheTree(org.koin.core.Koin config) {
        this.config = config;
        this.keys = new HashSet<>();
        this.entries = new ConcurrentHashMap<>();
        this.root = new ih.a_2(ROOT_SEGMENT, "_", true, config);
        // Both collections are seeded here, so neither is empty once the constructor returns.
        this.keys.add(this.root.a);
        this.entries.put(this.root.b, this.root);
    }
}
