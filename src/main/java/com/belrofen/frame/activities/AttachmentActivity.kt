/*
 * Shows two lists, photos and attachments, and keeps a placeholder at the end of each (photo flag
 * "1", attachment visibility "1") that the user taps to add a picture. Tapping an item opens
 * AttachmentDialogFragment, whose callbacks ask for camera or storage permission, delete the item
 * or rotate it. Picked or captured pictures go through PhotoEditActivity and come back as sticky
 * PhotoWithAttachment events, which postStickyEvent handles. For photos, that handler stores the
 * path and asks the presenter for an S3 token with pendingAction set, and setS3Token then uploads
 * the chosen file. selectedPosition and attachmentSelected must be set by a list click before an
 * event or a token result reads them.
 */
package com.belrofen.frame.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import androidx.lifecycle.ViewModelProvider
import app.adapter.OptionAdapter
import app.adapter.QuoteItemAdapter
import app.attach.viewmodel.AttachViewModel
import databinding.AttachmentBinding
import app.listeners.AttachmentUploadListener
import app.util.DebugLog
import app.util.FramePriceUtils
import app.util.ToastHolder
import app.media.ImageHelper
import files.UriUtils
import photo.dao.MatBoardItem
import photo.dao.Photo
import com.amazonaws.auth.BasicSessionCredentials
import com.amazonaws.internal.StaticCredentialsProvider
import com.amazonaws.mobileconnectors.s3.transferutility.TransferNetworkLossHandler
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility
import com.amazonaws.regions.Region
import com.amazonaws.regions.Regions
import com.amazonaws.services.s3.AmazonS3Client
import com.amazonaws.services.s3.S3ClientOptions
import com.amazonaws.services.s3.model.GeneratePresignedUrlRequest
import com.belrofen.frame.R
import com.belrofen.frame.base.BaseActivity
import com.belrofen.frame.database.AppDatabase
import com.belrofen.frame.http.HttpConfig
import com.belrofen.frame.http.RetrofitManager
import com.belrofen.frame.mvp.contract.S3Contract
import com.belrofen.frame.mvp.presenter.S3Presenter
import com.belrofen.frame.mvp.result.PhotoWithAttachment
import com.belrofen.frame.mvp.result.S3ServiceResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.io.File

class AttachmentActivity : BaseActivity(), S3Contract.View {
    /**
     * Inflated on first access, which is the setContentView call in onCreate.
     */
    private val binding by lazy {
        AttachmentBinding.inflate(layoutInflater)
    }
    private val presenter by lazy {
        S3Presenter()
    }
    /**
     * Set to "insert" or "update" just before each token request, and read by setS3Token to pick
     * the file to upload; any other value uploads nothing.
     */
    var pendingAction: String = ""

    /**
     * Assigned in onCreate and started by each token result; if it runs its full 60 seconds it
     * shows a toast and hides the loading view. onDestroy cancels it.
     */
    private lateinit var countDownTimer: CountDownTimer
    @JvmField
    val photoItems = arrayListOf<Photo>()
    @JvmField
    val attachmentItems = arrayListOf<MatBoardItem>()
    @JvmField
    var photoAdapter: QuoteItemAdapter? = null
    @JvmField
    var attachmentAdapter: OptionAdapter? = null
    /**
     * Shared by both lists. A click in either list sets it, and attachmentSelected tells the
     * sticky-event handler which list a picked picture goes to.
     */
    @JvmField
    var selectedPosition = 0
    private var attachmentSelected = false
    @JvmField
    var pendingPosition = 0
    /**
     * onActivityResult returns early for this code, before the result code is checked.
     */
    @JvmField
    val shareRequestCode = 1000
    private val imageSuffix = ".png"
    /**
     * Path taken from an "attachment_photo_update" event; setS3Token writes it into the selected
     * photo when the "update" token arrives.
     */
    var pendingImagePath: String? = null
    lateinit var viewModel: AttachViewModel
    /**
     * Id of the current open note, kept up to date by observeViewModel; null until a note without
     * isEnd has loaded.
     */
    @JvmField
    var noteId: Long? = null
    /**
     * Copied from noteId when the dialog rotates a photo that already has a remote path;
     * "attachment_photo_update" events are ignored while it is null.
     */
    private var pendingNoteId: Long? = null

