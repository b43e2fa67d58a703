/*
 * Starts a background refresh of app data: enqueueWork stores the caller's context in a shared
 * companion field and schedules the job, then onHandleWork launches ten concurrent model calls.
 * The intent's contents are never read, and onHandleWork returns without waiting for those calls
 * to finish.
 */
package lanbetra.brainwavestus.service

import android.content.Context
import android.content.Intent
import androidx.core.app.JobIntentService
import lanbetra.brainwavestus.mvp.model.BannerModel
import lanbetra.brainwavestus.mvp.model.CollectionModel
import lanbetra.brainwavestus.mvp.model.ConfigModel
import lanbetra.brainwavestus.mvp.model.HomePageModel
import lanbetra.brainwavestus.mvp.model.OrderModel
import lanbetra.brainwavestus.mvp.model.ProductModel
import lanbetra.brainwavestus.mvp.model.SubscribeModel
import lanbetra.brainwavestus.mvp.model.UserInfoModel
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class DataService : JobIntentService() {
    companion object {
        /**
         * Every enqueueWork call for this class passes this same ID to JobIntentService.
         */
        private const val JOB_ID = 1004
        /**
         * Only enqueueWork assigns this, so onHandleWork depends on enqueueWork having run first
         * in this process; otherwise reading it throws.
         */
        lateinit var mContext: Context

        fun enqueueWork(context: Context, work: Intent) {
            mContext = context
            JobIntentService.enqueueWork(context, DataService::class.java, JOB_ID, work)
        }
    }

    override fun onHandleWork(intent: Intent) {
        // Launching in GlobalScope ties these calls to no lifecycle, so they can outlive the job.
        GlobalScope.launch {
            // No Deferred here is awaited; each block is started only for its call's effect.
            async {
                SubscribeModel().getSubscribeGroupId(mContext)
            }
            async {
                ConfigModel().getMeConfig()
            }
            async {
                ProductModel().getProductAllList()
            }
            async {
                ProductModel().getCustomPackage()
            }
            async {
                UserInfoModel().getUserInfo(mContext)
            }
            async {
                HomePageModel().homePage()
            }
            async {
                BannerModel().banner()
            }
            async {
                OrderModel().getUserOrder()
            }
            async {
                OrderModel().getSubscribeOrder()
            }
            async {
                CollectionModel().getUserCollection()
            }
        }
    }


}
