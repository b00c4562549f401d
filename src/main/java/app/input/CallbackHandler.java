/*
 * One callback object serves list, popup, banner, task and batch listeners across the frame
 * screens. The creator passes a kind that picks the behaviour and a target that each branch casts
 * to the activity, fragment, dialog or value it acts on. onItemClick and onItemChildClick switch
 * on kind, and any kind they don't match falls to their default branch. then, onComplete, apply,
 * handleBatch and OnBannerClick ignore kind and only cast target. The item-child handlers share
 * the static ClickThrottle.lastClickTime, so a tap accepted on one screen suppresses taps on
 * another for 300 ms.
 */
package app.input;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.listeners.PrepareQuotePopupDismissListener;

import com.belrofen.frame.R;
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

import common.ClickThrottle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ScheduledFuture;

import com.chad.library.adapter.base.BaseQuickAdapter;

import app.frame.ui.AttachQuoteFragment;
import app.frame.ui.ColorFragment;
import app.frame.ui.FrameSelectFragment;
import app.frame.ui.FramingPartFragment;
import app.frame.ui.FrameStyleDismissListener;
import app.frame.ui.MatBoardDetailFragment;

import com.belrofen.frame.widget.views.XEditText.FocusChangeListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import photo.callback.BatchCallback;

import app.adapter.IterationAdapter;
import app.adapter.MultiTypeAdapter;


import common.StringUtils;

import app.util.DebugLog;
import app.util.FramePriceUtils;
import app.util.Prefs;

import com.lxj.xpopup.core.PopupInfo;

import app.capture.ViewCaptureUtils;

import com.google.firebase.remoteconfig.internal.ConfigContainer;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Tasks;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemChildLongClickListener;

public final class CallbackHandler implements OnCompleteListener, SuccessContinuation, OnItemClickListener, FocusChangeListener, BatchCallback, OnItemChildClickListener, OnItemChildLongClickListener, OnBannerListener {
    /**
     * Selects the branch in onItemClick and onItemChildClick. Methods with a
     * single behaviour ignore it.
     */
    public final int kind;

    /**
     * Receiver of every callback; its runtime type must match what the chosen kind or callback
     * casts it to, or a ClassCastException is thrown.
     */
    public final Object target;

    /**
     * kindIn must agree with the type of targetIn for the callbacks that switch on kind.
     */
    public CallbackHandler(int kindIn, Object targetIn) {
        this.kind = kindIn;
        this.target = targetIn;
    }

