/*
 * Exchanges the stored refresh token for a new token pair over the network and reports the outcome
 * to a RefreshTokenListener. The refresh token is read from TusSp before the request. On a
 * well-formed reply both new tokens are written back to TusSp before refreshSuccess fires, so a
 * listener can read them right away.
 */
package lanbetra.brainwavestus.mvp.model

import android.util.Log

import com.lanbetra.baselibrary.net.HttpCallback
import com.lanbetra.baselibrary.net.NetUtils

import lanbetra.brainwavestus.net.NetExpandUtils
import lanbetra.brainwavestus.utils.TusSp

import org.json.JSONObject

class AccessTokenModel {
    fun refreshToken(refreshTokenListener: RefreshTokenListener) {
        // If the stored value comes back null, the empty string is sent as refresh_token instead.
        val refreshToken =
            TusSp.getTusSp().getStringValue("SP_REFRESH_TOKEN", "")
        val observable = NetExpandUtils.service
            .refreshToken(refresh_token = refreshToken ?: "")
        NetUtils.instance.execute(
            observable,
            object : HttpCallback<String>() {
                override fun onFailure() {
                    refreshTokenListener.refreshError()
                }

                override fun onSuccess(t: String) {
                    // the response carries the tokens, so it is not logged
                    Log.e(
                        "========================================================",
                        "refreshToken"
                    )
                    // Only a body starting with "{" is parsed; any other body, and every failure
                    // or error, is reported through refreshError.
                    if (t.startsWith("{")) {
                        val jRoot = JSONObject(t)
                        // Both keys must be present; a reply carrying only one of them counts as a
                        // failure, and nothing is stored.
                        if (jRoot.has("access_token") && jRoot.has("refresh_token")) {
                            val accessToken = jRoot.optString("access_token")
                            val refreshToken = jRoot.optString("refresh_token")
                            // The access token is stored under SP_ASSESS_TOKEN, and the new
                            // refresh token replaces the one read above, so the next refresh uses
                            // it.
                            TusSp.getTusSp().saveStringToSp(
                                "SP_ASSESS_TOKEN",
                                accessToken
                            )
                            TusSp.getTusSp().saveStringToSp(
                                "SP_REFRESH_TOKEN",
                                refreshToken
                            )
                            refreshTokenListener.refreshSuccess()
                        } else {
                            refreshTokenListener.refreshError()
                        }
                    } else {
                        refreshTokenListener.refreshError()
                    }
                }

                override fun onError(code: Int, error: String) {
                    refreshTokenListener.refreshError()
                }
            }
        )
    }
}
