/*
 * Turns taps on the attach-quote screen into work on the fragment's state, reading and writing
 * projects, pendingFlag, photoSet, selectedItems, binding, iterationAdapter, currentIndex,
 * pendingCount and operation in place. Branches 0, 3 and the default follow one path: check
 * pendingFlag and photoSet, hide a panel, and store projects[pendingFlag] as photoSet's project.
 * They then either open their screen at once, or first push that project into the company result,
 * serialize it to JSON and hand it to FrameMainActivity to reload. Branch 1 switches the list
 * between modes through a view tag. Branch 2 filters attachments on selected entries and sends
 * each matching project to the presenter.
 */
package app.frame.ui;

import android.text.TextUtils;
import android.view.View;

import app.adapter.IterationAdapter;
import app.colorboard.databinding.AttachQuoteBinding;
import app.photoset.PhotoSetHelper;
import common.StringUtils;
import common.ClickThrottle;
import app.util.DebugLog;
import app.util.FramePriceUtils;
import com.belrofen.frame.activities.FrameMainActivity;
import com.belrofen.frame.mvp.result.PhotoSetResult;
import com.belrofen.frame.mvp.result.ProjectCompanyResult;
import com.belrofen.frame.mvp.result.ProjectDoResult;

import java.util.Iterator;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

/**
 * One click listener for several views of AttachQuoteFragment; type picks the action. 0 calls
 * openWorkOrder for the project at pendingFlag. 1 toggles multi-select. 2 removes checked
 * attachment kinds from the selected projects. 3 calls openResultPlus. Any other value calls
 * openPrepareStick. Every branch shares ClickThrottle.lastClickTime, so an accepted click on any
 * of these views blocks all of them for 300 ms.
 */
