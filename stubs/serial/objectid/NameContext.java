package serial.objectid;

/**
 * Stand-in for the context (Jackson's mapper configuration) that NameTransformer's hooks receive;
 * the hooks read nothing from it.
 */
public interface NameContext {
}
