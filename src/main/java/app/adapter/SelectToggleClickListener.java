/*
 * Keeps IterationAdapter.selectedItems, keyed by project id, in step with the toggle icon, and
 * after each handled click passes the whole map to adapter.listener. Selecting sets the flag on an
 * entry already stored under the id. If there is none, it sets the flag on the clicked data and
 * stores it, provided the id passes FramePriceUtils.PriceCalculator.isValidValue. Deselecting only
 * clears the flag on an existing entry and leaves it in the map. Clicks are ignored unless the
 * adapter's mode is 1.
 */
package app.adapter;

import android.app.Application;
import android.view.View;
import android.widget.ImageView;

import com.belrofen.frame.R;
import com.belrofen.frame.mvp.result.ProjectDoResult;

import kotlin.jvm.internal.Intrinsics;
import app.util.DebugLog;
import app.util.FramePriceUtils;

import java.util.Map;

/**
 * Click handler for a row's select toggle. Mode 0 drives the VF photo flag and any other mode
 * drives the work-order flag; both follow the same steps. The view tag records state: tag "0"
 * means the icon is showing selected, as with ProjectSelectClickListener.
 */
public final class SelectToggleClickListener implements View.OnClickListener {
    /**
     * 0 selects the VF photo branch; every other value selects the work-order branch.
     */
    public final int mode;
    public final IterationAdapter adapter;
    public final ImageView ivSelect;
    public final ProjectDoResult data;

    public SelectToggleClickListener(IterationAdapter adapter, ImageView ivSelect, ProjectDoResult data, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.ivSelect = ivSelect;
        this.data = data;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                IterationAdapter adapter = this.adapter;
                ImageView ivVfSelect = this.ivSelect;
                ProjectDoResult data = this.data;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(ivVfSelect, "$ivVfSelect");
                Intrinsics.checkNotNullParameter(data, "$data");
                if (adapter.mode == 1) {
                    // Only the exact tag "1" counts as unselected; any other tag, including none,
                    // takes the deselect path, which then writes "1".
                    if (Intrinsics.areEqual(ivVfSelect.getTag(), "1")) {
                        boolean isDebug = DebugLog.isDebug;
                        DebugLog.log("ivVfSelect:data:" + data.getId());
                        ivVfSelect.setTag("0");
                        ivVfSelect.setImageResource(R.mipmap.img_selected_toggle);
                        // When the id is already stored, the flag is set on the stored object,
                        // which may be a different instance from data.
                        if (adapter.selectedItems.containsKey(data.getId())) {
                            ProjectDoResult result = (ProjectDoResult) adapter.selectedItems.get(data.getId());
                            if (result != null) {
                                result.setCheckVfPhoto(true);
                            }
                        } else {
                            Application application = FramePriceUtils.application;
                            // If the id fails this check nothing is stored, while the icon and tag
                            // set above keep showing selected.
                            if (FramePriceUtils.PriceCalculator.isValidValue(data.getId())) {
                                data.setCheckVfPhoto(true);
                                Map selectedItems = adapter.selectedItems;
                                String id = data.getId();
                                Intrinsics.checkNotNull(id);
                                selectedItems.put(id, data);
                            }
                        }
                        // The full map is reported even when nothing in it changed.
                        ResultCallback selectListener = adapter.listener;
                        if (selectListener != null) {
                            selectListener.onFormSubmitted(adapter.selectedItems);
                        }
                    } else {
                        boolean isDebug = DebugLog.isDebug;
                        DebugLog.log("ivVfSelect:data:else:" + data.getId());
                        ivVfSelect.setTag("1");
                        ivVfSelect.getTag();
                        ivVfSelect.setImageResource(R.mipmap.img_select_toggle);
                        // Deselecting keeps the entry in the map with its flag false, so a later
                        // select goes through the containsKey path and reuses that entry.
                        if (adapter.selectedItems.containsKey(data.getId())) {
                            ProjectDoResult result = (ProjectDoResult) adapter.selectedItems.get(data.getId());
                            if (result != null) {
                                result.setCheckVfPhoto(false);
                            }
                        }
                        ResultCallback selectListener = adapter.listener;
                        if (selectListener != null) {
                            selectListener.onFormSubmitted(adapter.selectedItems);
                        }
                    }
                }
                return;
            }
            default: {
                // Same steps as the VF branch, but they drive the work-order flag through
                // setCheckWorkOrder.
                IterationAdapter adapter = this.adapter;
                ImageView ivWorkOrderSelect = this.ivSelect;
                ProjectDoResult data = this.data;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(ivWorkOrderSelect, "$ivWorkOrderSelect");
                Intrinsics.checkNotNullParameter(data, "$data");
                if (adapter.mode == 1) {
                    if (Intrinsics.areEqual(ivWorkOrderSelect.getTag(), "1")) {
                        ivWorkOrderSelect.setTag("0");
                        ivWorkOrderSelect.setImageResource(R.mipmap.img_selected_toggle);
                        if (adapter.selectedItems.containsKey(data.getId())) {
                            ProjectDoResult result = (ProjectDoResult) adapter.selectedItems.get(data.getId());
                            if (result != null) {
                                result.setCheckWorkOrder(true);
                            }
                        } else {
                            Application application = FramePriceUtils.application;
                            if (FramePriceUtils.PriceCalculator.isValidValue(data.getId())) {
                                data.setCheckWorkOrder(true);
                                Map selectedItems = adapter.selectedItems;
                                String id = data.getId();
                                Intrinsics.checkNotNull(id);
                                selectedItems.put(id, data);
                            }
                        }
                        ResultCallback selectListener = adapter.listener;
                        if (selectListener != null) {
                            selectListener.onFormSubmitted(adapter.selectedItems);
                        }
                    } else {
                        ivWorkOrderSelect.setTag("1");
                        ivWorkOrderSelect.getTag();
                        ivWorkOrderSelect.setImageResource(R.mipmap.img_select_toggle);
                        if (adapter.selectedItems.containsKey(data.getId())) {
                            ProjectDoResult result = (ProjectDoResult) adapter.selectedItems.get(data.getId());
                            if (result != null) {
                                result.setCheckWorkOrder(false);
                            }
                        }
                        ResultCallback selectListener = adapter.listener;
                        if (selectListener != null) {
                            selectListener.onFormSubmitted(adapter.selectedItems);
                        }
                    }
                }
                return;
            }
        }
    }
}
