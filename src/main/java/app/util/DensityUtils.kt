package app.util

import android.app.Application
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import androidx.core.content.ContextCompat

/**
 * Holds the application context (set by BaseApplication) and turns dp/sp and resource ids into
 * pixels, colours, strings and drawables. The several names callers use for one operation
 * (dp/dp2px/dpToPx, getColor/color/toColor, getContext/appContext/getAppContext) share one body.
 */
object DensityUtils {

    private lateinit var context: Context

    @JvmStatic
    val mainHandler = Handler(Looper.getMainLooper())

    @JvmStatic
    fun init(app: Application) {
        context = app
    }

    @JvmStatic
    fun getContext(): Context = context

    @JvmStatic
    fun appContext(): Context = context

    @JvmStatic
    fun getAppContext(): Context = context

    @JvmStatic
    fun dp(dp: Float): Int = dpLarge(dp).toInt()

    @JvmStatic
    fun dp2px(dp: Float): Int = dp(dp)

    @JvmStatic
    fun dpToPx(dp: Float): Int = dp(dp)

    /** dp in pixels, unrounded, for values such as corner radii. */
    @JvmStatic
    fun dpLarge(dp: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics)

    @JvmStatic
    fun spToPx(sp: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.resources.displayMetrics)

    @JvmStatic
    fun getColor(resId: Int): Int = ContextCompat.getColor(context, resId)

    @JvmStatic
    fun color(resId: Int): Int = getColor(resId)

    @JvmStatic
    fun toColor(resId: Int): Int = getColor(resId)

    @JvmStatic
    fun getString(resId: Int, vararg args: Any?): String =
        if (args.isEmpty()) context.getString(resId) else context.getString(resId, *args)

    @JvmStatic
    fun getStringArray(resId: Int): Array<String> = context.resources.getStringArray(resId)

    @JvmStatic
    fun getDimension(resId: Int): Float = context.resources.getDimension(resId)

    @JvmStatic
    fun getDrawable(resId: Int): Drawable? = ContextCompat.getDrawable(context, resId)

    @JvmStatic
    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    @JvmStatic
    fun screenWidth(context: Context): Int = getScreenWidth(context)

    @JvmStatic
    fun getScreenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels
}

/** A colour resource id as a colour int. */
val Int.colorValue: Int
    get() = DensityUtils.getColor(this)
