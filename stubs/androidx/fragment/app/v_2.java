package androidx.fragment.app;

/**
 * Stand-in for an obfuscated type of the fragment library that serial.objectid.Pair takes as the
 * bound of its first element; nothing calls a member of it.
 */
public abstract class v_2 {
}