    /**
     * Starts a note load and observes the result. For each emitted list the last note with isEnd
     * false wins: notes 3 (ended), 5 and 7 give noteId 7. If every note is ended, noteId keeps its
     * old value.
     */
    private fun observeViewModel() {
        viewModel.getAllNotes()
        viewModel.notes.observe(
            this, {
                it.forEach { item ->
                    if (!item.isEnd) {
                        noteId = item.id
                    }
                }
            }
        )
    }

    /**
     * Both the gallery and the camera results open PhotoEditActivity with the picture path and
     * "bundle_pic_view" set to "bundle_pic_attachment"; the edited picture returns later as a
     * sticky event. Cancelled results do nothing.
     */
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == shareRequestCode) {
            DebugLog.log("share:success:")
            return
        }
        if (resultCode == Activity.RESULT_OK) {
            val intent = Intent()
            val bundle = Bundle()
            intent.setClass(this, PhotoEditActivity().javaClass)
            when (requestCode) {
                storageRequestCode -> {
                    if (data == null || data.data == null) {
                        DebugLog.log("REQUEST_PICK_IMAGE:重新选择")
                    } else {
                        // When no path can be resolved from the returned Uri, the editor is not
                        // opened at all.
                        val path: String? = UriUtils.getPath(this, data.data)
                        if (path != null) {
                            if (path.indexOf("/") > -1) {
                                // The file name is cut down to the text after the last "_" and
                                // before the last ".": "/pics/shop_frame_12.jpg" gives
                                // "shop_frame_12.jpg", then "12.jpg", then "12".
                                var originalName = path.substring(path.lastIndexOf("/") + 1)
                                if (originalName.lastIndexOf("_") > -1) {
                                    val lastIndex = originalName.lastIndexOf("_")
                                    if (lastIndex > -1)
                                        originalName = originalName.substring(lastIndex + 1)
                                }

                                if (originalName.lastIndexOf(".") > -1) {
                                    val index = originalName.lastIndexOf(".")
                                    // Index 0 is skipped, so a name like ".png" is kept whole
                                    // rather than emptied.
                                    if (index > 0)
                                        originalName = originalName.substring(0, index)
                                }

                                if (!TextUtils.isEmpty(originalName)) {
                                    // The name is stored only for a photo whose selectedPosition is
                                    // in range, but the editor still opens with the path.
                                    if (!attachmentSelected && photoItems.size > selectedPosition) {
                                        photoItems[selectedPosition].setFileName(originalName)
                                    }
                                }
                            }

                            bundle.run {
                                putString("bundle_photos", path)
                                putString("bundle_pic_view", "bundle_pic_attachment")

                            }
                            intent.putExtras(bundle)
                            startActivity(intent)
                        }


                    }
                }
                // currentPhotoPath is the file the camera wrote to; it is scanned so the media
                // store sees it before the editor opens it.
                cameraRequestCode -> {
                    currentPhotoPath
                    scanMediaFile(currentPhotoPath)
                    bundle.run {
                        putString("bundle_photos", currentPhotoPath)
                        putString("bundle_take_photo", "bundle_take_photo")
                        putString("bundle_pic_view", "bundle_pic_attachment")
                    }
                    intent.putExtras(bundle)
                    startActivity(intent)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Sixty-second timeout with one-second ticks; onTick does nothing.
        countDownTimer = object : CountDownTimer(60000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {
                ToastHolder.ToastHelper.getInstance().show(getString(R.string.app_raw))
                dismissLoading()
                cancel()
            }
        }
        DebugLog.log("AttachmentActivity:onCreate")
        presenter.attachView(this)
        viewModel = ViewModelProvider(this).get(AttachViewModel::class.java)
        // Both data sources are assigned before the loads below are started.
        viewModel.photoDataSource = AppDatabase.getInstance(application).contactDao()
        viewModel.noteDataSource = AppDatabase.getInstance(application).clientDao()
        viewModel.getAllPhotos()

        observeViewModel()
        // The list starts with only the placeholder, so the first tap always offers adding a
        // photo.
        val photo = Photo()
        photo.setFlag("1")
        photoItems.add(photo)
        photoAdapter = QuoteItemAdapter(R.layout.title, 0, photoItems as ArrayList<Any>)
        binding.photoRecycler.adapter = photoAdapter
        // Photo clicks mark the photo list as the target, so a picture returned by the dialog's
        // actions goes to photoItems[position].
        photoAdapter?.setOnItemClickListener { adapter, view, position ->
            selectedPosition = position
            attachmentSelected = false
            AttachmentDialogFragment.newInstance(
                enabledState = false,
                fernType = "",
                photoFlag = photoItems[position].flag
            ).apply {
                setCallback(object : AttachmentCallback {
                    override fun takePhoto() {
                        requestCameraPermission()
                    }

                    override fun selectPhoto() {
                        requestStoragePermission()
                    }

                    // Removes the selected photo, then appends a placeholder if the new last item
                    // is not one. From [A, B, placeholder], deleting A leaves [B, placeholder]
                    // with nothing added. If the list becomes empty, no placeholder is added.
                    override fun delete() {
                        // The id is read before removal, because removeAt shifts the following
                        // items down.
                        val removedId = photoItems[selectedPosition].id
                        photoItems.removeAt(selectedPosition)
                        //set flag
                        if (photoItems.isNotEmpty()) {
                            if (photoItems.last() != null) {
                                if (photoItems.last().flag != "1") {
                                    val tempPhoto = Photo()
                                    tempPhoto.setFlag("1")
                                    photoItems.add(tempPhoto)
                                }
                            }
                        }
                        val lastPhoto = Photo()
                        if (photoItems.size in 1..4 && photoItems.last() != null) {
                            if (photoItems.last().flag != "1") {
                                lastPhoto.setFlag("1")
                                photoItems.add(lastPhoto)
                            }
                        }

                        photoAdapter?.notifyDataSetChanged()
                        // The photo is deleted from the store by id and, when a current note
                        // exists, from that note too.
                        viewModel.deletePhoto(removedId)
                        noteId?.let { viewModel.deleteNote(it, removedId) }
                    }

                    // Only a photo with a remote path can be rotated here; pendingNoteId is set so
                    // that a later "attachment_photo_update" event is handled.
                    override fun rotate() {
                        if (photoItems[selectedPosition] != null) {
                            if (!photoItems[selectedPosition].getRemoteImgPath()
                                    .isNullOrEmpty()
                            ) {
                                pendingNoteId = noteId
                                rotateImage(photoItems[selectedPosition].imgPath, 90F, selectedPosition)
                            }
                        }
                    }
                })
            }.show(supportFragmentManager, null)
        }
        photoAdapter?.addChildClickViewIds(
            R.id.linearLayout,
            R.id.recycler,
            R.id.clear,
            R.id.resize,
            R.id.flip,
            R.id.clear,
            R.id.add,
            R.id.plus
        )
        // Clear turns the item into a placeholder in place (flag "1", no remote path) rather than
        // removing it, and appends another only if the last item is not already one. From [A, B,
        // placeholder], clearing index 0 appends nothing and refreshes indexes 2 and 0.
        photoAdapter?.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.clear) {
                // Drops a click whose position is no longer in the list.
                if (photoItems.size <= position) return@setOnItemChildClickListener
                photoItems[position].flag = "1"
                photoItems[position].setRemotePath(null)

                var lastPhoto: Photo? = null
                if (photoItems.isNotEmpty() && photoItems.last() != null) {
                    if (photoItems.last().flag != "1") {
                        lastPhoto = Photo()
                        lastPhoto.setFlag("1")
                    }
                }
                lastPhoto?.run { photoItems.add(this) }
                // An appended item is reported as inserted, otherwise the last index is refreshed.
                // The cleared index is always refreshed.
                if (lastPhoto != null) photoAdapter?.notifyItemInserted(photoItems.size - 1)
                else photoAdapter?.notifyItemChanged(photoItems.size - 1, photoItems)
                photoAdapter?.notifyItemChanged(position, photoItems)
            } else if (view.id == R.id.rotateLeft) {
                // Left turns by 90 degrees, right by -90 and flip by 180; each result returns
                // through rotateImage.
                rotateImage(photoItems[position].imgPath, 90F, position)
            } else if (view.id == R.id.rotateRight) {
                rotateImage(photoItems[position].imgPath, -90F, position)
            } else if (view.id == R.id.flip) {
                rotateImage(photoItems[position].imgPath, 180F, position)
            }
        }
        // The attachment list starts with one placeholder, marked by visibility "1".
        val attachment = MatBoardItem()
        attachment.setVisibility("1")

        attachmentItems.add(attachment)
        attachmentAdapter = OptionAdapter(attachmentItems)
        binding.attachmentRecycler.adapter = attachmentAdapter
        // Attachment clicks open the dialog with enabledState true and the item's fernType and
        // visibility, and mark the attachment list as the target.
        attachmentAdapter?.setOnItemClickListener { adapter, view, position ->
            selectedPosition = position
            attachmentSelected = true
            AttachmentDialogFragment.newInstance(
                true,
                attachmentItems[position].fernType.orEmpty(),
                attachmentItems[position].getVisibility()
            ).apply {
                setCallback(object : AttachmentCallback {
                    override fun takePhoto() {
                        requestCameraPermission()
                    }

                    override fun selectPhoto() {
                        requestStoragePermission()
                    }

                    // Same placeholder rule as the photo delete, but nothing is removed from the
                    // database.
                    override fun delete() {
                        attachmentItems.removeAt(selectedPosition)
                        //set flag
                        if (attachmentItems.isNotEmpty()) {
                            if (attachmentItems.last() != null) {
                                if (attachmentItems.last().getVisibility() != "1") {
                                    val attachment = MatBoardItem()
                                    attachment.setVisibility("1")
                                    attachmentItems.add(attachment)
                                }
                            }
                        }
                        val attachment = MatBoardItem()
                        if (attachmentItems.size in 1..4) {
                            if (attachmentItems.last() != null) {
                                if (attachmentItems.last().getVisibility() != "1") {
                                    attachment.setVisibility("1")
                                    attachmentItems.add(attachment)
                                }
                            }
                        }
                        attachmentAdapter?.notifyDataSetChanged()
                    }

                    // Unlike photos, attachments are rotated without a remote path check, and the
                    // result is written straight back to the list.
                    override fun rotate() {
                        rotateImage(attachmentItems[selectedPosition].imgPath, 90F, selectedPosition, true)
                    }
                })
            }.show(supportFragmentManager, null)
        }
        attachmentAdapter?.addChildClickViewIds(
            R.id.linearLayout,
            R.id.resize,
            R.id.flip,
            R.id.clear,
            R.id.add,
            R.id.plus
        )
        attachmentAdapter?.setOnItemChildClickListener { adapter, view, pos ->
            if (view.id == R.id.rotateLeft) {
                rotateImage(attachmentItems[pos].imgPath, 90F, pos, true)
            } else if (view.id == R.id.rotateRight) {
                rotateImage(attachmentItems[pos].imgPath, -90F, pos, true)
            } else if (view.id == R.id.flip) {
                rotateImage(attachmentItems[pos].imgPath, 180F, pos, true)
            }
        }
        binding.confirm.setOnClickListener {
        }

        // An empty load leaves the current list, including its placeholder, as it is.
        viewModel.photos.observe(
            this, { photos ->
                photos.let {
                    DebugLog.log(it.toString())
                    if (it.isNotEmpty()) {
                        // Loaded photos replace the list, including the flag "1" item added in onCreate. A
                        // flag "1" item is added again at the end if the last loaded photo lacks
                        // one.
                        photoItems.clear()
                        photoItems.addAll(it)
                        if (photoItems.last().flag != "1") {
                            photoItems.add(Photo().apply { setFlag("1") })
                        }
                        photoAdapter?.notifyDataSetChanged()
                    }
                }
            }
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
        countDownTimer.cancel()
    }

    /**
     * Registering delivers the latest sticky PhotoWithAttachment, such as one posted by
     * PhotoEditActivity while this activity was stopped.
     */
    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        // All sticky events are removed before unregistering, so an event already handled is not
        // delivered again at the next onStart.
        EventBus.getDefault().removeAllStickyEvents()
        EventBus.getDefault().unregister(this)
    }

    /**
     * POSTING runs the handler on the posting thread; sticky delivery during register runs on the
     * main thread from onStart, and rotateImage posts from the UI thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    fun postStickyEvent(photoWithAttachment: PhotoWithAttachment?) {
        photoWithAttachment?.run {
            // A non-empty name is a command or an image path; an empty or null name carries a
            // rotated image for the photo at pos.
            if (!name.isNullOrEmpty()) {
                val photo = Photo()
                // Any name not listed below is taken as an image path for the selected item of
                // the list whose dialog picked it.
                when (name) {
                    "note_insert", "note_delete" -> observeViewModel()
                    "note_update" -> {
                        // The whole photo list is replaced by one photo built from the current
                        // note, with no placeholder after it. Each such event adds another
                        // observer to currentNote.
                        if (noteId != null) {
                            viewModel.getCurrentNote(noteId!!)
                            viewModel.currentNote.observe(this@AttachmentActivity) {
                                if (it != null) {
                                    photoItems.clear()
                                    photoItems.add(Photo(it.noteId, it.fileName, null, it.imgPath, it.tag, it.isConfirm, it.modifyFileUrl, it.fileType, it.pos))
                                    photoAdapter?.notifyDataSetChanged()
                                }
                            }
                        }
                    }
                    "attachment_photo_update" -> {
                        // Needs pendingNoteId and a selected photo with an image; the event's
                        // imgPath is kept in pendingImagePath for setS3Token.
                        if (pendingNoteId != null) {
                            if (photoItems.size > 0 && photoItems.size > selectedPosition && photoItems[selectedPosition].imgPath != null) {
                                imgPath.run {
                                    pendingImagePath = imgPath
                                    if (!TextUtils.isEmpty(pendingImagePath)) {
                                        showLoading2()
                                        // pendingAction is set on the IO thread before the token
                                        // request, so setS3Token sees "update".
                                        GlobalScope.launch(Dispatchers.IO) {
                                            pendingAction = "update"
                                            presenter.getS3Token()
                                        }
                                    }
                                }
                            }
                        }
                    }
                    "reset" -> {
                        // Clears both stores and both lists, then reloads photos once they are
                        // cleared. Each list then holds only its flag "1" item until photos load.
                        viewModel.clearPhotos().invokeOnCompletion { viewModel.getAllPhotos() }
                        viewModel.clearNotes()
                        photoItems.clear()
                        attachmentItems.clear()
                        photoItems.add(Photo().apply { setFlag("1") })
                        attachmentItems.add(MatBoardItem().apply { setVisibility("1") })
                        photoAdapter?.notifyDataSetChanged()
                        attachmentAdapter?.notifyDataSetChanged()
                    }
                    else -> {
                        // A filled attachment gets visibility "0" and a placeholder is appended if
                        // needed: [placeholder] at index 0 becomes [item, placeholder].
                        if (attachmentSelected) {
                            if (attachmentItems.size > selectedPosition) {
                                attachmentItems[selectedPosition].setImgPath(name)
                                attachmentItems[selectedPosition].setVisibility("0")
                                if (attachmentItems.last().getVisibility() != "1") attachmentItems.add(MatBoardItem().apply { setVisibility("1") })
                                attachmentAdapter?.notifyDataSetChanged()
                            }
                        } else if (photoItems.size > selectedPosition) {
                            // The selected photo is marked filled with flag "0" and given the
                            // path. A placeholder is appended when the last photo now has an
                            // image, so [placeholder] at index 0 becomes [photo, placeholder].
                            photoItems[selectedPosition].flag = "0"
                            photoItems[selectedPosition].setImgPath(name)
                            if (photoItems.last().imgPath != null) {
                                photo.flag = "1"
                                photoItems.add(photo)
                            }
                            if (photoItems.size == 1 && photoItems[0].flag != "1") {
                                photo.flag = "1"
                                photoItems.add(photo)
                            }
                            photoAdapter?.notifyDataSetChanged()
                            // The new photo is then uploaded as an "insert" once the token
                            // arrives.
                            showLoading2()
                            GlobalScope.launch(Dispatchers.IO) {
                                pendingAction = "insert"
                                presenter.getS3Token()
                            }
                        }
                    }
                }
            } else {
                // Rotated photos update both the temporary remote path and the local path at pos;
                // a pos that is -1 or out of range is ignored.
                if (!TextUtils.isEmpty(imgPath)) {
                    if (pos > -1) {
                        if (photoItems.size > pos) {
                            photoItems[pos].remoteTempPath = imgPath
                            photoItems[pos].imgPath = imgPath
                            photoAdapter?.notifyDataSetChanged()
                        }
                    }
                }
            }
        }
    }

    /**
     * Writes the picture at path turned by degrees into a new file and hands it to the photo at pos
     * through the same event an edited picture arrives with, or to the attachment at pos. A
     * missing or unreadable picture is left as it is.
     */
    private fun rotateImage(path: String?, degrees: Float, pos: Int, attachment: Boolean = false) {
        if (path.isNullOrEmpty()) return
        GlobalScope.launch(Dispatchers.IO) {
            // decodeFile returns null for a missing or undecodable file, which ends the coroutine
            // without a change.
            val source = android.graphics.BitmapFactory.decodeFile(path) ?: return@launch
            val rotated = ImageHelper.BitmapOps.rotateBitmap(degrees.toInt(), source)
            // getExternalFilesDir returns null when external storage is unavailable, so the app's
            // internal files directory is used then.
            val dir = getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES) ?: filesDir
            // The timestamp in the name keeps each rotation from overwriting an earlier file.
            val file = File(dir, "VF_rotate_" + System.currentTimeMillis() + imageSuffix)
            // PNG is lossless, so the quality value of 100 has no effect.
            file.outputStream().use { rotated.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
            val event = PhotoWithAttachment(null, file.absolutePath)
            event.pos = pos
            // The list and adapter are changed on the UI thread, and posting from here makes the
            // sticky handler run there as well.
            runOnUiThread {
                if (!attachment) EventBus.getDefault().postSticky(event)
                else if (attachmentItems.size > pos) {
                    attachmentItems[pos].setImgPath(file.absolutePath)
                    attachmentAdapter?.notifyItemChanged(pos)
                }
            }
        }
    }

    override fun showLoading() {}

    /**
     * A null result does nothing. Otherwise the timeout starts and an S3 client is built from the
     * returned session credentials, with the region set but the endpoint replaced by
     * RetrofitManager.s3Endpoint and path-style access off.
     */
    override fun setS3Token(result: S3ServiceResult?) {
        result?.run {
            countDownTimer.start()
            // The transfer network-loss handler is created with this context before
            // TransferUtility is built.
            TransferNetworkLossHandler.getInstance(this@AttachmentActivity)
            val region = Region.getRegion(Regions.EU_WEST_3)
            val sessionCredentials = BasicSessionCredentials(accessKeyId, secretAccessKey, sessionToken)
            val credentialsProvider = StaticCredentialsProvider(sessionCredentials)

            val clientOptions = S3ClientOptions.builder()
                .apply { setPathStyleAccess(false) }
                .build()
            val s3Client = AmazonS3Client(credentialsProvider, region)
            s3Client.setEndpoint(RetrofitManager.s3Endpoint)
            s3Client.setS3ClientOptions(clientOptions)

            val transferUtility = TransferUtility.builder().s3Client(s3Client).defaultBucket(HttpConfig.S3_BUCKET).context(applicationContext).build()

            // Every upload gets a new key under "frame/notes/" ending in ".png", and the presigned
            // URL request in the listener uses the same key.
            val id = FramePriceUtils.PriceCalculator.generateUniqueId()
            val imageName = "frame/notes/" + id + imageSuffix
            val generatePresignedUrlRequest = GeneratePresignedUrlRequest(HttpConfig.S3_BUCKET, imageName)
            val uploadListener = AttachmentUploadListener(s3Client, generatePresignedUrlRequest, this@AttachmentActivity)


            var filePath: String? = null
            // "insert" uploads the photo just placed in the selected item; "update" uploads
            // FrameMainActivity.photoSetResult.path after writing pendingImagePath into that item.
            if (pendingAction == "insert") {
                if (photoItems.size > selectedPosition) {
                    filePath = photoItems[selectedPosition].imgPath
                }
            } else if (pendingAction == "update") {
                if (photoItems.size > 0 && photoItems.size > selectedPosition) {
                    photoItems[selectedPosition].imgPath = pendingImagePath
                    photoAdapter?.notifyItemChanged(selectedPosition)
                }
                if (!FrameMainActivity.photoSetResult.path.isNullOrBlank()) {
                    if (FrameMainActivity.photoSetResult.path.isNullOrBlank().not())
                        filePath = FrameMainActivity.photoSetResult.path
                }
            }
            // With no file to upload, nothing is sent, and the timer started above still runs to
            // its timeout toast.
            if (!filePath.isNullOrEmpty()) {
                transferUtility.upload(imageName, File(filePath)).setTransferListener(uploadListener)
            }
        }
    }

    /**
     * A failed token request only hides the loading view.
     */
    override fun onLoadFailed(msg: String) {
        dismissLoading()
    }

    override fun onLoadSuccess(msg: String) {
    }
}
