package unnamed

import com.prinonor.core.imageLoader.PagesCache
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsChannel
import io.ktor.http.Headers
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.jvm.javaio.toInputStream
import java.io.File
import kotlinx.coroutines.Job
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okio.Buffer
import okio.BufferedSource
import okio.ForwardingSource
import okio.Source
import okio.buffer
import okio.source

/*
 * The names ResumableTask2 kind 2 (a page image's reply written into the page cache) and kind 17 (a site's
 * page list) use. The reply is read through ktor's channel and okio; the cache is the app's PagesCache.
 * Nothing in the files names kind 2's page, downloader or cipher classes: they are written from its lines.
 */

/**
 * One page of a chapter as a site lists it: its id, image url, request headers and, for a ciphered image,
 * its cipher (XorTransform). unnamed.PageImage is the reader's page, another thing. The site sources that do
 * not build yet (ComixSource, InkStoryClient, MangaSource2...) make the same four-part page (id, url, site,
 * image processor).
 */
data class SourcePage(val id: Long, val url: String, val headers: Headers, val cipherInfo: XorTransform?)

/** Throws unless the reply's status is 2xx (HttpResponse.ensureSuccess, in the call form ResumableTask2 uses). */
fun ensureSuccess(response: HttpResponse) = response.ensureSuccess()

/** The reply's body as a ktor channel. */
suspend fun bodyChannel(response: HttpResponse): ByteReadChannel = response.bodyAsChannel()

/** The channel read as an okio source, through ktor's blocking stream; [parent] is the job the stream waits under. */
fun ChannelReader(channel: ByteReadChannel, parent: Job?): Source = channel.toInputStream(parent).source()

fun bufferedSource(source: Source): BufferedSource = source.buffer()

/** The type and subtype of a MIME type, or null when okhttp does not take it for one. */
fun mimeTypeOrNull(value: String): String? = value.toMediaTypeOrNull()?.toString()

/** The page cache kind 2 writes into. */
typealias ImageCache = PagesCache

/** Stores the image read from [source] under [url]; the cache keeps no MIME type, so [mimeType] goes unused. */
fun ImageCache.store(url: String, source: Source, mimeType: String?): File = put(url, source.buffer().inputStream())

/** What downloads page images: kind 2 only reads its cache. */
class ImageDownloader(val cache: ImageCache)

/** The key of a ciphered page image (XorTransform's "Xor(key=...)"). */
class KeyCipher(val key: ByteArray)

/** Reads [source] deciphered: every byte XORed with the key byte of its position, the key repeating. */
class DecryptingSource(source: Source, val cipher: KeyCipher) : ForwardingSource(source) {
    private var position = 0L

    override fun read(sink: Buffer, byteCount: Long): Long {
        val read = Buffer()
        val count = super.read(read, byteCount)
        if (count <= 0L) {
            return count
        }
        val bytes = read.readByteArray()
        val key = cipher.key
        for (i in bytes.indices) {
            bytes[i] = (bytes[i].toInt() xor key[((position + i) % key.size).toInt()].toInt()).toByte()
        }
        position += count
        sink.write(bytes)
        return count
    }
}
