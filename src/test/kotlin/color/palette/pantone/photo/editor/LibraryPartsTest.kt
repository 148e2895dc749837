/*
 * Checks small library helpers one at a time: ASCII-only string casing, class-path resource
 * loading, receiver helpers, a permission request, the text codec and encrypted preferences driven
 * by the KsPrefs configuration, Glide data fetchers and streams, a rewinder and three kinds of
 * coroutine channel. Most tests build the object, feed it input and assert the exact output or the
 * type of failure. The codec test depends on call order, because each KsPrefs construction
 * replaces the configuration that encode, decode and EncryptedPrefs read afterwards. Fetchers
 * report through callbacks, which the load helper turns into one returned value.
 */
package color.palette.pantone.photo.editor

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.util.Base64
import app.ext.Receiver
import app.ext.createHelper
import app.resources.ResourceLoader
import app.text.capitalize
import app.text.isUpperCaseAt
import app.text.toAsciiLowerCase
import channel.ConflatedChannel
import channel.RendezvousChannel
import channel.UnlimitedChannel
import com.bumptech.glide.Priority
import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser
import com.bumptech.glide.load.engine.bitmap_recycle.LruArrayPool
import com.cioccarellia.ksprefs.KsPrefs
import datafetcher.AssetParcelFileFetcher
import datafetcher.BufferedPoolOutputStream
import datafetcher.ContentAssetFetcher
import datafetcher.ContentParcelFileFetcher
import datafetcher.DataFetcher
import datafetcher.DataRewinderRegistry
import datafetcher.ExifOrientationStream
import encryptedprefs.EncryptedPrefs
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.ClosedSendChannelException
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import permissions.PermissionRequest
import permissions.RuntimePermissionHandler
import text.codec.decode
import text.codec.encode

@RunWith(RobolectricTestRunner::class)
class LibraryPartsTest {
    private val context: Context get() = RuntimeEnvironment.getApplication()

    @Test
    fun stringCaseTouchesOnlyAsciiLetters() {
        assertEquals("Palette", "palette".capitalize())
        // A non-ASCII first letter is left as it is, and an empty string comes back empty.
        assertEquals("élan", "élan".capitalize())
        assertEquals("", "".capitalize())
        assertTrue("aBc".isUpperCaseAt(1))
        // An accented capital at the index does not count as upper case, so the check looks only
        // at ASCII capitals.
        assertFalse("aÉc".isUpperCaseAt(1))
        // ASCII capitals, hex digits included, are lowered, while É, the spaces and the hash sign
        // stay unchanged.
        assertEquals("hex #ff00aa Éa", "HEX #FF00AA Éa".toAsciiLowerCase())
    }

    @Test
    fun resourceLoaderOpensClassPathResourcesOnly() {
        // The path is looked up on the class path, so the loader's own compiled class serves as a
        // resource that surely exists.
        val stream = ResourceLoader.openResourceStream("app/resources/ResourceLoader.class")!!
        val magic = stream.use { it.readNBytes(4) }
        // Matching the first four bytes against a fixed header shows the stream holds the real
        // file and not an empty one.
        assertArrayEquals(byteArrayOf(0xCA.toByte(), 0xFE.toByte(), 0xBA.toByte(), 0xBE.toByte()), magic)
        // A missing resource yields null rather than an exception.
        assertNull(ResourceLoader.openResourceStream("no/such/resource.txt"))
    }

    @Test
    fun createHelperWrapsTheReceiverAnew() {
        val receiver = object : Receiver {}
        val first = receiver.createHelper()
        assertSame(receiver, first.receiver)
        // Each call wraps the same receiver in a new helper, so helpers are not cached.
        assertNotSame(first, receiver.createHelper())
    }

