/*
 * Fetches one teacher by id from the network service as a raw string and parses it with Gson into
 * a Teacher, passing errors and failures to the caller's callback unchanged.
 */
package lanbetra.brainwavestus.mvp.model

import android.text.TextUtils
import com.google.gson.Gson
import com.lanbetra.baselibrary.net.HttpCallback
import com.lanbetra.baselibrary.net.NetUtils
import lanbetra.brainwavestus.bean.Teacher
import lanbetra.brainwavestus.net.NetExpandUtils

class TeacherModel {
    fun getTeacherInfo(teacherId: String, callback: HttpCallback<Teacher>){
        val observable = NetExpandUtils.service.getTeacherInfo(teacherId)
        NetUtils.instance.execute(observable, object : HttpCallback<String>() {

            override fun onError(code: Int, message: String) {
                callback.onError(code,message)
            }

            override fun onFailure() {
                callback.onFailure()
            }

            override fun onSuccess(t: String) {
                // An empty or null body reaches no callback method, so the caller hears neither
                // success nor failure.
                if (!TextUtils.isEmpty(t)){
                    val teacher = Gson().fromJson(t, Teacher::class.java)
                    callback.onSuccess(teacher)
                }
            }
        })
    }
}
