/*
 * Downloads a URL into a file under the app's files directory, named after the URL's last path
 * segment, and reports progress and results through a DownloadListener. downloadFile builds the
 * target path and skips the request when a non-empty file is already there. Otherwise it makes
 * sure the file and its parent directory exist, then enqueues a call on the DownloadService
 * created in init. When a response arrives, a new thread streams the body to disk with
 * writeFile2Disk. Network and write failures delete the file, and mFile, mDownLoadPath, mCall and
 * mThread are overwritten by each call.
 */
package com.belrofen.frame.http

import android.text.TextUtils
import android.util.Log
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import common.StringUtils
import app.util.FramePriceUtils
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException

class DownloadUtil {
    var mApi: DownloadService? = null
    internal var mFile: File? = null
    private var mDownLoadPath:String? = null
    private var mCall: Call<ResponseBody>? = null
    private var mThread: Thread? = null

    companion object {
        private const val TAG = "DownloadUtil"
        /**
         * Resolved once, when the companion is initialized, so requireApplication must already
         * succeed by the first use of this class.
         */
        private val PATH_DOWNLOAD =
            FramePriceUtils.requireApplication().filesDir.toString() + "/VIRTUAL_FRAMER_DOWNLOAD"
    }

    /**
     * Runs on the worker thread started by downloadFile, so every listener callback from here
     * arrives off the main thread; the body is copied in 1024-byte chunks with progress reported
     * after each one.
     */
    internal fun writeFile2Disk(response: Response<ResponseBody>, file: File, listener: DownloadListener) {
        listener.onStart()
        val resource = response.body()
        // Retrofit leaves body() null for non-2xx responses, so HTTP error statuses also end here,
        // removing the placeholder file.
        if (null == resource) {
            file.delete()
            listener.onFailure("资源错误！")
            return
        }
        val `is` = resource.byteStream()
        // Becomes -1 when the server sends no length, which disables percentage progress below.
        val sum = resource.contentLength()
        var fos: FileOutputStream? = null
        try {
            fos = FileOutputStream(file)
            var total: Long = 0
            val buf = ByteArray(1024)
            var len: Int
            while (`is`.read(buf).apply { len = this } != -1) {
                fos.write(buf, 0, len)
                total += len.toLong()
                Log.e(TAG, "当前进度: $total")
                // For example, sum 2048 and total 1024 give 50; an unknown length reports 0 for
                // every chunk.
                val progress: Int = if (sum > 0) (100 * total / sum).toInt() else 0
                listener.onProgress(progress)
                // When the length is known, onFinish is reported from this loop only when the
                // integer percentage lands exactly on 100.
                if (sum > 0 && progress == 100) {
                    listener.onFinish(file.path)
                }
            }
            // With no known length, completion is reported once, after the stream is exhausted.
            if (sum <= 0) {
                listener.onFinish(file.path)
            }
        } catch (e: FileNotFoundException) {
            file.delete()
            listener.onFailure("未找到文件！")
            e.printStackTrace()
        } catch (e: IOException) {
            file.delete()
            listener.onFailure("IO错误！")
            e.printStackTrace()
        } finally {
            try {
                fos?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            try {
                `is`.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }


    init {
        if (mApi == null) {
            // Built from the shared RetrofitManager.retrofit instance.
            mApi = RetrofitManager.retrofit.create(DownloadService::class.java)
        }
    }

    fun downloadFile(url: String, downloadListener: DownloadListener) {
        // exists is true only when the directory already is a directory or mkdirs succeeds.
        val dir: File? = if (PATH_DOWNLOAD.isBlank()) null else File(PATH_DOWNLOAD)
        val exists = dir != null && (if (dir.exists()) dir.isDirectory else dir.mkdirs())

        if (exists) {
            // The substring keeps the slash: for ".../img/a.png" it is "/a.png", which is passed
            // to StringUtils.concat together with PATH_DOWNLOAD.
            val lastIndex = url.lastIndexOf('/')
            if (lastIndex != -1) {
                mDownLoadPath = StringUtils.concat(PATH_DOWNLOAD, url.substring(lastIndex))
            }
        }

        // This return makes no listener callback.
        if (TextUtils.isEmpty(mDownLoadPath)) {
            Log.e(TAG, "downloadVideo: 存储路径为空了")
            return
        }

        mFile = File(mDownLoadPath!!)
        // A non-empty file already at the path counts as downloaded, and no request is made.
        if (mFile!!.exists() && mFile!!.length() > 0) {
            downloadListener.onFinish(mDownLoadPath!!)
            return
        }

        val file = mFile!!

        // Make sure the target file exists before the download starts
        val created = if (file.exists()) file.isFile else {
            val parentFile = file.parentFile
            val parentDirOk = parentFile?.let {
                if (it.exists()) it.isDirectory else it.mkdirs()
            } == true
            parentDirOk && try {
                file.createNewFile()
            } catch (e: IOException) {
                false
            }
        }

        if (!created) {
            downloadListener.onFailure("未找到文件！")
            return
        }

        val api = mApi
        // This return also makes no listener callback.
        if (api == null) {
            Log.e(TAG, "downloadVideo: 下载接口为空了")
            return
        }

        mCall = api.downloadFile(url)
        // enqueue delivers the result asynchronously, and the disk writing is handed to its own
        // thread.
        mCall!!.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                mThread = object : Thread() {
                    override fun run() {
                        super.run()
                        writeFile2Disk(response, file, downloadListener)
                    }
                }
                mThread?.start()
            }

            // Removes the empty placeholder created above.
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                file.delete()
                downloadListener.onFailure("网络错误！")
            }
        })
    }
}
