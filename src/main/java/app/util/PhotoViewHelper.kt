package app.util

import android.app.Activity
import android.content.Intent
import com.dranorix.lib.ui.common.PhotoViewActivity

object PhotoViewHelper {

    /** Opens the full-screen viewer on [paths] (URLs or file paths) at [position]. */
    @JvmStatic
    fun startPhotoView(activity: Activity, paths: ArrayList<String>, position: Int) {
        val intent = Intent(activity, PhotoViewActivity::class.java)
            .putStringArrayListExtra("imageLists", paths)
            .putExtra("position", position)
        activity.startActivity(intent)
    }
}
