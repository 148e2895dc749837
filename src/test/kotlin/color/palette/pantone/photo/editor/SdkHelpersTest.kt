/*
 * Robolectric tests call SDK helper classes directly with hand-built inputs and compare their
 * outputs to fixed values. They cover BillingResult text, listener callbacks, a billing client
 * backed by an in-test service, builder checks, Tink HMAC key parsing, JavaScript call strings,
 * character helpers and a Firebase registrar wrapper. Callback results are collected as labelled
 * strings, so one list comparison checks both the values and the order they arrived in. Each test
 * builds its own objects, so no state carries between tests.
 */
package color.palette.pantone.photo.editor

import android.os.Bundle
import android.os.RemoteException
import android.view.ViewGroup
import app.tracing.TracingRegistrar
import app.util.CharUtils
import app.util.TinkHmacAdapter
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClientImpl
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.a1_2
import com.android.billingclient.api.g0_2
import com.android.billingclient.api.g_2
import com.android.billingclient.api.h1_2
import com.android.billingclient.api.i1_2
import com.android.billingclient.api.j0_2
import com.android.billingclient.api.j1_2
import com.android.billingclient.api.k1_2
import com.android.billingclient.api.m_2
import com.android.billingclient.api.p0_2
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.r0_2
import com.android.billingclient.api.r_2
import com.android.billingclient.api.s0_2
import com.android.billingclient.api.s_2
import com.android.billingclient.api.t_2
import com.android.billingclient.api.u_2
import com.android.billingclient.api.v_2
import com.android.billingclient.api.w_2
import com.android.billingclient.api.x0_2
import com.android.billingclient.api.z0_2
import com.google.android.gms.internal.ads.kf2
import com.google.android.gms.internal.ads.pe2
import com.google.android.gms.internal.play_billing.g2_2
import com.google.crypto.tink.mac.HmacParameters
import com.google.crypto.tink.proto.HashType
import com.google.crypto.tink.proto.HmacKey
import com.google.crypto.tink.proto.HmacParams
import com.google.crypto.tink.shaded.protobuf.ByteString
import com.google.firebase.components.Component
import com.google.firebase.components.ComponentRegistrar
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.security.GeneralSecurityException
import java.util.concurrent.FutureTask

@RunWith(RobolectricTestRunner::class)
class SdkHelpersTest {

    /**
     * The debug message is set only when one is given, so result(99) keeps the builder's default,
     * which prints as empty.
     */
    private fun result(code: Int, message: String? = null): BillingResult =
        BillingResult.newBuilder().apply {
            responseCode = code
            if (message != null) debugMessage = message
        }.build()

    @Test
    fun billingResultPrintsItsResponseCodeName() {
        // Code 7 prints as ITEM_ALREADY_OWNED; code 99 has no name and prints as
        // RESPONSE_CODE_UNSPECIFIED.
        assertEquals("Response Code: ITEM_ALREADY_OWNED, Debug Message: owned", result(7, "owned").toString())
        assertEquals("Response Code: RESPONSE_CODE_UNSPECIFIED, Debug Message: ", result(99).toString())
    }