    /**
     * Casts the incoming value, so obj must be a ConfigContainer, then returns an already
     * completed Task holding the fetch response stored in target.
     */
    @Override
    public final Task then(Object obj) {
        com.google.firebase.remoteconfig.internal.ConfigFetchHandler.FetchResponse response = (com.google.firebase.remoteconfig.internal.ConfigFetchHandler.FetchResponse) this.target;
        ConfigContainer container = (ConfigContainer) obj;
        return Tasks.forResult(response);
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        switch (this.kind) {
            case 13:
                MyAccountActivity account = (MyAccountActivity) this.target;
                // The Intrinsics checks throw on a null target or view before any branch work
                // starts.
                Intrinsics.checkNotNullParameter(account, "this$0");
                Intrinsics.checkNotNullParameter(view, "view");
                MultiTypeAdapter adapter = account.languageAdapter;
                if (adapter == null) {
                    // Intrinsics.throwUninitializedPropertyAccessException always throws, so the
                    // throw null after it, and after each of its twins below, is never reached.
                    Intrinsics.throwUninitializedPropertyAccessException("languageAdapter");
                    throw null;
                } else if (adapter.getSelectedPosition() != position) {
                    account.setSelectedIndex(position);
                    HashMap<String, String> hashMap = new HashMap<>();
                    // getLanguageIds is indexed in step with the list rows; e.g. ids [3, 8, 12]
                    // and position 1 send languages=8.
                    hashMap.put("languages", String.valueOf(((Number) account.getLanguageIds().get(position)).longValue()));
                    account.getModifyUserPresenter().modifyPersonalInfoByMap(hashMap);
                    return;
                } else {
                    return;
                }
            case 17:
                // Each dialog kind hands the tap, unchanged, to that dialog's own static
                // onItemClicked.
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
                // The target is the quote fragment, and its iterationAdapter must be set on either
                // path below.
                AttachQuoteFragment quoteFragment = (AttachQuoteFragment) this.target;
                Intrinsics.checkNotNullParameter(quoteFragment, "this$0");
                Intrinsics.checkNotNullParameter(view, "view");
                boolean debugEnabled = DebugLog.enabled;
                StringUtils.v("iterationAdapter:", quoteFragment.photoSet.getDrawingNum());
                // An open share panel (tabType not 0) moves the highlighted position. Otherwise it
                // only redraws and keeps the current selection.
                if (quoteFragment.tabType != 0) {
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
                Intrinsics.checkNotNullParameter(colorFragment, "this$0");
                Intrinsics.checkNotNullParameter(view, "view");
                // position must be a valid index into textures. A null texture URL leaves the
                // frame's grain unchanged, but the frame is still redrawn unless isTouching is
                // set.
                String textureUrlWithHead = ((TextureResult) colorFragment.textures.get(position)).getTextureUrlWithHead();
                if (textureUrlWithHead != null) {
                    // The grain is written only when both the texture URL and frameResult exist.
                    FrameResult frameResult = colorFragment.frameResult;
                    if (frameResult != null) {
                        frameResult.setMMarieGrain(textureUrlWithHead);
                    }
                }
                if (!colorFragment.isTouching) {
                    FrameMainActivity frameMainActivity2 = colorFragment.mActivity;
                    if (frameMainActivity2 != null) {
                        frameMainActivity2.initFrameWithPhoto(colorFragment.photoSetResult);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mActivity");
                        throw null;
                    }
                } else {
                    return;
                }
            default:
                // Any kind not matched above lands here, so target must then be a
                // FrameSelectFragment.
                FrameSelectFragment frameSelect = (FrameSelectFragment) this.target;
                Intrinsics.checkNotNullParameter(frameSelect, "this$0");
                Intrinsics.checkNotNullParameter(view, "view");
                // The tapped type's name picks the supplier, and the first item sharing that name
                // supplies selectedId; e.g. names [A, B, A] with ids [4, 7, 9] and position 2 give
                // supplierName A and selectedId 4.
                frameSelect.supplierName = ((FrameBaseTypeResult) frameSelect.typeItems.get(position)).getTypeName();
                ArrayList arrayList = frameSelect.typeItems;
                ArrayList arrayList2 = new ArrayList();
                for (Object obj : arrayList) {
                    Object obj2 = obj;
                    if (Intrinsics.areEqual(((FrameBaseTypeResult) obj2).getTypeName(), frameSelect.supplierName)) {
                        arrayList2.add(obj2);
                    }
                }
                if (!arrayList2.isEmpty()) {
                    frameSelect.selectedId = ((FrameBaseTypeResult) arrayList2.get(0)).getId();
                    // The window is captured to a bitmap before any dialog opens, so each dialog
                    // receives the screen as it was at the tap.
                    View decorView = frameSelect.requireActivity().getWindow().getDecorView();
                    Intrinsics.checkNotNullExpressionValue(decorView, "requireActivity().window.decorView");
                    Bitmap screenBp = ViewCaptureUtils.capture(frameSelect.getContext(), decorView);
                    Long typeId = frameSelect.selectedId;
                    // Id -100 takes the supplier route below; any other id, including null, opens
                    // the frame style dialog.
                    if (typeId == null || typeId.longValue() != -100L) {
                        FrameMainActivity styleActivity = frameSelect.mActivity;
                        if (styleActivity == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mActivity");
                            throw null;
                        }
                        Application application = FramePriceUtils.application;
                        List<FrameTypeResult> tags = frameSelect.mTags;
                        // mTags is read twice, once flattened to text and once as the list itself,
                        // and both reads require it to be set.
                        if (tags == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mTags");
                            throw null;
                        }
                        String tagsText = FramePriceUtils.Companion.tagsToString(tags);
                        Long selectedId = frameSelect.selectedId;
                        String typeName = frameSelect.supplierName;
                        Long categoryId = frameSelect.photoSet.getCategoryId();
                        List<FrameTypeResult> tags2 = frameSelect.mTags;
                        if (tags2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mTags");
                            throw null;
                        }
                        MyFrameStyleDialog myFrameStyleDialog = new MyFrameStyleDialog(styleActivity, tagsText, selectedId, typeName, categoryId, screenBp, tags2);
                        frameSelect.getContext();
                        // The style dialog ignores back presses and outside taps, doesn't request
                        // focus, and reports its popup events to FrameStyleDismissListener.
                        PopupInfo popupInfo = new PopupInfo();
                        popupInfo.isDismissOnBackPressed = Boolean.FALSE;
                        popupInfo.isDismissOnTouchOutside = Boolean.FALSE;
                        popupInfo.isRequestFocus = false;
                        popupInfo.xPopupCallback = new FrameStyleDismissListener(myFrameStyleDialog, frameSelect);
                        myFrameStyleDialog.popupInfo = popupInfo;
                        myFrameStyleDialog.show();
                    } else if (Prefs.getInt(-1, "role_type") != 6) {
                        FrameMainActivity pwdActivity = frameSelect.mActivity;
                        if (pwdActivity == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mActivity");
                            throw null;
                        }
                        MyPwdDialog mPwdDialog = new MyPwdDialog(pwdActivity);
                        // The supplier dialog opens directly when the password dialog says it
                        // needn't show, or when sessionFlag is set while verifyTimerRunning is
                        // true; every other case asks for the password first.
                        if (mPwdDialog.isNotNeedToShow()) {
                            Intrinsics.checkNotNullExpressionValue(screenBp, "bitmap");
                            frameSelect.showSupplierDialog(screenBp);
                        } else if (BaseActivity.sessionFlag) {
                            if (BaseActivity.verifyTimerRunning) {
                                Intrinsics.checkNotNullExpressionValue(screenBp, "bitmap");
                                frameSelect.showSupplierDialog(screenBp);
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
    public final boolean onItemChildLongClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // A long press on a row's child view does what a tap on it does.
        onItemChildClick(baseQuickAdapter, view, position);
        // Returning true reports the long press as consumed.
        return true;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        int kind = this.kind;
        // Starts as throttled and is cleared only by the default branch's own time check; cases 14
        // and 15 don't read it.
        int throttled = 1;
        switch (kind) {
            case 14:
                PrepareQuoteActivity quoteActivity = (PrepareQuoteActivity) this.target;
                Intrinsics.checkNotNullParameter(quoteActivity, "this$0");
                Intrinsics.checkNotNullParameter(view, "view");
                long now = System.currentTimeMillis();
                int skip;
                // Taps within 300 ms of the last accepted one are dropped without moving
                // lastClickTime; e.g. accepted at 1000, a tap at 1250 is dropped and one at 1300
                // is accepted.
                if (now - ClickThrottle.lastClickTime < 300L) {
                    skip = 1;
                } else {
                    ClickThrottle.lastClickTime = now;
                    skip = 0;
                }
                if (skip == 0) {
                    switch (view.getId()) {
                        // Opens the bottom editor seeded with the row's unit price cut to whole
                        // units (e.g. 12.9 shows as 12), or empty when unset; the flag passed is
                        // true here and false for the name popup below.
                        case 2131231283:
                            Float priceValue = ((PreQuoteResult) quoteActivity.getPreQuoteResults().get(position)).getUnitPrice();
                            String sb = priceValue != null ? String.valueOf((long) priceValue.floatValue()) : "";
                            CustomBottomPopup customBottomPopup = new CustomBottomPopup(quoteActivity, sb, true);
                            PopupInfo popupInfo = new PopupInfo();
                            popupInfo.isDismissOnBackPressed = Boolean.TRUE;
                            popupInfo.xPopupCallback = new PrepareQuotePopupDismissListener(customBottomPopup, quoteActivity, position, true);
                            customBottomPopup.popupInfo = popupInfo;
                            customBottomPopup.show();
                            return;
                        case 2131232085:
                            String name = ((PreQuoteResult) quoteActivity.getPreQuoteResults().get(position)).getName();
                            CustomBottomPopup namePopup = new CustomBottomPopup(quoteActivity, name, false);
                            PopupInfo namePopupInfo = new PopupInfo();
                            namePopupInfo.isDismissOnBackPressed = Boolean.TRUE;
                            namePopupInfo.xPopupCallback = new PrepareQuotePopupDismissListener(namePopup, quoteActivity, position, false);
                            namePopup.popupInfo = namePopupInfo;
                            namePopup.show();
                            return;
                        case 2131232455:
                            int num = ((PreQuoteResult) quoteActivity.getPreQuoteResults().get(position)).getNum();
                            Float unitPrice = ((PreQuoteResult) quoteActivity.getPreQuoteResults().get(position)).getUnitPrice();
                            ((PreQuoteResult) quoteActivity.getPreQuoteResults().get(position)).getTotal();
                            // Quantity only goes down while above 1, so this control never takes
                            // it below 1; at 1 nothing changes and the list isn't refreshed.
                            if (num > 1) {
                                int decreased = num - 1;
                                ((PreQuoteResult) quoteActivity.getPreQuoteResults().get(position)).setNum(decreased);
                                if (unitPrice != null) {
                                    // The total is recomputed as unit price times the new
                                    // quantity, e.g. 2.5 at quantity 3 becomes 5.0 at 2; with no
                                    // unit price only the quantity changes.
                                    Float total = Float.valueOf(unitPrice.floatValue() * ((float) decreased));
                                    ((PreQuoteResult) quoteActivity.getPreQuoteResults().get(position)).setTotal(total);
                                    ((PreQuoteResult) quoteActivity.getPreQuoteResults().get(position)).setUnitPrice(unitPrice);
                                }
                                RecyclerView.Adapter preAdapter = quoteActivity.preAdapter;
                                if (preAdapter != null) {
                                    preAdapter.notifyDataSetChanged();
                                    TextView textView = quoteActivity.getFootBinding().addLineText;
                                    Intrinsics.checkNotNullExpressionValue(textView, "footBinding.addLineText");
                                    // After the list redraw, the footer totals are recomputed so
                                    // they match the edited row.
                                    quoteActivity.recalculateTotals(textView);
                                    return;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("preAdapter");
                                throw null;
                            }
                            return;
                        case 2131232457:
                            int count = ((PreQuoteResult) quoteActivity.getPreQuoteResults().get(position)).getNum();
                            Float price = ((PreQuoteResult) quoteActivity.getPreQuoteResults().get(position)).getUnitPrice();
                            ((PreQuoteResult) quoteActivity.getPreQuoteResults().get(position)).getTotal();
                            // No upper limit is checked on increase; the total follows the same
                            // price-times-quantity rule as the decrease.
                            int increased = count + 1;
                            ((PreQuoteResult) quoteActivity.getPreQuoteResults().get(position)).setNum(increased);
                            if (price != null) {
                                Float newTotal = Float.valueOf(price.floatValue() * ((float) increased));
                                ((PreQuoteResult) quoteActivity.getPreQuoteResults().get(position)).setTotal(newTotal);
                                ((PreQuoteResult) quoteActivity.getPreQuoteResults().get(position)).setUnitPrice(price);
                            }
                            RecyclerView.Adapter listAdapter = quoteActivity.preAdapter;
                            if (listAdapter != null) {
                                listAdapter.notifyDataSetChanged();
                                TextView addView = quoteActivity.getFootBinding().addLineText;
                                Intrinsics.checkNotNullExpressionValue(addView, "footBinding.addLineText");
                                quoteActivity.recalculateTotals(addView);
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
                Intrinsics.checkNotNullParameter(stickActivity, "this$0");
                Intrinsics.checkNotNullParameter(view, "view");
                // Taps on positions beyond the receipt list are ignored; otherwise the tapped row
                // becomes current before the view id is examined, so branches reading
                // getCurrentIndex see this row.
                if (stickActivity.getReceiptList().size() > position) {
                    stickActivity.setCurrentIndex(position);
                    switch (view.getId()) {
                        case 2131232433:
                        case 2131232556:
                            // Both of these ids start a storage permission request for the row
                            // just made current.
                            stickActivity.requestStoragePermission();
                            break;
                        case 2131232022:
                            int size = stickActivity.getReceiptList().size();
                            int current = stickActivity.getCurrentIndex();
                            // A row is only confirmed once it has a non-empty name.
                            if (size > current && !TextUtils.isEmpty(((ReceiptAdapterResult) stickActivity.getReceiptList().get(current)).getName())) {
                                ((ReceiptAdapterResult) stickActivity.getReceiptList().get(stickActivity.getCurrentIndex())).setIcConfirm(true);
                            }
                            break;
                        case 2131231480:
                            // A row tagged "1" is switched to "0"; other tags are left alone.
                            if (Intrinsics.areEqual(((ReceiptAdapterResult) stickActivity.getReceiptList().get(position)).getTag(), "1")) {
                                boolean debugEnabled = DebugLog.enabled;
                                StringUtils.w("ReceiptAdapter:mReceiptList[position].tag", ((ReceiptAdapterResult) stickActivity.getReceiptList().get(position)).getTag());
                                ((ReceiptAdapterResult) stickActivity.getReceiptList().get(position)).setTag("0");
                            }
                            break;
                        case 2131231437:
                            // The last remaining row is never removed: it is reset to tag "1" with
                            // its file URL and name cleared and confirmation off.
                            if (stickActivity.getReceiptList().size() != 1) {
                                stickActivity.getReceiptList().remove(position);
                                // If removal leaves one row whose tag isn't "1", a blank row
                                // tagged "1" is appended; e.g. removing B from [A, B] with A
                                // tagged "0" yields [A, new row].
                                if (stickActivity.getReceiptList().size() == 1 && !Intrinsics.areEqual(((ReceiptAdapterResult) stickActivity.getReceiptList().get(0)).getTag(), "1")) {
                                    ReceiptAdapterResult receiptAdapterResult = new ReceiptAdapterResult();
                                    receiptAdapterResult.setTag("1");
                                    stickActivity.getReceiptList().add(receiptAdapterResult);
                                }
                            } else {
                                ((ReceiptAdapterResult) stickActivity.getReceiptList().get(0)).setTag("1");
                                ((ReceiptAdapterResult) stickActivity.getReceiptList().get(0)).setFileUrlWithHead(null);
                                ((ReceiptAdapterResult) stickActivity.getReceiptList().get(0)).setName(null);
                                ((ReceiptAdapterResult) stickActivity.getReceiptList().get(0)).setIcConfirm(false);
                            }
                            break;
                        default:
                            break;
                    }
                    // Every handled tap redraws the list, and a null adapter skips the redraw
                    // without error.
                    RecyclerView.Adapter receiptAdapter = stickActivity.getReceiptAdapter();
                    if (receiptAdapter != null) {
                        receiptAdapter.notifyDataSetChanged();
                        return;
                    }
                    return;
                }
                return;
            default:
                // Any other kind targets a FramingPartFragment and only reacts to taps on
                // lin_attach.
                FramingPartFragment partFragment = (FramingPartFragment) this.target;
                Intrinsics.checkNotNullParameter(partFragment, "this$0");
                Intrinsics.checkNotNullParameter(view, "view");
                long currentTimeMillis = System.currentTimeMillis();
                // The same 300 ms gate as case 14, sharing lastClickTime with it.
                if (currentTimeMillis - ClickThrottle.lastClickTime >= 300L) {
                    ClickThrottle.lastClickTime = currentTimeMillis;
                    throttled = 0;
                }
                // A throttled tap, or a tap on any other child view, does nothing.
                if (throttled == 0 && view.getId() == R.id.lin_attach) {
                    Bundle bd = new Bundle();
                    Intent intent = new Intent();
                    FrameMainActivity frameMainActivity = partFragment.mActivity;
                    if (frameMainActivity != null) {
                        new FrameInfoActivity();
                        intent.setClass(frameMainActivity, FrameInfoActivity.class);
                        // The page link comes from the mount material entry at the tapped position
                        // in the static FrameMainActivity.photoSetResult, so position must index
                        // that list.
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
        switch (this.kind) {
            default:
                ((ScheduledFuture) this.target).cancel(false);
                return;
        }
    }

    /**
     * Ignores its argument, refreshes the target fragment's project list and returns null.
     */
    public final Object apply(Object obj) {
        AttachQuoteFragment this$0 = (AttachQuoteFragment) this.target;
        this$0.refreshProjects();
        return null;
    }

    @Override
    public final void handleBatch(boolean percentage, ArrayList firstList, ArrayList secondList) {
        // The target is a Kotlin Ref.BooleanRef shared with the code that built this handler; it
        // is set only when percentage is true and never cleared here, so one true call keeps it
        // true.
        Ref.BooleanRef isWritePermission = (Ref.BooleanRef) this.target;
        boolean pwdSet = BaseActivity.sessionFlag;
        Intrinsics.checkNotNullParameter(isWritePermission, "$isWritePermission");
        if (percentage) {
            isWritePermission.element = true;
        }
    }

    @Override
    public final void OnBannerClick(Object data, int position) {
        MatBoardDetailFragment this$0 = (MatBoardDetailFragment) this.target;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        MatBoardResult matBoardResult = this$0.matBoardResult;
        if (matBoardResult != null) {
            // The viewer opens only when images exist and currentPosition indexes one of them;
            // e.g. with 3 images, currentPosition 3 does nothing, while a null matBoardResult
            // throws instead.
            if (matBoardResult.getMatImgs().size() > 0) {
                MatBoardResult matBoardResult2 = this$0.matBoardResult;
                if (matBoardResult2 != null) {
                    if (matBoardResult2.getMatImgs().size() > this$0.currentPosition) {
                        this$0.requireContext();
                        PopupInfo popupInfo = new PopupInfo();
                        // The viewer ignores back presses and outside taps and starts at
                        // currentPosition over the full image list.
                        popupInfo.isDismissOnBackPressed = Boolean.FALSE;
                        popupInfo.isDismissOnTouchOutside = Boolean.FALSE;
                        Context requireContext = this$0.requireContext();
                        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                        int current = this$0.currentPosition;
                        MatBoardResult matBoardResult3 = this$0.matBoardResult;
                        if (matBoardResult3 != null) {
                            List<MatImgModel> matImgs = matBoardResult3.getMatImgs();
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
