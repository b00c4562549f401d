/*
 * Dispatches eleven click actions on WorkOrderPrepareActivity by branch. Cases 0 and 3 and the
 * default set a photo mode and then request camera or storage permission; cases 1, 2 and 9 change
 * which views are shown; case 4 switches the unit flag; cases 5 and 7 set a start-date flag before
 * opening the shared date picker; case 6 appends a lettered mount entry; and case 8 moves to step
 * two. Each branch only reads and writes state held by the activity.
 */
package app.listeners;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import common.StringUtils;

import com.belrofen.frame.activities.WorkOrderPrepareActivity;
import com.belrofen.frame.mvp.result.MountABCVariableResult;

public final class WorkOrderClickListener2 implements View.OnClickListener {
    // 决定执行哪个分支
    public final int branch;
    public final WorkOrderPrepareActivity activity;

    public WorkOrderClickListener2(WorkOrderPrepareActivity activity, int type) {
        this.branch = type;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch(branch) {
            case 0:
                // Photo mode is stored before the permission request; this listener uses mode 1
                // here and in the default branch and mode 3 in case 3, while
                // WorkOrderItemClickListener uses mode 4.
                activity.setPhotoMode(1);
                activity.requestCameraPermission();
                return;
            case 1:
                activity.getViewBinding().clMountSection.setVisibility(View.GONE);
                return;
            case 2:
                activity.getViewBinding().ivSelfPicFramingCamera.setVisibility(View.VISIBLE);
                activity.getViewBinding().ivSelfPicFramingAlbum.setVisibility(View.VISIBLE);
                return;
            case 3:
                activity.setPhotoMode(3);
                activity.requestCameraPermission();
                return;
            case 4:
                // The flag is stored first, then both unit labels are passed to setToggleStyle, cm
                // label first and inch label second.
                activity.setCmOrInch(false);
                TextView outCm = activity.getViewBinding().tvOutCm;
                TextView outIn = activity.getViewBinding().tvOutIn;
                activity.setToggleStyle(outCm, outIn);
                return;
            case 5:
                // Cases 5 and 7 differ only in this flag, true here and false there, before the
                // same showDatePicker call.
                activity.setPickingStartDate(true);
                activity.showDatePicker();
                return;
            case 6:
                int mountSize = activity.getMountList().size();
                // Sizes 0 to 5 pass this check, but the inner switch only has cases for 0 to 4, so
                // at size 5 nothing is added and the list holds at most five entries, A to E.
                boolean canAdd = mountSize >= 0 && mountSize < 6;
                if (canAdd) {
                    // The new entry's id and name depend only on the current size. For example,
                    // size 1 gives id 1 and name B, and size 3 gives id 3 and name D.
                    switch (activity.getMountList().size()) {
                        case 0: {
                            MountABCVariableResult it = new MountABCVariableResult();
                            it.setId(0L);
                            it.setName("A");
                            StringUtils.w("tvAddMargin:", it.getName());
                            activity.getMountList().add(it);
                            // The entry is added to the list even when no adapter exists; when one
                            // does, size - 1 is the appended entry's position, so after the list
                            // grows to 2, position 1 is announced.
                            if (activity.getUnitAdapter() != null) {
                                RecyclerView.Adapter<?> adapter = activity.getUnitAdapter();
                                adapter.notifyItemInserted(activity.getMountList().size() - 1);
                            }
                            break;
                        }
                        case 1: {
                            MountABCVariableResult it = new MountABCVariableResult();
                            it.setId(1L);
                            it.setName("B");
                            activity.getMountList().add(it);
                            if (activity.getUnitAdapter() != null) {
                                RecyclerView.Adapter<?> adapter = activity.getUnitAdapter();
                                adapter.notifyItemInserted(activity.getMountList().size() - 1);
                            }
                            break;
                        }
                        case 2: {
                            MountABCVariableResult it = new MountABCVariableResult();
                            it.setId(2L);
                            it.setName("C");
                            activity.getMountList().add(it);
                            if (activity.getUnitAdapter() != null) {
                                RecyclerView.Adapter<?> adapter = activity.getUnitAdapter();
                                adapter.notifyItemInserted(activity.getMountList().size() - 1);
                            }
                            break;
                        }
                        case 3: {
                            MountABCVariableResult it = new MountABCVariableResult();
                            it.setId(3L);
                            it.setName("D");
                            activity.getMountList().add(it);
                            if (activity.getUnitAdapter() != null) {
                                RecyclerView.Adapter<?> adapter = activity.getUnitAdapter();
                                adapter.notifyItemInserted(activity.getMountList().size() - 1);
                            }
                            break;
                        }
                        case 4: {
                            MountABCVariableResult it = new MountABCVariableResult();
                            it.setId(4L);
                            it.setName("E");
                            activity.getMountList().add(it);
                            if (activity.getUnitAdapter() != null) {
                                RecyclerView.Adapter<?> adapter = activity.getUnitAdapter();
                                adapter.notifyItemInserted(activity.getMountList().size() - 1);
                            }
                            break;
                        }
                    }
                }
                return;
            case 7:
                activity.setPickingStartDate(false);
                activity.showDatePicker();
                return;
            case 8:
                // Step mode 2 is stored before showStepTwo is called.
                activity.setStepMode(2);
                activity.showStepTwo();
                return;
            case 9:
                activity.getViewBinding().ivSelfPicAdd.setVisibility(View.VISIBLE);
                activity.getViewBinding().tvSelfPicCameraHint.setVisibility(View.VISIBLE);
                activity.getViewBinding().tvSelfPicAlbumHint.setVisibility(View.VISIBLE);
                // Removing the image and showing the add icon and both hints puts the self picture
                // area back to its empty look, with a fixed background drawable.
                activity.getViewBinding().ivSelfPic.setImageDrawable(null);
                activity.getViewBinding().clSelfPicContainer.setBackground(ResourcesCompat.getDrawable(activity.getResources(), 2131165368, null));
                return;
            default:
                // Same photo mode as case 0, but the storage permission is requested instead of
                // the camera permission.
                activity.setPhotoMode(1);
                activity.requestStoragePermission();
                return;
        }
    }
}
