/*
 * Creates the Retrofit-backed ApiService. It resolves Retrofit from the Koin scope and checks that
 * ApiService is an interface. It then checks that neither ApiService nor any interface it extends,
 * directly or indirectly, declares type parameters. Only then does it ask Retrofit to create the
 * implementation. ApiModule registers this lambda as a Singleton definition.
 */
package app.di3;

import app.media.Intrinsics;
import app.remove.network.ApiService;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import registry.Module;
import retrofit2.Retrofit;
import org.koin.core.scope.Scope;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.ArrayDeque;
import java.util.Collections;

public final class RestServerInterfaceFactory extends Lambda implements Function2 {
    public static final RestServerInterfaceFactory INSTANCE = new RestServerInterfaceFactory();

    public RestServerInterfaceFactory() {
        super(2);
    }

    @Override
    public Object invoke(Object scopeArg, Object parametersArg) {
        Scope scope = (Scope) scopeArg;
        ParametersHolder parameters = (ParametersHolder) parametersArg;
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(parameters, "it");
        Retrofit retrofit =
                (Retrofit) scope.get(
                        Reflection.getOrCreateKotlinClass(
                                Retrofit.class), null,null);
        Module apiModule = ApiModule.apiModule;

        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        // A class rather than an interface is refused before any of the hierarchy checks.
        if (!ApiService.class.isInterface()) {
            throw new IllegalArgumentException(
                    "API declarations must be interfaces.");
        }
        // A breadth-first walk over the interface hierarchy, starting at ApiService; an interface
        // reached through two parents is checked twice, which only repeats the same test.
        ArrayDeque arrayDeque = new ArrayDeque(1);
        arrayDeque.add(ApiService.class);
        while (!arrayDeque.isEmpty()) {
            Class cls = (Class) arrayDeque.removeFirst();
            if (cls.getTypeParameters().length != 0) {
                StringBuilder message = new StringBuilder(
                        "Type parameters are unsupported on ");
                message.append(cls.getName());
                // Example: if ApiService extends a generic interface Base, the message reads "Type
                // parameters are unsupported on" followed by Base's name, then "which is an
                // interface of" and ApiService's name; for ApiService itself that suffix is left
                // off.
                if (cls != ApiService.class) {
                    message.append(" which is an interface of ");
                    message.append(ApiService.class.getName());
                }
                throw new IllegalArgumentException(message.toString());
            }
            // getInterfaces returns only direct superinterfaces, so queueing them here is what
            // carries the walk down the whole hierarchy.
            Collections.addAll(arrayDeque, cls.getInterfaces());
        }

        // Retrofit's create() makes the proxy whose calls become HTTP calls (and validates eagerly
        // when so built).
        Object obj2 = retrofit.create(ApiService.class);
        Intrinsics.checkNotNullExpressionValue(obj2, "retrofit.create(RestServerInterface::class.java)");
        return (ApiService) obj2;
    }
}
