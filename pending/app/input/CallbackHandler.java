package app.input;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.s_2;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.PrepareQuotePopupDismissListener;

import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.google.firebase.abt.AbtException;
import com.google.firebase.perf.config.RemoteConfigManager;
import com.belrofen.frame.R;
import com.belrofen.frame.activities.AttachEyeActivity;
import com.belrofen.frame.activities.FrameInfoActivity;
import com.belrofen.frame.activities.FrameMainActivity;
import com.belrofen.frame.activities.MyAccountActivity;
import com.belrofen.frame.activities.PrepareQuoteActivity;
import com.belrofen.frame.activities.PrepareStickActivity;
import com.belrofen.frame.base.BaseActivity;
import com.belrofen.frame.dialog.CustomBottomPopup;
import com.belrofen.frame.dialog.MyFrameStyleDialog;
import com.belrofen.frame.dialog.MyFrameTypeScreenDialog;
import com.belrofen.frame.dialog.MyFramingStyleDialog;
import com.belrofen.frame.dialog.MyFullScreenDialog;
import com.belrofen.frame.dialog.MyPwdDialog;
import com.belrofen.frame.dialog.MySupplierDialog;
import com.belrofen.frame.dialog.ProjectBottomPop;
import com.belrofen.frame.dialog.ShowBannerDialog;
import com.belrofen.frame.mvp.presenter.ModifyUserPresenter;
import com.belrofen.frame.mvp.result.FrameBaseTypeResult;
import com.belrofen.frame.mvp.result.FrameResult;
import com.belrofen.frame.mvp.result.FrameTypeResult;
import com.belrofen.frame.mvp.result.MatBoardResult;
import com.belrofen.frame.mvp.result.MatImgModel;
import com.belrofen.frame.mvp.result.MountMaterialTypeResult;
import com.belrofen.frame.mvp.result.PreQuoteResult;
import com.belrofen.frame.mvp.result.ReceiptAdapterResult;
import com.belrofen.frame.mvp.result.TextureResult;
import com.youth.banner.listener.OnBannerListener;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import commands.Lazy;

import common.ClickThrottle;

import registry.Registrant;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ScheduledFuture;

import base.BaseQuickAdapter;

import app.frame.ui.AttachQuoteFragment;
import ui.ColorFragment;
import app.frame.ui.FrameSelectFragment;
import app.frame.ui.FramingPartFragment;
import app.frame.ui.FrameStyleDismissListener;
import app.frame.ui.MatBoardDetailFragment;

import scheduling.UploadJob;
import scheduling.WorkInitializer;

import clicks.FocusChangeListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import storage.EventStore;

import sync.Guard;

import org.json.JSONArray;
import org.json.JSONException;

import photo.callback.BatchCallback;
import photo.dao.Photo;

import app.adapter.IterationAdapter;
import app.adapter.MultiTypeAdapter;

import callbacks.AttachmentFragment;

import strings.Argument;
import common.StringUtils;

import app.util.DebugLog;
import app.util.FramePriceUtils;
import app.util.ImageLoader;
import app.util.Prefs;

import events.EventFactory;

import com.lxj.xpopup.core.PopupInfo;

import capture.ViewCaptureUtils;

import remoteconfig.RemoteConfig;

import configcache.ConfigCache;
import configcache.ConfigContainer;
import configcache.ConfigStorage;

import tasks.Continuation;
import tasks.SuccessContinuation;
import tasks.SuccessListener;
import tasks.Task;
import tasks.TaskListener;
import tasks.Tasks;

import actions.Action;

/**
 * Single callback class that stands in for many interfaces. Methods with several behaviours pick
 * one by kind; every method casts target to the type it expects.
 */
public final class CallbackHandler implements CommitContentListener, Registrant, Guard.CriticalSection, Lazy, TaskListener, SuccessListener, Continuation, SuccessContinuation, s_2, OnItemClickListener, FocusChangeListener, BatchCallback, Action, OnBannerListener {
    /**
     * Selects the branch in execute, onItemClick, onItemChildClick and onComplete. Methods with a
     * single behaviour ignore it.
     */
    public final int kind;

    /**
     * Must be an instance of whatever type the invoked method casts it to, or a ClassCastException
     * is thrown.
     */
    public final Object target;

    public CallbackHandler(int kindIn, Object targetIn) {
        this.kind = kindIn;
        this.target = targetIn;
    }

