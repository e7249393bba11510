/*
 * Starts MainActivity under Robolectric against a BackendServer on a free local port and checks
 * the screens: both fragments and the release tree, the push token, the listed orders, the texts
 * for an unreachable server, a refused PIN, a non-JSON 404 and no network, and notifications in
 * arrival order. All tests share one backend; setUp clears its registrations, and tests that stop
 * it restart it on the same port.
 */
package ccsi.push

import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.widget.Button
import android.widget.EditText
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import backend.BackendServer

import ccsi.push.app.firebase.FmsMessagingService
import ccsi.push.app.timber.ReleaseTree
import ccsi.push.ui.home.HomeFragment
import ccsi.push.ui.pin.PinFragment

import com.bumptech.glide.Glide
import com.google.firebase.messaging.FirebaseMessaging
import com.sun.net.httpserver.HttpServer

import java.net.InetSocketAddress
import java.net.ServerSocket
import java.nio.file.Paths
import java.time.Duration

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowToast

import timber.log.Timber

/**
 * The app from its start, as Android starts it, against the backend stand-in on 127.0.0.1.
 * Run alone (mvn -B test -Dtest=AppTest), it is also the way to start the app here.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class AppTest {

    companion object {
        private const val PIN = "1234"
        /**
         * Port 0 lets the OS pick a free port; closing the socket at once frees it for
         * BackendServer and for the tests' own HttpServer.
         */
        private val port = ServerSocket(0).use { it.localPort }
        private var backend = startBackend()

        // RetrofitBuilder reads the setting once, when the app first calls the backend.
        init {
            System.setProperty("ccsi.push.baseUrl", "http://127.0.0.1:$port/")
        }

        private fun startBackend() = BackendServer(port, Paths.get("stubs/orders.json"), PIN)
    }

    @Before
    fun setUp() = backend.registrations.clear()

    @After
    fun tearDown() = Glide.tearDown()

    /**
     * setup() drives the activity through create, start and resume, so its fragments and their
     * views exist on return.
     */
    private fun start() = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    /**
     * Polls for up to 10 seconds: HTTP replies come back on other threads, so the loop sleeps on
     * the wall clock and then runs the main looper's due tasks for 20 ms, letting posted updates
     * reach the views.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
    }

    /**
     * Renders each laid-out row as "title: text", e.g. "Toner: 3 cartridges"; only rows the
     * RecyclerView holds as children count.
     */
    private fun rows(recycler: RecyclerView, title: Int, text: Int) = (0 until recycler.childCount).map {
        val row = recycler.getChildAt(it)
        "${row.requireViewById<TextView>(title).text}: ${row.requireViewById<TextView>(text).text}"
    }

    /**
     * Types the PIN, presses register and returns the result view, which network answers fill in
     * later.
     */
    private fun register(activity: MainActivity, pin: String): TextView {
        activity.requireViewById<EditText>(R.id.pinEdit).setText(pin)
        activity.requireViewById<Button>(R.id.registerButton).performClick()
        return activity.requireViewById<TextView>(R.id.resultText)
    }

    @Test
    fun startPlantsTheReleaseTreeAndShowsBothScreens() {
        val activity = start()

        assertTrue(Timber.forest().any { it is ReleaseTree })
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.homeFragment) is HomeFragment)
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.pinFragment) is PinFragment)
        assertTrue(activity.requireViewById<TextView>(R.id.networkText).text.startsWith("Status: "))
    }

    @Test
    fun homeShowsThePushToken() {
        val activity = start()
        val token = activity.requireViewById<TextView>(R.id.tokenText)

        waitFor { token.text != "FCM token comming ..." }
        assertEquals(FirebaseMessaging.getInstance().token.result, token.text.toString())
    }

    @Test
    fun homeListsTheServersOrders() {
        val recycler = start().requireViewById<RecyclerView>(R.id.ordersRecycler)

        // Waiting for two rows means both orders from the file BackendServer was started with are
        // listed, in order.
        waitFor { recycler.childCount == 2 }
        assertEquals(
            listOf("Printer paper: 12 boxes", "Toner: 3 cartridges"),
            rows(recycler, R.id.titleItemTxt, R.id.descriptionItemTxt)
        )
    }

    @Test
    fun unreachableServerShowsTheErrorAndNoOrders() {
        backend.stop()
        try {
            val activity = start()

            waitFor { ShadowToast.getTextOfLatestToast() != null }
            assertTrue(ShadowToast.getTextOfLatestToast().contains("127.0.0.1"))
            assertEquals(0, activity.requireViewById<RecyclerView>(R.id.ordersRecycler).childCount)
        } finally {
            // Restarts the backend on the same port even if the test failed, so later tests can
            // still reach it.
            backend = startBackend()
        }
    }

    @Test
    fun registeringWithAKnownPinIsKeptByTheServer() {
        // A lowercase manufacturer is expected back as vendor "Xiaomi", capitalized on its way to
        // the server.
        ShadowBuild.setManufacturer("xiaomi")
        val result = register(start(), PIN)

        waitFor { result.text.isNotEmpty() }
        assertEquals("Registered", result.text.toString())
        // Registrations are kept under the push token, so finding this one also proves the
        // process's token was posted.
        val kept = backend.registrations[FirebaseMessaging.getInstance().token.result]!!
        assertEquals(PIN, kept["pin"].asString)
        assertEquals("Xiaomi", kept["mobile"].asJsonObject["vendor"].asString)
    }

    @Test
    fun registeringWithAnUnknownPinShowsTheServersError() {
        val result = register(start(), "9999")

        waitFor { result.text.isNotEmpty() }
        assertEquals("Unknown PIN", result.text.lines().last())
        assertTrue(backend.registrations.isEmpty())
    }

    @Test
    fun registeringWithAnErrorThatIsNotJsonShowsTheHttpError() {
        backend.stop()
        // A bare HttpServer with no contexts answers every path with 404 and a body that is not
        // JSON.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0).apply { start() }
        try {
            val result = register(start(), PIN)

            waitFor { result.text.isNotEmpty() }
            assertEquals("HTTP 404 Not Found", result.text.toString())
        } finally {
            server.stop(0)
            backend = startBackend()
        }
    }

    @Test
    fun registeringOfflineShowsTheNoConnectionTextAndPostsNothing() {
        val activity = start()
        // Clearing the active network after start makes the register press see no connection.
        shadowOf(activity.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        val result = register(activity, PIN)

        assertEquals("No internet connection", result.text.toString())
        // Sleeps and drains the main looper so that any post already started would reach the
        // backend before the check.
        Thread.sleep(200)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(backend.registrations.isEmpty())
    }

    @Test
    fun pushMessagesAreListedInOrder() {
        val recycler = start().requireViewById<RecyclerView>(R.id.notificationsRecycler)
        for ((title, text) in listOf("Order 1001" to "Shipped", "Order 1002" to "Delivered")) {
            val message = Intent().putExtra("title", title).putExtra("text", text)
            // Each start hands the intent's extras to FmsMessagingService as a message, which it
            // broadcasts to MainActivity.
            Robolectric.buildService(FmsMessagingService::class.java, message).create().startCommand(0, 1)
        }

        waitFor { recycler.childCount == 2 }
        assertEquals(
            listOf("Order 1001: Shipped", "Order 1002: Delivered"),
            rows(recycler, R.id.notificationTitleTxt, R.id.notificationDescriptionTxt)
        )
    }
}
