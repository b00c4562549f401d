/*
 * Hosts an image editor whose source comes from the launching intent: when bundle_photos is true,
 * bundle_datas is a path string, and otherwise it is a photo id that the view model looks up.
 * onCreate builds a single PhotoEditor over the binding's editor view, and every tool, shape and
 * text-dialog callback works on that one instance. shapeBuilder holds the current shape settings
 * between the shape callbacks. hasEditedImage decides whether back press asks to save; editor add
 * and remove callbacks set it and a successful save clears it. Saving first gets a target path
 * from FileSaveHelper, then PhotoEditor.saveAsFile writes the image there.
 */
package com.belrofen.frame.activities

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import android.view.animation.AnticipateOvershootInterpolator
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.transition.ChangeBounds
import androidx.transition.TransitionManager
import com.belrofen.frame.R
import com.belrofen.frame.base.BaseActivity
import com.belrofen.frame.database.AppDatabase
import com.belrofen.frame.photos.FileSaveHelper
import databinding.AttachEyeBinding
import app.util.ImageLoader
import app.util.ToastHolder
import photo.dao.Photo
import ja.burhanrashid52.photoeditor.OnPhotoEditorListener
import ja.burhanrashid52.photoeditor.PhotoEditor
import ja.burhanrashid52.photoeditor.SaveSettings
import ja.burhanrashid52.photoeditor.TextStyleBuilder
import ja.burhanrashid52.photoeditor.ViewType
import ja.burhanrashid52.photoeditor.shape.ShapeBuilder
import ja.burhanrashid52.photoeditor.shape.ShapeType
import tools.ShapeBottomSheet
import tools.InputDialog
import tools.ShapeOptions
import tools.ToolAdapter
import tools.ToolType
import files.UriUtils
import app.attach.viewmodel.AttachEyeViewModel
import java.io.IOException

/**
 * Editor screen for one image. The image comes either from a file path or from a stored photo
 * record, and this class routes tool, shape and text callbacks to the PhotoEditor.
 */
