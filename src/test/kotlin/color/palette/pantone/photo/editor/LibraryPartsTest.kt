package color.palette.pantone.photo.editor

import android.app.Activity
import android.content.Context
import android.util.Base64
import app.ext.Receiver
import app.ext.createHelper
import app.resources.ResourceLoader
import app.text.capitalize
import app.text.isUpperCaseAt
import app.text.toAsciiLowerCase
import com.cioccarellia.ksprefs.KsPrefs
import encryptedprefs.EncryptedPrefs
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import permissions.PermissionRequest
import permissions.b_2
import text.codec.decode
import text.codec.encode

@RunWith(RobolectricTestRunner::class)
class LibraryPartsTest {
    private val context: Context get() = RuntimeEnvironment.getApplication()

    @Test
    fun stringCaseTouchesOnlyAsciiLetters() {
        assertEquals("Palette", "palette".capitalize())
        assertEquals("élan", "élan".capitalize())
        assertEquals("", "".capitalize())
        assertTrue("aBc".isUpperCaseAt(1))
        assertFalse("aÉc".isUpperCaseAt(1))
        assertEquals("hex #ff00aa Éa", "HEX #FF00AA Éa".toAsciiLowerCase())
    }

    @Test
    fun resourceLoaderOpensClassPathResourcesOnly() {
        val stream = ResourceLoader.openResourceStream("app/resources/ResourceLoader.class")!!
        val magic = stream.use { it.readNBytes(4) }
        assertArrayEquals(byteArrayOf(0xCA.toByte(), 0xFE.toByte(), 0xBA.toByte(), 0xBE.toByte()), magic)
        assertNull(ResourceLoader.openResourceStream("no/such/resource.txt"))
    }

    @Test
    fun createHelperWrapsTheReceiverAnew() {
        val receiver = object : Receiver {}
        val first = receiver.createHelper()
        assertSame(receiver, first.receiver)
        assertNotSame(first, receiver.createHelper())
    }

    @Test
    fun permissionRequestAsksThroughItsHandlerAndReportsToListeners() {
        val asked = mutableListOf<List<String>>()
        var attached: b_2.a_2? = null
        val handler = object : b_2 {
            override fun b(permissions: Array<String>) { asked += permissions.toList() }
            override fun c(permissions: Array<String>, listener: b_2.a_2) { attached = listener }
        }
        val camera = arrayOf(android.Manifest.permission.CAMERA)
        val request = PermissionRequest(Activity(), camera, handler)
        assertSame(request, attached)
        val results = mutableListOf<List<Boolean>>()
        request.a.add(object : n6.b_2.a_2 { override fun a(result: ArrayList<Boolean>) { results += result } })
        request.d()
        assertEquals(listOf(camera.toList()), asked)
        request.a(arrayListOf(true))
        assertEquals(listOf(listOf(true)), results)
    }

    @Test
    fun codecAndEncryptedPrefsFollowTheKsPrefsConfiguration() {
        KsPrefs(context) { b = Charsets.UTF_16BE; c = k5.a_2.c_2(Base64.NO_WRAP) }
        assertArrayEquals(byteArrayOf(0, 'H'.code.toByte(), 0, 0xE9.toByte()), "Hé".encode())
        assertEquals("Hé", "Hé".encode().decode())
        val prefs = EncryptedPrefs("secure", context)
        assertEquals(Base64.NO_WRAP, (prefs.encryptor as s5.a_2).a)
        prefs.preferences.edit().putString("k", "v").commit()
        assertEquals("v", context.getSharedPreferences("ksp_secure", Context.MODE_PRIVATE).getString("k", null))

        KsPrefs(context)
        assertEquals("Hé", String("Hé".encode(), Charsets.UTF_8))
        assertTrue(EncryptedPrefs("plain", context).encryptor is t5.a_2)
        KsPrefs(context) { c = k5.a_2.b_2() }
        assertEquals("\$this\$toSymmetricKey",
            runCatching { EncryptedPrefs("aes", context) }.exceptionOrNull()!!.message)
    }
}
