/*
 * Turns cent amounts, second counts, large counts and UTC time strings into display text, and
 * fills a TextView with either a flag label or a price. Four of the formatters catch any Throwable
 * and return an empty string, so null or unparsable input shows as blank text. formatYuan,
 * formatDuration and formatCount have no such guard.
 */
package app.session

import android.widget.TextView
import app.resource.ColorRes
import app.resource.ResourceIdsSecondary
import app.util.DensityUtils
import app.util.StringUtils
import app.util.DateFormatter
import app.util.TimeUtils
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.SimpleDateFormat
import java.util.Locale

object TextFormatter {

    private val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.CHINA)

    fun formatYuan(price: Int): String {
        return BigDecimal(price / 100.0).setScale(2, BigDecimal.ROUND_HALF_UP).toDouble().toString()
    }

    fun formatDuration(second: Int): String {
        var res: String
        // Minutes and hours round up only when the remainder is strictly over half: 90 gives 1
        // minute, 91 gives 2, and 3599 gives 60 minutes rather than 1 hour.
        if (second < 60) {
            res = StringUtils.formatString(ResourceIdsSecondary.mainSecond, second)
        } else if (second < 3600) {
            var min = second / 60
            if (second % 60 > 30) {
                min++
            }
            res = StringUtils.formatString(ResourceIdsSecondary.mainMinute, min)
        } else {
            var hours = second / 3600
            // 5400 seconds gives 1 hour, and 5401 gives 2.
            if (second % 3600 > 1800) {
                hours++
            }
            res = StringUtils.formatString(ResourceIdsSecondary.mainHour, hours)
        }
        return res
    }

    fun formatCount(count: Int): String {
        var res: String
        if (count < 10000) {
            res = count.toString()
        } else {
            // For example, 12345 passes 1.2345f to the resource format string.
            res = String.format(DensityUtils.getString(ResourceIdsSecondary.mainUnitTenThousand), count / 10000f)
        }
        return res
    }

    fun formatPriceWithUnit(price: Int?): String {
        return try {
            String.format(DensityUtils.getString(ResourceIdsSecondary.mainUnitPriceRmb), price!! / 100.0)
        } catch (_: Throwable) {
            ""
        }
    }

    fun formatMoney(price: Int?): String {
        return try {
            // Keeps both decimals, so 1000 gives "10.00", unlike formatYuan; a null price throws
            // at !! and yields "".
            BigDecimal(price!!.div(100.0)).setScale(2, RoundingMode.HALF_UP).toString()
        } catch (_: Throwable) {
            ""
        }
    }

    fun formatDateTime(time: String?): String {
        return try {
            DateFormatter.format(TimeUtils.utcToTimeStamp(time), DateFormatter.Type.TYPE_5)
        } catch (_: Throwable) {
            ""
        }
    }

    fun formatRelativeTime(time: String?): String {
        return try {
            val default = TimeUtils.utcToTimeStamp(time)
            val str = DateFormatter.format(default, DateFormatter.Type.TYPE_8)
            val sb = StringBuilder()
            // The first 10 characters are compared with TimeUtils.getCurrentDate(). Only when they
            // differ are characters 5 to 9 prepended with a space; characters 11 to 15 are then
            // appended. A string shorter than 16 characters throws and yields "".
            val s = str.substring(0, 10)
            if (TimeUtils.getCurrentDate() != s) {
                sb.append(s.subSequence(5, 10))
                    .append(" ")
            }
            sb.append(str.substring(11, 16))
            sb.toString()
        } catch (_: Throwable) {
            ""
        }
    }

    fun bindAmountText(isReward: Boolean, price: Int, tv: TextView) {
        try {
            var content: String
            if (isReward) {
                tv.setTextColor(DensityUtils.getColor(ColorRes.colorHighlight))
                content = DensityUtils.getString(ResourceIdsSecondary.amountFlagLabel)
            } else {
                tv.setTextColor(DensityUtils.getColor(ColorRes.colorNormal))
                // Price is in cents, so 1999 is passed to the format string as 19.99.
                content = StringUtils.formatString(ResourceIdsSecondary.amountPriceFormat, price.toDouble().div(100))
            }
            tv.setText(content)
        } catch (_: Throwable) {
        }
    }
}