    @Test
    fun permissionRequestAsksThroughItsHandlerAndReportsToListeners() {
        val asked = mutableListOf<List<String>>()
        var attached: RuntimePermissionHandler.Listener? = null
        // The handler records every permission list it is asked for and keeps whatever listener is
        // attached to it.
        val handler = object : RuntimePermissionHandler {
            override fun handleRuntimePermissions(permissions: Array<String>) { asked += permissions.toList() }
            override fun attachListener(permissions: Array<String>, listener: RuntimePermissionHandler.Listener) { attached = listener }
        }
        val camera = arrayOf(android.Manifest.permission.CAMERA)
        val request = PermissionRequest(Activity(), camera, handler)
        // Building the request attaches the request itself as the handler's listener, before
        // anything is asked.
        assertSame(request, attached)
        val results = mutableListOf<List<Boolean>>()
        request.a.add(object : n6.b_2.a_2 { override fun a(result: ArrayList<Boolean>) { results += result } })
        request.d()
        // By now the handler has been asked exactly once, for the camera permission alone.
        assertEquals(listOf(camera.toList()), asked)
        request.onPermissionsResult(arrayListOf(true))
        // The result list given to the request reaches the added result listener unchanged.
        assertEquals(listOf(listOf(true)), results)
    }

    @Test
    fun codecAndEncryptedPrefsFollowTheKsPrefsConfiguration() {
        // This configuration sets UTF-16BE for text and a Base64 mode for the encryptor; it holds
        // for the calls below until the next KsPrefs is built.
        KsPrefs(context) { b = Charsets.UTF_16BE; c = k5.a_2.c_2(Base64.NO_WRAP) }
        // In UTF-16BE each character takes two bytes, high byte first: H becomes 0 and its code, é
        // becomes 0 and 0xE9.
        assertArrayEquals(byteArrayOf(0, 'H'.code.toByte(), 0, 0xE9.toByte()), "Hé".encode())
        assertEquals("Hé", "Hé".encode().decode())
        val prefs = EncryptedPrefs("secure", context)
        // The encryptor built by EncryptedPrefs carries the Base64 flag from the current
        // configuration.
        assertEquals(Base64.NO_WRAP, (prefs.encryptor as s5.a_2).a)
        prefs.preferences.edit().putString("k", "v").commit()
        // Values written through the prefs land in the shared preferences file named ksp_ plus the
        // given name.
        assertEquals("v", context.getSharedPreferences("ksp_secure", Context.MODE_PRIVATE).getString("k", null))

        KsPrefs(context)
        // With the default configuration the encoded bytes read back as UTF-8, so UTF-8 is the
        // default charset.
        assertEquals("Hé", String("Hé".encode(), Charsets.UTF_8))
        assertTrue(EncryptedPrefs("plain", context).encryptor is t5.a_2)
        KsPrefs(context) { c = k5.a_2.b_2() }
        // Under this configuration building the prefs fails during construction, with the message
        // shown.
        assertEquals("\$this\$toSymmetricKey",
            runCatching { EncryptedPrefs("aes", context) }.exceptionOrNull()!!.message)
    }

    /**
     * The outcome is read as soon as loadData returns, so it is set only when the fetcher calls
     * back before returning; otherwise the helper returns null.
     */
    private fun load(fetcher: DataFetcher<*>): Any? {
        var outcome: Any? = null
        fetcher.loadData(Priority.NORMAL, object : DataFetcher.DataCallback<Any?> {
            override fun onDataReady(data: Any?) { outcome = data }
            override fun onLoadFailed(e: Exception) { outcome = e }
        })
        return outcome
    }

    @Test
    fun fetchersOpenContentAndAssetsAsDescriptorsAndCloseThem() {
        val file = File(context.cacheDir, "photo.bin").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        val fetcher = ContentParcelFileFetcher(context.contentResolver, Uri.fromFile(file))
        val descriptor = load(fetcher) as ParcelFileDescriptor
        assertArrayEquals(byteArrayOf(1, 2, 3), FileInputStream(descriptor.fileDescriptor).readBytes())
        // cleanup closes the descriptor the fetcher handed out, so it is no longer valid
        // afterwards.
        fetcher.cleanup()
        assertFalse(descriptor.fileDescriptor.valid())
        val missing = Uri.fromFile(File(context.cacheDir, "missing.bin"))
        // A missing content file reaches onLoadFailed as FileNotFoundException, which load returns
        // in place of data.
        assertTrue(load(ContentAssetFetcher(context.contentResolver, missing)) is FileNotFoundException)
        val assetFetcher = AssetParcelFileFetcher(context.assets, "images/android-logo-mask.png")
        val asset = load(assetFetcher) as ParcelFileDescriptor
        assetFetcher.cleanup()
        assertFalse(asset.fileDescriptor.valid())
        assertTrue(load(AssetParcelFileFetcher(context.assets, "missing.png")) is IOException)
    }

