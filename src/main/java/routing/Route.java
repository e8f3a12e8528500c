/*
 * Runtime method annotation in which method must always be given, while path defaults to empty and
 * hasBody defaults to false.
 */
package routing;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface Route {
    String method();
    String path() default "";
    boolean hasBody() default false;
}