public final class PhotoSetClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick: 0 to 3 have their own case, and every other value, negative
     * included, takes the default.
     */
    public final int type;
    /**
     * Fragment whose fields every branch reads and changes in place; the listener keeps no state
     * of its own.
     */
    public final AttachQuoteFragment fragment;

    /**
     * Neither argument is checked here; a null fragment fails later, inside onClick, when the
     * branch runs checkNotNullParameter.
     */
    public PhotoSetClickListener(AttachQuoteFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    /**
     * The clicked view is ignored; only type and the fragment decide what happens.
     */
    @Override
    public final void onClick(View view) {

        switch (type) {
            case 0:
                AttachQuoteFragment fragment = this.fragment;
                // A null fragment throws here, before the throttle reads or sets lastClickTime.
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                long currentTimeMillis = System.currentTimeMillis();
                // ignore a click that follows the last accepted one within 300 ms
                if (currentTimeMillis - ClickThrottle.lastClickTime < 300L) {
                    return;
                }
                // The timestamp is stored before any validation, so even a click that then does
                // nothing blocks the other views. Example: after a click accepted at 1000 ms, a
                // click at 1250 ms is dropped (250 < 300) and one at 1300 ms is accepted (300 is
                // not < 300).
                ClickThrottle.lastClickTime = currentTimeMillis;
                // pendingFlag must index projects (0 <= pendingFlag < size), a company result must
                // exist, and isProjectReady must return non-null. If any of these fails, nothing
                // opens, but currentIndex is still reset below.
                if (fragment.projects.size() > fragment.pendingFlag && fragment.photoSet.getProjectCompanyResult() != null && StringUtils.resolveProject(fragment.photoSet) != null && fragment.pendingFlag > -1) {
                    // The cast binding is checked non-null; if the view binding is gone this
                    // throws before photoSet is touched.
                    AttachQuoteBinding fragmentAttachQuoteBinding = (AttachQuoteBinding) fragment.binding;
                    Intrinsics.checkNotNull(fragmentAttachQuoteBinding);
                    fragmentAttachQuoteBinding.loadingView.setVisibility(View.GONE);
                    // Stores projects[pendingFlag] as photoSet's project; the id comparison below
                    // reads it back through getProjectResult.
                    fragment.photoSet.setProjectResult(fragment.projects.get(fragment.pendingFlag));
                    // Logs list size and position for tracing only; nothing below depends on it.
                    DebugLog.log("setOnIterationChangeListener:if:" + fragment.projects.size() + "pos:" + fragment.pendingFlag);
                    ProjectDoResult projectResult = fragment.photoSet.getProjectResult();
                    // A null project result gives a null currentId rather than an exception.
                    String currentId = projectResult != null ? projectResult.getId() : null;
                    // areEqual treats two nulls as equal, so the extra currentId != null test
                    // keeps a project with no id from opening directly; such a project falls to
                    // the else branch.
                    if (Intrinsics.areEqual(fragment.projects.get(fragment.pendingFlag).getId(), currentId) && currentId != null) {
                        fragment.openWorkOrder();
                    } else if (fragment.photoSet.getProjectCompanyResult() != null) {
                        ProjectCompanyResult projectCompanyResult = fragment.photoSet.getProjectCompanyResult();
                        Intrinsics.checkNotNull(projectCompanyResult);
                        // The company result is pointed at the chosen project first, so
                        // buildPhotoSetResult and the JSON made from it describe that project.
                        projectCompanyResult.setCompanyProject(fragment.projects.get(fragment.pendingFlag));
                        ProjectCompanyResult projectCompanyResult2 = fragment.photoSet.getProjectCompanyResult();
                        Intrinsics.checkNotNull(projectCompanyResult2);
                        PhotoSetResult buildPhotoSetResult = PhotoSetHelper.buildPhotoSetResult(projectCompanyResult2);
                        // resetState and loadProjectData run only for non-empty JSON. projectData,
                        // skipTabReset and refreshPrice are set or called regardless.
                        String photoSetJson = FramePriceUtils.Companion.toJsonString(buildPhotoSetResult);
                        FrameMainActivity frameMainActivity = fragment.mActivity;
                        if (frameMainActivity != null) {
                            frameMainActivity.setProjectData(photoSetJson);
                            frameMainActivity.setSkipTabReset(true);
                            if (!TextUtils.isEmpty(photoSetJson)) {
                                frameMainActivity.resetState();
                                frameMainActivity.loadProjectData(true);
                            }
                            frameMainActivity.refreshPrice();
                        } else {
                            // A null mActivity ends the click with
                            // UninitializedPropertyAccessException, so openWorkOrder and the
                            // currentIndex reset are not reached.
                            Intrinsics.throwUninitializedPropertyAccessException("mActivity");
                            // throwUninitializedPropertyAccessException always throws; this throw
                            // only ends the branch for Java's flow analysis.
                            throw null;
                        }
                        // Opens only after the activity has received the rebuilt JSON and
                        // refreshPrice has returned.
                        fragment.openWorkOrder();
                    }
                }
                // The reset happens after openWorkOrder has returned, not before it.
                fragment.currentIndex = 0;
                break;
            case 1:
                // Branch 1 reads only the binding, the adapter and projects; photoSet is not
                // touched.
                AttachQuoteFragment fragment2 = this.fragment;
                Intrinsics.checkNotNullParameter(fragment2, "this$0");
                long currentTimeMillis2 = System.currentTimeMillis();
                if (currentTimeMillis2 - ClickThrottle.lastClickTime < 300L) {
                    return;
                }
                ClickThrottle.lastClickTime = currentTimeMillis2;
                // With no projects the click still uses up the throttle window but changes
                // nothing.
                if (fragment2.projects.size() > 0) {
                    AttachQuoteBinding fragmentAttachQuoteBinding2 = (AttachQuoteBinding) fragment2.binding;
                    Intrinsics.checkNotNull(fragmentAttachQuoteBinding2);
                    // 0 is View.VISIBLE, so INVISIBLE and GONE both count as hidden.
                    boolean selectionHidden = fragmentAttachQuoteBinding2.selectionPanel.getVisibility() != 0;
                    AttachQuoteBinding fragmentAttachQuoteBinding3 = (AttachQuoteBinding) fragment2.binding;
                    Intrinsics.checkNotNull(fragmentAttachQuoteBinding3);
                    // multi-select only toggles while neither panel is shown
                    if ((fragmentAttachQuoteBinding3.hintView.getVisibility() != 0) && selectionHidden) {
                        AttachQuoteBinding fragmentAttachQuoteBinding4 = (AttachQuoteBinding) fragment2.binding;
                        Intrinsics.checkNotNull(fragmentAttachQuoteBinding4);
                        // Tag "0" means multi-select is off; any other tag, null included, is
                        // treated as on and switches it off.
                        if (Intrinsics.areEqual(fragmentAttachQuoteBinding4.toggleView.getTag(), "0")) {
                            AttachQuoteBinding fragmentAttachQuoteBinding5 = (AttachQuoteBinding) fragment2.binding;
                            Intrinsics.checkNotNull(fragmentAttachQuoteBinding5);
                            // Turning on: the tag becomes "1", and both icons get the same
                            // color-resource tint and are shown.
                            fragmentAttachQuoteBinding5.toggleView.setTag("1");
                            AttachQuoteBinding fragmentAttachQuoteBinding6 = (AttachQuoteBinding) fragment2.binding;
                            Intrinsics.checkNotNull(fragmentAttachQuoteBinding6);
                            fragmentAttachQuoteBinding6.iconOne.setColorFilter(fragment2.requireContext().getColor(2131034811));
                            AttachQuoteBinding fragmentAttachQuoteBinding7 = (AttachQuoteBinding) fragment2.binding;
                            Intrinsics.checkNotNull(fragmentAttachQuoteBinding7);
                            fragmentAttachQuoteBinding7.iconTwo.setColorFilter(fragment2.requireContext().getColor(2131034811));
                            AttachQuoteBinding fragmentAttachQuoteBinding8 = (AttachQuoteBinding) fragment2.binding;
                            Intrinsics.checkNotNull(fragmentAttachQuoteBinding8);
                            fragmentAttachQuoteBinding8.iconOne.setVisibility(View.VISIBLE);
                            AttachQuoteBinding fragmentAttachQuoteBinding9 = (AttachQuoteBinding) fragment2.binding;
                            Intrinsics.checkNotNull(fragmentAttachQuoteBinding9);
                            fragmentAttachQuoteBinding9.iconTwo.setVisibility(View.VISIBLE);
                            IterationAdapter iterationAdapter = fragment2.iterationAdapter;
                            // A missing adapter throws after the tag and icons have already
                            // changed, leaving the view in the new mode while the list is not.
                            if (iterationAdapter == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("iterationAdapter");
                                throw null;
                            }
                            iterationAdapter.setMultiSelect(true);
                            // notifyDataSetChanged rebinds every row so each one redraws for the
                            // new mode.
                            iterationAdapter.notifyDataSetChanged();
                            break;
                        } else {
                            AttachQuoteBinding fragmentAttachQuoteBinding10 = (AttachQuoteBinding) fragment2.binding;
                            Intrinsics.checkNotNull(fragmentAttachQuoteBinding10);
                            // Turning off hides both icons but leaves their tint, which the next
                            // turn-on sets again.
                            fragmentAttachQuoteBinding10.toggleView.setTag("0");
                            AttachQuoteBinding fragmentAttachQuoteBinding11 = (AttachQuoteBinding) fragment2.binding;
                            Intrinsics.checkNotNull(fragmentAttachQuoteBinding11);
                            fragmentAttachQuoteBinding11.iconOne.setVisibility(View.GONE);
                            AttachQuoteBinding fragmentAttachQuoteBinding12 = (AttachQuoteBinding) fragment2.binding;
                            Intrinsics.checkNotNull(fragmentAttachQuoteBinding12);
                            fragmentAttachQuoteBinding12.iconTwo.setVisibility(View.GONE);
                            IterationAdapter iterationAdapter2 = fragment2.iterationAdapter;
                            if (iterationAdapter2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("iterationAdapter");
                                throw null;
                            }
                            iterationAdapter2.setMultiSelect(false);
                            iterationAdapter2.notifyDataSetChanged();
                            break;
                        }
                    }
                }
                // Unlike branches 0, 3 and the default, this branch does not reset currentIndex.
                break;
            case 2:
                // Branch 2 never reads pendingFlag; it works on every selected entry.
                AttachQuoteFragment fragment3 = this.fragment;
                Intrinsics.checkNotNullParameter(fragment3, "this$0");
                long currentTimeMillis3 = System.currentTimeMillis();
                if (currentTimeMillis3 - ClickThrottle.lastClickTime < 300L) {
                    return;
                }
                ClickThrottle.lastClickTime = currentTimeMillis3;
                // Needs at least one project and one selected entry; otherwise the click only uses
                // up the throttle window.
                if (fragment3.projects.size() > 0 && !fragment3.selectedItems.isEmpty()) {
                    // In this method closeComingPop is called only from the catch block below.
                    fragment3.showCommonLoading();
                    try {
                        // selectedItems entries are matched to projects by id; the map key is read
                        // but not used for matching.
                        for (Map.Entry<String, ProjectDoResult> entry : fragment3.selectedItems.entrySet()) {
                            String key = entry.getKey();
                            ProjectDoResult value = entry.getValue();
                            // Entries without an id are skipped, and their check flags stay set.
                            if (value.getId() != null) {
                                // drop the attachments of every checked kind
                                if (value.getCheckVfPhoto()) {
                                    // Each checked kind removes its attachments from value's list
                                    // and clears its flag, so a second click does not remove again
                                    // and unchecked kinds are kept.
                                    value.getAttachFiles().removeIf(new FunctionPredicate(FileType1Test.INSTANCE, 0));
                                    value.setCheckVfPhoto(false);
                                }
                                if (value.getCheckQuote()) {
                                    value.getAttachFiles().removeIf(new FunctionPredicate2(FileType3Test.INSTANCE, 0));
                                    value.setCheckQuote(false);
                                }
                                if (value.getCheckReceipt()) {
                                    // FunctionPredicate type 1 runs the same test as type 0.
                                    value.getAttachFiles().removeIf(new FunctionPredicate(FileTypeFiveFilter.INSTANCE, 1));
                                    value.setCheckReceipt(false);
                                }
                                if (value.getCheckWorkOrder()) {
                                    value.getAttachFiles().removeIf(new FunctionPredicate2(FileTypeSixFilter.INSTANCE, 1));
                                    value.setCheckWorkOrder(false);
                                }
                                ProjectDoResult projectDoResult;
                                // Linear search for the first project with the same id, null if
                                // none. Example: with project ids [a, b, c] and value id b, it
                                // returns the second project.
                                Iterator<ProjectDoResult> it = fragment3.projects.iterator();
                                while (true) {
                                    if (!it.hasNext()) {
                                        projectDoResult = null;
                                        break;
                                    } else {
                                        projectDoResult = it.next();
                                        if (Intrinsics.areEqual(projectDoResult.getId(), value.getId())) {
                                            break;
                                        }
                                    }
                                }
                                // A selected entry with no matching project is dropped: no count,
                                // no copy, no request, though its flags were already cleared
                                // above.
                                if (projectDoResult != null) {
                                    // pendingCount is not reset here, so it grows across clicks by
                                    // one per request sent.
                                    fragment3.pendingCount++;
                                    DebugLog.log("selectNum:" + fragment3.pendingCount + "currentMultipleMap.size:" + fragment3.selectedItems.size());
                                    // clear then addAll makes the project's attachment list hold
                                    // exactly value's filtered list, in the same order.
                                    projectDoResult.getAttachFiles().clear();
                                    projectDoResult.getAttachFiles().addAll(value.getAttachFiles());
                                    ProjectCompanyResult projectCompanyResult3 = fragment3.photoSet.getProjectCompanyResult();
                                    Intrinsics.checkNotNull(projectCompanyResult3);
                                    // A missing company result makes checkNotNull throw, which the
                                    // catch below handles, ending the loop.
                                    projectDoResult.setParentId(projectCompanyResult3.getId());
                                    // operation is set to 3 before every request, so after the
                                    // loop it is 3 whenever at least one request was sent.
                                    fragment3.operation = 3;
                                    // modifyProjectSelf receives the projects list entry, not the
                                    // selected entry, with its attachments and parent id just
                                    // updated.
                                    fragment3.getMProjectPresenter().modifyProjectSelf(projectDoResult);
                                }
                            }
                        }
                        break;
                    } catch (Exception e) {
                        DebugLog.log("ivDelete:" + e.getMessage());
                        fragment3.closeComingPop();
                        break;
                    }
                }
                break;
            case 3:
                AttachQuoteFragment fragment4 = this.fragment;
                Intrinsics.checkNotNullParameter(fragment4, "this$0");
                long currentTimeMillis4 = System.currentTimeMillis();
                if (currentTimeMillis4 - ClickThrottle.lastClickTime < 300L) {
                    return;
                }
                ClickThrottle.lastClickTime = currentTimeMillis4;
                // Same guard as branch 0, with pendingFlag > -1 tested first so a negative index
                // stops before the size comparison.
                if (fragment4.pendingFlag > -1 && fragment4.projects.size() > fragment4.pendingFlag && fragment4.photoSet.getProjectCompanyResult() != null && StringUtils.resolveProject(fragment4.photoSet) != null) {
                    AttachQuoteBinding fragmentAttachQuoteBinding13 = (AttachQuoteBinding) fragment4.binding;
                    Intrinsics.checkNotNull(fragmentAttachQuoteBinding13);
                    // This branch hides selectionPanel where branch 0 hides loadingView.
                    fragmentAttachQuoteBinding13.selectionPanel.setVisibility(View.GONE);
                    ProjectDoResult previousResult = fragment4.photoSet.getProjectResult();
                    // Logged before setProjectResult, so the line shows the old project id next to
                    // the new one.
                    DebugLog.log("selectPosition:" + fragment4.pendingFlag + "photoSetResult.projectResult:" + (previousResult != null ? previousResult.getId() : null) + "currentt:" + fragment4.projects.get(fragment4.pendingFlag).getId());
                    fragment4.photoSet.setProjectResult(fragment4.projects.get(fragment4.pendingFlag));
                    ProjectDoResult projectResult2 = fragment4.photoSet.getProjectResult();
                    String currentId2 = projectResult2 != null ? projectResult2.getId() : null;
                    // Same null-safe id test as branch 0; a null id falls to the rebuild path.
                    if (Intrinsics.areEqual(fragment4.projects.get(fragment4.pendingFlag).getId(), currentId2) && currentId2 != null) {
                        fragment4.openResultPlus();
                    } else {
                        DebugLog.log("setOnIterationChangeListener:if" + fragment4.pendingFlag + "id:" + currentId2);
                        if (fragment4.photoSet.getProjectCompanyResult() != null) {
                            ProjectCompanyResult projectCompanyResult4 = fragment4.photoSet.getProjectCompanyResult();
                            Intrinsics.checkNotNull(projectCompanyResult4);
                            projectCompanyResult4.setCompanyProject(fragment4.projects.get(fragment4.pendingFlag));
                            ProjectCompanyResult projectCompanyResult5 = fragment4.photoSet.getProjectCompanyResult();
                            Intrinsics.checkNotNull(projectCompanyResult5);
                            // Built after setCompanyProject so the JSON carries the newly chosen
                            // project.
                            PhotoSetResult buildPhotoSetResult2 = PhotoSetHelper.buildPhotoSetResult(projectCompanyResult5);
                            String photoSetJson2 = FramePriceUtils.Companion.toJsonString(buildPhotoSetResult2);
                            FrameMainActivity frameMainActivity2 = fragment4.mActivity;
                            if (frameMainActivity2 != null) {
                                frameMainActivity2.setProjectData(photoSetJson2);
                                frameMainActivity2.setSkipTabReset(true);
                                if (!TextUtils.isEmpty(photoSetJson2)) {
                                    frameMainActivity2.resetState();
                                    frameMainActivity2.loadProjectData(true);
                                }
                                frameMainActivity2.refreshPrice();
                            } else {
                                // A null mActivity throws here, so openResultPlus and the
                                // currentIndex reset below are skipped.
                                Intrinsics.throwUninitializedPropertyAccessException("mActivity");
                                throw null;
                            }
                            // Opens only after the activity has taken the rebuilt JSON.
                            fragment4.openResultPlus();
                        }
                    }
                }
                // Reset after any open call, and also when the guard failed.
                fragment4.currentIndex = 0;
                break;
            default:
                AttachQuoteFragment fragment5 = this.fragment;
                Intrinsics.checkNotNullParameter(fragment5, "this$0");
                long currentTimeMillis5 = System.currentTimeMillis();
                if (currentTimeMillis5 - ClickThrottle.lastClickTime < 300L) {
                    return;
                }
                ClickThrottle.lastClickTime = currentTimeMillis5;
                // Same guard as branch 3.
                if (fragment5.pendingFlag > -1 && fragment5.projects.size() > fragment5.pendingFlag && fragment5.photoSet.getProjectCompanyResult() != null && StringUtils.resolveProject(fragment5.photoSet) != null) {
                    AttachQuoteBinding fragmentAttachQuoteBinding14 = (AttachQuoteBinding) fragment5.binding;
                    Intrinsics.checkNotNull(fragmentAttachQuoteBinding14);
                    // The default branch hides hintView before storing the project.
                    fragmentAttachQuoteBinding14.hintView.setVisibility(View.GONE);
                    fragment5.photoSet.setProjectResult(fragment5.projects.get(fragment5.pendingFlag));
                    DebugLog.log("setOnIterationChangeListener:if");
                    ProjectDoResult projectResult3 = fragment5.photoSet.getProjectResult();
                    String currentId3 = projectResult3 != null ? projectResult3.getId() : null;
                    // Opens at once when the stored project has the same non-null id; otherwise
                    // the project is pushed into the company result and the activity reloads
                    // first.
                    if (Intrinsics.areEqual(fragment5.projects.get(fragment5.pendingFlag).getId(), currentId3) && currentId3 != null) {
                        fragment5.openPrepareStick();
                    } else if (fragment5.photoSet.getProjectCompanyResult() != null) {
                        ProjectCompanyResult projectCompanyResult6 = fragment5.photoSet.getProjectCompanyResult();
                        Intrinsics.checkNotNull(projectCompanyResult6);
                        projectCompanyResult6.setCompanyProject(fragment5.projects.get(fragment5.pendingFlag));
                        ProjectCompanyResult projectCompanyResult7 = fragment5.photoSet.getProjectCompanyResult();
                        Intrinsics.checkNotNull(projectCompanyResult7);
                        PhotoSetResult buildPhotoSetResult3 = PhotoSetHelper.buildPhotoSetResult(projectCompanyResult7);
                        String photoSetJson3 = FramePriceUtils.Companion.toJsonString(buildPhotoSetResult3);
                        FrameMainActivity frameMainActivity3 = fragment5.mActivity;
                        if (frameMainActivity3 != null) {
                            frameMainActivity3.setProjectData(photoSetJson3);
                            frameMainActivity3.setSkipTabReset(true);
                            if (!TextUtils.isEmpty(photoSetJson3)) {
                                frameMainActivity3.resetState();
                                frameMainActivity3.loadProjectData(true);
                            }
                            frameMainActivity3.refreshPrice();
                        } else {
                            // A null mActivity throws, so openPrepareStick and the currentIndex
                            // reset are skipped.
                            Intrinsics.throwUninitializedPropertyAccessException("mActivity");
                            throw null;
                        }
                        fragment5.openPrepareStick();
                    }
                }
                // currentIndex returns to 0 whether or not openPrepareStick ran.
                fragment5.currentIndex = 0;
                break;
        }
    }
}
