/*
 * Reads the whole GIF into memory, decodes it with Movie and returns a drawable that is already
 * playing. The drawable works out each frame from elapsed uptime and keeps redrawing itself while
 * running. A decode failure surfaces as an exception.
 */
package fetcher

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Movie
import android.graphics.PixelFormat
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.os.SystemClock
import coil.bitmap.BitmapPool
import coil.decode.DecodeResult
import coil.decode.DecodeUtils
import coil.decode.Decoder
import coil.decode.Options
import coil.size.Size
import okio.BufferedSource

/**
 * Decodes GIFs below API 28 with android.graphics.Movie, so they play as they do on newer
 * versions (see NetworkFetcher). Other images are left to Coil's own decoder.
 */
class HttpFetcher : Decoder {

    /**
     * Only the header bytes decide; the mimeType hint is ignored, so a GIF served under another
     * type is still taken.
     */
    override fun handles(source: BufferedSource, mimeType: String?): Boolean = DecodeUtils.isGif(source)

    override suspend fun decode(pool: BitmapPool, source: BufferedSource, size: Size, options: Options): DecodeResult {
        // use closes the source after reading; Movie decodes from one buffer, so a large GIF is
        // held whole in memory.
        val bytes = source.use { it.readByteArray() }
        // Movie gives null for data it cannot parse, and the exception ends the decode instead of
        // returning an empty drawable.
        val movie = Movie.decodeByteArray(bytes, 0, bytes.size) ?: throw IllegalStateException("Failed to decode GIF.")
        // Started before returning so the first draw already animates; isSampled is false because
        // size and options are not applied and the GIF keeps its full dimensions.
        return DecodeResult(MovieDrawable(movie).apply { start() }, false)
    }

    /** Draws the movie's frame for the time since start(), scaled to the bounds. */
    private class MovieDrawable(private val movie: Movie) : Drawable(), Animatable {
        private var startTime = 0L
        private var running = false

        override fun draw(canvas: Canvas) {
            val duration = movie.duration()
            val elapsed = SystemClock.uptimeMillis() - startTime
            // The modulo loops playback: for a 1000 ms GIF, 2350 ms after start gives
            // setTime(350). A zero duration pins the time at 0.
            movie.setTime(if (duration > 0) (elapsed % duration).toInt() else 0)
            val save = canvas.save()
            canvas.translate(bounds.left.toFloat(), bounds.top.toFloat())
            if (movie.width() > 0 && movie.height() > 0) {
                // Maps the movie onto the bounds: a 100x50 GIF in 300x100 bounds scales 3x and 2x,
                // so the aspect ratio is not kept. A zero dimension skips scaling.
                canvas.scale(bounds.width() / movie.width().toFloat(), bounds.height() / movie.height().toFloat())
            }
            movie.draw(canvas, 0f, 0f)
            // Undoes the translate and scale so later drawing on the canvas is unaffected.
            canvas.restoreToCount(save)
            // Asking for the next draw at once keeps frames coming; a stopped or zero-length movie
            // draws once and waits for an outside invalidate.
            if (running && duration > 0) invalidateSelf()
        }

        override fun getIntrinsicWidth() = movie.width()

        override fun getIntrinsicHeight() = movie.height()

        override fun setAlpha(alpha: Int) {}

        override fun setColorFilter(colorFilter: ColorFilter?) {}

        @Deprecated("Deprecated in Java")
        override fun getOpacity() = PixelFormat.TRANSLUCENT

        override fun start() {
            // A repeated start() keeps the current position instead of resetting the clock.
            if (running) return
            running = true
            startTime = SystemClock.uptimeMillis()
            invalidateSelf()
        }

        override fun stop() {
            // Only ends the self-invalidation loop; a later start() resets startTime, so playback
            // begins again from frame 0.
            running = false
        }

        override fun isRunning() = running
    }
}
