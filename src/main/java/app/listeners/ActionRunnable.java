/*
 * Runs one of two deferred actions, chosen by an id that is fixed by which constructor was used:
 * the activity constructor sets 0 and the fragment constructor sets 1. For 0 it closes the colour
 * picker and applies the carried string as the colour of the mount entry at the carried position
 * in the static FrameMainActivity.photoSetResult. It then refreshes that adapter row, posts a
 * ColorEvent and rebuilds the frame. Any other id starts PrintActivity from the fragment, passing
 * the string and the index as extras.
 */
package app.listeners;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.belrofen.frame.activities.FrameMainActivity;
import com.belrofen.frame.activities.PrintActivity;
import com.belrofen.frame.mvp.result.ColorEvent;
import com.belrofen.frame.mvp.result.PhotoSetResult;

import org.greenrobot.eventbus.EventBus;
import app.frame.ui.AttachQuoteFragment;
import app.frame.ui.FramingPartFragment;
import common.StringUtils;
import app.util.DebugLog;

public final class ActionRunnable implements Runnable {
    /**
     * Selects the branch in run; only the constructors set it, to 0 or 1.
     */
    public final int id;
    public final String text;
    public final int index;
    /**
     * Cast in run to the type that the matching constructor accepted, so id and target always
     * agree.
     */
    public final Object target;

    public ActionRunnable(int index, AttachQuoteFragment target, String text) {
        this.id = 1;
        this.target = target;
        this.text = text;
        this.index = index;
    }

    public ActionRunnable(FrameMainActivity target, int index, String text) {
        this.id = 0;
        this.target = target;
        this.index = index;
        this.text = text;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.id) {
            case 0:
                FrameMainActivity frameMainActivity = (FrameMainActivity) this.target;
                int position = this.index;
                String color = this.text;
                PhotoSetResult currentPhotoSet = FrameMainActivity.photoSetResult;
                // 8 is View.GONE, so the picker panel is removed from layout before the main views
                // are shown again.
                frameMainActivity.getViewBinding().mainContent.colorPickerPanel.setVisibility(8);
                frameMainActivity.showMainViews();
                // Skips the update for a negative position or for one not below the size that
                // StringUtils.size reports; for example, with size 3, position 3 is skipped.
                if (position >= 0 && StringUtils.size(FrameMainActivity.photoSetResult) > position) {
                    FrameMainActivity.photoSetResult.getFramingMethodResult().getMountVariables().get(position).setDefaultColor(color);
                    // The picked colour takes over this entry: its default URL is cleared and its
                    // colour flag is set.
                    FrameMainActivity.photoSetResult.getFramingMethodResult().getMountVariables().get(position).setDefaultUrl(null);
                    FrameMainActivity.photoSetResult.getFramingMethodResult().getMountVariables().get(position).setColorFlag(true);
                    FramingPartFragment framingPartFragment = frameMainActivity.getFramingFragment();
                    if (framingPartFragment != null) {
                        RecyclerView.Adapter mountVariablesAdapter = framingPartFragment.mountVariablesAdapter;
                        if (mountVariablesAdapter != null) {
                            // Redraws only the changed row, and is skipped while the fragment or
                            // its adapter does not exist yet.
                            mountVariablesAdapter.notifyItemChanged(position);
                        }
                    }
                    EventBus.getDefault().post(new ColorEvent(color));
                }
                DebugLog.log("initFrame:initFrame:pick");
                // Runs even when the guard above failed, so the frame is rebuilt from the
                // unchanged photo set.
                frameMainActivity.initFrameWithPhoto(FrameMainActivity.photoSetResult);
                return;
            default:
                AttachQuoteFragment attachQuoteFragment = (AttachQuoteFragment) this.target;
                String data = this.text;
                int bundleId = this.index;
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                FragmentActivity requireActivity = attachQuoteFragment.requireActivity();
                new PrintActivity();
                intent.setClass(requireActivity, PrintActivity.class);
                // PrintActivity gets the string and the index only through these two extras keys.
                bundle.putString("bundle_datas", data);
                bundle.putInt("bundle_id", bundleId);
                intent.putExtras(bundle);
                attachQuoteFragment.startActivity(intent);
                return;
        }
    }
}
