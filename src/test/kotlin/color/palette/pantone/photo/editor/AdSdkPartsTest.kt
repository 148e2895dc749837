/*
 * Robolectric tests that call the ad SDK's internal classes directly and check what they leave in
 * the application's SharedPreferences and in the callbacks they call. Results appear
 * asynchronously, so the tests poll with waitFor rather than asserting at once. Tests whose parts
 * need a context first give them the application through ApplicationContext.setApplicationContext.
 * Only the session test starts MainActivity; the others build each part by hand and feed it
 * prepared preferences, intents or callbacks.
 */
package color.palette.pantone.photo.editor

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.FrameLayout
import color.palette.pantone.photo.editor.ui.activity.MainActivity
import com.appodeal.ads.AppodealPackageAddedReceiver
import com.appodeal.ads.PackageInstallReporter
import com.appodeal.ads.adapters.admob.unified.UnifiedAdmobRequestParams
import com.appodeal.ads.adapters.admobnative.banner.AdmobNativeBanner
import com.appodeal.ads.adapters.admobnative.banner.NativeAdLoadedListener
import com.appodeal.ads.context.AppContextProvider
import com.appodeal.ads.context.ApplicationContext
import com.appodeal.ads.modules.common.internal.LoadingError
import com.appodeal.ads.modules.common.internal.context.ActivityProvider
import com.appodeal.ads.networking.binders.BinderGroup
import com.appodeal.ads.services.ServicesSolutionImpl
import com.appodeal.ads.services.ValidatePurchaseContinuation
import com.appodeal.ads.storage.AppStorageHolder
import com.appodeal.ads.unified.UnifiedBannerCallback
import com.appodeal.ads.unified.UnifiedBannerParams
import com.appodeal.ads.utils.campaign_frequency.CampaignFrequency
import com.appodeal.ads.utils.session.SessionManagerImpl
import com.appodeal.ads.utils.session.SessionManagerProxy
import com.appodeal.ads.utils.session.SessionRepository
import com.appodeal.ads.utils.session.SessionUpdater
import com.appodeal.ads.utils.session.ViewUtils
import com.appodeal.ads.utils.session.initSession
import com.appodeal.ads.utils.tracker.MethodSignatureProvider
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.revenuecat.purchases.Purchases
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext

