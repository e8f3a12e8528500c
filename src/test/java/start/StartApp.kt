/*
 * Starts a BackendServer on port 8765 with the app's api_key string and opens the activity named
 * in the package manager's launch intent. It then lets the main looper run, draws the decor view
 * into an ARGB_8888 bitmap and lists the visible texts of its view tree.
 */
package start

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.BackendServer
import ixvelio.app.remove.IxveLioApplication
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * The README's start command, not a test (surefire runs it only when named: -Dtest=StartApp): the
 * backend stand-in, the application, then the manifest's launcher activity as a device starts it;
 * saves the screen as target/screens/<activity>.png and prints the texts it shows.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = IxveLioApplication::class, qualifiers = "w411dp-h891dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        // use closes the server when the block ends, even if a later step throws.
        BackendServer(8765, RuntimeEnvironment.getApplication().getString(ixvelio.app.remove.R.string.api_key)).use {
            val app = RuntimeEnvironment.getApplication()
            // The !! throws at once if the manifest declares no launcher activity.
            val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
            // The cast is unchecked, so nothing about the class is verified at this point.
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<Activity>
            // setup() takes the activity through create, start, post-create, resume and visible,
            // as a launch on a device does.
            val activity = Robolectric.buildActivity(type, intent).setup().get()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
            val root = activity.window.decorView
            // The qualifiers give 411×891 dp at xxhdpi (3x), so a decor view that fills the screen
            // is 1233×2673 pixels.
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            val png = File("target/screens/${type.simpleName}.png").apply { parentFile!!.mkdirs() }
            // PNG is lossless, so the quality of 100 is ignored.
            png.outputStream().use { out -> bitmap.compress(Bitmap.CompressFormat.PNG, 100, out) }
            println("${type.name} (${root.width}x${root.height}) saved to $png")
            texts(root).forEach { println("  $it") }
        }
    }

    /**
     * Depth-first in child order: a hidden view drops its whole subtree, and only TextViews
     * (subclasses included) whose text is not blank add an entry.
     */
    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView && view.text.isNotBlank() -> listOf(view.text.toString())
        else -> emptyList()
    }
}
