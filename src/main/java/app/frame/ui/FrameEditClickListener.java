/*
 * Handles the clicks of the frame detail screen, with one branch per kind code; each branch works
 * on the owning fragment's binding and frame result. Kind 0 turns split margins on or off when the
 * variable area is 2, either giving one width to all four sides or clearing every side's width and
 * check. Kind 1 adds the frame to or removes it from the photo set's favourites and rebuilds the
 * stored id string. Kind 2 opens or collapses the size panel, kind 3 resets the width, kind 4 puts
 * reference info behind a password dialog, and any other kind switches to edit mode. View tags
 * hold each toggle's current state.
 */
package app.frame.ui;

import android.content.Context;
import android.view.View;

import app.colorboard.databinding.FrameDetailBinding;
import app.util.DebugLog;
import app.util.FramePriceUtils;

import com.belrofen.frame.base.BaseActivity;
import com.belrofen.frame.dialog.MyPwdDialog;
import com.belrofen.frame.mvp.result.FrameResult;
import com.belrofen.frame.mvp.result.PhotoSetResult;

import com.lxj.xpopup.core.PopupInfo;

import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

public final class FrameEditClickListener implements View.OnClickListener {
    /**
     * Chooses the onClick branch: 0 to 4 have their own branches, and any other value takes the
     * edit-mode branch.
     */
    public final int kind;
    public final OutFrameDetailFragment owner;

