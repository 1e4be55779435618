/*
 * Resolves the app's file locations: two subfolders of an internal root and one folder at the top
 * of external storage, each created on demand when requested. The internal root comes from init
 * once it has been called, otherwise from the context's filesDir, so calling init first redirects
 * every later internal lookup. Cached files are named by the MD5 of their source URL, and toUri
 * turns a file into a Uri that can be handed to other components.
 */
package app.storage

import android.net.Uri
import android.os.Build
import android.os.Environment
import androidx.core.content.FileProvider
import app.util.AppInfoUtil
import app.util.DensityUtils
import app.util.Md5Util
import java.io.File

/**
 * 文件存储管理器。
 * 单例模式，统一管理应用的文件存储目录结构，提供缓存目录、课程目录、
 * 以及外部存储根目录等路径管理。同时提供URI转换工具方法。
 *
 * 目录结构：
 * - 内部存储：filesDir/cache（缓存目录）、filesDir/courseData（课程数据目录）
 * - 外部存储：Environment.getExternalStorageDirectory()/atom（应用根目录）
 *
 * 各方法说明：
 * - [toUri]：将文件转换为URI，兼容Android 7.0+的FileProvider机制
 * - [getCacheDirectory]：获取缓存目录，不存在则自动创建
 * - [getCourseDirectory]：获取课程数据目录，不存在则自动创建
 * - [buildFileName]：基于URL的MD5构建文件名
 * - [getExternalRootDirectory]：获取外部存储根目录，不存在则自动创建
 */
object FileStorage {
    /** APK文件类型的MD5标识 */
    private val apkFileType: String by lazy { Md5Util.md5("apk") }

    /** 视频文件类型的MD5标识 */
    private val videoFileType: String by lazy { Md5Util.md5("video") }

    /** 课程数据目录名 */
    private val courseDirName: String = "courseData"

    /** 缓存目录名 */
    private val cacheDirName: String = "cache"

    /** 应用根目录名（外部存储下的根文件夹） */
    private val rootDirName: String = "atom"

    /** 内部存储根目录，由init设置（MyApplication传入filesDir），未设置时为filesDir */
    private var internalRoot: File? = null

    /**
     * Only later calls are affected; File objects already returned keep their old path. The path
     * is not checked or created here.
     */
    fun init(path: String) {
        internalRoot = File(path)
    }

    /**
     * 将文件转换为URI。
     * 在Android 7.0（API 24）及以上版本使用FileProvider获取内容URI，
     * 低版本直接使用file:// URI。
     *
     * @param file 待转换的文件
     * @return 文件的URI
     */
    fun toUri(file: File): Uri {
        // From API 24, a content Uri is built through FileProvider. getUriForFile throws
        // IllegalArgumentException if the file lies outside the paths configured for that
        // authority.
        return if (Build.VERSION.SDK_INT >= 24) {
            FileProvider.getUriForFile(
                DensityUtils.getContext(),
                AppInfoUtil.applicationId + "data.provider", file
            )
        } else {
            Uri.fromFile(file)
        }
    }

    /**
     * 获取缓存目录。
     * 缓存目录位于内部存储（filesDir/cache）。
     * 如果目录不存在会自动创建。
     *
     * @return 缓存目录File对象
     */
    fun getCacheDirectory(): File {
        // The same File is returned whether or not mkdirs succeeds, so callers see creation
        // failures only when they use the directory.
        val cacheDir = File(internalRoot ?: DensityUtils.getContext().filesDir, getCacheDirName())
        if (!cacheDir.exists()) {
            cacheDir.mkdirs()
        }
        return cacheDir
    }

    /**
     * 获取课程资源目录。
     * 课程目录位于内部存储（filesDir/courseData）。
     * 如果目录不存在会自动创建。
     *
     * @return 课程目录File对象
     */
    fun getCourseDirectory(): File {
        // Shares the internalRoot fallback with getCacheDirectory, so both folders always sit
        // under the same parent.
        val courseDir = File(internalRoot ?: DensityUtils.getContext().filesDir, getCourseDirName())
        if (!courseDir.exists()) {
            courseDir.mkdirs()
        }
        return courseDir
    }

    fun getCacheDirName() = cacheDirName

    fun getCourseDirName() = courseDirName

    fun getRootDirName() = rootDirName

    /**
     * 根据URL和文件类型构建文件名。
     * 使用URL的MD5值作为文件名，后跟文件扩展名。
     *
     * @param url 文件的原始URL
     * @param fileType 文件扩展名（如"jpg"、"png"、"mp4"等）
     * @return 构建完成的文件名（如：abc123.jpg）
     */
    fun buildFileName(url: String, fileType: String): String {
        // The same url always yields the same name, so a repeat download of one URL resolves to
        // the same file. Different fileType values give distinct files for one URL.
        return Md5Util.md5(url) + "." + fileType
    }

    /**
     * 获取外部存储根目录。
     * 外部存储根目录位于Environment.getExternalStorageDirectory()/atom。
     * 如果目录不存在会自动创建。
     *
     * @return 外部存储根目录File对象
     */
    fun getExternalRootDirectory(): File {
        // Unlike the two internal directories, this ignores internalRoot and init.
        val rootDir = File(Environment.getExternalStorageDirectory(), getRootDirName())
        if (!rootDir.exists()) {
            rootDir.mkdirs()
        }
        return rootDir
    }

}