    @Override
    public final void a(Object obj) {
        // obj must be a Boolean or null, otherwise the cast throws.
        RemoteConfigManager.a((RemoteConfigManager) this.target, (Boolean) obj);
    }

    @Override
    public final boolean perform(View view, Lazy.Arguments info) {
        // view and info play no part in the result, which comes only from the drag handle.
        BottomSheetDragHandleView this_apply = (BottomSheetDragHandleView) this.target;
        int viewFlags = BottomSheetDragHandleView.v;
        return this_apply.c();
    }

    @Override
    public final Task then(Object obj) {
        com.google.firebase.remoteconfig.internal.a_2.a_3 response = (com.google.firebase.remoteconfig.internal.a_2.a_3) this.target;
        ConfigContainer container = (ConfigContainer) obj;
        int[] durations = com.google.firebase.remoteconfig.internal.a_2.j;
        // The result is always an already-completed task holding the target, whatever container is
        // passed in.
        return Tasks.forResult(response);
    }

    @Override
    public final Object execute() {
        // Kind 2 returns the store's cleanUp result and kind 3 resets the upload job's store.
        // Every other kind reschedules the stored contexts.
        switch (this.kind) {
            case 2:
                return ((EventStore) this.target).cleanUp();
            case 3:
                ((UploadJob) this.target).store.reset();
                return null;
            default:
                WorkInitializer this$0 = (WorkInitializer) this.target;
                // Each context loaded from the store is scheduled again with 1. An empty store
                // schedules nothing.
                for (EventFactory eventFactory : this$0.eventStore.loadContexts()) {
                    this$0.scheduler.schedule(eventFactory, 1);
                }
                return null;
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        AttachEyeActivity this$0 = (AttachEyeActivity) this.target;
        Photo photo = (Photo) obj;
        int flags = AttachEyeActivity.FLAGS;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // A null photo is ignored, so the previously held photo and view stay as they were.
        if (photo != null) {
            this$0.progressDialog = photo;
            this$0.refreshView();
            Photo photo2 = this$0.progressDialog;
            // The image is loaded only when the stored photo has a non-null path. The view is
            // refreshed either way.
            if (photo2 != null && photo2.path != null) {
                ImageLoader imageLoader = ImageLoader.getInstance();
                Photo photo3 = this$0.progressDialog;
                String path = photo3 != null ? photo3.path : null;
                ImageView source = this$0.getBinding().photoView.getSource();
                imageLoader.load(this$0, path, source);
            }
        }
    }

    @Override
    public final Object then(Task task) {
        RemoteConfig this$0 = (RemoteConfig) this.target;
        // Returns true exactly when the task succeeded, even if the result is null or the
        // experiments cannot be applied.
        boolean activated = false;
        if (task.isSuccessful()) {
            ConfigCache cache = this$0.activatedCache;
            // The cached task is replaced under the cache's lock before the file is deleted under
            // the storage's lock. Each lock is held only for its own step.
            synchronized (cache) {
                cache.cachedTask = Tasks.forResult(null);
            }
            ConfigStorage storage = cache.storage;
            synchronized (storage) {
                storage.context.deleteFile(storage.fileName);
            }
            // A null result is logged as an error but still counts as activated.
            if (task.getResult() != null) {
                JSONArray experimentsJson = ((ConfigContainer) task.getResult()).abtExperiments;
                if (this$0.abTesting != null) {
                    try {
                        // Parse failures are logged as errors and update failures as warnings.
                        // Neither changes the returned value.
                        ArrayList experiments = RemoteConfig.toExperimentMaps(experimentsJson);
                        this$0.abTesting.replaceExperiments(experiments);
                    } catch (JSONException e) {
                        Log.e("FirebaseRemoteConfig", "Could not parse ABT experiments from the JSON response.", e);
                    } catch (AbtException e) {
                        Log.w("FirebaseRemoteConfig", "Could not update ABT experiments.", e);
                    }
                }
            } else {
                Log.e("FirebaseRemoteConfig", "Activated configs written to disk are null.");
            }
            activated = true;
        }
        return Boolean.valueOf(activated);
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // Dispatches on kind. Any kind not listed falls to the frame-type branch in default.
        switch (this.kind) {
            case 13:
                MyAccountActivity account = (MyAccountActivity) this.target;
                int accountFlags = MyAccountActivity.FLAGS;
                Intrinsics.checkNotNullParameter(account, "this$0");
                Intrinsics.checkNotNullParameter(view, "view");
                MultiTypeAdapter adapter = account.languageAdapter;
                if (adapter == null) {
                    // Kotlin lateinit check: this call always throws, so the following throw is
                    // never reached.
                    Intrinsics.throwUninitializedPropertyAccessException("languageAdapter");
                    throw null;
                } else if (adapter.selectedPosition != position) {
                    account.selectedLanguageIndex = position;
                    HashMap<String, String> hashMap = new HashMap<>();
                    hashMap.put("languages", String.valueOf(((Number) account.languageIds.get(position)).longValue()));
                    ((ModifyUserPresenter) account.modifyUserPresenter.getValue()).modifyPersonalInfoByMap(hashMap);
                    return;
                } else {
                    return;
                }
            case 17:
                MyFrameStyleDialog.onItemClicked((MyFrameStyleDialog) this.target, baseQuickAdapter, view, position);
                return;
            case 18:
                MyFrameTypeScreenDialog.onItemClicked((MyFrameTypeScreenDialog) this.target, baseQuickAdapter, view, position);
                return;
            case 19:
                MyFramingStyleDialog.onItemClicked((MyFramingStyleDialog) this.target, baseQuickAdapter, view, position);
                return;
            case 20:
                MyFullScreenDialog.onItemClicked((MyFullScreenDialog) this.target, baseQuickAdapter, view, position);
                return;
            case 22:
                MySupplierDialog.onItemClicked((MySupplierDialog) this.target, baseQuickAdapter, view, position);
                return;
            case 23:
                ProjectBottomPop.onItemClicked((ProjectBottomPop) this.target, baseQuickAdapter, view, position);
                return;
            case 24:
                AttachQuoteFragment quoteFragment = (AttachQuoteFragment) this.target;
                int quoteFlags = AttachQuoteFragment.FLAGS;
                Intrinsics.checkNotNullParameter(quoteFragment, "this$0");
                Intrinsics.checkNotNullParameter(view, "view");
                boolean debugEnabled = DebugLog.enabled;
                StringUtils.v("iterationAdapter:", quoteFragment.drawing.getDrawingNum());
                // A non-zero mode moves the highlighted position. Mode 0 only redraws and keeps
                // the current selection.
                if (quoteFragment.mode != 0) {
                    IterationAdapter iterationAdapter = quoteFragment.iterationAdapter;
                    if (iterationAdapter != null) {
                        iterationAdapter.selectedPosition = position;
                        iterationAdapter.notifyDataSetChanged();
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("iterationAdapter");
                    throw null;
                } else {
                    RecyclerView.Adapter plainAdapter = quoteFragment.iterationAdapter;
                    if (plainAdapter != null) {
                        plainAdapter.notifyDataSetChanged();
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("iterationAdapter");
                    throw null;
                }
            case 25:
                ColorFragment colorFragment = (ColorFragment) this.target;
                int colorFlags = ColorFragment.FLAGS;
                Intrinsics.checkNotNullParameter(colorFragment, "this$0");
                Intrinsics.checkNotNullParameter(view, "view");
                // position must be a valid index into textures. A null texture URL leaves the
                // frame's grain unchanged, but the frame is still redrawn unless skipRefresh is
                // set.
                String textureUrlWithHead = ((TextureResult) colorFragment.textures.get(position)).getTextureUrlWithHead();
                if (textureUrlWithHead != null) {
                    FrameResult frameResult = colorFragment.frameResult;
                    if (frameResult != null) {
                        frameResult.setMMarieGrain(textureUrlWithHead);
                    }
                }
                if (!colorFragment.skipRefresh) {
                    FrameMainActivity frameMainActivity2 = colorFragment.mActivity;
                    if (frameMainActivity2 != null) {
                        frameMainActivity2.initFrameWithPhoto(colorFragment.frameData);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mActivity");
                        throw null;
                    }
                } else {
                    return;
                }
            default:
                FrameSelectFragment frameSelect = (FrameSelectFragment) this.target;
                int selectFlags = FrameSelectFragment.FLAGS;
                Intrinsics.checkNotNullParameter(frameSelect, "this$0");
                Intrinsics.checkNotNullParameter(view, "view");
                // The filter below keeps every base type with the clicked name. areEqual treats
                // two nulls as equal, so the clicked item always matches and the list is never
                // empty.
                frameSelect.selectedTypeName = ((FrameBaseTypeResult) frameSelect.baseTypes.get(position)).getTypeName();
                ArrayList arrayList = frameSelect.baseTypes;
                ArrayList arrayList2 = new ArrayList();
                for (Object obj : arrayList) {
                    Object obj2 = obj;
                    if (Intrinsics.areEqual(((FrameBaseTypeResult) obj2).getTypeName(), frameSelect.selectedTypeName)) {
                        arrayList2.add(obj2);
                    }
                }
                if (!arrayList2.isEmpty()) {
                    // The id comes from the first item with that name. This can be an earlier item
                    // than the one tapped.
                    frameSelect.selectedTypeId = ((FrameBaseTypeResult) arrayList2.get(0)).getId();
                    View decorView = frameSelect.requireActivity().getWindow().getDecorView();
                    Intrinsics.checkNotNullExpressionValue(decorView, "requireActivity().window.decorView");
                    // The whole window is captured before any dialog opens, and that bitmap is
                    // handed to whichever dialog or screen follows.
                    Bitmap screenBp = ViewCaptureUtils.capture(frameSelect.getContext(), decorView);
                    Long typeId = frameSelect.selectedTypeId;
                    // Only the id -100 takes the password-gated path. A null id or any other value
                    // opens the style dialog.
                    if (typeId == null || typeId.longValue() != -100L) {
                        FrameMainActivity styleActivity = frameSelect.mActivity;
                        if (styleActivity == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mActivity");
                            throw null;
                        }
                        Application application = FramePriceUtils.application;
                        List<FrameTypeResult> tags = frameSelect.mTags;
                        if (tags == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mTags");
                            throw null;
                        }
                        String tagsText = FramePriceUtils.Companion.tagsToString(tags);
                        Long selectedId = frameSelect.selectedTypeId;
                        String typeName = frameSelect.selectedTypeName;
                        Long categoryId = frameSelect.categoryId;
                        List<FrameTypeResult> tags2 = frameSelect.mTags;
                        if (tags2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mTags");
                            throw null;
                        }
                        MyFrameStyleDialog myFrameStyleDialog = new MyFrameStyleDialog(styleActivity, tagsText, selectedId, typeName, categoryId, screenBp, tags2);
                        frameSelect.getContext();
                        PopupInfo popupInfo = new PopupInfo();
                        // Neither the back key nor an outside touch closes this dialog. The
                        // listener receives both the dialog and the fragment.
                        popupInfo.dismissOnBackPressed = Boolean.FALSE;
                        popupInfo.dismissOnTouchOutside = Boolean.FALSE;
                        popupInfo.requestFocus = false;
                        popupInfo.callback = new FrameStyleDismissListener(myFrameStyleDialog, frameSelect);
                        myFrameStyleDialog.popupInfo = popupInfo;
                        myFrameStyleDialog.show();
                    } else if (Prefs.getInt(-1, "role_type") != 6) {
                        FrameMainActivity pwdActivity = frameSelect.mActivity;
                        if (pwdActivity == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mActivity");
                            throw null;
                        }
                        MyPwdDialog mPwdDialog = new MyPwdDialog(pwdActivity);
                        // The screen opens directly when no password dialog is needed, or when a
                        // password is set and already verified. Otherwise the password dialog is
                        // shown.
                        if (mPwdDialog.isNotNeedToShow()) {
                            Intrinsics.checkNotNullExpressionValue(screenBp, "bitmap");
                            frameSelect.openWithScreenshot(screenBp);
                        } else if (BaseActivity.sessionFlag) {
                            if (BaseActivity.verifyTimerRunning) {
                                Intrinsics.checkNotNullExpressionValue(screenBp, "bitmap");
                                frameSelect.openWithScreenshot(screenBp);
                            } else {
                                Intrinsics.checkNotNullExpressionValue(screenBp, "bitmap");
                                frameSelect.showPwdDialog(mPwdDialog, screenBp);
                            }
                        } else {
                            Intrinsics.checkNotNullExpressionValue(screenBp, "bitmap");
                            frameSelect.showPwdDialog(mPwdDialog, screenBp);
                        }
                    }
                }
                return;
        }
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        int kind = this.kind;
        // Starts as blocked. Only the default branch clears it, when the click falls outside the
        // throttle window.
        int throttled = 1;
        switch (kind) {
            case 14:
                PrepareQuoteActivity quoteActivity = (PrepareQuoteActivity) this.target;
                int quoteFlags = PrepareQuoteActivity.FLAGS;
                Intrinsics.checkNotNullParameter(quoteActivity, "this$0");
                Intrinsics.checkNotNullParameter(view, "view");
                long now = System.currentTimeMillis();
                int skip;
                // Clicks less than 300 ms after the last accepted one are dropped. The timestamp
                // is static and shared with the other throttled branch. Clicks at 1000 and 1250 ms
                // keep only the first; at 1000 and 1300 ms both pass.
                if (now - ClickThrottle.lastClickTime < 300L) {
                    skip = 1;
                } else {
                    ClickThrottle.lastClickTime = now;
                    skip = 0;
                }
                if (skip == 0) {
                    switch (view.getId()) {
                        case 2131231283:
                            Float priceValue = ((PreQuoteResult) quoteActivity.quoteList.get(position)).getUnitPrice();
                            // The unit price is truncated toward zero, so 12.9 is shown as "12". A
                            // null price shows an empty string.
                            String sb = priceValue != null ? String.valueOf((long) priceValue.floatValue()) : "";
                            CustomBottomPopup customBottomPopup = new CustomBottomPopup(quoteActivity, sb, true);
                            PopupInfo popupInfo = new PopupInfo();
                            popupInfo.dismissOnBackPressed = Boolean.TRUE;
                            popupInfo.callback = new PrepareQuotePopupDismissListener(customBottomPopup, quoteActivity, position, true);
                            customBottomPopup.popupInfo = popupInfo;
                            customBottomPopup.show();
                            return;
                        case 2131232085:
                            String name = ((PreQuoteResult) quoteActivity.quoteList.get(position)).getName();
                            CustomBottomPopup namePopup = new CustomBottomPopup(quoteActivity, name, false);
                            PopupInfo namePopupInfo = new PopupInfo();
                            namePopupInfo.dismissOnBackPressed = Boolean.TRUE;
                            namePopupInfo.callback = new PrepareQuotePopupDismissListener(namePopup, quoteActivity, position, false);
                            namePopup.popupInfo = namePopupInfo;
                            namePopup.show();
                            return;
                        case R.id.emile_content /*{ENCODED_INT: 2131232455}*/:
                            int num = ((PreQuoteResult) quoteActivity.quoteList.get(position)).getNum();
                            Float unitPrice = ((PreQuoteResult) quoteActivity.quoteList.get(position)).getUnitPrice();
                            ((PreQuoteResult) quoteActivity.quoteList.get(position)).getTotal();
                            // Quantity never goes below 1. At 1 the decrement does nothing and
                            // nothing is redrawn.
                            if (num > 1) {
                                int decreased = num - 1;
                                ((PreQuoteResult) quoteActivity.quoteList.get(position)).setNum(decreased);
                                if (unitPrice != null) {
                                    // total = unit price × new quantity, for example 2.5 × 3 =
                                    // 7.5. With a null unit price only the quantity changes.
                                    Float total = Float.valueOf(unitPrice.floatValue() * ((float) decreased));
                                    ((PreQuoteResult) quoteActivity.quoteList.get(position)).setTotal(total);
                                    ((PreQuoteResult) quoteActivity.quoteList.get(position)).setUnitPrice(unitPrice);
                                }
                                RecyclerView.Adapter preAdapter = quoteActivity.preAdapter;
                                if (preAdapter != null) {
                                    preAdapter.notifyDataSetChanged();
                                    // The footer total is recalculated after the list redraws so
                                    // it includes the changed row.
                                    TextView textView = quoteActivity.getItemFootBinder().tvAdd;
                                    Intrinsics.checkNotNullExpressionValue(textView, "itemFootBinder.tvAdd");
                                    quoteActivity.updateTotal(textView);
                                    return;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("preAdapter");
                                throw null;
                            }
                            return;
                        case R.id.emile_view_bottom /*{ENCODED_INT: 2131232457}*/:
                            int count = ((PreQuoteResult) quoteActivity.quoteList.get(position)).getNum();
                            Float price = ((PreQuoteResult) quoteActivity.quoteList.get(position)).getUnitPrice();
                            ((PreQuoteResult) quoteActivity.quoteList.get(position)).getTotal();
                            // The increment has no upper bound.
                            int increased = count + 1;
                            ((PreQuoteResult) quoteActivity.quoteList.get(position)).setNum(increased);
                            if (price != null) {
                                Float newTotal = Float.valueOf(price.floatValue() * ((float) increased));
                                ((PreQuoteResult) quoteActivity.quoteList.get(position)).setTotal(newTotal);
                                ((PreQuoteResult) quoteActivity.quoteList.get(position)).setUnitPrice(price);
                            }
                            RecyclerView.Adapter listAdapter = quoteActivity.preAdapter;
                            if (listAdapter != null) {
                                listAdapter.notifyDataSetChanged();
                                TextView addView = quoteActivity.getItemFootBinder().tvAdd;
                                Intrinsics.checkNotNullExpressionValue(addView, "itemFootBinder.tvAdd");
                                quoteActivity.updateTotal(addView);
                                return;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("preAdapter");
                            throw null;
                        default:
                            return;
                    }
                } else {
                    return;
                }
            case 15:
                PrepareStickActivity stickActivity = (PrepareStickActivity) this.target;
                int stickFlags = PrepareStickActivity.FLAGS;
                Intrinsics.checkNotNullParameter(stickActivity, "this$0");
                Intrinsics.checkNotNullParameter(view, "view");
                // Positions outside the list are ignored and nothing is redrawn. This branch has
                // no click throttle.
                if (stickActivity.receiptList.size() > position) {
                    // Set before the switch, so every in-range click updates it whatever view was
                    // tapped.
                    stickActivity.currentPosition = position;
                    switch (view.getId()) {
                        case R.id.lin_res /*{ENCODED_INT: 2131232433}*/:
                        case R.id.tv_confirm /*{ENCODED_INT: 2131232556}*/:
                            stickActivity.pickReceipt();
                            break;
                        case R.id.merlin_edge_paint /*{ENCODED_INT: 2131232022}*/:
                            int size = stickActivity.receiptList.size();
                            int current = stickActivity.currentPosition;
                            if (size > current && !TextUtils.isEmpty(((ReceiptAdapterResult) stickActivity.receiptList.get(current)).getName())) {
                                ((ReceiptAdapterResult) stickActivity.receiptList.get(stickActivity.currentPosition)).setIcConfirm(true);
                            }
                            break;
                        case R.id.check_image /*{ENCODED_INT: 2131231480}*/:
                            // Only a tag of "1" is logged and changed to "0". Other tags are left
                            // unchanged.
                            if (Intrinsics.areEqual(((ReceiptAdapterResult) stickActivity.receiptList.get(position)).getTag(), "1")) {
                                boolean debugEnabled = DebugLog.enabled;
                                StringUtils.w("ReceiptAdapter:mReceiptList[position].tag", ((ReceiptAdapterResult) stickActivity.receiptList.get(position)).getTag());
                                ((ReceiptAdapterResult) stickActivity.receiptList.get(position)).setTag("0");
                            }
                            break;
                        case R.id.emile_delete_select /*{ENCODED_INT: 2131231437}*/:
                            // The list never becomes empty. A sole item is cleared in place
                            // instead of removed. If one item remains after a removal and its tag
                            // is not "1", a new item tagged "1" is appended: deleting B from [A,
                            // B] gives [A, new].
                            if (stickActivity.receiptList.size() != 1) {
                                stickActivity.receiptList.remove(position);
                                if (stickActivity.receiptList.size() == 1 && !Intrinsics.areEqual(((ReceiptAdapterResult) stickActivity.receiptList.get(0)).getTag(), "1")) {
                                    ReceiptAdapterResult receiptAdapterResult = new ReceiptAdapterResult();
                                    receiptAdapterResult.setTag("1");
                                    stickActivity.receiptList.add(receiptAdapterResult);
                                }
                            } else {
                                ((ReceiptAdapterResult) stickActivity.receiptList.get(0)).setTag("1");
                                ((ReceiptAdapterResult) stickActivity.receiptList.get(0)).setFileUrlWithHead(null);
                                ((ReceiptAdapterResult) stickActivity.receiptList.get(0)).setName(null);
                                ((ReceiptAdapterResult) stickActivity.receiptList.get(0)).setIcConfirm(false);
                            }
                            break;
                        default:
                            break;
                    }
                    // The list is redrawn for every in-range click, including unmatched view ids.
                    // A null adapter just skips the redraw.
                    RecyclerView.Adapter receiptAdapter = stickActivity.receiptAdapter;
                    if (receiptAdapter != null) {
                        receiptAdapter.notifyDataSetChanged();
                        return;
                    }
                    return;
                }
                return;
            default:
                FramingPartFragment partFragment = (FramingPartFragment) this.target;
                int partFlags = FramingPartFragment.FLAGS;
                Intrinsics.checkNotNullParameter(partFragment, "this$0");
                Intrinsics.checkNotNullParameter(view, "view");
                long currentTimeMillis = System.currentTimeMillis();
                // Any click outside the window updates the shared timestamp, even when the view is
                // not lin_attach.
                if (currentTimeMillis - ClickThrottle.lastClickTime >= 300L) {
                    ClickThrottle.lastClickTime = currentTimeMillis;
                    throttled = 0;
                }
                if (throttled == 0 && view.getId() == R.id.lin_attach) {
                    Bundle bd = new Bundle();
                    Intent intent = new Intent();
                    FrameMainActivity frameMainActivity = partFragment.mActivity;
                    if (frameMainActivity != null) {
                        new FrameInfoActivity();
                        intent.setClass(frameMainActivity, FrameInfoActivity.class);
                        // position indexes the mount-material list on the static photo set result.
                        // Its web link is passed under "bundle_url".
                        bd.putString("bundle_url", ((MountMaterialTypeResult) FrameMainActivity.photoSetResult.getFramingMethodResult().getMountMaterialTypeFormulasVos().get(position)).getWebLink());
                        intent.putExtras(bd);
                        partFragment.startActivity(intent);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("mActivity");
                    throw null;
                }
                return;
        }
    }

    @Override
    public final void onComplete(Task task) {
        // Kind 7 reacts to completion without looking at the task's success or result.
        switch (this.kind) {
            case 7:
                com.google.firebase.messaging.c.a_2 request = (com.google.firebase.messaging.c.a_2) this.target;
                int messagingFlags = com.google.firebase.messaging.b_2.b;
                request.b.c(null);
                return;
            default:
                ((ScheduledFuture) this.target).cancel(false);
                return;
        }
    }

    @Override
    public final Object apply(Object obj) {
        AttachmentFragment this$0 = (AttachmentFragment) this.target;
        Argument argument = (Argument) obj;
        // The argument is ignored. The call always refreshes the fragment and returns null.
        this$0.refresh();
        return null;
    }

    @Override
    public final void handleBatch(boolean percentage, ArrayList firstList, ArrayList secondList) {
        Ref.BooleanRef isWritePermission = (Ref.BooleanRef) this.target;
        boolean pwdSet = BaseActivity.sessionFlag;
        Intrinsics.checkNotNullParameter(isWritePermission, "$isWritePermission");
        // The flag can only be raised to true here, never reset to false.
        if (percentage) {
            isWritePermission.element = true;
        }
    }

    @Override
    public final void OnBannerClick(Object data, int position) {
        MatBoardDetailFragment this$0 = (MatBoardDetailFragment) this.target;
        int initialIndex = MatBoardDetailFragment.INITIAL_INDEX;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // A null result throws. An empty image list, or a currentPosition past its end, does
        // nothing.
        MatBoardResult matBoardResult = this$0.matBoardResult;
        if (matBoardResult != null) {
            if (matBoardResult.getMatImgs().size() > 0) {
                MatBoardResult matBoardResult2 = this$0.matBoardResult;
                if (matBoardResult2 != null) {
                    if (matBoardResult2.getMatImgs().size() > this$0.currentPosition) {
                        this$0.requireContext();
                        PopupInfo popupInfo = new PopupInfo();
                        popupInfo.dismissOnBackPressed = Boolean.FALSE;
                        popupInfo.dismissOnTouchOutside = Boolean.FALSE;
                        Context requireContext = this$0.requireContext();
                        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                        int current = this$0.currentPosition;
                        MatBoardResult matBoardResult3 = this$0.matBoardResult;
                        if (matBoardResult3 != null) {
                            List<MatImgModel> matImgs = matBoardResult3.getMatImgs();
                            // The dialog opens at the fragment's currentPosition, not at the
                            // clicked banner position. Back and outside touches do not close it.
                            ShowBannerDialog showBannerDialog = new ShowBannerDialog(requireContext, null, current, matImgs);
                            showBannerDialog.popupInfo = popupInfo;
                            showBannerDialog.show();
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("matBoardResult");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("matBoardResult");
                    throw null;
                }
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("matBoardResult");
            throw null;
        }
    }
}
