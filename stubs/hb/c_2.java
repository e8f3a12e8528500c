// Stands in for Firebase App Check's AppCheckToken (a = getExpireTimeMillis, b = getToken).
package hb;

public abstract class c_2 {
    public abstract long a();

    public abstract String b();
}
