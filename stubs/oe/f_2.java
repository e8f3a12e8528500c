// Stands in for kotlin.NoWhenBranchMatchedException under the name the code uses.
package oe;

public class f_2 extends kotlin.NoWhenBranchMatchedException {
    public f_2() {
        super();
    }
}
