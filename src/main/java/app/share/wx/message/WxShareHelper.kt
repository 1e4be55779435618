/*
 * Builds WeChat media messages for an image or a webpage and sends them through the API held by
 * ServiceStatus. Each share wraps its payload in a WXMediaMessage and may attach thumbnail bytes.
 * It then goes through sendMessage, which tags the request with a media-type prefix plus the
 * current time and maps the caller's scene number to a WeChat scene. Image shares make a 100×100
 * thumbnail, shrink it as JPEG, and recycle the source bitmap, so callers must not use that bitmap
 * afterwards.
 */
package app.share.wx.message

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import app.share.wx.api.ServiceStatus
import app.util.ImageUtil
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXFileObject
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXMusicObject
import com.tencent.mm.opensdk.modelmsg.WXTextObject
import com.tencent.mm.opensdk.modelmsg.WXVideoObject
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import java.io.ByteArrayOutputStream

object WxShareHelper {
    /**
     * maxSize defaults to 30 * 1024 = 30720 bytes of JPEG output. Any exception during encoding or
     * decoding falls through to returning the input bitmap unchanged.
     */
    private fun compressBitmap(bitmap: Bitmap, maxSize: Int = 30 * 1024): Bitmap {
        try {
            val baos = ByteArrayOutputStream()
            var options = 100//保留100%
            //这个方法将完整大小的图片压缩后输出流baos中
            bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos)
            //判断压缩后图片大小，是否大于最大数值
            while (baos.toByteArray().size > maxSize) {
                // The qualities tried run 100, 100, 90, …, 10, 0. Each pass compresses at the
                // current value before lowering it, and the pass at 0 breaks out of the loop, so
                // the final bytes can still exceed maxSize.
                baos.reset()//清空输出流
                bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos)
                if (options < 10) {
                    break
                }
                options -= 10//每次压缩比
            }
            val bits = baos.toByteArray()
            val size = bits.size
            val bitmapOptions = BitmapFactory.Options()
            // RGB_565 decodes to 2 bytes per pixel without alpha, which suits a JPEG that carries
            // no transparency.
            bitmapOptions.inPreferredConfig = Bitmap.Config.RGB_565
            return BitmapFactory.decodeByteArray(bits, 0, size, bitmapOptions)
        } catch (e: Exception) {
            // ignore
        }
        return bitmap
    }

    private fun sendMessage(message: WXMediaMessage, scene: Int) {
        val req = SendMessageToWX.Req()
        // The transaction is a media-type prefix followed by the epoch milliseconds, for example
        // "img" plus the current time; an unrecognized media object gets only the number.
        req.transaction = (when (message.mediaObject) {
            is WXTextObject -> "text"
            is WXImageObject -> "img"
            is WXWebpageObject -> "webpage"
            is WXMusicObject -> "music"
            is WXVideoObject -> "video"
            is WXFileObject -> "file"
            else -> ""
        } + System.currentTimeMillis())
        req.message = message
        // Scene 1 maps to the timeline (Moments), 2 to Favorites, and any other value, including
        // 0, to a chat session.
        req.scene = when (scene) {
            1 -> SendMessageToWX.Req.WXSceneTimeline // 朋友圈
            2 -> SendMessageToWX.Req.WXSceneFavorite // 收藏
            else -> SendMessageToWX.Req.WXSceneSession
        }
        val api: IWXAPI = ServiceStatus.getInstance().getApi()
        api.sendReq(req)
    }


    /**
     * 分享图片
     */
    fun shareImage(bmp: Bitmap, scene: Int) {
        // 1.创建多媒体对象
        val imageObject = WXImageObject(bmp)

        // 2.创建微信媒体消息，用于表现分享的内容
        val message = WXMediaMessage()
        message.mediaObject = imageObject

        // 3.创建缩略图
        val newBitmap = Bitmap.createScaledBitmap(bmp, 100, 100, true)
        // The thumbnail is scaled down first, so the quality loop works on a small 100×100 bitmap
        // rather than the full image.
        val newBitmap2 = compressBitmap(newBitmap)
        //bmp最终会被回收掉
        bmp.recycle()
        message.thumbData = ImageUtil.bitmapToPngBytes(newBitmap2)

        // 4.发送分享
        sendMessage(message, scene)
    }

    /**
     * 分享网页
     */
    fun shareWebpage(url: String, title: String, des: String, bitmap: Bitmap?, scene: Int) {
        // 1.创建多媒体对象
        val webpageObject = WXWebpageObject()
        webpageObject.webpageUrl = url

        // 2.创建微信媒体消息，用于表现分享的内容
        val message = WXMediaMessage()
        message.title = title                                                       // 标题
        message.mediaObject = webpageObject
        message.description = des                                            // 描述

        // 3.创建缩略图
        if (bitmap != null) {
            message.thumbData = ImageUtil.bitmapToPngBytes(bitmap)
        }

        // 4.发送分享
        sendMessage(message, scene)
    }
}
