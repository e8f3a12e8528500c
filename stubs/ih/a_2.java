package ih;

import org.koin.core.Koin;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

/**
 * Stand-in for Koin's Scope (org.koin.core.scope.Scope) as its ScopeRegistry builds it: the scope
 * qualifier as a, the id as b, handing on to the real scope held in scope.
 */
public final class a_2 {
    public final Qualifier a;
    public final String b;
    public final Scope scope;

    public a_2(Qualifier scopeQualifier, String id, boolean isRoot, Koin koin) {
        this.a = scopeQualifier;
        this.b = id;
        this.scope = new Scope(scopeQualifier, id, isRoot, koin);
    }
}