    public FrameEditClickListener(OutFrameDetailFragment outFrameDetailFragment, int i10) {
        this.kind = i10;
        this.owner = outFrameDetailFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                OutFrameDetailFragment fragment = this.owner;
                // Only a variable area of exactly 2 enables this toggle; null or any other value
                // makes the click do nothing.
                if (fragment.frameResult.getVariableArea() != null) {
                    Integer variableArea = fragment.frameResult.getVariableArea();
                    if (variableArea.intValue() == 2) {
                        // A "select" tag turns split margin on and flips the tag to "unselect";
                        // any other tag turns it off. The tag must be set beforehand, because
                        // calling equals on a null tag throws NullPointerException.
                        if (((FrameDetailBinding) fragment.binding).ivSplitMargin.getTag().equals("select")) {
                            ((FrameDetailBinding) fragment.binding).ivSplitMargin.setTag("unselect");
                            ((FrameDetailBinding) fragment.binding).ivSplitMargin.setImageResource(2131623998);
                            // The top label is formatted from frameCm first and then copied to the
                            // other three sides, so all four show the same text.
                            fragment.refreshWidthText(((FrameDetailBinding) fragment.binding).tvTop, fragment.frameCm);
                            ((FrameDetailBinding) fragment.binding).tvBottom.setText(((FrameDetailBinding) fragment.binding).tvTop.getText());
                            ((FrameDetailBinding) fragment.binding).tvLeft.setText(((FrameDetailBinding) fragment.binding).tvTop.getText());
                            ((FrameDetailBinding) fragment.binding).tvRight.setText(((FrameDetailBinding) fragment.binding).tvTop.getText());
                            // all four sides take the same width, stored in cm
                            fragment.frameResult.setFrameMouldingWidthUp(String.valueOf(fragment.frameCm * 100.0F));
                            // Every side gets the same value, frameCm times 100 as text; for
                            // example, frameCm 2.5 gives "250.0".
                            fragment.frameResult.setFrameMouldingWidthDown(String.valueOf(fragment.frameCm * 100.0F));
                            fragment.frameResult.setFrameMouldingWidthLeft(String.valueOf(fragment.frameCm * 100.0F));
                            fragment.frameResult.setFrameMouldingWidthRight(String.valueOf(fragment.frameCm * 100.0F));
                            ((FrameDetailBinding) fragment.binding).ckTop.setChecked(true);
                            ((FrameDetailBinding) fragment.binding).ckBottom.setChecked(true);
                            ((FrameDetailBinding) fragment.binding).ckLeft.setChecked(true);
                            ((FrameDetailBinding) fragment.binding).ckRight.setChecked(true);
                            ((FrameDetailBinding) fragment.binding).layoutSplitMargin.setVisibility(0);
                            fragment.frameResult.setSplitMargin(true);
                            DebugLog.log("mActualFrame:refreshEditWidth:setOnClickListener" + fragment.actualFrameWidth + "mFrameCm:" + fragment.frameCm);
                            // Width is applied and the frame view redrawn only after every side,
                            // check and flag is set, so the redraw uses the new values.
                            fragment.updateFrameWidth(fragment.frameCm, fragment.actualFrameWidth);
                            fragment.refreshFrameView();
                        } else {
                            // Switching off clears each side's check flag and sets each width to
                            // null, leaving no per-side value behind.
                            fragment.frameResult.setSplitMargin(false);
                            ((FrameDetailBinding) fragment.binding).ivSplitMargin.setTag("select");
                            ((FrameDetailBinding) fragment.binding).ivSplitMargin.setImageResource(2131623999);
                            ((FrameDetailBinding) fragment.binding).layoutSplitMargin.setVisibility(8);
                            fragment.frameResult.setFrameMouldingWidthUpCheck(false);
                            fragment.frameResult.setFrameMouldingWidthDownCheck(false);
                            fragment.frameResult.setFrameMouldingWidthLeftCheck(false);
                            fragment.frameResult.setFrameMouldingWidthRightCheck(false);
                            fragment.frameResult.setFrameMouldingWidthUp(null);
                            fragment.frameResult.setFrameMouldingWidthDown(null);
                            fragment.frameResult.setFrameMouldingWidthLeft(null);
                            fragment.frameResult.setFrameMouldingWidthRight(null);
                            fragment.frameResult.setSplitMargin(false);
                            // Even with a zero delay the refresh is posted to the handler's queue,
                            // so it runs after this click handler returns, not inline.
                            fragment.handler.postDelayed(fragment.refreshRunnable, 0L);
                        }
                    }
                }
                return;
            }
            case 1: {
                OutFrameDetailFragment fragment = this.owner;
                // Tag "1" means the frame is a favourite now. Any other tag, null included, counts
                // as not a favourite, so the click adds it.
                if (Objects.equals(((FrameDetailBinding) fragment.binding).ivLove.getTag(), "1")) {
                    ((FrameDetailBinding) fragment.binding).ivLove.setTag("0");
                    Map<Long, FrameResult> loveOutFrameList = fragment.photoSetResult.getLoveOutFrameList();
                    // Removal is keyed by the frame id; the containsKey guard makes a missing
                    // entry a no-op.
                    if (loveOutFrameList.containsKey(fragment.frameResult.getId())) {
                        fragment.photoSetResult.getLoveOutFrameList().remove(fragment.frameResult.getId());
                    }
                    PhotoSetResult photoSetResult = fragment.photoSetResult;
                    // The id string is rebuilt from the map's keys after each change, so it
                    // matches the map; ids follow the map's key iteration order.
                    List<Long> loveIds = photoSetResult.getLoveOutFrameList().keySet().stream().collect(Collectors.toList());
                    photoSetResult.setMOutLovesIds(FramePriceUtils.Companion.listToString(loveIds));
                    ((FrameDetailBinding) fragment.binding).ivLove.setImageResource(2131624037);
                    fragment.mActivity.updateLoveFrame(fragment.frameResult.getId());
                } else {
                    ((FrameDetailBinding) fragment.binding).ivLove.setTag("1");
                    ((FrameDetailBinding) fragment.binding).ivLove.setImageResource(2131623984);
                    Map<Long, FrameResult> loveOutFrameList = fragment.photoSetResult.getLoveOutFrameList();
                    Long id = fragment.frameResult.getId();
                    // put replaces any entry already stored under the same id, so the map never
                    // holds one id twice.
                    loveOutFrameList.put(id, fragment.frameResult);
                    PhotoSetResult photoSetResult = fragment.photoSetResult;
                    List<Long> loveIds = photoSetResult.getLoveOutFrameList().keySet().stream().collect(Collectors.toList());
                    photoSetResult.setMOutLovesIds(FramePriceUtils.Companion.listToString(loveIds));
                    fragment.mActivity.updateLoveFrame(fragment.frameResult.getId());
                }
                return;
            }
            case 2: {
                OutFrameDetailFragment fragment = this.owner;
                // "unselect" means the panel is collapsed, so the click expands and refreshes it;
                // any other tag collapses it by hiding the panel and resetting the tag.
                if (Objects.equals(((FrameDetailBinding) fragment.binding).ivSizeToggle.getTag(), "unselect")) {
                    fragment.expandSizePanel();
                    fragment.refreshSizePanel();
                } else {
                    ((FrameDetailBinding) fragment.binding).ivSizeToggle.setTag("unselect");
                    ((FrameDetailBinding) fragment.binding).ivSizeToggle.setImageResource(2131623995);
                    ((FrameDetailBinding) fragment.binding).layoutSizePanel.setVisibility(8);
                }
                return;
            }
            case 3: {
                OutFrameDetailFragment fragment = this.owner;
                fragment.resetWidth(((FrameDetailBinding) fragment.binding).tvWidthResetOne);
                return;
            }
            case 4: {
                OutFrameDetailFragment fragment = this.owner;
                Context context = fragment.requireContext();
                MyPwdDialog dialog = new MyPwdDialog(context);
                // ask for the password unless it is not needed or was already verified
                if (dialog.isNotNeedToShow()) {
                    // No password is needed, so reference info is bound straight away.
                    fragment.bindReferenceInfo();
                } else if (BaseActivity.sessionFlag) {
                    // With sessionFlag set, an earlier successful check lets the click
                    // through without the dialog.
                    if (BaseActivity.verifyTimerRunning) {
                        // A running verify timer lets the click through without asking again.
                        fragment.bindReferenceInfo();
                    } else {
                        fragment.requireContext();
                        PopupInfo popupInfo = new PopupInfo();
                        popupInfo.autoOpenSoftInput = Boolean.FALSE;
                        // The dismiss callback gets both the dialog and the fragment, so it can
                        // act on the fragment once the dialog closes; autoOpenSoftInput false
                        // keeps the keyboard from opening with the dialog.
                        popupInfo.xPopupCallback = new PwdDialogDismissListener(dialog, fragment);
                        dialog.popupInfo = popupInfo;
                        dialog.show();
                    }
                } else {
                    // Without the session flag the dialog is always shown, whatever the verify
                    // timer's state.
                    fragment.requireContext();
                    PopupInfo popupInfo = new PopupInfo();
                    popupInfo.autoOpenSoftInput = Boolean.FALSE;
                    popupInfo.xPopupCallback = new PwdDialogDismissListener(dialog, fragment);
                    dialog.popupInfo = popupInfo;
                    dialog.show();
                }
                return;
            }
            default: {
                // Hides the info layout and the edit tip, unit, hint and actions, shows the edit
                // layout and sets the mode title from a string resource.
                OutFrameDetailFragment fragment = this.owner;
                ((FrameDetailBinding) fragment.binding).layoutFrameInfo.setVisibility(8);
                ((FrameDetailBinding) fragment.binding).layoutFrameEdit.setVisibility(0);
                ((FrameDetailBinding) fragment.binding).tvEditTip.setVisibility(8);
                ((FrameDetailBinding) fragment.binding).tvEditUnit.setVisibility(8);
                ((FrameDetailBinding) fragment.binding).tvEditHint.setVisibility(8);
                ((FrameDetailBinding) fragment.binding).layoutEditActions.setVisibility(8);
                ((FrameDetailBinding) fragment.binding).tvModeTitle.setText(fragment.getString(2131821218));
                return;
            }
        }
    }
}
