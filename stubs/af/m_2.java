package af;

import kotlin.jvm.internal.PropertyReference1Impl;

/** Stand-in under the name the code uses for kotlin.jvm.internal.PropertyReference1Impl. */
public class m_2 extends PropertyReference1Impl {
    public m_2(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
