package testing

import backend.BackendServer
import ixvelio.app.remove.IxveLioApplication
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Tests that run on the app itself, as it starts, with the backend stand-in on 127.0.0.1:8765 for
 * the whole class (started before Robolectric creates the application, whose start registers the
 * device); Koin stops after each test.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = IxveLioApplication::class)
abstract class AppWithBackendTest {
    companion object {
        lateinit var server: BackendServer

        @JvmStatic
        @BeforeClass
        fun startServer() {
            // Started once per class, before Robolectric creates the application for the first
            // test.
            server = BackendServer(8765, "a2V5")
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            // Closed after the class, so the next class can bind port 8765.
            server.close()
        }
    }

    @After
    fun stopKoinAfterEachTest() {
        // Koin's context is global to the JVM, and the next test's application starts it again.
        stopKoin()
    }
}
