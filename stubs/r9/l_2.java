// Stands in for Play services' Tasks (a = await).
package r9;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.ExecutionException;

public final class l_2 {
    private l_2() {
    }

    public static <T> T a(Task<T> task) throws ExecutionException, InterruptedException {
        return Tasks.await(task);
    }
}
