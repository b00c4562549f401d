/*
 * Base activity that the app's screens extend. It sets up each screen's language, status bar,
 * network callbacks and notification channel, and gives subclasses shared tools. Before attach, it
 * builds the context with the saved language. In onCreate it styles the status bar, uses
 * reflection to find network callback methods, registers them with NetworkMonitorManager under
 * this activity, and creates a notification channel; onDestroy removes those callbacks again. It
 * also provides a reusable loading popup, a snackbar, keyboard hiding when the user taps outside a
 * focused text field, and a password-verify countdown that sets a flag shared by all instances.
 * Camera capture writes to a FileProvider file, the gallery picker returns under its own request
 * code, and storage and camera access are requested through PermissionX.
 */
package com.belrofen.frame.base

import android.Manifest
import android.app.Activity
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.content.res.Resources
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Environment
import android.os.LocaleList
import android.provider.MediaStore
import android.text.Html
import android.text.Spanned
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import com.google.android.material.snackbar.Snackbar
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.impl.LoadingPopupView
import com.lxj.xpopup.core.PopupInfo
import com.belrofen.frame.App
import com.belrofen.frame.R
import com.belrofen.frame.activities.MainActivity
import com.belrofen.frame.utils.networks.NetworkMonitorManager
import app.adapter.TouchActionListener
import app.input.CallbackHandler
import kotlin.jvm.internal.Ref
import java.io.File
import java.io.IOException
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import com.permissionx.guolindev.PermissionMediator
import com.permissionx.guolindev.request.PermissionBuilder
import com.belrofen.frame.utils.networks.NetworkListenerMethod
import com.belrofen.frame.utils.networks.NetworkMonitor
import com.belrofen.frame.utils.networks.NetworkType
import app.util.DebugLog
import app.util.FramePriceUtils
import app.util.Prefs

@Suppress("UNUSED_PARAMETER", "LABEL_NAME_CLASH")
open class BaseActivity : AppCompatActivity() {
    var popupView: BasePopupView? = null

    companion object{
        /**
         * Shared by every instance and by VerifyCountdownTimer. It is set true on each tick and
         * false when a timer finishes or when an activity that created a timer is destroyed.
         */
        @JvmField
        var verifyTimerRunning: Boolean = false

        @Suppress("unused")
        fun fromHtmlText(input: String): Spanned {
            // Legacy mode puts blank lines between block-level elements such as paragraphs.
            return Html.fromHtml(input, Html.FROM_HTML_MODE_LEGACY)
        }

        /**
         * 使用 drawable 中的图片，需要转换 uri
         */
        fun resourceUri(context: Context): String {
            val resources = context.resources
            return Uri.parse(
                ContentResolver.SCHEME_ANDROID_RESOURCE +
                        "://" + resources.getResourcePackageName(R.drawable.ic_tick_json_circulayblue_round) + '/'
                        + resources.getResourceTypeName(R.drawable.ic_tick_json_circulayblue_round) + '/'
                        + resources.getResourceEntryName(R.drawable.ic_tick_json_circulayblue_round)
            ).toString()
        }

        @JvmField
        var sessionFlag: Boolean = false
    }

    /**
     * Takes this activity off App.activityStack if the stack exists, then starts MainActivity.
     * CLEAR_TASK only takes effect together with NEW_TASK, and it finishes every activity in the
     * existing task.
     */
    fun navigateToMain(activity: Activity) {
        // 2. 打开主界面
        val context = App.activityStack
        App.activityStack?.remove(activity)

        val intent = Intent(FramePriceUtils.application, MainActivity::class.java)
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
    }
    @JvmField var flagPending = false
    /**
     * Created on the first showLoading2 call and reused afterwards; dismissLoading hides it but
     * keeps the instance.
     */
    protected var loadingPopup: LoadingPopupView? = null



    /**
     * On the first call, builds a spinner popup with no title that neither an outside touch nor
     * the back key can close. Later calls show the same instance again.
     */
    fun showLoading2() {
        if(loadingPopup == null){
            val popupInfo = PopupInfo()
            popupInfo.isDismissOnTouchOutside = false
            popupInfo.isDismissOnBackPressed = false
            val popup = LoadingPopupView(this)
                .setTitle(null)
                .setStyle(LoadingPopupView.Style.Spinner)
            popup.popupInfo = popupInfo
            loadingPopup = popup.show() as LoadingPopupView
        }
        loadingPopup!!.show()
    }

