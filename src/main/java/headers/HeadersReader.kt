/*
 * Parses a header block from a buffered source into OkHttp Headers, one line per header until a
 * blank line; all reads share one shrinking length budget.
 */
package headers

import java.io.IOException
import okhttp3.Headers
import okhttp3.internal.addHeaderLenient
import okio.BufferedSource

internal class HeadersReader(private val source: BufferedSource) {
  private var remaining = HEADER_LIMIT.toLong()

  @Throws(IOException::class)
  fun readHeaders(): Headers {
    val result = Headers.Builder()
    while (true) {
      val line = readLine()
      if (line.isEmpty()) break
      addHeaderLenient(result, line)
    }
    return result.build()
  }

  @Throws(IOException::class)
  fun readLine(): String {
    // Strict read throws EOFException if no newline appears within the remaining budget.
    val line = source.readUtf8LineStrict(remaining)
    remaining -= line.length.toLong()
    return line
  }
  companion object{
    private const val HEADER_LIMIT = 256 * 1024
  }
}
