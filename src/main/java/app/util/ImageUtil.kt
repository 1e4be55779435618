package app.util

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.provider.MediaStore
import android.view.View
import android.widget.ImageView
import app.callback.ImageCallback
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import java.io.ByteArrayOutputStream
import java.io.File

/** Image loading through Glide, and bitmaps drawn from views and saved to files or the gallery. */
object ImageUtil {

    @JvmStatic
    fun loadUrl(imageView: ImageView, url: String?) {
        Glide.with(imageView).load(url).into(imageView)
    }

    @JvmStatic
    fun loadImage(imageView: ImageView, url: String?) = loadUrl(imageView, url)

    /** [placeholder] shows while loading and when the load fails. */
    @JvmStatic
    fun loadUrlWithPlaceholder(imageView: ImageView, url: String?, placeholder: Int) {
        Glide.with(imageView).load(url).placeholder(placeholder).error(placeholder).into(imageView)
    }

    @JvmStatic
    fun loadFile(imageView: ImageView, file: File) {
        Glide.with(imageView).load(file).into(imageView)
    }

    @JvmStatic
    fun loadFileWithPlaceholder(imageView: ImageView, file: File, placeholder: Int) {
        Glide.with(imageView).load(file).placeholder(placeholder).error(placeholder).into(imageView)
    }

    /** Loads [url] as a bitmap of at most [size]×[size] pixels and hands it to [callback]. */
    @JvmStatic
    fun loadBitmap(context: Context, url: String?, size: Int, callback: ImageCallback<in Bitmap>) {
        Glide.with(context).asBitmap().load(url).override(size).into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                callback.onSuccess(resource)
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                callback.onError("image load failed: $url")
            }

            override fun onLoadCleared(placeholder: Drawable?) {
            }
        })
    }

    /** What [view] shows now, at its laid-out size. */
    @JvmStatic
    fun view2Bitmap(view: View): Bitmap {
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }

    @JvmStatic
    fun viewToBitmap(view: View): Bitmap = view2Bitmap(view)

    /** Writes [bitmap] to [file] as a JPEG. */
    @JvmStatic
    fun saveBitmap(file: File, bitmap: Bitmap) {
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
    }

    /** Copies the image [file] into the device's picture gallery. */
    @JvmStatic
    fun saveImageToGallery(context: Context, file: File) {
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, file.name)
            put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
        }
        val uri = context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return
        context.contentResolver.openOutputStream(uri)?.use { out -> file.inputStream().use { it.copyTo(out) } }
    }

    @JvmStatic
    fun bitmapToPngBytes(bitmap: Bitmap): ByteArray {
        val out = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
        return out.toByteArray()
    }
}

/** Loads [url] into this view, showing [placeholder] while loading and on failure. */
fun ImageView.loadUrlWithPlaceholder(url: String?, placeholder: Int) =
    ImageUtil.loadUrlWithPlaceholder(this, url, placeholder)
