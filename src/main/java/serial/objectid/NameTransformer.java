/*
 * Declares three abstract methods, each mapping a name under a NameContext to a string, plus an
 * empty Serializable base.
 */
package serial.objectid;

import java.io.Serializable;

public abstract class NameTransformer
{
    public abstract String transformFirst(NameContext context, String name);

    public abstract String transformSecond(NameContext context, String name);

    public abstract String transformThird(NameContext context, String name);

    public static abstract class SerializableTransformer implements Serializable
    { }
}
