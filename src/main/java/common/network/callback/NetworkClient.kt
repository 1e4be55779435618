package common.network.callback

import java.io.File

/**
 * Callback of HttpClient.download: the HTTP status first, then the bytes written so far after each
 * chunk, and finally the written file or an error message.
 */
interface NetworkClient {
    fun onError(mes: String)

    fun onStatus(code: Int)

    fun onProgress(bytes: Long)

    fun onSuccess(files: File)
}
