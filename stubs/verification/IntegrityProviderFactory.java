// Stands in for App Check's PlayIntegrityAppCheckProviderFactory (its getInstance() as the field
// the code reads): a marker with no behaviour.
package verification;

/**
 * Has no create method, unlike App Check's factory, which builds a Play Integrity provider.
 */
public final class IntegrityProviderFactory {
    public static final IntegrityProviderFactory instance = new IntegrityProviderFactory();

    private IntegrityProviderFactory() {
    }
}
