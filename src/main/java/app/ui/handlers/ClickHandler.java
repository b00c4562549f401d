/*
 * Routes one View click to one of several targets chosen by the int id, with first and second
 * carrying the two objects that branch needs. Each branch casts them to fixed types, so
 * constructor arguments must match the id's branch or onClick throws ClassCastException, and any
 * id outside 0 to 7 uses the list-presenter branch. Adapter branches compute a position from the
 * holder and hand it on only when the adapter's listener is set, so otherwise the click is
 * dropped.
 */
package app.ui.handlers;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;

import app.adapter.IterationAdapter;
import app.adapter.MountMaterialAdapter;
import app.adapter.WorkOrderMaterialAdapter;
import app.dialogs.BaseDialog;
import app.util.FramePriceUtils;
import app.util.DebugLog;

import common.StringUtils;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belrofen.frame.activities.AttachPhotoViewActivity;
import com.belrofen.frame.activities.LoginActivity;
import com.belrofen.frame.mvp.result.ProjectDoResult;
import com.belrofen.frame.widget.views.XEditText;

import kotlin.jvm.internal.Intrinsics;

import com.permissionx.guolindev.request.ChainTask;

import presenter.ListPresenter;

import androidx.core.content.res.ResourcesCompat;

/**
 * 点击扇出处理器：将视图点击统一分发至目标回调。
 */
/*
 * 根据传入的 id 类型来处理对应的种类
 * */
public final class ClickHandler implements View.OnClickListener {
    public final int id;
    public final Object first;
    public final Object second;

    public ClickHandler(int id, Object first, Object second) {
        this.id = id;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(View view) {
        switch (id) {
            case 0: { // 用于处理 ItemAdapter
                ItemAdapter adapter = (ItemAdapter) first;
                ItemViewHolder viewHolder = (ItemViewHolder) second;
                if (adapter.clickListener != null) {
                    // The position is shifted by the adapter's offset, e.g. adapter position 5
                    // with offset 1 reports item 4.
                    final int position = viewHolder.getAdapterPosition() - adapter.getOffset();
                    ItemAdapter.ItemClickListener itemClickListener = adapter.clickListener;
                    Intrinsics.checkNotNull(itemClickListener);
                    Intrinsics.checkNotNullExpressionValue(view, "v");
                    itemClickListener.onItemClick(position);
                }
                break;
            }
            case 1: { // 用于处理 BaseDialog
                BaseDialog dialog = (BaseDialog) first;
                ChainTask cb = (ChainTask) second;
                // The dialog is dismissed before the chain task is finished, so it is already
                // closed when the task moves on.
                dialog.dismiss();
                cb.finish();
                break;
            }
            case 2: { // 用于处理 LoginActivity
                LoginActivity activity = (LoginActivity) first;
                Intent intent = (Intent) second;
                activity.startActivity(intent);
                break;
            }
            case 3: { // 用于处理 IterationAdapter
                ProjectDoResult data = (ProjectDoResult) first;
                IterationAdapter adapter = (IterationAdapter) second;
                Application application = FramePriceUtils.application;
                // The viewer opens only when the canvas image passes
                // FramePriceUtils.Companion.isValid; it receives that image string under the
                // "bundle_photos" extra and is started from the adapter's context.
                if (FramePriceUtils.Companion.isValid(data.getCanvasImage())) {
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    Context context = adapter.getContext();
                    new AttachPhotoViewActivity();
                    intent.setClass(context, AttachPhotoViewActivity.class);
                    bundle.putString("bundle_photos", data.getCanvasImage());
                    intent.putExtras(bundle);
                    adapter.getContext().startActivity(intent);
                }
                break;
            }
            case 4: { // 用于处理 CalculatorUtil
                XEditText tvOutMarginPer = (XEditText) first;
                XEditText tvOutMarginL = (XEditText) second;
                // Both margin fields lose focus on one click.
                tvOutMarginPer.clearFocus();
                tvOutMarginL.clearFocus();
                break;
            }
            case 5: { // 用于处理 OrderAddFragment
                XEditText tvColorValue = (XEditText) first;
                BaseViewHolder holder = (BaseViewHolder) second;
                // Makes the field clickable again and resets its background to a drawable resolved
                // from the holder's item view resources, with no theme.
                tvColorValue.setClickable(true);
                Resources resources = holder.itemView.getResources();
                tvColorValue.setBackground(ResourcesCompat.getDrawable(resources, 2131165369, null));
                break;
            }
            case 6: { // 用于处理 MountMaterialAdapter
                BaseViewHolder holder = (BaseViewHolder) first;
                MountMaterialAdapter adapter = (MountMaterialAdapter) second;
                boolean enabled = DebugLog.enabled;
                // The layout position is logged, then the same position goes to the listener when
                // one is set.
                StringUtils.logInt("ivMater:", holder.getLayoutPosition());
                if (adapter.listener != null) {
                    adapter.listener.onPositionSelected(holder.getLayoutPosition());
                }
                break;
            }
            case 7: { // 用于处理 WorkOrderMaterialAdapter
                BaseViewHolder holder = (BaseViewHolder) first;
                WorkOrderMaterialAdapter adapter = (WorkOrderMaterialAdapter) second;
                boolean enabled = DebugLog.enabled;
                // Same flow as the mount-material branch, ending in onItemClick.
                StringUtils.logInt("ivMater:", holder.getLayoutPosition());
                if (adapter.listener != null) {
                    adapter.listener.onItemClick(holder.getLayoutPosition());
                }
                break;
            }
            default: { // 用于处理 ListPresenter
                ListPresenter listPresenter = (ListPresenter) first;
                ListPresenter.ListItemHolder holder = (ListPresenter.ListItemHolder) second;
                int itemType = ListPresenter.ListItemHolder.itemType;
                if (listPresenter.listener != null) {
                    // Passes the number stored at the holder's absolute position, not the position
                    // itself, e.g. items [7, 3] with the holder at 1 calls onItemClick(3); an item
                    // that is not a Number fails the cast.
                    listPresenter.listener.onItemClick(((Number) listPresenter.items.get(holder.getAbsoluteAdapterPosition())).intValue());
                }
                break;
            }
        }
    }
}
