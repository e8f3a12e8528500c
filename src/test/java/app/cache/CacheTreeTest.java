package app.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Collections;

import org.junit.Test;
import org.koin.core.Koin;
import org.koin.core.scope.Scope;

public class CacheTreeTest {
    @Test
    public void buildsTheRootScopeOfARealKoin() {
        Koin koin = new Koin();
        CacheTree tree = new CacheTree(koin);

        Scope root = tree.root.scope;
        Scope koinRoot = koin.getScopeRegistry().getRootScope();
        assertTrue(root.isRoot());
        assertEquals("_", root.getId());
        assertEquals(koinRoot.getScopeQualifier(), root.getScopeQualifier());
        assertEquals(koinRoot.getId(), root.getId());
        assertSame(koin, root.getKoin());
        assertEquals(Collections.singleton(CacheTree.ROOT_SEGMENT), tree.keys);
        assertEquals(Collections.singletonMap("_", tree.root), tree.entries);
    }
}
