/*
 * Pairs a downloaded file with a flag telling whether the download finished.
 */
package app.model

import java.io.File

class DownloadResult(val isCompleted: Boolean, val file: File)
