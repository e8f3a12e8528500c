/*
 * Bridges a Tasks API Task into a coroutine with TaskResultForwarder as the completion listener,
 * then checks three outcomes. A result resumes the coroutine with its value, and a failure
 * rethrows the task's own exception. A canceled task ends in CancellationException.
 */
package app.tasks

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import java.util.concurrent.CancellationException
import java.util.concurrent.Executor
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TaskResultForwarderTest {

    @Suppress("UNCHECKED_CAST")
    private fun await(task: Task<String>): Any? = runBlocking {
        suspendCancellableCoroutine<Any?> { continuation ->
            task.addOnCompleteListener(Executor { it.run() }, TaskResultForwarder<String>(continuation) as OnCompleteListener<String>)
        }
    }

    @Test
    fun resumesWithTheTaskResultOrException() {
        assertEquals("done", await(Tasks.forResult("done")))

        val failure = IllegalStateException("no network")
        try {
            await(Tasks.forException(failure))
            fail("expected the task's exception")
        } catch (e: IllegalStateException) {
            assertEquals("no network", e.message)
        }

        val source = TaskCompletionSource<String>()
        // Completes from another thread after 50 ms, so the listener fires after it is registered
        // rather than at once.
        Thread { Thread.sleep(50); source.setResult("later") }.start()
        assertEquals("later", await(source.task))
    }

    @Test(expected = CancellationException::class)
    fun cancelsWhenTheTaskIsCanceled() {
        await(Tasks.forCanceled())
    }
}
