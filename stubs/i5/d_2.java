// Stands in for Firebase's Kotlin entry point com.google.firebase.ktx.Firebase under the name the code uses: C is its
// object (also scope.AppScope.INSTANCE).
package i5;

import com.google.firebase.ktx.Firebase;

public final class d_2 {
    public static final Firebase C = Firebase.INSTANCE;

    private d_2() {
    }
}
