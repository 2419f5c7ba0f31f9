package aero.maldivian.app

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri

import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

import java.io.File

/**
 * The start: the host's part only. It points the app at the stand-in server, has Robolectric build
 * the Application and MainActivity (with the deep link given as -Duri=... as the launch intent),
 * lets the work settle, prints the text on the screen and writes target/screen.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class Launcher : AppTest() {
    @Test
    fun start() {
        val intent = Intent(Intent.ACTION_MAIN).setClassName("aero.maldivian.app", MainActivity::class.java.name)
        System.getProperty("uri")?.takeIf { it.isNotBlank() }?.let { intent.setAction(Intent.ACTION_VIEW).data = Uri.parse(it) }
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().visible().get()
        settle(5_000)
        val window = activity.window.decorView
        println(texts(window).joinToString("\n", "---- screen ----\n", "\n----------------"))
        val bitmap = Bitmap.createBitmap(window.width, window.height, Bitmap.Config.ARGB_8888)
        window.draw(Canvas(bitmap))
        File("target/screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen written to target/screen.png")
    }
}
