/*
 * Reads device and app facts: the install id, the phone model, the OS release, and this package's
 * version name and code from the PackageManager.
 */
package lanbetra.brainwavestus.utils

import android.content.Context
import android.os.Build

/**
 * The id of this installation, kept in a file by UUIDUtils.
 */
fun getDeviceToken(context: Context) = UUIDUtils.getUUID(context)

fun getPhoneModel(): String = Build.MODEL

fun getAndroidVersion(): String = Build.VERSION.RELEASE

fun getVersionName(context: Context): String = context.packageManager.getPackageInfo(context.packageName, 0).versionName

/**
 * The version code is read from PackageInfo for the app's own package name.
 */
fun getVersionCode(context: Context) = context.packageManager.getPackageInfo(context.packageName, 0).versionCode
