/*
 * View-type ids for SleepTabAdapter, exposed to Java as SleepTabAdapterKt.
 */
@file:JvmName("SleepTabAdapterKt")

package lanbetra.brainwavestus.adapter

const val TAB_TYPE=0
const val SUBSCRIBE_TYPE= 1
