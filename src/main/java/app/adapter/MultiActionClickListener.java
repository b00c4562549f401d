/*
 * Dispatches a click to one of four actions picked by the type code, with data, host and extra
 * cast to types that depend on that code. Type 0 opens the mat-board fragments on a
 * FrameMainActivity, and type 1 starts TableFrameActivity for a frame's postage table. Type 2 asks
 * a project listener to delete a project, and any other value delegates to MoreInfoSecondFragment.
 * Types 0 and 2 share the static ClickThrottle.lastClickTime, so a click on one can suppress a
 * quick click on the other. Objects that do not match the casts for their type throw
 * ClassCastException on click.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.frame.ui.MatBoardFragment;
import app.frame.ui.MatBoardTagFragment;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belrofen.frame.activities.FrameMainActivity;
import com.belrofen.frame.activities.TableFrameActivity;
import com.belrofen.frame.dialog.MoreInfoSecondFragment;
import com.belrofen.frame.mvp.result.FrameResult;
import com.belrofen.frame.mvp.result.MountABCVariableResult;
import com.belrofen.frame.mvp.result.ProjectCompanyResult;

import common.ClickThrottle;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import java.io.Serializable;

public final class MultiActionClickListener
implements View.OnClickListener {
    // Selects which of the merged click handlers runs
    public final int type;
    public final Serializable data;
    public final Object host;
    public final Object extra;

    public MultiActionClickListener(int n, Serializable serializable, Object object, Object object2) {
        this.type = n;
        this.data = serializable;
        this.host = object;
        this.extra = object2;
    }

    @Override
    public final void onClick(View view) {
        int n = this.type;
        int n2 = 0;
        if (n == 0) {
            MountABCVariableResult mountResult = (MountABCVariableResult) this.data;
            MountRulerAdapter mountRulerAdapter = (MountRulerAdapter) this.host;
            Ref.IntRef mountPosition = (Ref.IntRef) this.extra;
            long l = System.currentTimeMillis();
            n = n2;
            // A click less than 300 ms after the last accepted one is dropped and does not move
            // the timestamp. With an accepted click at 1000, one at 1200 is ignored and one at
            // 1350 is accepted.
            if (l - ClickThrottle.lastClickTime < 300L) {
                n = 1;
            } else {
                ClickThrottle.lastClickTime = l;
            }
            // The throttle is updated before the name check, so a click on a row with an empty
            // name still starts a new 300 ms window.
            if (n == 0 && !TextUtils.isEmpty(mountResult.getName())) {
                FrameMainActivity activity = mountRulerAdapter.activity;
                int position = mountPosition.element;
                String name = mountResult.getName();
                Intrinsics.checkNotNull(name);
                // Both fragments are added in a single transaction. Each instance is also kept on
                // the activity's matBoardFragment and matBoardTagFragment fields.
                FragmentManager fragmentManager = activity.getSupportFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.add(2131231322, activity.matBoardFragment = new MatBoardFragment(activity, position, name));
                activity.getViewBinding().content.matBoardContainer.setVisibility(0);
                MatBoardTagFragment tagFragment = new MatBoardTagFragment(activity, position, name);
                transaction.add(2131231323, activity.matBoardTagFragment = tagFragment);
                transaction.commit();
                activity.getViewBinding().content.matBoardTagContainer.setVisibility(0);
            }
            return;
        }
        if (n == 1) {
            FrameResult frameResult = (FrameResult) this.data;
            MoreInfoSecondFrameAdapter moreInfoSecondFrameAdapter = (MoreInfoSecondFrameAdapter) this.host;
            TextView textView = (TextView) this.extra;
            // Without a postage table id the click does nothing. Otherwise the id, the table name,
            // the fixed value 3 under "bundle_id" and the text shown in textView are passed as
            // extras.
            if (frameResult.getPostageTableId() != null) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                Context context = moreInfoSecondFrameAdapter.getContext();
                new TableFrameActivity();
                intent.setClass(context, TableFrameActivity.class);
                Long postageTableId = frameResult.getPostageTableId();
                Intrinsics.checkNotNull(postageTableId);
                bundle.putLong("bundle_datas", postageTableId);
                bundle.putInt("bundle_id", 3);
                bundle.putString("bundle_frame", frameResult.getPostageTableName());
                bundle.putString("bundle_frame_type", textView.getText().toString());
                intent.putExtras(bundle);
                moreInfoSecondFrameAdapter.getContext().startActivity(intent);
            }
            return;
        }
        if (n == 2) {
            ProjectCompanyResult projectResult = (ProjectCompanyResult) this.data;
            ProjectCompanyAdapter2 projectCompanyAdapter2 = (ProjectCompanyAdapter2) this.host;
            BaseViewHolder baseViewHolder = (BaseViewHolder) this.extra;
            long l = System.currentTimeMillis();
            n = n2;
            if (l - ClickThrottle.lastClickTime < 300L) {
                n = 1;
            } else {
                ClickThrottle.lastClickTime = l;
            }
            // Deletion is requested only for an accepted click on a project that has an id, and
            // only when the adapter has a listener. The holder's current layout position goes with
            // the id.
            if (n == 0 && projectResult.getId() != null) {
                ProjectActionListener listener = projectCompanyAdapter2.listener;
                if (listener != null) {
                    String id = projectResult.getId();
                    Intrinsics.checkNotNull(id);
                    listener.onDeleteProjectById(id, baseViewHolder.getLayoutPosition());
                }
            }
            return;
        }
        // Any type other than 0, 1 or 2 ends up here, with data cast to a Long and extra cast to a
        // String.
        MoreInfoSecondFragment.launchTableTimeOnClick((Long) this.data, (MoreInfoSecondFragment) this.host, (String) this.extra, view);
    }
}
