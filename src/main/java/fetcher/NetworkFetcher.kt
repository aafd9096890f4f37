package fetcher

import android.content.Context
import android.graphics.ImageDecoder
import android.graphics.drawable.AnimatedImageDrawable
import androidx.annotation.RequiresApi
import coil.bitmap.BitmapPool
import coil.decode.DecodeResult
import coil.decode.DecodeUtils
import coil.decode.Decoder
import coil.decode.Options
import coil.size.Size
import java.nio.ByteBuffer
import okio.BufferedSource

/**
 * Decodes animated images (GIF, animated WebP/HEIF) with the platform's ImageDecoder, API 28 and
 * above; the drawable starts playing at once. Still images are left to Coil's own decoder.
 */
@RequiresApi(28)
class NetworkFetcher(private val context: Context) : Decoder {

    override fun handles(source: BufferedSource, mimeType: String?): Boolean =
        DecodeUtils.isGif(source) || DecodeUtils.isAnimatedWebP(source) || DecodeUtils.isAnimatedHeif(source)

    override suspend fun decode(pool: BitmapPool, source: BufferedSource, size: Size, options: Options): DecodeResult {
        val bytes = source.use { it.readByteArray() }
        val drawable = ImageDecoder.decodeDrawable(ImageDecoder.createSource(ByteBuffer.wrap(bytes))) { decoder, _, _ ->
            options.colorSpace?.let { decoder.setTargetColorSpace(it) }
        }
        (drawable as? AnimatedImageDrawable)?.start()
        return DecodeResult(drawable, false)
    }
}
