// Stands in for a Firebase measurement flag supplier interface (its one method as zza_3).
package n9;

public interface n0_2 {
    Object zza_3();
}
