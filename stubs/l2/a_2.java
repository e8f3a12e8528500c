// An unidentified obfuscated type, only the type of ViewFlagsAccessor.interpolatorCache.
package l2;

public final class a_2 {
}
