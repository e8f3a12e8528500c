// Stands in for Gson's ObjectConstructor (g = construct).
package md;

public interface j_2 {
    Object g();
}
