/*
 * Runs as a started service that opens a 600 by 600 pixel overlay window at the top-left corner of
 * the screen and plays a fixed video URL in it. onCreate builds the window through
 * initFloatWindow, which looks up playerView before calling playVideo. onDestroy closes the camera
 * device if one is set, then removes the same overlay view.
 */
package com.dranorix.lib_media.service

import android.annotation.SuppressLint
import android.app.Service
import android.content.Context
import android.content.Intent
import android.hardware.camera2.CameraDevice
import android.os.Build
import android.os.IBinder
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import com.dranorix.lib_media.R
import com.dranorix.lib_media.vod.VideoPlayerView
import com.dranorix.lib_media.vod.VodPlayerConfig
import com.dranorix.lib_media.vod.VodPlayerPresenter

class FloatService : Service()
{
    lateinit var windowManager : WindowManager
    lateinit var params : WindowManager.LayoutParams
    lateinit var floatLayout : View

    private var cameraDevice : CameraDevice? = null
    private var statusBarHeight = -1
    private var videoUrl = "http://200024424.vod.myqcloud.com/200024424_709ae516bdf811e6ad39991f76a4df69.f20.mp4"
    private lateinit var playerView : VideoPlayerView

    /**
     * Returning null means clients cannot bind, so the service runs only when started.
     */
    override fun onBind(intent : Intent) : IBinder?
    {
        return null
    }

    companion object
    {
        private var logTag : String = "MainService"
    }

    override fun onCreate()
    {
        super.onCreate()
        Log.i(logTag, "MainService Created")
        initFloatWindow()
    }

    override fun onDestroy()
    {
        cameraDevice?.close()
        // This relies on onCreate having added floatLayout, since the lateinit fields are assigned
        // there.
        windowManager.removeView(floatLayout)
        super.onDestroy()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initFloatWindow()
    {
        params = WindowManager.LayoutParams().apply {
            // Android O and later require TYPE_APPLICATION_OVERLAY for overlay windows, and older
            // versions use TYPE_PHONE.
            type = if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY else WindowManager.LayoutParams.TYPE_PHONE
            format = 1
            // The overlay never takes key focus, so input keeps going to the app underneath.
            flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
            gravity = Gravity.LEFT or Gravity.TOP
            this.x = 0
            this.y = 0
            width = 600
            height = 600
        }

        windowManager = application.getSystemService(Context.WINDOW_SERVICE) as WindowManager

        floatLayout = LayoutInflater.from(application).inflate(R.layout.float_camera, null)
        playerView = floatLayout.findViewById(R.id.vp)

        windowManager.addView(floatLayout, params)
        floatLayout.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)

        // The status bar height comes from the system dimension resource and stays -1 when no id
        // is found.
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        if(resourceId > 0)
        {
            statusBarHeight = resources.getDimensionPixelSize(resourceId)
        }

        playVideo()
    }

    private fun playVideo()
    {
        // A new presenter and default config are created on each call.
        VodPlayerPresenter(playerView, VodPlayerConfig()).playUrl(videoUrl)
    }
}
