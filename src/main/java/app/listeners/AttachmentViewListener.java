/*
 * Companion to AttachmentListener for the same screen, with a kind fixed at construction that
 * selects photo or attachment handling. As an Observer, onChanged copies a single result back into
 * the activity's lists: edited content for the attachment at pendingPosition, or a Long id for the
 * photo at selectedPosition. As an item click listener, it stores the tapped row as the current
 * one, passes it to the adapter, and sets the adapter's action state from the row's content or
 * path.
 */
package app.listeners;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.belrofen.frame.activities.AttachmentActivity;

import app.adapter.OptionAdapter;
import app.adapter.QuoteItemAdapter;
import photo.dao.MatBoardItem;
import photo.dao.Photo;

public final class AttachmentViewListener implements Observer, OnItemClickListener {

    /**
     * In onChanged, 0 handles a MatBoardItem for attachments and any other value a Long for
     * photos; in onItemClick, 1 handles attachments and any other value photos.
     */
    public final int kind;

    public final AttachmentActivity activity;

    public AttachmentViewListener(AttachmentActivity activity, int kind) {

        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object data) {

        switch (kind) {


            case 0: {
                AttachmentActivity activity1 = activity;
                MatBoardItem event = (MatBoardItem) data;
                // Ignored when the item is null or pendingPosition is past the end, e.g. with 4
                // items and pendingPosition 4. Only the content is copied, and only that row is
                // redrawn.
                if (event != null && activity1.attachmentItems.size() > 0 && activity1.attachmentItems.size() > activity1.pendingPosition) {
                    ((MatBoardItem) activity1.attachmentItems.get(activity1.pendingPosition)).content = event.content;
                    RecyclerView.Adapter adapter = activity1.attachmentAdapter;
                    if (adapter != null) {
                        adapter.notifyItemChanged(activity1.pendingPosition);
                    }
                }
                return;
            }

            default: {

                AttachmentActivity activity1 = activity;
                Long event = (Long) data;
                // A null id changes nothing and dismissLoading is not called. selectedPosition
                // must index photoItems, or get throws.
                if (event != null) {
                    ((Photo) activity1.photoItems.get(activity1.selectedPosition)).id = event;
                    activity1.dismissLoading();
                }
                break;

            }
        }
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {

        switch (kind) {

            case 1: {
                AttachmentActivity activity1 = activity;
                // pendingPosition is the index later read by the delete, popup and content-update
                // paths.
                activity1.pendingPosition = position;
                OptionAdapter optionAdapter = activity1.attachmentAdapter;
                if (optionAdapter != null) {
                    optionAdapter.selectedPosition = position;
                    optionAdapter.notifyDataSetChanged();
                }
                // TextUtils.isEmpty treats both null and "" as empty, so showActions is true only
                // when the tapped item has text.
                if (!TextUtils.isEmpty(((MatBoardItem) activity1.attachmentItems.get(position)).content)) {
                    OptionAdapter optionAdapter1 = activity1.attachmentAdapter;
                    if (optionAdapter1 != null) {
                        optionAdapter1.showActions = true;
                        optionAdapter1.notifyDataSetChanged();
                    }
                } else {
                    OptionAdapter optionAdapter2 = activity1.attachmentAdapter;
                    if (optionAdapter2 != null) {
                        optionAdapter2.showActions = false;
                        optionAdapter2.notifyDataSetChanged();
                    }
                }
                break;

            }

            default: {

                AttachmentActivity activity1 = activity;
                // The same selection as the attachment branch, but setSelected receives whether
                // the tapped photo's getPath is non-null, instead of depending on content.
                activity1.selectedPosition = position;
                QuoteItemAdapter quoteItemAdapter = activity1.photoAdapter;
                if (quoteItemAdapter != null) {
                    quoteItemAdapter.selectedPosition = position;
                    quoteItemAdapter.notifyDataSetChanged();
                }
                if (((Photo) activity1.photoItems.get(position)).getPath() != null) {
                    QuoteItemAdapter quoteItemAdapter2 = activity1.photoAdapter;
                    if (quoteItemAdapter2 != null) {
                        quoteItemAdapter2.setSelected(true);
                    }
                } else {
                    QuoteItemAdapter quoteItemAdapter3 = activity1.photoAdapter;
                    if (quoteItemAdapter3 != null) {
                        quoteItemAdapter3.setSelected(false);
                    }
                }
                break;

            }
        }
    }

}