class AttachEyeActivity : BaseActivity(), OnPhotoEditorListener, View.OnClickListener,
    ShapeOptions.Listener,
    ShapeBottomSheet.Listener, ToolAdapter.ToolListener {


    /**
     * Created in onCreate, where its dataSource is given the database's contact DAO before the
     * photo lookup is requested.
     */
    lateinit var viewModel: AttachEyeViewModel

    /**
     * Set only in path mode (bundle_photos true); stays null in id mode.
     */
    private var photoPath: String? = null
    /**
     * The mode flag decides the type of bundle_datas: true reads it as a String path, false reads
     * it as a Long id for the view model lookup.
     */
    var isPhotoSource = false

    /**
     * Inflated on first access, which is the setContentView call in onCreate; ColorPickerListener
     * also reaches it to update the title.
     */
    val binding: AttachEyeBinding by lazy {
        AttachEyeBinding.inflate(layoutInflater)
    }

    /**
     * Null until onCreate builds it; every use goes through ?., so a call made while it is null
     * does nothing.
     */
    private var editor: PhotoEditor? = null
    /**
     * Gates the exit dialog in onBackPressed; it is set back to false only inside the save success
     * callback.
     */
    private var hasEditedImage = false
    /**
     * Replaced with a fresh builder each time the SHAPE tool is chosen; until then the shape
     * callbacks find it null and change nothing in the editor.
     */
    private var shapeBuilder: ShapeBuilder? = null
    /**
     * Holds the Uri that FileSaveHelper returned for the most recent successful save.
     */
    var imageUri: Uri? = null
    private var toolOptions: ShapeOptions? = null
    private var shapeDialog: ShapeBottomSheet? = null
    /**
     * Last value delivered by the view model's currentPhoto; this can be null if the lookup emits
     * null.
     */
    var photo: Photo? = null
    var fileSaveHelper: FileSaveHelper? = null
    /**
     * Reused for every FILTER selection, but it is cloned from the current layout each time, so
     * nothing from an earlier selection carries over.
     */
    private val constraintSet = ConstraintSet()

    /**
     * Receives this activity, which implements ToolAdapter.ToolListener, so tool picks arrive in
     * onToolSelected.
     */
    private val toolAdapterHolder = ToolAdapter(this)


    /**
     * Acts only on RESULT_OK. A gallery pick resolves the returned Uri to a file path and loads it
     * into the editor source; a camera capture passes currentPhotoPath to scanMediaFile and then
     * loads that path. Both branches clear the editor's overlay views first, so edits made on the
     * previous image are not drawn over the new one.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            if (requestCode == storageRequestCode) {
                if (data?.data != null) {
                    editor?.clearAllViews()

                    val path = UriUtils.getRealPathFromUri(this, data.data)
                    ImageLoader.getInstance()
                        .loadImage(
                            this,
                            path,
                            binding.photoEditorView.source
                        )
                }
            } else if (requestCode == cameraRequestCode) {
                scanMediaFile(currentPhotoPath)

                editor?.clearAllViews()

                ImageLoader.getInstance()
                    .loadImage(
                        this,
                        currentPhotoPath,
                        binding.photoEditorView.source
                    )
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        viewModel = ViewModelProvider(this).get(AttachEyeViewModel::class.java)
        viewModel.dataSource =
            AppDatabase.getInstance(application).contactDao()

        // Precondition: the launching intent carries extras, because the !! throws when they are
        // absent.
        val extras = intent.extras!!

        isPhotoSource = extras.getBoolean("bundle_photos")
        if (isPhotoSource) {
            photoPath = extras.getString("bundle_datas")

        } else {
            viewModel.getCurrentPhoto(extras.getLong("bundle_datas"))
            // The loading indicator stays up until the currentPhoto observer further down fires
            // and dismisses it.
            showLoading2()
        }

        binding.textBack.setOnClickListener { onBackPressed() }
        binding.photoUndo.setOnClickListener(this)
        binding.photoRedo.setOnClickListener(this)
        binding.photoStorage.setOnClickListener(this)
        binding.photoCamera.setOnClickListener(this)
        binding.photoSave.setOnClickListener(this)
        binding.close.setOnClickListener(this)
        binding.photoSaveImage.setOnClickListener(this)

        val source = binding.photoEditorView.source
        // run provides a label, so the EDIT branch can return early from this block without
        // leaving onCreate.
        run {
            if (intent != null) {
                val action = intent.action
                // Images shared for editing are decoded directly and skip the type check
                if (action == "android.intent.action.EDIT" || action == "action_nextgen_edit") {
                    try {
                        source.setImageBitmap(MediaStore.Images.Media.getBitmap(contentResolver, intent.data))
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                    return@run
                }

                val type = intent.type
                // For any other action, the source is set directly only when the MIME type starts
                // with image/ and data is non-null.
                if (type != null && type.startsWith("image/")) {
                    val data = intent.data
                    if (data != null) {
                        source.setImageURI(data)
                    }
                }
            }
        }

        toolOptions = ShapeOptions()
        shapeDialog = ShapeBottomSheet()
        toolOptions?.setListener(this)
        shapeDialog?.setListener(this)
        binding.photoViewTools.adapter = toolAdapterHolder

        // Defaults to true when the extra is absent.
        val isTextPinchZoomable = intent
            .getBooleanExtra("PINCH_TEXT_SCALABLE", true)

        val mPhotoEditor = PhotoEditor.Builder(this, binding.photoEditorView)
            .setPinchTextScalable(isTextPinchZoomable)
            .build()
        editor = mPhotoEditor
        mPhotoEditor.setOnPhotoEditorListener(this)

        fileSaveHelper = FileSaveHelper(this)

        // Path mode loads the image immediately. Id mode defers loading to the LiveData observer,
        // which records the Photo, loads its imgPath when it is non-null, and dismisses the
        // loading indicator even when the value is null.
        if (isPhotoSource) {
            photoPath?.let { path ->
                ImageLoader.getInstance().loadImage(
                    this,
                    path,
                    binding.photoEditorView.source
                )
            }
        } else {
            viewModel.currentPhoto.observe(this, Observer {
                photo = it
                it?.let { kept -> ImageLoader.getInstance().loadImage(this, kept.imgPath, binding.photoEditorView.source) }
                dismissLoading()
            })
        }
        if (binding.photoEditorView.source != null) {
            hasEditedImage = true
        }

    }

    /**
     * With unsaved edits, back press shows a dialog whose buttons either save or discard before
     * finishing, instead of leaving directly.
     */
    override fun onBackPressed() {
        if (hasEditedImage) {
            this.showExitDialog(hasEditedImage)
        } else super.onBackPressed()
    }

    /**
     * Dispatches on raw numeric view ids rather than R.id constants, so these numbers must match
     * the generated ids of the views registered in onCreate; any id not listed is ignored.
     */
    override fun onClick(view: View) {
        when (view.id) {
            2131231386 -> openCamera()
            2131231387 -> this.showExitDialog(true)
            2131231389 -> openGallery()
            2131231392 -> editor?.redo()
            2131231393 -> this.savePhoto(false)
            2131231397 -> editor?.undo()
        }
    }

    /**
     * isDismiss decides whether the activity finishes after a successful save.
     * FileSaveHelper.createFile supplies a path and Uri, then saveAsFile writes the image with the
     * clear-views and transparency options. Both failure paths dismiss the loading indicator and
     * show the save-failed toast. Below API 29 without storage permission, the method returns
     * without any feedback.
     */
    fun savePhoto(isDismiss: Boolean) {
        if (hasStoragePermission() || Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // The name is VF_ followed by the current epoch milliseconds plus .png, so two saves
            // collide only within the same millisecond.
            val fileName = "VF_" + System.currentTimeMillis() + ".png"
            if (hasStoragePermission() || Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                showLoading2()
                fileSaveHelper?.createFile(fileName, object : FileSaveHelper.Callback {
                    override fun onResult(isSuccess: Boolean, path: String?, uri: Uri?) {
                        if (isSuccess && path != null) {
                            val builder =
                                SaveSettings.Builder()
                            builder.setClearViewsEnabled(true)
                            builder.setTransparencyEnabled(true)
                            val options = builder.build()

                            editor?.saveAsFile(path, options, object : PhotoEditor.OnSaveListener {
                                override fun onSuccess(imagePath: String) {
                                    // uri!! relies on FileSaveHelper returning a Uri whenever it
                                    // reports success with a non-null path.
                                    SaveImageCallback(this@AttachEyeActivity, uri!!, isDismiss).onSuccess(imagePath)
                                    dismissLoading()
                                    imageUri = uri
                                    hasEditedImage = false
                                    if (isDismiss) finish()
                                }

                                override fun onFailure(exception: Exception) {
                                    dismissLoading()
                                    ToastHolder.instance.showToast(getString(R.string.app_v_save_failed))
                                }
                            })
                        } else {
                            this@AttachEyeActivity.dismissLoading()
                            ToastHolder.instance.showToast(getString(R.string.app_v_save_failed))
                        }
                    }
                })
            }
        }
    }

    /**
     * The positive button calls savePhoto with the caller's isDismiss; the negative button
     * finishes without saving. The message and labels are looked up by raw numeric string ids.
     */
    fun showExitDialog(isDismiss: Boolean) {
        val alertDialog =
            AlertDialog.Builder(this)
        alertDialog.setMessage(getString(2131821289))
        alertDialog.setPositiveButton(getString(2131821298)) { dialog, which ->
            this.savePhoto(isDismiss)
        }
        alertDialog.setNegativeButton(getString(2131821010)) { dialog, which ->
            finish()
        }
        alertDialog.show()
    }

    /**
     * A null shapeType keeps the builder's current type but still re-applies the builder; nothing
     * happens before the SHAPE tool has created shapeBuilder.
     */
    override fun onShapeChosen(shapeType: ShapeType?) {
        if (editor != null) {
            shapeType?.let { shapeBuilder?.withShapeType(it) }
            shapeBuilder?.let { editor?.setShape(it) }
        }
    }

    /**
     * Size, color and opacity each update one field of the shared builder and then re-apply the
     * whole builder, so earlier choices from the same shape session persist. The title is reset
     * even when the editor is null.
     */
    override fun onShapeSizeChanged(shapeSize: Int) {
        if (editor != null) {
            shapeBuilder?.withShapeSize(shapeSize.toFloat())
            shapeBuilder?.let { editor?.setShape(it) }
        }
        binding.textTitle.text = getString(2131820635)
    }

    override fun onShapeColorChanged(shapeColor: Int) {
        if (editor != null) {
            shapeBuilder?.withShapeColor(shapeColor)
            shapeBuilder?.let { editor?.setShape(it) }
        }
        binding.textTitle.text = getString(2131820635)
    }

    override fun onShapeOpacityChanged(shapeOpacity: Int) {
        if (editor != null) {
            shapeBuilder?.withShapeOpacity(shapeOpacity)
            shapeBuilder?.let { editor?.setShape(it) }
        }
        binding.textTitle.text = getString(2131820635)
    }

    /**
     * Each branch sets the title text. SHAPE turns on brush drawing with a new default builder, so
     * settings from a previous shape session are dropped.
     */
    override fun onToolSelected(toolType: ToolType?) {

        when (toolType) {
            // shape selected
            ToolType.SHAPE -> {
                editor?.setBrushDrawingMode(true)
                shapeBuilder = ShapeBuilder()
                shapeBuilder?.let { editor?.setShape(it) }
                binding.textTitle.text = getString(2131821169)
                shapeDialog?.let {
                    // The isAdded check keeps a repeated tap from showing the same fragment again
                    // while it is already added, which the fragment manager rejects.
                    if (!it.isAdded) it.show(
                        supportFragmentManager,
                        it.tag
                    )
                }
            }
            // text selected
            ToolType.TEXT -> {
                // The dialog opens empty with a fixed color resource; on done, the text is added
                // to the editor as a new view in the chosen color.
                InputDialog.show(this, "", ContextCompat.getColor(this, 2131034820))
                    .setOnTextEditorListener(object : InputDialog.OnTextEditorListener {
                        override fun onDone(color: Int, text: String) {
                            val styleBuilder = TextStyleBuilder()
                            styleBuilder.withTextColor(color)
                            editor?.addText(text, styleBuilder)
                            binding.textTitle.text = getString(2131821226)
                        }
                    })
            }
            // eraser selected
            ToolType.ERASER -> {
                editor?.brushEraser()
                binding.textTitle.text = getString(2131820766)
            }
            // filter selected
            ToolType.FILTER -> {

                binding.textTitle.text = getString(2131820778)
                // Cloning copies the current constraints of parentMain, so only the filter list's
                // horizontal constraints change: its start is cleared, then start and end are
                // connected to the parent's edges.
                constraintSet.clone(binding.parentMain)

                val filterListId = binding.filterList.id
                constraintSet.clear(filterListId, ConstraintSet.START)
                constraintSet.connect(filterListId, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
                constraintSet.connect(filterListId, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)

                // The change animates over 350 ms with an overshoot. beginDelayedTransition must
                // be called before applyTo so the transition captures the layout as it was before
                // the change.
                val changeBounds = ChangeBounds()
                changeBounds.setDuration(350)


                changeBounds.setInterpolator(AnticipateOvershootInterpolator(1.0f))
                TransitionManager.beginDelayedTransition(binding.parentMain, changeBounds)
                constraintSet.applyTo(binding.parentMain)
            }
            else -> {
            }
        }

    }

    /**
     * Editor callback for an existing text view: the dialog opens prefilled with its text and
     * color, and ColorPickerListener writes the result back into that same view.
     */
    override fun onEditTextChangeListener(rootView: View, text: String, colorCode: Int) {
        InputDialog.show(this, text, colorCode).setOnTextEditorListener(ColorPickerListener(rootView, this))
    }


    /**
     * A nested class rather than an inner one, so it reaches the editor through the passed
     * activity; Kotlin lets a nested class read the outer class's private members.
     */
    class ColorPickerListener(private val rootView: View?, private val activity: AttachEyeActivity) :
        InputDialog.OnTextEditorListener {
        override fun onDone(color: Int, text: String) {

            val styleBuilder = TextStyleBuilder()
            styleBuilder.withTextColor(color)
            // A null rootView skips the edit but still updates the title.
            if (rootView != null) activity.editor?.editText(rootView, text, styleBuilder)
            activity.binding.textTitle.text = activity.getString(2131821226)
        }

    }


    // editor callbacks; adding or removing a view marks the image as edited
    override fun onStartViewChangeListener(viewType: ViewType) {
    }

    override fun onStopViewChangeListener(viewType: ViewType) {
    }

    override fun onTouchSourceImage(event: MotionEvent) {
    }

    override fun onRemoveViewListener(viewType: ViewType, numberOfAddedViews: Int) {
        hasEditedImage = true
    }

    override fun onAddViewListener(viewType: ViewType, numberOfAddedViews: Int) {
        hasEditedImage = true
    }

}
