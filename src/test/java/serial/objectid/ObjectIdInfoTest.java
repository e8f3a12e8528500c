/*
 * Checks the resolver type an ObjectIdInfo reports: the EMPTY constant gives
 * SimpleObjectIdResolver, and an instance built with a resolver class keeps exactly that class.
 */
package serial.objectid;

import static org.junit.Assert.assertSame;

import com.fasterxml.jackson.annotation.ObjectIdGenerators;
import com.fasterxml.jackson.annotation.ObjectIdResolver;
import com.fasterxml.jackson.annotation.SimpleObjectIdResolver;
import com.fasterxml.jackson.databind.PropertyName;

import org.junit.Test;

public class ObjectIdInfoTest {
    /** The resolver falls back to the simple one only when none is given. */
    @Test
    public void resolverFallsBackToTheSimpleOneOnlyWhenNoneIsGiven() {
        // The bare interface is passed as the resolver class, so assertSame shows it is kept as
        // given.
        ObjectIdInfo given = new ObjectIdInfo(new PropertyName("id"), String.class,
                ObjectIdGenerators.IntSequenceGenerator.class, true, ObjectIdResolver.class);

        assertSame(SimpleObjectIdResolver.class, ObjectIdInfo.EMPTY.resolverType);
        assertSame(ObjectIdResolver.class, given.resolverType);
    }
}
