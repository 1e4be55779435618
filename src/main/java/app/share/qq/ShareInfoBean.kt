/*
 * Holds the five text values that QqShareHelper packs into a QQ share Bundle.
 */
package app.share.qq

data class ShareInfoBean(val shareTitle: String, val shareSummary: String, val url: String,
                         val imageUrl: String, val appName: String)
