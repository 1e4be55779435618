/*
 * Holds mutable progress, a path and task info for one download.
 */
package app.model

import com.lorrovia.cloud.main.bean.VideoDownloadInfo

// 下载状态数据类
class DownloadState {
    var progress = 0
    var path = ""

    var info = VideoDownloadInfo() // 任务信息
}
