/*
 * Drives the two lists on the attachment screen, photos and attachment items, from one class whose
 * kind, fixed at construction, picks the branch. As a lifecycle Observer, onChanged replaces the
 * activity's list with the new data plus one trailing blank item and redraws the adapter. As a
 * child-click listener, it turns taps on a row's buttons into deletes through the activity's view
 * model, opening an edit screen, sharing, permission requests or a text popup. Both paths read and
 * write the activity's list and position fields directly, and most buttons share the static
 * ClickThrottle.lastClickTime with other listeners.
 */
package app.listeners;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.lxj.xpopup.core.PopupInfo;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.belrofen.frame.R;
import com.belrofen.frame.activities.AttachEyeActivity;
import com.belrofen.frame.activities.AttachmentActivity;
import com.belrofen.frame.dialog.CustomBottomTextPopup;

import java.io.File;
import java.util.List;

import app.adapter.QuoteItemAdapter;
import display.DensityUtils;
import kotlin.jvm.internal.Intrinsics;
import photo.dao.MatBoardItem;
import photo.dao.Photo;
import share.ShareBuilder;
import share.ShareBuilder.ShareBuilderParams;
import common.StringUtils;
import common.ClickThrottle;
import app.util.DebugLog;
import app.util.ToastHolder;
import app.attach.viewmodel.AttachViewModel;

public final class AttachmentListener implements Observer, OnItemChildClickListener {

    /**
     * Selects the branch: in onChanged, 0 means photos and any other value means attachments; in
     * onItemChildClick, 2 means attachments and any other value means photos.
     */
    public final int kind;

    /**
     * Screen whose lists, adapters, positions and view model every branch reads and changes.
     */
    public final AttachmentActivity activity;

    public AttachmentListener(AttachmentActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }


