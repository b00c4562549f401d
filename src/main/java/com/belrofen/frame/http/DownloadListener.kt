package com.belrofen.frame.http

/**
 * Callbacks for a download: start, progress, the saved file path, or a failure message.
 */
interface DownloadListener {
    fun onStart()

    /**
     * 下载成功
     */
    fun onFinish(filePath: String)

    /**
     * 下载进度
     *
     * @param progress 下载进度
     */
    fun onProgress(progress: Int)

    /**
     * 下载异常
     */
    fun onFailure(msg: String)
}
