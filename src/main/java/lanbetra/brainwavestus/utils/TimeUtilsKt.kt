/*
 * Converts between epoch times and date strings with SimpleDateFormat and Calendar, computes
 * weekdays and day distances, adds months or days to payment times, and formats playback
 * durations. getGooglePurchaseTime builds on getCurrentTimeByMonthDay, which moves today's date to
 * a given month and day.
 */
package lanbetra.brainwavestus.utils

import android.text.format.DateUtils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Formatter
import java.util.Locale

/**
 * 获取当前时间戳，时间戳为秒数
 */
fun getCurrentTimeSeconds(): Int {

    return (System.currentTimeMillis() / 1000).toInt()
}

/**
 * 获取当前时间戳
 */
fun getCurrentTime(): Long {
    return Date().time
}

const val YEAR: String = "yyyy"
const val MONTH: String = "MM"
const val DAY: String = "dd"
const val HOUR: String = "HH"
const val MINUTE: String = "mm"
const val SECOND: String = "ss"

fun formatDate(times: String): String {
    // Input in the yyyy-MM-dd HH:mm:ss layout comes out as yyyy.MM.dd with the time dropped; a
    // non-matching string makes parse throw ParseException.
    val stmap = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(times)
    val simpleDateFormat = SimpleDateFormat("yyyy.MM.dd")
    return simpleDateFormat.format(stmap.time)
}

/**
 * 根据date时间获取长整型
 */
fun formatDateToLong(times: String): Long {
    val stmap = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(times)
    return stmap.time
}

/**
 * 根据时间获取时间字符串
 */
fun formatDate(times: Long, pattern: String): String {
    val simpleDateFormat = SimpleDateFormat(pattern)
    return simpleDateFormat.format(times)
}

/**
 * 根据时间获取当前日期"yyyy-MM-dd"
 */
fun getCurrentDate(): String {
    return getCurrentDate(getCurrentTime())
}

fun getCurrentDate(times: Long): String {
    val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
    return simpleDateFormat.format(times)
}

/**
 * 根据时间获取当前周
 */
fun getWeekOfDate(): Int {
    var week = 0
    val dt = Date()
    //需要转换一下
    val cal = Calendar.getInstance()
    cal.time = dt
    //获取所示周
    week = cal.get(Calendar.DAY_OF_WEEK);
    if (week < 0) {
        week = 0;
    }

    return week;
}

/**
 * 根据时间获取当前周
 */
fun getWeek(time: String): Int {
    var week = 0
    val sdw = SimpleDateFormat("yyyy-MM-dd")
    val cal = Calendar.getInstance()
    try {
        cal.setTime(sdw.parse(time))
    } catch (e: ParseException) {
        e.printStackTrace()
    }

    // Gives 1 for Sunday through 7 for Saturday; if parsing failed, the calendar still holds the
    // current time, so today's weekday is returned.
    week = cal.get(Calendar.DAY_OF_WEEK);
    if (week < 0) {
        week = 0;
    }
    return week;
}

/**
 * 根据时间获取当前日期天数
 */
fun getTimeDistance(beginDate: String): Int {
    var time: Int = 0;
    val sdf = SimpleDateFormat("yyyy-MM-dd")
    try {
        val orgDate = sdf.parse(beginDate)
        // Formatting and reparsing today truncates it to local midnight, so both dates are
        // compared at midnight.
        val parseStr = sdf.parse(sdf.format(Date()))
        // A day is 86,400,000 ms and the division rounds, so a daylight-saving hour between the
        // two midnights changes no count; a beginDate in the future gives a negative count.
        time = Math.round((parseStr.getTime() - orgDate.getTime()) / (24 * 60 * 60 * 1000.0)).toInt()
    } catch (e: ParseException) {
        time = 0
    }
    return time
}

/**
 * 在支付时间上增加月数和天数
 */
fun getCurrentTimeAddMonth(payTime: Long, countMonth: Int, countDay: Int): Long {
    // Months are added before days, which matters at month ends: 31 January plus one month clamps
    // to the last day of February, and one more day gives 1 March.
    val c = Calendar.getInstance()
    c.timeInMillis = payTime
    if (countMonth != 0) {
        c.add(Calendar.MONTH, countMonth)
    }
    if (countDay != 0) {
        c.add(Calendar.DAY_OF_MONTH, countDay)
    }
    return c.timeInMillis
}

fun getCurrentTimeByMonthDay(month: Int, day: Int): Long {
    // Starts from now, keeping the time of day; a zero argument leaves that field unchanged, and
    // since Calendar months are zero-based, 0 is also January.
    val c = Calendar.getInstance()
    c.time = Date()

    if (day != 0) {
        c.set(Calendar.DAY_OF_MONTH, day)
    }

    if (month != 0) {
        c.set(Calendar.MONTH, month)
    }

    return c.timeInMillis
}

/**
 * 月订阅：返回的是下一次订阅的时间
 * 年订阅：返回的是过期时间
 */
fun getGooglePurchaseTime(payTime: Long, countMonth: Int): Long {
    val c = Calendar.getInstance()
    c.timeInMillis = payTime
    // Monthly (1) gives the purchase day in the current month; yearly (12) gives the purchase
    // month and day in the current year; any other count returns 0.
    if (countMonth == 1) {//月订阅
        return getCurrentTimeByMonthDay(0, c.get(Calendar.DAY_OF_MONTH))
    } else if (countMonth == 12) {
        // A January purchase has MONTH 0, so only the day is applied.
        return getCurrentTimeByMonthDay(c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH))
    }
    return 0
}

/**
 * 根据时间格式获取时间
 */
fun formatTime(milliseconds: Long): String {
    // Only durations strictly between zero and one day are formatted; anything else shows 00:00.
    return if (milliseconds > 0 && milliseconds < DateUtils.DAY_IN_MILLIS) {
        val totalSeconds = milliseconds / 1000

        val seconds = totalSeconds % 60

        val minutes = totalSeconds / 60 % 60

        // For example 3,725,000 ms is 3725 s, giving 1 h, 2 min, 5 s and 01:02:05; with zero hours
        // only minutes and seconds appear, as 02:05.
        val hours = totalSeconds / 3600

        val formatBuilder = StringBuilder()
        val formatter = Formatter(formatBuilder, Locale.getDefault())

        if (hours > 0) {
            formatter.format("%02d:%02d:%02d", hours, minutes, seconds).toString()
        } else {
            formatter.format("%02d:%02d", minutes, seconds).toString()
        }
    } else {
        "00:00"
    }

}
