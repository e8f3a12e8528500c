// Stands in for Glide's Resource (a = getSize, b = recycle, c = getResourceClass).
package b4;

public interface w_2 {
    int a();

    void b();

    Class c();

    Object get();
}
