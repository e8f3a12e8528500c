// Stands in for a Firebase measurement flag supplier (its one method as buildValue).
package config;

public interface ValueSupplier {
    Object buildValue();
}