    @Override
    public final void onChanged(Object data) {

        switch (kind) {

            case 0: {
                AttachmentActivity activity1 = activity;
                List event = (List) data;
                // Both branches clear the list and append one new Photo with itemType "1" after
                // the data, so the list never ends empty: 3 photos become 4 items, and an empty
                // update leaves exactly 1. The data must be a List or the cast throws.
                if (event.size() > 0) {
                    activity1.photoItems.clear();
                    activity1.photoItems.addAll(event);
                    Photo photo = new Photo();
                    photo.itemType = "1";
                    activity1.photoItems.add(photo);
                    // A null photoAdapter only skips the redraw; the list is still replaced.
                    RecyclerView.Adapter adapter = activity1.photoAdapter;
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    activity1.photoItems.clear();
                    Photo photo2 = new Photo();
                    photo2.itemType = "1";
                    activity1.photoItems.add(photo2);
                    RecyclerView.Adapter adapter2 = activity1.photoAdapter;
                    if (adapter2 != null) {
                        adapter2.notifyDataSetChanged();
                    }
                }
                return;

            }

            // Mirrors the photo branch for attachment items, with a MatBoardItem whose itemType is
            // "1" as the trailing entry.
            default: {
                AttachmentActivity activity1 = activity;
                List event = (List) data;
                if (event.size() > 0) {
                    activity1.attachmentItems.clear();
                    activity1.attachmentItems.addAll(event);
                    MatBoardItem attachmentItem = new MatBoardItem();
                    attachmentItem.itemType = "1";
                    activity1.attachmentItems.add(attachmentItem);
                    RecyclerView.Adapter adapter2 = activity1.attachmentAdapter;
                    if (adapter2 != null) {
                        adapter2.notifyDataSetChanged();
                    }
                } else {
                    activity1.attachmentItems.clear();
                    MatBoardItem attachmentItem2 = new MatBoardItem();
                    attachmentItem2.itemType = "1";
                    activity1.attachmentItems.add(attachmentItem2);
                    RecyclerView.Adapter adapter = activity1.attachmentAdapter;
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                }
                break;

            }
        }
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {

        switch (kind) {

            // Attachment rows: pendingPosition keeps the tapped index for later steps, including
            // AttachmentViewListener, which writes edited content back at that index.
            case 2: {
                AttachmentActivity this$0 = activity;
                this$0.pendingPosition = position;
                String currentTitle = ((MatBoardItem) this$0.attachmentItems.get(position)).content;
                // The tapped child view's id picks the action; any other id does nothing.
                switch (view.getId()) {

                    case R.id.iv_delete: {

                        // An index past the end of the list is ignored here, as in the
                        // rl_accessories branch.
                        if (this$0.attachmentItems.size() <= this$0.pendingPosition) {
                            break;
                        }
                        // The id is kept on the activity in noteId; an item whose id is null stays
                        // in the list and nothing is deleted.
                        this$0.noteId = ((MatBoardItem) this$0.attachmentItems.get(this$0.pendingPosition)).id;
                        if (this$0.noteId != null) {
                            long ids = this$0.noteId.longValue();
                            AttachViewModel viewModel = this$0.viewModel;
                            if (viewModel != null) {
                                // The row is removed from the list right after deleteNote is
                                // called, and the whole adapter is redrawn because every later row
                                // moves up one index.
                                viewModel.deleteNote(ids, null);
                                this$0.attachmentItems.remove(this$0.pendingPosition);
                                RecyclerView.Adapter adapter = this$0.attachmentAdapter;
                                if (adapter != null) {
                                    adapter.notifyDataSetChanged();
                                }
                            } else {
                                // A null viewModel means it was never assigned; the helper throws
                                // UninitializedPropertyAccessException, so the throw null after it
                                // is not reached.
                                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                throw null;
                            }
                        }
                        break;

                    }

                    // For attachments, the edit and add buttons only record the click time when
                    // outside the throttle window; no other action follows.
                    case R.id.iv_edit2: {

                        long currentTimeMillis = System.currentTimeMillis();
                        // A click within 300 ms of the last accepted click, a time shared by all
                        // listeners that use ClickThrottle, is dropped: with lastClickTime 1000, a
                        // click at 1250 is ignored, and one at 1300 is accepted and stored.
                        if (currentTimeMillis - ClickThrottle.lastClickTime < 300) {
                            break;
                        }
                        ClickThrottle.lastClickTime = currentTimeMillis;
                        break;

                    }

                    case R.id.iv_photo_add: {

                        long currentTimeMillis = System.currentTimeMillis();
                        if (currentTimeMillis - ClickThrottle.lastClickTime < 300) {
                            break;
                        }
                        ClickThrottle.lastClickTime = currentTimeMillis;
                        break;

                    }

                    // Opens the bottom text popup prefilled with the item's content.
                    case R.id.rl_accessories: {

                        if (this$0.attachmentItems.size() <= this$0.pendingPosition) {
                            break;
                        }
                        String attach = ((MatBoardItem) this$0.attachmentItems.get(this$0.pendingPosition)).content;
                        CustomBottomTextPopup customBottomTextPopup = new CustomBottomTextPopup(this$0, attach);
                        PopupInfo popupInfo2 = new PopupInfo();
                        Boolean bool = Boolean.TRUE;
                        popupInfo2.autoOpenSoftInput = bool;
                        // The soft keyboard opens automatically. CommentDismissListener receives
                        // the popup, kind 2 and the activity, while the photo branch below builds
                        // the same popup with kind 1.
                        popupInfo2.xPopupCallback = new CommentDismissListener(customBottomTextPopup, 2, this$0);
                        customBottomTextPopup.popupInfo = popupInfo2;
                        customBottomTextPopup.show();
                        break;

                    }
                    default:
                        break;
                }
                break;

            }

            // Photo rows, for any kind other than 2: selectedPosition is set before the button is
            // identified, so even a throttled tap changes it. AttachmentViewListener later writes
            // an incoming photo id at this index.
            default: {

                AttachmentActivity this$0 = activity;
                this$0.selectedPosition = position;
                boolean enabled = DebugLog.enabled;
                DebugLog.log("iv_photo_add:photoAdapter" + position);
                int id = view.getId();
                Long progressDialog;
                switch (id) {
                    // Same steps as the attachment delete, but through deletePhoto: an
                    // out-of-range index returns at once, and a photo whose id is null stays in
                    // the list.
                    case R.id.iv_delete: {
                        if (this$0.photoItems.size() <= this$0.selectedPosition) {
                            return;
                        }
                        progressDialog = ((Photo) this$0.photoItems.get(this$0.selectedPosition)).id;
                        if (progressDialog != null) {
                            long ids = progressDialog.longValue();
                            AttachViewModel viewModel = this$0.viewModel;
                            if (viewModel != null) {
                                viewModel.deletePhoto(ids);
                                this$0.photoItems.remove(this$0.selectedPosition);
                                RecyclerView.Adapter adapter = this$0.photoAdapter;
                                if (adapter != null) {
                                    adapter.notifyDataSetChanged();
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                throw null;
                            }
                        }
                        break;
                    }
                    // Here the throttle both records the time and ends the handler, unlike the
                    // attachment branch.
                    case R.id.iv_edit2: {
                        long currentTimeMillis2 = System.currentTimeMillis();
                        boolean z3 = currentTimeMillis2 - ClickThrottle.lastClickTime < 300;
                        if (!z3) {
                            ClickThrottle.lastClickTime = currentTimeMillis2;
                        }
                        if (z3) {
                            return;
                        }
                        // Starts AttachEyeActivity with the photo id as a long under
                        // "bundle_datas". A photo without an id starts nothing, though the click
                        // time has already been recorded.
                        Intent intent = new Intent();
                        Bundle bundle = new Bundle();
                        new AttachEyeActivity();
                        intent.setClass(this$0, AttachEyeActivity.class);
                        progressDialog = ((Photo) this$0.photoItems.get(this$0.selectedPosition)).id;
                        if (progressDialog != null) {
                            bundle.putLong("bundle_datas", progressDialog.longValue());
                            intent.putExtras(bundle);
                            this$0.startActivity(intent);
                            break;
                        } else {
                            return;
                        }
                    }
                    // Throttled the same way; after that, the tapped row becomes the adapter's
                    // selectedPosition and the list is redrawn.
                    case R.id.iv_photo_add: {
                        long currentTimeMillis3 = System.currentTimeMillis();
                        if (!(currentTimeMillis3 - ClickThrottle.lastClickTime < 300)) {
                            ClickThrottle.lastClickTime = currentTimeMillis3;
                        } else {
                            return;
                        }
                        // selectedPosition already equals position here, because the branch set it
                        // on entry.
                        StringUtils.logIndex("iv_photo_add:", this$0.selectedPosition);
                        this$0.selectedPosition = position;
                        QuoteItemAdapter quoteItemAdapter = this$0.photoAdapter;
                        if (quoteItemAdapter != null) {
                            quoteItemAdapter.selectedPosition = position;
                            quoteItemAdapter.notifyDataSetChanged();
                            break;
                        } else {
                            return;
                        }
                    }
                    // After the throttle, defers to the activity's requestCameraPermission; the
                    // next button does the same with requestStoragePermission.
                    case R.id.iv_photo_from: {
                        long currentTimeMillis4 = System.currentTimeMillis();
                        if (!(currentTimeMillis4 - ClickThrottle.lastClickTime < 300)) {
                            ClickThrottle.lastClickTime = currentTimeMillis4;
                        } else {
                            return;
                        }
                        this$0.requestCameraPermission();
                        break;
                    }
                    case R.id.iv_photo_select: {
                        long currentTimeMillis5 = System.currentTimeMillis();
                        if (!(currentTimeMillis5 - ClickThrottle.lastClickTime < 300)) {
                            ClickThrottle.lastClickTime = currentTimeMillis5;
                        } else {
                            return;
                        }
                        this$0.requestStoragePermission();
                        break;
                    }
                    case R.id.iv_share2: {
                        if (this$0.photoItems.size() <= this$0.selectedPosition) {
                            return;
                        }
                        String attach = ((Photo) this$0.photoItems.get(this$0.selectedPosition)).getPath();
                        String memo = ((Photo) this$0.photoItems.get(this$0.selectedPosition)).memo;
                        File file = DensityUtils.getFile(attach);
                        if (file != null && file.exists()) {
                            Uri mUri = DensityUtils.getUri(file);
                            ShareBuilderParams shareParams = new ShareBuilderParams(this$0);
                            shareParams.setMimeType("*/*");
                            shareParams.setUri(mUri);
                            // A photo with a file but no memo is shared without a title.
                            if (memo != null) {
                                shareParams.setTitle(memo);
                            }
                            shareParams.setRequestCode(this$0.shareRequestCode);
                            new ShareBuilder(shareParams).share();
                            return;
                        }
                        ToastHolder.Companion.getInstance().show(this$0.getString(R.string.share_send_photo_empty));
                        return;
                    }
                    // Opens the same text popup as for attachments, prefilled with the photo's
                    // memo and given kind 1 for CommentDismissListener.
                    case R.id.rl_accessories: {
                        if (this$0.photoItems.size() <= this$0.selectedPosition) {
                            return;
                        }
                        String memo2 = ((Photo) this$0.photoItems.get(this$0.selectedPosition)).memo;
                        CustomBottomTextPopup customBottomTextPopup = new CustomBottomTextPopup(this$0, memo2);
                        PopupInfo popupInfo = new PopupInfo();
                        Boolean bool = Boolean.TRUE;
                        popupInfo.autoOpenSoftInput = bool;
                        popupInfo.xPopupCallback = new CommentDismissListener(customBottomTextPopup, 1, this$0);
                        customBottomTextPopup.popupInfo = popupInfo;
                        customBottomTextPopup.show();
                        break;
                    }
                    default:
                        break;
                }
                break;

            }
        }
    }

}
