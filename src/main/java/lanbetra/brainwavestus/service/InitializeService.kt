/*
 * Hands work to a JobIntentService under a fixed job id and stores the enqueuing context. When the
 * work runs, it only writes an error-level log line and ignores the intent's contents.
 */
package lanbetra.brainwavestus.service

import android.content.Context
import android.content.Intent
import android.util.Log

import androidx.core.app.JobIntentService

class InitializeService : JobIntentService() {

    companion object {

        private const val JOB_ID = 0x01

        /**
         * This is reassigned on every enqueue. Reading it before the first enqueueWork call throws
         * UninitializedPropertyAccessException.
         */
        lateinit var mContext: Context

        fun enqueueWork(context: Context, work: Intent) {
            this.mContext = context
            JobIntentService.enqueueWork(context, InitializeService::class.java,
                    JOB_ID, work)
        }

    }


    override fun onHandleWork(intent: Intent) {
        Log.e("================================================", "InitializeService")
    }
}
