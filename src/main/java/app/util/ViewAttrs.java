/*
 * Shared singleton that supplies an int config value, plus two constant arrays of framework
 * attribute ids for name, id and tag lookups.
 */
package app.util;

import flags.ConfigReader;

import config.ConfigKey;
import config.ConfigRegistry;
import config.ValueSupplier;

public final class ViewAttrs implements ValueSupplier {

    public static final ViewAttrs INSTANCE = new ViewAttrs();

    public static final int[] ATTRS_NAME_ID_TAG = new int[]{android.R.attr.name, android.R.attr.id, android.R.attr.tag};
    public static final int[] ATTRS_NAME_TAG = new int[]{android.R.attr.name, android.R.attr.tag};

    @Override
    public final Object buildValue() {
        // reading this field makes sure ConfigRegistry is initialized first
        ConfigKey key = ConfigRegistry.defaultKey;
        // The long read from ConfigReader is narrowed to int by a plain cast.
        return (int) ConfigReader.INSTANCE.get().longValue();
    }
}
