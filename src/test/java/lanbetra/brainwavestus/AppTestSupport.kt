/*
 * Shared Robolectric helpers that every screen test relies on: a local API server started once on
 * first access, activity launching, stepping the main looper while background threads get real
 * time, and resetting state that outlives each test's application. Tests usually call freshState
 * or loggedOut first, then signIn for a paid user, then launch screens and poll with waitFor. The
 * database, the job scheduler behind JobIntentService and the activity stacks are process-wide, so
 * these resets keep one test's rows, queued jobs and open screens out of the next.
 */
package lanbetra.brainwavestus

import android.app.Activity
import android.app.Service
import android.app.job.JobScheduler
import android.content.Intent
import android.os.Looper
import androidx.core.app.JobIntentService
import com.lanbetra.baselibrary.net.HttpCallback
import kotlinx.coroutines.runBlocking
import lanbetra.brainwavestus.bean.TokenBean
import lanbetra.brainwavestus.db.DBUtils
import lanbetra.brainwavestus.mvp.model.LoginModel
import lanbetra.brainwavestus.mvp.model.SignUpModel
import lanbetra.brainwavestus.mvp.model.UserInfoModel
import lanbetra.brainwavestus.utils.ActivityCollector
import lanbetra.brainwavestus.utils.LoginActivityCollector
import lanbetra.brainwavestus.utils.getUserInfo
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import stubs.server.LocalApiServer
import java.time.Duration

/** Test helpers: the local API server, launching screens and letting time pass on the main looper. */
object AppTestSupport {
    /**
     * Started on the first read and reused after that, so any helper that reads it makes sure
     * screens have a server to call before they start.
     */
    val server: LocalApiServer by lazy { LocalApiServer.start(18080) }

    fun <T : Activity> launch(cls: Class<T>, intent: Intent? = null): T {
        // Read only so that the server is started before the activity's own start-up code can call
        // it.
        server
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /** Runs the main looper for [ms] of clock time, giving background work real time too. */
    fun idle(ms: Long = 500) {
        // Each round sleeps 20 ms of real time for other threads and advances the looper by at
        // most 100 ms, so idle(250) runs three rounds advancing 100, 100 and 50 ms while sleeping
        // about 60 ms.
        var left = ms
        while (left > 0) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(minOf(100, left)))
            left -= 100
        }
    }

    /** Idles until [done] holds or [ms] pass. */
    fun waitFor(ms: Long = 10_000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + ms
        // done is evaluated once more after the loop to give the result, so a condition with side
        // effects must tolerate an extra call.
        while (!done() && System.currentTimeMillis() < end) idle(100)
        return done()
    }

    /** Playable media, the server, and an empty database and job queue (both outlive each test's application). */
    fun freshState() {
        // Every media source then reports a 3000 ms length and prepares with no delay, so players
        // can reach playback.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(3000, 0) }
        server
        DBUtils.instance.db.clearAllTables()
        // Passing false cancels whatever jobs earlier tests queued, without running them.
        runJobs(false)
    }

    /** A fresh state with no log-in or purchase screens left open (both stacks outlive each test's application). */
    fun loggedOut() {
        freshState()
        LoginActivityCollector.finishAll()
        ActivityCollector.finishAll()
    }

    fun nextStarted(activity: Activity): Intent? = shadowOf(activity).nextStartedActivity

    /** Runs the jobs the app enqueued, as the system's job scheduler would (the enqueuers, kept across tests, hold the scheduler). */
    fun runJobs(run: Boolean = true) {
        fun field(o: Any?, c: Class<*>, name: String) = c.getDeclaredField(name).apply { isAccessible = true }.get(o)
        // Reads the static map of work enqueuers by reflection; it holds only enqueuers created by
        // earlier enqueueWork calls, so nothing is found before the app has queued work.
        for (enqueuer in (field(null, JobIntentService::class.java, "sClassWorkEnqueuer") as Map<*, *>).values) {
            val scheduler = field(enqueuer, enqueuer!!.javaClass, "mJobScheduler") as JobScheduler
            if (run) for (job in scheduler.allPendingJobs) {
                // Each pending job's service class is created through Robolectric and its
                // onHandleWork invoked directly with an empty Intent, once per pending job.
                val service = Robolectric.buildService(Class.forName(job.service.className).asSubclass(Service::class.java)).create().get()
                JobIntentService::class.java.getDeclaredMethod("onHandleWork", Intent::class.java)
                    .apply { isAccessible = true }.invoke(service, Intent())
            }
            // Cancelling after the run keeps the same jobs from running again on the next call or
            // in the next test.
            scheduler.cancelAll()
        }
    }

    /** Signs [name] up and in through the app's own models; in between, the server marks the purchases (a test's own call). */
    fun signIn(name: String, subscribed: Boolean = false, vararg bought: String) {
        val app = RuntimeEnvironment.getApplication()
        var step = 0
        // One callback serves both requests: each success bumps step, while errors and failures
        // leave it unchanged, so the matching waitFor times out and the assertion fails.
        val cb = object : HttpCallback<TokenBean>() {
            override fun onSuccess(t: TokenBean) { step++ }
            override fun onError(code: Int, message: String) {}
            override fun onFailure() {}
        }
        SignUpModel().signUp(app, name, "pass1", "app", cb)
        assertTrue(waitFor { step == 1 })
        // Marked after sign-up and before log-in, so the account exists to be marked and the
        // log-in response already carries the purchases.
        server.markPaid(name, subscribed, *bought)
        LoginModel().login(name, "pass1", "", cb)
        assertTrue(waitFor { step == 2 })
        UserInfoModel().getUserInfo(app)
        // Done only once the user info has been stored where getUserInfo reads it.
        assertTrue(waitFor { runBlocking { getUserInfo() } != null })
    }
}
