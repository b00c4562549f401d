/*
 * Handles clicks on child views inside rows of two lists on WorkOrderPrepareActivity, chosen by
 * branch and then by the clicked view's id. Branch 0 works on the photo list: it records the row
 * as the pending photo index, then removes the row, marks it selected, or starts album or camera
 * picking with photo mode 4. Any other branch works on the mount list, removing a row and
 * renumbering the rest. The select, album and camera actions are throttled through the static
 * ClickThrottle timestamp shared with other listeners; removals are not.
 */
package app.listeners;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.PhotoOrderAdapter;

import com.belrofen.frame.activities.WorkOrderPrepareActivity;
import com.belrofen.frame.mvp.result.PhotoOrderResult;

import common.ClickThrottle;

public final class WorkOrderItemClickListener implements OnItemChildClickListener {
    // 决定执行哪个分支
    public final int branch;
    public final WorkOrderPrepareActivity activity;

    public WorkOrderItemClickListener(WorkOrderPrepareActivity activity, int type) {
        this.branch = type;
        this.activity = activity;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The id is read once and matched against fixed resource ids; 2131231438 means removal in
        // both branches.
        int it = view.getId();
        switch(branch) {
            case 0:
                    // Set for every click in this branch, even those later dropped by the throttle
                    // or with an id no case matches.
                    activity.setPendingPhotoIndex(position);
                    switch (it) {
                        case 2131231438: {
                            // The pending index equals position, so a stale position at or past
                            // the end removes nothing and skips the refresh.
                            if (activity.getPhotoList().size() > activity.getPendingPhotoIndex()) {
                                activity.getPhotoList().remove(activity.getPendingPhotoIndex());
                                // After removal an entry tagged "1" is appended when the list is
                                // now empty or its last entry has a non-empty file URL; when the
                                // last entry's URL is empty nothing is added.
                                if (activity.getPhotoList().size() > 0) {
                                    String tag = activity.getPhotoList().get(activity.getPhotoList().size() - 1).getFileUrl();
                                    if (!TextUtils.isEmpty(tag)) {
                                        PhotoOrderResult it2 = new PhotoOrderResult();
                                        it2.setTag("1");
                                        activity.getPhotoList().add(it2);
                                    }
                                } else {
                                    PhotoOrderResult it2 = new PhotoOrderResult();
                                    it2.setTag("1");
                                    activity.getPhotoList().add(it2);
                                }
                                PhotoOrderAdapter adapter2 = activity.workOrderPhotoAdapter;
                                // A full refresh is used because the removal and a possible append
                                // change more than one position.
                                adapter2.notifyDataSetChanged();
                            }
                            break;
                        }
                        case 2131231493: {
                            long currentMills = System.currentTimeMillis();
                            // Same 300 ms rule as the other listeners, so a click dropped here
                            // returns without reaching the final break.
                            if (currentMills - ClickThrottle.lastClickTime < 300L) {
                                return;
                            } else {
                                ClickThrottle.lastClickTime = currentMills;
                            }
                            activity.setPendingPhotoIndex(position);
                            PhotoOrderAdapter adapter2 = activity.workOrderPhotoAdapter;
                            adapter2.selectedPosition = position;
                            // A full refresh redraws every row, so both the previously selected
                            // row and the newly selected one are updated.
                            adapter2.notifyDataSetChanged();
                            break;
                        }
                        case 2131231494: {
                            long currentMills = System.currentTimeMillis();
                            if (currentMills - ClickThrottle.lastClickTime < 300L) {
                                return;
                            } else {
                                ClickThrottle.lastClickTime = currentMills;
                            }
                            // Both the album action here and the camera action below store photo
                            // mode 4 before requesting their permission.
                            activity.setPhotoMode(4);
                            activity.requestStoragePermission();
                            break;
                        }
                        case 2131231499: {
                            long currentMills = System.currentTimeMillis();
                            if (currentMills - ClickThrottle.lastClickTime < 300L) {
                                return;
                            } else {
                                ClickThrottle.lastClickTime = currentMills;
                            }
                            activity.setPhotoMode(4);
                            activity.requestCameraPermission();
                            break;
                        }
                    }
                break;
            default:
                // Ids other than the removal id are ignored in this branch, and no pending index
                // or throttle is involved.
                if (it == 2131231438) {
                    if (activity.getMountList().size() > position) {
                        activity.getMountList().remove(position);
                        // The remaining entries take the name and id of their position, as an add
                        // gives them, so the next add repeats neither. For example, removing B from
                        // A, B, C leaves A, C renamed A, B with ids 0 and 1.
                        for (int i = 0; i < activity.getMountList().size(); i++) {
                            activity.getMountList().get(i).setName(String.valueOf((char) ('A' + i)));
                            activity.getMountList().get(i).setId((long) i);
                        }

                        // The list is changed even when no adapter exists; when one does, a full
                        // refresh is needed because every remaining row's name and id may have
                        // changed.
                        if (activity.getUnitAdapter() != null) {
                            RecyclerView.Adapter<?> adapter2 = activity.getUnitAdapter();
                            adapter2.notifyDataSetChanged();
                        }
                    }
                }
                break;
        }
    }
}
