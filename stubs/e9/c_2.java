// Stands in for Play services' parcel helper class; its static a is read only to load the class.
package e9;

public final class c_2 {
    public static int a;

    private c_2() {
    }
}