    @Test
    fun billingRunnablesDeliverResultsToTheirListener() {
        // Each callback appends one labelled entry, so the list below checks both the values and
        // the order of the calls.
        val seen = mutableListOf<String>()
        r_2 { seen += "ack ${it.responseCode}" }.run()
        i1_2 { r, token -> seen += "consume ${r.responseCode} $token" }.run()
        h1_2(0, com.revenuecat.purchases.google.j_2 { r, token -> seen += "consume ${r.responseCode} $token" },
            g_2().apply { a = "tok" }).run()
        j1_2(com.android.billingclient.api.SkuDetailsResponseListener { r, list -> seen += "sku ${r.responseCode} $list" }, 0).run()
        u_2(com.android.billingclient.api.k_2 { r, list -> seen += "list ${r.responseCode} ${list.size}" }, 0).run()
        val context = RuntimeEnvironment.getApplication()
        val manager = a1_2(z0_2 { r, purchases -> seen += "update ${r.responseCode} $purchases" })
        // The service is written in the test. L throws RemoteException for the token "bad";
        // otherwise it returns response code 8 and a debug message built from the package name and
        // the extras' playBillingLibraryVersion. O0 and R1 copy their arguments into "call" so the
        // test can see what was passed through.
        val service = object : g2_2 {
            override fun L(packageName: String, purchaseToken: String, extras: Bundle): Bundle {
                if (purchaseToken == "bad") throw RemoteException("gone")
                return Bundle().apply { putInt("RESPONSE_CODE", 8); putString("DEBUG_MESSAGE", "$packageName ${extras.getString("playBillingLibraryVersion")}") }
            }
            override fun O0(apiVersion: Int, packageName: String, productType: String, continuationToken: String?, extras: Bundle) =
                Bundle().apply { putString("call", "$apiVersion $packageName $productType $continuationToken") }
            override fun R1(packageName: String, sku: String, purchaseToken: String) =
                Bundle().apply { putString("call", "$packageName $sku $purchaseToken") }
        }
        // The version "7.1.1" given here comes back in the expected "ack 8 <package> 7.1.1" entry,
        // by way of playBillingLibraryVersion in the extras that L receives.
        val client = BillingClientImpl("7.1.1", manager, context, service)
        w_2(client, result(1)).run()
        k1_2(client, AcknowledgePurchaseParams("good")) { seen += "ack ${it.responseCode} ${it.debugMessage}" }.call()
        // The token "bad" makes L throw, and the expected entry for this call is "ack -1".
        k1_2(client, AcknowledgePurchaseParams("bad")) { seen += "ack ${it.responseCode}" }.call()
        assertEquals(
            listOf("ack -3", "consume -3 null", "consume -3 tok", "sku -3 null", "list -3 0", "update 1 null",
                "ack 8 ${context.packageName} 7.1.1", "ack -1"),
            seen,
        )
        val pkg = context.packageName
        // The expected string follows O0's format of apiVersion, packageName, productType and
        // continuationToken, so all four arguments must reach the service unchanged.
        assertEquals("9 $pkg subs cont", (s_2(client, 9, "subs", "cont", null, Bundle()).call() as Bundle).getString("call"))
        assertEquals("$pkg sku tok", (t_2(client, "sku", "tok").call() as Bundle).getString("call"))

        // The timeout cancels a task still running and then runs its cancel action, once.
        var cancels = 0
        val running = FutureTask { 1 }
        v_2(running) { cancels++ }.run()
        v_2(running) { cancels++ }.run()
        val done = FutureTask { 1 }.apply { run() }
        // done has already run, so it is complete; together with the second call on running, the
        // count stays at 1 after all three calls.
        v_2(done) { cancels++ }.run()
        assertTrue(running.isCancelled)
        assertEquals(1, cancels)
    }

    @Test
    fun billingParamsBuildersCheckAndCopy() {
        val builder = SkuDetailsParams.Builder()
        // build reports the first missing field: the SKU type is checked before the SKU list.
        assertEquals("SKU type must be set", assertThrows(IllegalArgumentException::class.java) { builder.build() }.message)
        builder.a = "inapp"
        assertEquals("SKU list or SkuWithOffer list must be set", assertThrows(IllegalArgumentException::class.java) { builder.build() }.message)
        builder.b = arrayListOf<Any?>("one")
        val params = builder.build()
        // Adding to builder.b after build still shows in params.b, so the built params and the
        // builder share one list.
        builder.b.add("two")
        assertEquals(listOf("one", "two"), params.b)

        val offer = m_2.b_2.a_2().apply { a = "product"; b = "type" }
        val copy = m_2.b_2(offer)
        // Changing offer after copying leaves copy with "product", so the copy takes its values
        // when it is constructed.
        offer.a = "other"
        assertEquals("product type", "${copy.a} ${copy.b}")
    }

    @Test
    fun billingHelpersDoWhatTheirCommentsSay() {
        assertEquals("v2", g0_2.a(null, arrayOf("k", null, "x"), arrayOf("v1", "v2")))
        assertNull(g0_2.a("x", arrayOf("k", null, "x"), arrayOf("v1", "v2")))
        assertEquals("$[0].name", p0_2.a(2, intArrayOf(1, 3), arrayOf(null, "name"), intArrayOf(0, 0)))
        assertEquals("0fa0", p0_2.c(byteArrayOf(0x0F, 0xA0.toByte())))
        assertEquals("mixed", p0_2.b("MiXeD"))
        assertTrue(p0_2.e("Quiz", "qUIZ"))
        assertFalse(p0_2.e("a-", "a_"))
        assertEquals("abcde", r0_2.b("ace", "bd"))
        assertThrows(IllegalArgumentException::class.java) { r0_2.b("a", "bcd") }
        assertEquals("EMPTY_URL", x0_2.e(7))
        assertEquals("WRONG_EXP_SETUP", x0_2.e(1))
        x0_2.d(IllegalStateException())
        assertThrows(OutOfMemoryError::class.java) { x0_2.d(OutOfMemoryError()) }
        assertTrue(s0_2.b(ff.f_2(ff.h_2.TYPE_MISMATCH, "x")))
        assertFalse(s0_2.b(ff.f_2(ff.h_2.MISSING_VALUE, "x")))
        // setMargins takes left, top, right and bottom, so the source's margins are 1, 2, 3 and 4
        // in that order, matching the expected list after width 5 and height 6.
        val target = ViewGroup.MarginLayoutParams(1, 1)
        s0_2.c(target, ViewGroup.MarginLayoutParams(5, 6).apply { setMargins(1, 2, 3, 4) })
        assertEquals(listOf(5, 6, 1, 2, 3, 4), with(target) { listOf(width, height, leftMargin, topMargin, rightMargin, bottomMargin) })

        val event = j0_2.b(3, 2, result(6, "boom"))
        assertEquals(listOf(6, "boom", 3, 2), listOf(event.result.responseCode, event.result.debugMessage, event.result.reason, event.type))
    }

