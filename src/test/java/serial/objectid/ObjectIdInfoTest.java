package serial.objectid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.fasterxml.jackson.annotation.ObjectIdGenerators;
import com.fasterxml.jackson.annotation.SimpleObjectIdResolver;
import com.fasterxml.jackson.databind.PropertyName;

import org.junit.Test;

public class ObjectIdInfoTest {
    @Test
    public void resolverFallsBackToTheSimpleOneAndTextNamesTheParts() {
        ObjectIdInfo info = new ObjectIdInfo(new PropertyName("id"), String.class,
                ObjectIdGenerators.IntSequenceGenerator.class, true, null);

        assertSame(SimpleObjectIdResolver.class, info.c);
        assertSame(SimpleObjectIdResolver.class, ObjectIdInfo.f.c);
        assertEquals("ObjectIdInfo: propName=id, scope=`java.lang.String`, generatorType="
                + "`com.fasterxml.jackson.annotation.ObjectIdGenerators$IntSequenceGenerator`, alwaysAsId=true", info.toString());
    }
}