    override fun onDestroy() {
        // Removes the list that onCreate stored under this activity as key, so the manager stops
        // holding the destroyed screen.
        NetworkMonitorManager.getInstance().listeners.remove(this)
        verifyTimer?.cancel()
        // The shared flag is reset only if this activity created a timer. An activity that never
        // started one leaves the flag as it was.
        if (verifyTimer != null) verifyTimerRunning = false
        super.onDestroy()
    }

    internal var verifyTimer: VerifyCountdownTimer? = null
    internal var remainingMinutes: Long = 0

    /**
     * Reads user_pwdverifytype, defaulting to 1. Types 3, 4 and 5 map to 15, 30 and 60 minutes.
     * For example, type 4 gives 30 * 60 * 1000 = 1,800,000 ms. Any other type starts no timer and
     * leaves remainingMinutes unchanged.
     */
    fun startVerifyTimer() {
        val verifyType = Prefs.getInt(1, "user_pwdverifytype")
        if (verifyType in 3..5) {
            when (verifyType) {
                3 -> remainingMinutes = 15L
                4 -> remainingMinutes = 30L
                5 -> remainingMinutes = 60L
            }

            DebugLog.log("millisUntilFinished:currentTime:" + remainingMinutes + "UserUtils.getPwdVerifyType():" + Prefs.getInt(1, "user_pwdverifytype"))
            verifyTimer = VerifyCountdownTimer(remainingMinutes * 60 * 1000)
            verifyTimer?.start()
        }
    }

    /**
     * Ticks every 1000 ms. Because it is a nested class rather than an inner one, it can touch
     * only the companion's flag, not the activity that created it.
     */
    class VerifyCountdownTimer(millisInFuture: Long) : CountDownTimer(millisInFuture, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            DebugLog.log("millisUntilFinished:onTick："+millisUntilFinished)
            // The flag turns true only when a tick arrives, not when start is called.
            verifyTimerRunning = true
        }