    /**
     * The defaults form a valid serialization: a version 0 HmacKey with a 32-byte key, SHA256 and
     * a 16-byte tag, output prefix value 2 and id 42. Each failing case below overrides exactly
     * one of these.
     */
    private fun hmacSerialization(typeUrl: String = "type.googleapis.com/google.crypto.tink.HmacKey", version: Int = 0, hash: HashType = HashType.SHA256) =
        pe2(
            typeUrl,
            HmacKey.newBuilder().setVersion(version).setKeyValue(ByteString.copyFrom(ByteArray(32) { it.toByte() }))
                .setParams(HmacParams.newBuilder().setHash(hash).setTagSize(16)).build().toByteString(),
            2, // TINK (proto number 1), unboxed as number + 1
            42,
        )

    @Test
    fun tinkHmacAdapterParsesKeysAndDispatchesEvents() {
        val adapter = TinkHmacAdapter.KEY_SERIALIZER
        // The parsed key's size is 32 because the key bytes are 32 long, and 42 comes back as
        // idRequirementOrNull.
        val key = (adapter.a(hmacSerialization()) as kf2.Key).key
        assertEquals(HmacParameters.HashType.SHA256, key.parameters.hashType)
        assertEquals(32, key.parameters.keySizeBytes)
        assertEquals(16, key.parameters.cryptographicTagSizeBytes)
        assertEquals(HmacParameters.Variant.TINK, key.parameters.variant)
        assertEquals(42, key.idRequirementOrNull)
        // A type URL for another key type is rejected with IllegalArgumentException, while version
        // and hash problems raise GeneralSecurityException with the messages below.
        assertThrows(IllegalArgumentException::class.java) { adapter.a(hmacSerialization(typeUrl = "type.googleapis.com/google.crypto.tink.AesGcmKey")) }
        assertEquals("Only version 0 keys are accepted",
            assertThrows(GeneralSecurityException::class.java) { adapter.a(hmacSerialization(version = 1)) }.message)
        assertEquals("Unable to parse HashType: UNKNOWN_HASH",
            assertThrows(GeneralSecurityException::class.java) { adapter.a(hmacSerialization(hash = HashType.UNKNOWN_HASH)) }.message)

        val scripts = mutableListOf<String>()
        TinkHmacAdapter.dispatchAfmaEvent({ scripts += it }, "onReady", JSONObject().put("id", 1))
        TinkHmacAdapter.callJavascript({ scripts += it }, "show", "'x'")
        // The event string falls back to an empty function when window.AFMA_ReceiveMessage is
        // missing and passes the JSON object unquoted; the plain call is the name followed by its
        // arguments in parentheses.
        assertEquals(listOf("(window.AFMA_ReceiveMessage || function() {})('onReady',{\"id\":1});", "show('x');"), scripts)
    }

    @Test
    fun textHelpersCompareCharsAndCheckTheRadix() {
        // The third argument turns case folding on and off; the non-breaking space U+00A0 counts
        // as whitespace.
        assertTrue(CharUtils.equalsIgnoreCaseChar('a', 'A', true))
        assertFalse(CharUtils.equalsIgnoreCaseChar('a', 'A', false))
        assertTrue(CharUtils.isWhitespaceOrSpace('\u00A0'))
        CharUtils.checkRadix(36)
        // 36 passes silently, and 37 fails with a message naming the range 2..36.
        assertEquals("radix 37 was not in valid range 2..36",
            assertThrows(IllegalArgumentException::class.java) { CharUtils.checkRadix(37) }.message)
    }

    @Test
    fun tracingRegistrarWrapsNamedComponents() {
        val named = Component.builder(String::class.java).name("palette").factory { "made" }.build()
        val unnamed = Component.of("value", CharSequence::class.java)
        // The registrar yields a named component and one made with Component.of, in that order.
        val processed = TracingRegistrar().processRegistrar(ComponentRegistrar { listOf(named, unnamed) })
        assertEquals("palette", processed[0].name)
        assertTrue(processed[0].factory is app.tracing.TracedComponent)
        // The wrapped factory still returns "made", so the tracing wrapper hands the call on; the
        // null container is never used by this factory.
        assertEquals("made", processed[0].factory.create(null))
        // Only named components are wrapped; the unnamed one comes back as the same instance.
        assertSame(unnamed, processed[1])
    }
}