/** The ad SDK's own parts: session tracking, campaign frequency, install tracking, the rest. */
@RunWith(RobolectricTestRunner::class)
class AdSdkPartsTest {
    /**
     * A getter, not a stored value: each use asks Robolectric for the current test's application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Polls the condition every 20 ms; once 30 seconds of System.currentTimeMillis time have
     * passed, check throws IllegalStateException naming what was awaited.
     */
    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            Thread.sleep(20)
        }
    }

    /**
     * The sequence is launch, 5 s resumed, pause, 60 s paused, resume, 3 s, pause, then a second
     * manager over the same storage; the stored uptime must count only the 8 resumed seconds.
     */
    @Test
    fun sessionsAreStoredAcrossLaunchesAndCountUptimeOnlyWhileResumed() {
        // Billing failing at start makes the app start the ad SDK, and session tracking with it.
        Purchases.canMakePaymentsErrorForTesting = IllegalStateException("billing unavailable")
        // setup takes the activity through create, start and resume, so the first session begins.
        // The finally clears the billing error even if setup throws, so later tests see working
        // billing.
        val controller = try {
            Robolectric.buildActivity(MainActivity::class.java).setup()
        } finally {
            Purchases.canMakePaymentsErrorForTesting = null
        }
        val prefs = app.getSharedPreferences("appodeal", Context.MODE_PRIVATE)
        // In the SDK's preferences, a non-blank session_uuid marks the first session as stored,
        // and session_id starts at 1.
        waitFor("the first session") { !prefs.getString("session_uuid", null).isNullOrBlank() }
        val firstUuid = prefs.getString("session_uuid", null)
        assertEquals(1L, prefs.getLong("session_id", 0))

        val resumes = AtomicInteger()
        val pauses = AtomicInteger()
        // Registered only after setup, so the counters see just the pauses and resumes below: the
        // first pause sets pauses to 1.
        SessionManagerProxy.addLifecycleCallback(object : ActivityProvider.LifecycleCallback {
            override fun onActivityResumed(activity: Activity?) { resumes.incrementAndGet() }
            override fun onActivityPaused(activity: Activity?) { pauses.incrementAndGet() }
        })
        ShadowSystemClock.advanceBy(Duration.ofSeconds(5))
        controller.pause()
        // The clock also moves a little as the activity goes through its states.
        waitFor("5 s of uptime saved") { pauses.get() == 1 && prefs.getLong("app_uptime_m", 0) >= 5_000L }
        val firstUptime = prefs.getLong("app_uptime_m", 0)
        // The upper bound leaves 500 ms for that drift, so a firstUptime of 5 020 ms passes.
        assertTrue(firstUptime < 5_500L)
        ShadowSystemClock.advanceBy(Duration.ofSeconds(60)) // paused: not counted
        controller.resume()
        waitFor("the resume") { resumes.get() == 1 }
        ShadowSystemClock.advanceBy(Duration.ofSeconds(3))
        controller.pause()
        // With firstUptime at 5 020, the total must land in 8 020..8 519; had the 60 paused
        // seconds been counted, it would exceed 65 000.
        waitFor("3 s more uptime saved") { pauses.get() == 2 && prefs.getLong("app_uptime_m", 0) >= firstUptime + 3_000L }
        val uptime = prefs.getLong("app_uptime_m", 0)
        assertTrue(uptime < firstUptime + 3_500L)

        // A relaunch of the process: a new manager, started once the activity is back, loads what
        // the first run stored.
        val relaunched = SessionManagerImpl(
            CoroutineScope(Dispatchers.Default), AppContextProvider.INSTANCE,
            SessionUpdater(SessionRepository(AppStorageHolder.instance))
        )
        controller.resume()
        // The repository reads AppStorageHolder.instance, the storage the first run wrote to, so
        // initSession loads that session; runBlocking waits for the suspend call to return.
        runBlocking { relaunched.initSession() }
        // session_id reaching 2 in the preferences shows that the new session was saved.
        waitFor("the second session") { prefs.getLong("session_id", 0) == 2L }
        val session = relaunched.getCurrentSession()!!
        // sessionsAmount counts both launches, previousSessions holds only the first run's uuid,
        // and appUptimeMonoMs carries the 8 s total over unchanged.
        assertEquals(2, session.appTimes.sessionsAmount)
        assertEquals(listOf(firstUuid), session.previousSessions.map { it.sessionUuid })
        assertEquals(uptime, session.appTimes.appUptimeMonoMs)
        assertEquals(2, session.activeSession.sessionId)
        // Time added to a session keeps the impressions it has counted.
        val shown = session.copy(activeSession = session.activeSession.copy(impressionsCount = 3))
        // updateSession returns a new session, and the impressions count set on the copy must
        // survive it.
        assertEquals(3L, relaunched.updater.updateSession(shown, false).activeSession.impressionsCount)
    }

    /**
     * Expected: shows older than 30 days are dropped, each campaign is trimmed to its 20 newest
     * shows stored oldest first, and a campaign left with no shows is removed.
     */
    @Test
    fun campaignCountsKeepOnlyTheLatestTwentyShowsOfTheLastThirtyDays() {
        ApplicationContext.setApplicationContext(app)
        // Minutes since the epoch, the unit the stored timestamps use in this test.
        val nowMin = System.currentTimeMillis() / 60_000
        val store = app.getSharedPreferences("freq", Context.MODE_PRIVATE)
        // interstitial gets 25 shows from 1..25 minutes ago plus one from 31 days ago; banner gets
        // one show from 40 days ago. commit writes synchronously, before the flush reads.
        store.edit()
            .putString("interstitial", JSONObject()
                .put("recent", JSONArray((1..25).map { nowMin - it }))
                .put("expired", JSONArray(listOf(nowMin - 31 * 24 * 60))).toString())
            .putString("banner", JSONObject().put("old", JSONArray(listOf(nowMin - 40 * 24 * 60))).toString())
            .commit()

        CampaignFrequency.flushCampaignCounts()

        // Every banner show has expired, so the banner key vanishing signals that the flush has
        // written.
        waitFor("the counts written") { !store.contains("banner") }
        val kept = JSONObject(store.getString("interstitial", null)!!)
        assertFalse(kept.has("expired"))
        // Of the 25 recent shows, the 20 newest (1..20 minutes ago) survive in ascending order:
        // the first is nowMin − 20 and the last is nowMin − 1.
        assertEquals((1..20).map { nowMin - it }.sorted(),
            (0 until 20).map { kept.getJSONArray("recent").getLong(it) })
        assertEquals(20, kept.getJSONArray("recent").length())
    }

    /**
     * The install-tracking preferences map a package name to a time in ms; an install before that
     * time is reported.
     */
    @Test
    fun packageReceiverReportsATrackedInstallAndDropsAnExpiredOne() {
        ApplicationContext.setApplicationContext(app)
        val tracked = app.getSharedPreferences("appodeal_install_tracking", Context.MODE_PRIVATE)
        val now = System.currentTimeMillis()
        // One entry expires in an hour; the other expired a millisecond ago.
        tracked.edit().putLong("com.example.tracked", now + 3_600_000).putLong("com.example.expired", now - 1).commit()

        val receiver = AppodealPackageAddedReceiver()
        for (name in listOf("com.example.tracked", "com.example.expired", "com.example.other")) {
            // Each broadcast carries the package as a package: URI, the form ACTION_PACKAGE_ADDED
            // uses.
            receiver.onReceive(app, Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:$name")))
        }

        // The expired entry is deleted on receipt; the tracked package is reported and its entry
        // kept, and the untracked package is never reported.
        waitFor("the expired entry dropped") { !tracked.contains("com.example.expired") }
        waitFor("the install reported") { "com.example.tracked" in PackageInstallReporter.reported }
        assertTrue(tracked.contains("com.example.tracked"))
        assertFalse("com.example.other" in PackageInstallReporter.reported)
    }

    @Test
    fun commonBindersLeaveOutTheRequestServiceAdapterSessionListAndGetGroups() {
        // List equality checks order as well as membership, so moving a group within commonBinders
        // also fails this test.
        assertEquals(
            listOf(BinderGroup.Base, BinderGroup.Advertising, BinderGroup.Connection, BinderGroup.Location,
                BinderGroup.User, BinderGroup.Segment, BinderGroup.ServicesData, BinderGroup.Session),
            BinderGroup.commonBinders.toList()
        )
    }

    @Test
    fun resumingAPurchaseValidationHandsItsResultBackToTheCaller() {
        var answer: Result<Any?>? = null
        // Continuation(context) { } builds a continuation whose resumeWith just stores the Result
        // it is given.
        val caller = Continuation<Any?>(EmptyCoroutineContext) { answer = it }
        val continuation = ValidatePurchaseContinuation(ServicesSolutionImpl(), caller)

        continuation.resumeWith(Result.success("validated"))

        // The caller receives exactly the success it was resumed with, and the label is still 0
        // afterwards.
        assertEquals(Result.success("validated"), answer)
        assertEquals(0, continuation.label)
    }

    @Test
    fun methodSignaturesJoinTheNameAndTheJvmTypeDescriptors() {
        assertEquals("substring(II)Ljava/lang/String;",
            MethodSignatureProvider.methodSignature(String::class.java.getMethod("substring", Int::class.java, Int::class.java)))
        assertEquals("arraycopy(Ljava/lang/Object;ILjava/lang/Object;II)V",
            MethodSignatureProvider.methodSignature(System::class.java.getMethod("arraycopy",
                Any::class.java, Int::class.java, Any::class.java, Int::class.java, Int::class.java)))
        assertEquals("valueOf([C)Ljava/lang/String;",
            MethodSignatureProvider.methodSignature(String::class.java.getMethod("valueOf", CharArray::class.java)))
    }

    @Test
    fun viewUtilsReadTheLongtapTagOfAncestorsOnlyMapOpacityAndKeepTheFirstError() {
        val outer = FrameLayout(app)
        val inner = FrameLayout(app).also { outer.addView(it) }
        val view = View(app).also { inner.addView(it) }
        view.setTag(R.id.div_penetrating_longtap_tag, true)
        // A tag on the view itself is ignored; only ancestors are checked, and one two levels up
        // already counts.
        assertFalse(ViewUtils.hasDivPenetratingLongtap(view))
        outer.setTag(R.id.div_penetrating_longtap_tag, true)
        assertTrue(ViewUtils.hasDivPenetratingLongtap(view))

        // An opacity above 1 is refused with an exception rather than clamped.
        assertEquals(128, ViewUtils.toAlpha(0.5))
        assertThrows(IllegalArgumentException::class.java) { ViewUtils.toAlpha(1.5) }

        val error = AtomicReference<RuntimeException>()
        val first = IllegalStateException("first")
        ViewUtils.setOrRecordError(error, first)
        ViewUtils.setOrRecordError(error, IllegalStateException("second"))
        // The reference keeps the first error; a later one does not replace it.
        assertSame(first, error.get())
    }

    @Test
    fun admobNativeBannerReportsAMappedLoadFailureAndShowsThenDestroysALoadedAd() {
        ApplicationContext.setApplicationContext(app)
        val events = mutableListOf<Any?>()
        // Records every callback call in order, so a single list shows both what was reported and
        // in what sequence.
        val callback = object : UnifiedBannerCallback() {
            override fun printError(message: String?, code: Any?) { events += "$message ($code)" }
            override fun onAdLoadFailed(error: LoadingError?) { events += error }
            override fun onAdLoaded(view: View) { events += view }
        }
        val params = object : UnifiedBannerParams {}
        val banner = AdmobNativeBanner()
        banner.load(AppContextProvider.INSTANCE, params, UnifiedAdmobRequestParams("unit", AdRequest()), callback)
        assertTrue(events.isEmpty()) // no ad is available: nothing loads

        // A no-fill failure is first printed as the message with its numeric code, then reported
        // as LoadingError.NoFill.
        AdmobNativeBanner.CallbackAdListener(callback).onAdFailedToLoad(LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill."))
        assertEquals(listOf("No fill. (3)", LoadingError.NoFill), events)

        var destroyed = false
        // Overrides destroy so the test can see that the banner releases the ad.
        val ad = object : NativeAd() { override fun destroy() { destroyed = true } }
        // A loaded ad makes the banner build a NativeAdView, keep the ad and pass that same view
        // to onAdLoaded.
        NativeAdLoadedListener(banner, app, params, callback).onNativeAdLoaded(ad)
        assertSame(banner.nativeAdView, events.last() as NativeAdView)
        assertSame(ad, banner.nativeAd)
        // onDestroy destroys the ad and clears both the ad and its view.
        banner.onDestroy()
        assertTrue(destroyed)
        assertNull(banner.nativeAd)
        assertNull(banner.nativeAdView)
    }
}
