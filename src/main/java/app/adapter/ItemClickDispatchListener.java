/*
 * One click listener serves five unrelated row actions, chosen by mode. target and extra hold
 * mode-specific objects that onClick casts back to their types. Objects of the wrong type for a
 * mode compile fine but fail with ClassCastException on the first click. Mode 0 marks an iteration
 * row as selected. Mode 1 forwards a throttled click to a project adapter. Mode 2 resets a name
 * field's error state. Mode 3 opens a price-table detail dialog. Any other mode reports a
 * price-table item to a presenter.
 */
package app.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lxj.xpopup.core.BasePopupView;
import com.belrofen.frame.dialog.TableFrameDetailDialog;
import com.belrofen.frame.mvp.result.PriceTableListResult;
import com.belrofen.frame.widget.views.XEditText;

import app.util.DebugLog;

import kotlin.jvm.internal.Intrinsics;

import com.lxj.xpopup.core.PopupInfo;

import common.ClickThrottle;

import pricetable.PriceTableAdapter;

import androidx.core.content.res.ResourcesCompat;

import common.StringUtils;

public final class ItemClickDispatchListener implements View.OnClickListener {
    public final int mode;
    public final Object target;
    public final Object extra;

    /**
     * Expected (target, extra) types: mode 0 takes (IterationAdapter, BaseViewHolder), mode 1
     * takes (ProjectViewHolder, ProjectCompanyAdapter3), mode 2 takes (XEditText, BaseViewHolder),
     * and other modes take (PriceTableAdapter, ItemHolder). Mode 3 is normally built through the
     * two-argument constructor.
     */
    public ItemClickDispatchListener(int mode, Object target, Object extra) {
        this.mode = mode;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                IterationAdapter detailHost = (IterationAdapter) this.target;
                BaseViewHolder baseViewHolder = (BaseViewHolder) this.extra;
                Intrinsics.checkNotNullParameter(detailHost, "this$0");
                Intrinsics.checkNotNullParameter(baseViewHolder, "$holder");
                boolean debugEnabled = DebugLog.enabled;
                DebugLog.log("ivSelect:isSelect:" + detailHost.mode);
                // The selection is stored as an absolute position. notifyDataSetChanged then
                // rebinds every row, so the previously selected row redraws too.
                detailHost.selectedPosition = baseViewHolder.getAbsoluteAdapterPosition();
                detailHost.notifyDataSetChanged();
                return;
            }
            case 1: {
                ProjectCompanyAdapter3.ProjectViewHolder projectViewHolder = (ProjectCompanyAdapter3.ProjectViewHolder) this.target;
                ProjectCompanyAdapter3 projectCompanyAdapter3 = (ProjectCompanyAdapter3) this.extra;
                Intrinsics.checkNotNullParameter(projectViewHolder, "$holder");
                Intrinsics.checkNotNullParameter(projectCompanyAdapter3, "this$0");
                long now = System.currentTimeMillis();
                boolean throttled;
                // Uses the same static ClickThrottle.lastClickTime as the other row listeners,
                // with a 300 ms window. A rejected click does not move the timestamp.
                if (now - ClickThrottle.lastClickTime < 300L) {
                    throttled = true;
                } else {
                    ClickThrottle.lastClickTime = now;
                    throttled = false;
                }
                if (!throttled) {
                    // deleteLayout is hidden on every accepted click, even when viewView is not
                    // VISIBLE and no callback fires.
                    projectViewHolder.deleteLayout.setVisibility(8);
                    if (projectViewHolder.viewView.getVisibility() == 0) {
                        projectCompanyAdapter3.listener.onItemLongClick(projectViewHolder.getAbsoluteAdapterPosition());
                    }
                }
                return;
            }
            case 2: {
                XEditText xEditText = (XEditText) this.target;
                BaseViewHolder baseViewHolder = (BaseViewHolder) this.extra;
                Intrinsics.checkNotNullParameter(xEditText, "$tvProjectName");
                Intrinsics.checkNotNullParameter(baseViewHolder, "$holder");
                // The error is cleared only when there is text, but the background is reset in
                // either case.
                if (!TextUtils.isEmpty(xEditText.getText())) {
                    StringUtils.clearError(xEditText);
                }
                Resources resources = baseViewHolder.itemView.getContext().getResources();
                // The drawable is loaded with a null theme, so theme attributes are not resolved.
                xEditText.setBackground(ResourcesCompat.getDrawable(resources, 2131165369, null));
                return;
            }
            case 3: {
                BaseViewHolder baseViewHolder = (BaseViewHolder) this.extra;
                PriceTableListResult priceTableListResult = (PriceTableListResult) this.target;
                Intrinsics.checkNotNullParameter(baseViewHolder, "$holder");
                Intrinsics.checkNotNullParameter(priceTableListResult, "$data");
                boolean debugEnabled = DebugLog.enabled;
                DebugLog.log("PSH:" + baseViewHolder.getLayoutPosition() + "absoluteAdapterPosition:" + baseViewHolder.getAbsoluteAdapterPosition() + "xp:");
                baseViewHolder.itemView.getContext();
                PopupInfo popupConfig = new PopupInfo();
                // Both flags are false, so neither a back press nor a touch outside closes the
                // dialog. It has to dismiss itself.
                popupConfig.isDismissOnBackPressed = popupConfig.isDismissOnTouchOutside = Boolean.FALSE;
                Context context = baseViewHolder.itemView.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "holder.itemView.context");
                int layoutPosition = baseViewHolder.getLayoutPosition();
                // The dialog gets the layout position, not the absolute position used elsewhere.
                // The two can differ while adapter changes are still pending layout.
                BasePopupView popupView = new TableFrameDetailDialog(context, priceTableListResult, layoutPosition);
                popupView.popupInfo = popupConfig;
                popupView.show();
                return;
            }
            default: {
                PriceTableAdapter priceTableAdapter = (PriceTableAdapter) this.target;
                PriceTableAdapter.ItemHolder itemHolder = (PriceTableAdapter.ItemHolder) this.extra;
                Intrinsics.checkNotNullParameter(priceTableAdapter, "this$0");
                Intrinsics.checkNotNullParameter(itemHolder, "this$1");
                // getLayoutPosition indexes items directly, so items must match the list as
                // currently laid out. The presenter receives that entry's value.
                priceTableAdapter.presenter.onItemSelected(((PriceTableAdapter.PriceTableItem) priceTableAdapter.items.get(itemHolder.getLayoutPosition())).value);
                return;
            }
        }
    }

    /**
     * Shortcut constructor that always yields mode 3. The holder comes first and is stored as
     * extra, and the result is stored as target.
     */
    public ItemClickDispatchListener(BaseViewHolder baseViewHolder, PriceTableListResult priceTableListResult) {
        this.mode = 3;
        this.extra = baseViewHolder;
        this.target = priceTableListResult;
    }
}
