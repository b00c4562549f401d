/*
 * Toggles a row's selection icon and keeps the adapter's shared selectedItems map, keyed by item
 * id, in step, then sends the whole map to the adapter's listener. Nothing happens unless the
 * adapter's mode is 1. The icon's tag holds the state as the string "1" or "0". A click on "1"
 * sets the flag and may add the item to the map. Any other tag clears the flag on the existing map
 * entry. Entries are only added or updated here, never removed, so a deselected item stays in the
 * map with its flag false.
 */
package app.adapter;

import android.app.Application;
import android.view.View;
import android.widget.ImageView;

import app.util.FramePriceUtils;

import com.belrofen.frame.mvp.result.ProjectDoResult;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

/**
 * Click handler for a row's select icon in a IterationAdapter list. Mode 0 works on the item's quote
 * flag and any other mode on its receipt flag. The two branches otherwise follow the same steps.
 */
public final class ProjectSelectClickListener implements View.OnClickListener {
    public final int mode;
    /**
     * Owns mode, selectedItems and listener, all read on each click.
     */
    public final IterationAdapter adapter;
    /**
     * Its tag is the only state kept per row. A null or unexpected tag counts as "not 1", so the
     * first click sets it to "1".
     */
    public final ImageView selectView;
    public final ProjectDoResult data;

    public ProjectSelectClickListener(IterationAdapter adapter, ImageView imageView, ProjectDoResult projectDoResult, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.selectView = imageView;
        this.data = projectDoResult;
    }

    @Override
    public final void onClick(View view) {
        boolean selectMode = true;
        switch (this.mode) {
            case 0:
                IterationAdapter detailHost = this.adapter;
                ImageView imageView = this.selectView;
                ProjectDoResult projectDoResult = this.data;
                Intrinsics.checkNotNullParameter(detailHost, "this$0");
                Intrinsics.checkNotNullParameter(imageView, "$ivQuoteSelect");
                Intrinsics.checkNotNullParameter(projectDoResult, "$data");
                // Only adapter mode 1 allows selection. In any other mode the click does nothing.
                if (detailHost.mode != 1) {
                    selectMode = false;
                }
                if (selectMode) {
                    if (Intrinsics.areEqual(imageView.getTag(), "1")) {
                        imageView.setTag("0");
                        imageView.setImageResource(2131624023);
                        // When the id is already mapped, the stored object is updated, and it may
                        // be a different instance from this row's data. On this path the row's own
                        // data is not touched.
                        if (detailHost.selectedItems.containsKey(projectDoResult.getId())) {
                            ProjectDoResult selected = (ProjectDoResult) detailHost.selectedItems.get(projectDoResult.getId());
                            // get can still return null when the key is mapped to null.
                            if (selected != null) {
                                selected.setCheckQuote(true);
                            }
                        } else {
                            String id2 = projectDoResult.getId();
                            Application application = FramePriceUtils.application;
                            // A new entry is added only when isValidValue accepts the id.
                            // Otherwise the icon still changes and the listener gets the unchanged
                            // map.
                            if (FramePriceUtils.PriceCalculator.isValidValue(id2)) {
                                projectDoResult.setCheckQuote(true);
                                Map selectedItems = detailHost.selectedItems;
                                String id3 = projectDoResult.getId();
                                Intrinsics.checkNotNull(id3);
                                // Keyed by id, so a second item with the same id replaces the
                                // first.
                                selectedItems.put(id3, projectDoResult);
                            }
                        }
                        ResultCallback resultCallback = detailHost.listener;
                        if (resultCallback != null) {
                            // The whole map is sent, not just this item.
                            resultCallback.onFormSubmitted(detailHost.selectedItems);
                        }
                    } else {
                        // Any tag other than "1" leads here and ends as "1".
                        imageView.setTag("1");
                        imageView.getTag();
                        imageView.setImageResource(2131624022);
                        // Deselecting only clears the flag on the map's entry. An item that was
                        // never added stays untouched, and the row's own data keeps its flag.
                        if (detailHost.selectedItems.containsKey(projectDoResult.getId())) {
                            ProjectDoResult selected2 = (ProjectDoResult) detailHost.selectedItems.get(projectDoResult.getId());
                            if (selected2 != null) {
                                selected2.setCheckQuote(false);
                            }
                        }
                        ResultCallback resultCallback2 = detailHost.listener;
                        if (resultCallback2 != null) {
                            resultCallback2.onFormSubmitted(detailHost.selectedItems);
                        }
                    }
                    return;
                }
                return;
            default:
                IterationAdapter detailHost2 = this.adapter;
                ImageView imageView2 = this.selectView;
                ProjectDoResult projectDoResult2 = this.data;
                Intrinsics.checkNotNullParameter(detailHost2, "this$0");
                Intrinsics.checkNotNullParameter(imageView2, "$ivReceiptSelect");
                Intrinsics.checkNotNullParameter(projectDoResult2, "$data");
                // Same mode-1 gate as the quote branch.
                if (detailHost2.mode != 1) {
                    selectMode = false;
                }
                if (selectMode) {
                    if (Intrinsics.areEqual(imageView2.getTag(), "1")) {
                        imageView2.setTag("0");
                        imageView2.setImageResource(2131624023);
                        if (detailHost2.selectedItems.containsKey(projectDoResult2.getId())) {
                            ProjectDoResult selected3 = (ProjectDoResult) detailHost2.selectedItems.get(projectDoResult2.getId());
                            if (selected3 != null) {
                                selected3.setCheckReceipt(true);
                            }
                        } else {
                            String id6 = projectDoResult2.getId();
                            Application application2 = FramePriceUtils.application;
                            // Same id check as the quote branch, here guarding the receipt flag.
                            if (FramePriceUtils.PriceCalculator.isValidValue(id6)) {
                                projectDoResult2.setCheckReceipt(true);
                                Map selectedItems2 = detailHost2.selectedItems;
                                String id7 = projectDoResult2.getId();
                                Intrinsics.checkNotNull(id7);
                                selectedItems2.put(id7, projectDoResult2);
                            }
                        }
                        ResultCallback resultCallback3 = detailHost2.listener;
                        if (resultCallback3 != null) {
                            resultCallback3.onFormSubmitted(detailHost2.selectedItems);
                        }
                    } else {
                        imageView2.setTag("1");
                        imageView2.getTag();
                        imageView2.setImageResource(2131624022);
                        // Clears only the receipt flag on the mapped entry. The quote flag is
                        // unchanged.
                        if (detailHost2.selectedItems.containsKey(projectDoResult2.getId())) {
                            ProjectDoResult selected4 = (ProjectDoResult) detailHost2.selectedItems.get(projectDoResult2.getId());
                            if (selected4 != null) {
                                selected4.setCheckReceipt(false);
                            }
                        }
                        ResultCallback resultCallback4 = detailHost2.listener;
                        if (resultCallback4 != null) {
                            resultCallback4.onFormSubmitted(detailHost2.selectedItems);
                        }
                    }
                    return;
                }
                return;
        }
    }
}
