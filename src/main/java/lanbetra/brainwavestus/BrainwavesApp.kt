/*
 * Application subclass whose onCreate builds the singletons other code reads, once per process.
 * TusSp holds the token that LoginModel saves, NetUtils holds the base URL that the URL helpers
 * read, and loginDealContext gets one entry per social type.
 */
package lanbetra.brainwavestus

import android.app.Application
import com.lanbetra.baselibrary.net.NetUtils
import com.lzx.starrysky.utils.SpUtil
import com.qw.soul.permission.SoulPermission
import lanbetra.brainwavestus.db.DBUtils
import lanbetra.brainwavestus.utils.TusSp
import lanbetra.brainwavestus.utils.login.LoginDealContext
import lanbetra.brainwavestus.utils.login.SocialLoginStrategy
import lanbetra.brainwavestus.utils.login.loginDealContext
import lanbetra.brainwavestus.utils.video.PlayUtils
import lanbetra.brainwavestus.utils.video.VideoCacheUtils
import okhttp3.Interceptor

/**
 * The application: sets up the stores, the network and the player before the first screen.
 */
class BrainwavesApp : Application() {

    override fun onCreate() {
        super.onCreate()
        // Set up before anything else here, since the interceptor below and LoginModel use these
        // preferences.
        TusSp.init(this)
        SpUtil.init(this)
        SoulPermission.init(this)
        DBUtils.instance.init(this)
        NetUtils.instance.init(this, getString(R.string.base_url), Interceptor { chain ->
            // the stored log-in token identifies the user to the server
            val token = TusSp.tusSp.getStringValue("SP_ASSESS_TOKEN", "")
            val request = chain.request()
            // The token is read on every request, so a login takes effect on the next call. With
            // no token the request goes out unchanged; otherwise type Bearer and token abc give
            // the header "Bearer abc".
            if (token.isNullOrEmpty()) chain.proceed(request)
            else chain.proceed(request.newBuilder().header("Authorization",
                "${TusSp.tusSp.getStringValue("SP_TOKEN_TYPE", "Bearer")} $token").build())
        })
        VideoCacheUtils.instance.init(this)
        PlayUtils.get().init(this)
        for (type in listOf("GOOGLE", "FACEBOOK", "TWITTER"))
            loginDealContext.add(LoginDealContext(type, SocialLoginStrategy(type)))
    }
}