    @Test
    fun exifOrientationStreamWritesTheOrientationGlideReads() {
        val jpeg = byteArrayOf(0xFF.toByte(), 0xD8.toByte(), 0xFF.toByte(), 0xD9.toByte())
        val parser = DefaultImageHeaderParser()
        // Glide's own header parser reads orientation 6 back from the wrapped stream, so the
        // inserted data has the layout Glide expects.
        assertEquals(6, parser.getOrientation(ExifOrientationStream(jpeg.inputStream(), 6), LruArrayPool()))
        val bytes = ExifOrientationStream(jpeg.inputStream(), 3).readBytes()
        // The wrapper inserts 30 bytes after the first two input bytes, so 4 input bytes become 2
        // + 30 + 2 = 34.
        assertEquals(34, bytes.size)
        // The orientation value is the last inserted byte, at index 31, just before the rest of
        // the input.
        assertEquals(3, bytes[31].toInt())
        assertArrayEquals(jpeg, bytes.copyOfRange(0, 2) + bytes.copyOfRange(32, 34))
        // Orientation 9 is outside what the stream accepts, and the constructor rejects it at
        // once.
        assertThrows(IllegalArgumentException::class.java) { ExifOrientationStream(jpeg.inputStream(), 9) }
    }

    @Test
    fun bufferedPoolOutputStreamWritesInBufferFullsAndReturnsTheBuffer() {
        val pool = LruArrayPool()
        val file = File(context.cacheDir, "out.bin")
        val out = BufferedPoolOutputStream(FileOutputStream(file), pool)
        // The buffer is kept now so it can be compared with the array the pool hands back after
        // close.
        val buffer = out.buffer
        out.write(7)
        // A single byte stays in the buffer, so nothing has reached the file yet.
        assertEquals(0L, file.length())
        val big = ByteArray(70000) { it.toByte() }
        out.write(big)
        // One byte plus 70000 makes 70001; one full buffer of 65536 is written and the other 4465
        // stay buffered.
        assertEquals(65536L, file.length())
        out.close()
        assertArrayEquals(byteArrayOf(7) + big, file.readBytes())
        // Closing flushes the rest and returns the same 64 KiB array to the pool, where the next
        // request of that size gets it.
        assertSame(buffer, pool.get(64 * 1024, ByteArray::class.java))
    }

    @Test
    fun defaultRewinderGivesTheSameDataBack() {
        val photo = Any()
        // The default rewinder hands back the very object it was built with.
        assertSame(photo, DataRewinderRegistry.DEFAULT_FACTORY.build(photo).rewind())
        // The default factory has no data class, so asking for one throws.
        assertThrows(UnsupportedOperationException::class.java) { DataRewinderRegistry.DEFAULT_FACTORY.dataClass }
    }

    @Test
    fun channelsBufferAsTheirKindSays() = runBlocking<Unit> {
        val dropped = mutableListOf<Int>()
        val conflated = ConflatedChannel<Int> { dropped += it }
        // Offers to a conflated channel succeed; the second value replaces the first, and the
        // replaced 1 goes to the callback.
        assertTrue(conflated.offer(1) && conflated.offer(2))
        assertEquals(2, conflated.poll())
        assertNull(conflated.poll())
        assertEquals(listOf(1), dropped)
        val waiting = async { conflated.receive() }
        // yield lets the receiver start waiting on the empty channel before the value is offered.
        yield()
        conflated.offer(3)
        assertEquals(3, waiting.await())

        val unlimited = UnlimitedChannel<Int>(null)
        assertTrue((1..3).all { unlimited.offer(it) })
        // The unlimited channel keeps all three values in order, and poll on the emptied channel
        // gives null.
        assertEquals(listOf(1, 2, 3, null), List(4) { unlimited.poll() })

        val rendezvous = RendezvousChannel<String>(null)
        // With no receiver waiting, offer on a rendezvous channel fails instead of storing the
        // value.
        assertFalse(rendezvous.offer("nobody"))
        launch { rendezvous.send("queued") }
        // yield lets the sender suspend in send, so poll can take its value directly.
        yield()
        assertEquals("queued", rendezvous.poll())
        rendezvous.close(null)
        // After close, offer throws instead of returning false.
        assertThrows(ClosedSendChannelException::class.java) { rendezvous.offer("late") }
    }
}
