/*
 * Requests the app configuration and, when the response code is 200, stores its sms_enable value
 * in TusSp under show_CODE_LOGIN; nothing is returned to the caller and failures are dropped.
 */
package lanbetra.brainwavestus.mvp.model

import com.lanbetra.baselibrary.net.HttpCallback
import com.lanbetra.baselibrary.net.NetUtils
import com.lanbetra.baselibrary.net.base.BaseResponse

import lanbetra.brainwavestus.bean.AppConfig
import lanbetra.brainwavestus.net.NetExpandUtils
import lanbetra.brainwavestus.utils.TusSp

class AppConfigModel {
    /**
     * 网络配置类接口
     */
    fun appConfig() {
        val observable = NetExpandUtils.service
            .appConfig()
        NetUtils.instance.execute(observable, object : HttpCallback<BaseResponse<AppConfig>>() {
            override fun onSuccess(t: BaseResponse<AppConfig>) {
                if(t.code== 200){
                    // Any exception while reading t.result or saving is swallowed, which leaves
                    // the previously stored value in place.
                    try{
                        TusSp.getTusSp().saveStringToSp("show_CODE_LOGIN",t.result.sms_enable)
                    }catch (th : Throwable){
                    }
                }
            }

            override fun onError(code: Int, error: String) {
            }

            override fun onFailure() {
            }

        })
    }
}
