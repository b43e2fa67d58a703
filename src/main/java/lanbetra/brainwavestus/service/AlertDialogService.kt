/*
 * Decides in a background job whether to show a pop-up ad screen. It reads the last show time from
 * TusSp, fetches an ad through AlertADModel, filters it by the user's subscription and
 * super-package status, and after a one-second CountDownTimer records the current date and opens
 * AlertAdDialog. enqueueWork must run first, because it sets mContext, which the dialog intent is
 * built from.
 */
package lanbetra.brainwavestus.service

import android.content.Context
import android.content.Intent
import android.os.CountDownTimer
import android.text.TextUtils

import androidx.core.app.JobIntentService

import com.lanbetra.baselibrary.net.HttpCallback

import lanbetra.brainwavestus.bean.AlertAd
import lanbetra.brainwavestus.mvp.model.AlertADModel
import lanbetra.brainwavestus.ui.dialog.AlertAdDialog
import lanbetra.brainwavestus.utils.TusSp
import lanbetra.brainwavestus.utils.getCurrentDate
import lanbetra.brainwavestus.utils.getTimeDistance
import lanbetra.brainwavestus.utils.isSuperPackageUser
import lanbetra.brainwavestus.utils.subscribe

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class AlertDialogService : JobIntentService() {
    companion object {
        private const val JOB_ID = 3
        /**
         * Set only in enqueueWork; being lateinit, reading it before that throws.
         */
        lateinit var mContext: Context
        fun enqueueWork(context: Context, work: Intent) {
            mContext = context
            JobIntentService.enqueueWork(
                context,
                AlertDialogService::class.java, JOB_ID, work
            )
        }
        /**
         * Shared by the HTTP callback and the timer; it is assigned before the opt-out checks, so
         * a suppressed ad still replaces it.
         */
        var alertAd:AlertAd?=null
    }

     override fun onHandleWork(intent: Intent) {
        val last_show_ad_time = TusSp.tusSp.getStringValue("LAST_SHOW_AD_TIME", "")?:""
        // An empty value means no ad has been recorded as shown, so the fetch goes ahead.
        if (TextUtils.isEmpty(last_show_ad_time) || getTimeDistance(last_show_ad_time) > 0) {
            // Switches to the main dispatcher because CountDownTimer posts through a Handler,
            // which needs a Looper thread.
            GlobalScope.launch(Dispatchers.Main) {
                // Opens the ad dialog once the countdown has finished
                var countDownTimer = object : CountDownTimer(1000, 1000) {
                    override fun onTick(millisUntilFinished: Long) {

                    }

                    // With a 1000 ms total and 1000 ms interval, this fires once after about one
                    // second.
                    override fun onFinish() {
                        TusSp.tusSp.saveStringToSp(
                            "LAST_SHOW_AD_TIME",
                            getCurrentDate()
                        )
                        val intent = Intent(mContext, AlertAdDialog::class.java)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        intent.putExtra("jumpType", alertAd?.jump_type)
                        intent.putExtra("jumpData", alertAd?.jump_data)
                        intent.putExtra("bgUrl", alertAd?.bgurl)
                        startActivity(intent)
                    }
                }
                var model = AlertADModel()
                model.getAd(object :HttpCallback<AlertAd>(){
                    override fun onSuccess(t: AlertAd) {
                        // Runs on the default dispatcher, so isSuperPackageUser and subscribe stay
                        // off the main thread.
                        GlobalScope.launch {
                            var superPackageUser = isSuperPackageUser()
                            var subscribe = subscribe()
                            if(!TextUtils.isEmpty(t.type)) {
                                alertAd = t
                                // Example: is_subscription is "no" and the user is subscribed, so
                                // the timer never starts.
                                if (t.is_subscription.equals("no") && subscribe) {
                                    return@launch
                                }
                                if (t.is_superpackage.equals("no") && superPackageUser) {
                                    return@launch
                                }
                                launch(Dispatchers.Main) {
                                    countDownTimer.start()
                                }
                            }
                        }
                    }

                    // Errors leave LAST_SHOW_AD_TIME unchanged, so the next run fetches again.
                    override fun onError(code: Int, message: String) {

                    }

                    override fun onFailure() {
                    }
                })
            }
        }
    }

}