        // onFinish 方法定义了计时器结束时要执行的操作
        override fun onFinish() {
            // 当计时结束时执行这里的代码
            DebugLog.log("millisUntilFinished:onFinish")
            verifyTimerRunning = false
            cancel()
        }
    }

    /**
     * Picks a locale from sp_language, with FramePriceUtils' default language as the fallback: 1
     * is Simplified Chinese, 2 Traditional Chinese, 4 French, 5 Spanish and 6 Japan, and every
     * other value (3 included) is English. The locale goes into a configuration context before
     * super runs, so every resource this activity loads uses it.
     */
    override fun attachBaseContext(newBase: Context?) {
        val application = FramePriceUtils.application
        val lang = Prefs.getInt(FramePriceUtils.instance.defaultLanguage(), "sp_language")
        val currentLocale = when (lang) {
            1 -> Locale.SIMPLIFIED_CHINESE
            2 -> Locale.TRADITIONAL_CHINESE
            4 -> Locale.FRENCH
            5 -> Locale("es")
            6 -> Locale.JAPAN
            else -> Locale.ENGLISH
        }

        // The !! throws if the framework passes a null context. The configuration object read from
        // newBase's resources is changed in place.
        val res: Resources = newBase!!.resources
        val config = res.configuration
        config.setLocale(currentLocale)
        config.setLocales(LocaleList(currentLocale))
        val resultContext = newBase.createConfigurationContext(config)

        super.attachBaseContext(resultContext)
    }

    /**
     * Any configuration change this activity handles itself sends the user back to MainActivity
     * through navigateToMain.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val application = FramePriceUtils.application
        val nowLangSettings = Prefs.getInt(FramePriceUtils.instance.defaultLanguage(), "sp_language")
        navigateToMain(this)
    }

    /**
     * 隐藏加载弹窗
     */
    fun dismissLoading() {
        // Does nothing if showLoading2 was never called.
        if (loadingPopup != null) {
            loadingPopup!!.dismiss()
        }
    }

    /**
     * 在内容区域底部显示提示，找不到内容区域时改用 Toast
     */
    fun showSnackBar(message: String) {
        val content = findViewById<View>(android.R.id.content)
        if (content != null) {
            val snackbar = Snackbar.make(content, message, Snackbar.LENGTH_SHORT)
            // Text and action share one colour resource id; the background uses another.
            snackbar.setActionTextColor(getColor(2131034820))
            snackbar.view.setBackgroundColor(getColor(2131034163))
            snackbar.setTextColor(getColor(2131034820))
            snackbar.show()
            return
        }
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this).statusBarDarkFont(true, 0.1f).init()

        val method = NetworkMonitorManager.getInstance()
        val networkListenerMethods = method.listeners
        val list = ArrayList<NetworkListenerMethod>()
        // declaredMethods returns only the methods the concrete subclass itself declares, of any
        // visibility; inherited methods are not scanned.
        val derivedMethods = this.javaClass.declaredMethods
        val networkTypeClass = NetworkType::class.java
        val derivedClassName = networkTypeClass.name
        for (dMethod in derivedMethods) {
            val parameterTypes = dMethod.parameterTypes
            // A candidate takes exactly one parameter, and that parameter must be NetworkType; the
            // match is made on the class name.
            if (1 == parameterTypes.size && parameterTypes[0].name == derivedClassName) {
                val annotations = dMethod.annotations
                for (annotation in annotations) {
                    val type = annotation.annotationClass
                    // Each NetworkMonitor annotation found adds a NetworkListenerMethod that
                    // carries the annotation's monitorFilter.
                    if (type == NetworkMonitor::class) {
                        val monitorNetwork = dMethod.getAnnotation(
                            NetworkMonitor::class.java
                        )
                        val types = monitorNetwork?.monitorFilter
                        list.add(NetworkListenerMethod(this, dMethod, types))
                    }
                }
            }
        }

        // Replaces any earlier entry for this activity. When no method matches, an empty list is
        // stored.
        networkListenerMethods[this] = list

        // Runs on every onCreate. Creating a channel with an id that already exists does not make
        // a duplicate.
        val channelName = getString(R.string.app_name)
        val manager = getSystemService(NotificationManager::class.java)
        if (manager != null) {
            val channelKey = "fcm_default_channel"
            manager.createNotificationChannel(NotificationChannel(channelKey, channelName, NotificationManager.IMPORTANCE_HIGH))
        }
    }
    /**
     * Walks the view tree recursively and attaches TouchActionListener(2, this) to every view that
     * is not an EditText, ViewGroups included. EditTexts keep their own touch handling.
     */
    open fun setOutHideSoft(view: View){
        if(view !is EditText){
            view.setOnTouchListener(TouchActionListener(2, this))
        }
        if(view is ViewGroup){
            for (index in 0 until view.childCount){
                val viewChild = view.getChildAt(index)
                setOutHideSoft(viewChild)
            }
        }
    }

    // 权限
    fun hasStoragePermission(): Boolean {
        // Above API 32 it returns true without checking. Otherwise the answer comes from
        // flagValue: it is set straight to true when the permission is already granted, and
        // otherwise handed to CallbackHandler along with the request's granted and denied lists.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2) {
            return true
        }

        val flagValue = Ref.BooleanRef()
        // The value 0 is PackageManager.PERMISSION_GRANTED.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != 0) {
            val config: PermissionBuilder = PermissionMediator(this).permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            config.explainReasonCallback = PermissionResultHandler(this, 4)
            config.forwardToSettingsCallback = PermissionResultHandler(this, 2)
            config.request { allGranted, granted, denied -> CallbackHandler(16, flagValue).handleBatch(allGranted, ArrayList(granted), ArrayList(denied)) }
        } else {
            flagValue.element = true
        }
        return flagValue.element
    }

    fun hideKeyboard(activity: Activity) {
        val inputManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Find the currently focused view, so we can grab the correct window token from it.
        var view = activity.currentFocus
        // When nothing has focus there is no window token, so the keyboard is left alone.
        if (view != null) {
            inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0)
        }
    }

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        // Only ACTION_DOWN is inspected, and only when the focused view is an EditText.
        if (event != null && event.action == MotionEvent.ACTION_DOWN) {
            @Suppress("NAME_SHADOWING") val v = when {
                currentFocus is EditText -> {
                    currentFocus
                }
                else -> {
                    null
                }
            }

            val isShouldHideKeyboard = when {
                v != null -> {
                    val leftTop = intArrayOf(0, 0)
                    //获取输入框当前的location位置
                    v.getLocationInWindow(leftTop)
                    val left = leftTop[0]
                    val top = leftTop[1]
                    val bottom = top + v.height
                    val right = left + v.width

                    // 保留点击EditText的事件
                    event.x <= left || event.x >= right || event.y <= top || event.y >= bottom
                }
                else -> {
                    false
                }
            }

            when {
                isShouldHideKeyboard -> {
                    val token = v?.windowToken

                    when {
                        token != null -> {
                            val inputManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                            inputManager.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS)
                        }
                    }
                    // Clearing focus stops the field from taking the keyboard back on the next
                    // interaction.
                    v?.clearFocus()
                }
            }
        }
        // The event always continues to super, so the touch still reaches the view it landed on.
        return super.dispatchTouchEvent(event)
    }

    /**
     * Holds the content URI the camera app writes to; openCamera sets it. currentPhotoPath is set
     * by createImageFile, and reading it before that throws UninitializedPropertyAccessException.
     */
    protected var photoUri: Uri? = null
    /**
     * This and storageRequestCode are distinct, so a result handler can tell a camera result from
     * a gallery result.
     */
    internal val cameraRequestCode = 9999
    lateinit var currentPhotoPath: String

    /**
     * 启动相機
     */
    open fun openCamera() {
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // 確保有一個相機活動來處理意圖
        when {
            // When no activity handles image capture, the method does nothing.
            takePictureIntent.resolveActivity(packageManager) != null -> {
                // 創建將儲存照片的文件
                val photoFile: File? = try {
                    DebugLog.log("CAMERA：photoFile createImageFile")
                    createImageFile()
                } catch (ex: IOException) {
                    // 錯誤發生在創建文件的過程中
                    DebugLog.log("CAMERA：photoFile catch createImageFile")
                    null
                }
                // 如果文件創建成功，繼續
                photoFile?.also {
                    DebugLog.log("CAMERA：photoFile also")
                    // The authority has to match the provider declared for this app, and the file
                    // has to lie in a path that provider exposes.
                    val photoURI: Uri = FileProvider.getUriForFile(
                        this,
                        "com.belrofen.frame.fileprovider",
                        it
                    )
                    // The write grant lets the camera app save the picture into the URI that this
                    // app owns.
                    takePictureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                    photoUri = photoURI
                    startActivityForResult(takePictureIntent, cameraRequestCode)
                }
            }
        }
    }

    /**
     * 創建用於儲存圖像的文件
     */
    @Throws(IOException::class)
    private fun createImageFile(): File {
        DebugLog.log("CAMERA：createImageFile")
        // 為圖片創建一個唯一的文件名
        val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date())
        // This is app-specific external storage. The !! throws NullPointerException when the
        // directory is unavailable.
        val storageDir: File = getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!

        storageDir.setExecutable(true)
        storageDir.setReadable(true)
        storageDir.setWritable(true)
        // createTempFile inserts a random part between prefix and suffix, so names stay unique
        // even when two timestamps match. The date text uses only digits and an underscore.
        return File.createTempFile(
            "JPEG_${timeStamp}_",
            ".jpg",
            storageDir
        ).apply {
            // 保存文件路徑用於使用 ACTION_VIEW 意圖
            currentPhotoPath = absolutePath
        }
    }

    fun scanMediaFile(path: String) {
        val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
        val file = File(path)
        val contentUri = Uri.fromFile(file)
        intent.setData(contentUri)
        sendBroadcast(intent)
    }

    /**
     * Opens the gallery picker; the picked image comes back with request code storageRequestCode.
     */
    fun openGallery() {
        // Picks from the shared external image collection; the result arrives under request code
        // 10000.
        val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        startActivityForResult(intent, storageRequestCode)
    }

    /**
     * 儲存權限
     */
    internal val storageRequestCode = 10000
    /**
     * Above API 32 it asks for READ_MEDIA_IMAGES; below, it asks for read and write external
     * storage. Neither branch checks the current grant first, and each passes its result to a
     * PermissionResultHandler.
     */
    fun requestStoragePermission() {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2) {
            val config: PermissionBuilder = PermissionMediator(this).permissions(Manifest.permission.READ_MEDIA_IMAGES)

            config.explainReasonCallback = PermissionResultHandler(this, 3)
            config.forwardToSettingsCallback = PermissionResultHandler(this, 5)
            config.request(PermissionResultHandler(this, 4))

            return
        }

        val config: PermissionBuilder = PermissionMediator(this).permissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)

        config.explainReasonCallback = PermissionResultHandler(this, 2)
        config.forwardToSettingsCallback = PermissionResultHandler(this, 1)
        config.request(PermissionResultHandler(this, 3))
    }

    /**
     * 相機權限
     */
    fun requestCameraPermission() {
        // 檢查相機權限
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
            != PackageManager.PERMISSION_GRANTED) {
            // 如果還沒有權限，則請求權限
            val config: PermissionBuilder = PermissionMediator(this).permissions(Manifest.permission.CAMERA)

            // The camera opens directly only on the already-granted branch. After a fresh grant,
            // the result goes to the handler passed to request.
            config.explainReasonCallback = PermissionResultHandler(this, 0)
            config.forwardToSettingsCallback = PermissionResultHandler(this, 0)
            config.request(PermissionResultHandler(this, 1))

        } else {
            // 如果已經有權限，直接開啟相機
            openCamera()
        }
    }
}
