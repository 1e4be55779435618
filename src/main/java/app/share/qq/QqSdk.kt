/*
 * Holds one shared Tencent instance; init must run first, because reading mTencent before that
 * throws.
 */
package app.share.qq

import android.content.Context
import com.tencent.tauth.Tencent

object QqSdk {
    lateinit var mTencent: Tencent

    fun init(context: Context, appId: String) {
        mTencent = Tencent.createInstance(appId, context)
    }
}
