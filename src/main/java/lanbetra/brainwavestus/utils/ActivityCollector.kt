/*
 * Keeps per-flow lists of open activities so a whole flow can be closed in one call. Each object
 * below holds its own app-wide list.
 */
package lanbetra.brainwavestus.utils

import android.app.Activity

/**
 * Open activities of one flow, finished together by finishAll.
 */
open class ActivityStack {
    /**
     * Nothing removes entries automatically: screens must add and remove themselves, or finished
     * ones stay referenced here.
     */
    private val activities = mutableListOf<Activity>()

    fun addActivity(activity: Activity) {
        activities.add(activity)
    }

    fun removeActivity(activity: Activity) {
        activities.remove(activity)
    }

    fun finishAll() {
        // Iterates a copy so that a removeActivity reached while finishing cannot change the list
        // mid-loop. Screens already finishing are skipped.
        activities.toList().forEach { if (!it.isFinishing) it.finish() }
        activities.clear()
    }
}

/**
 * The purchase screens.
 */
object ActivityCollector : ActivityStack()

/**
 * The log-in screens.
 */
object LoginActivityCollector : ActivityStack()
