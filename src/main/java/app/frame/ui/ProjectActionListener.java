/*
 * Handles clicks for one button of the attach-quote screen, and the mode fixed at construction
 * decides which action runs. Every action first passes a 300 ms throttle whose timestamp is a
 * static field in ClickThrottle, shared by every instance of this listener, so a click on one
 * button briefly blocks the others. Modes 0 and 1 open the project bottom pop. Mode 2 builds a
 * text of links for the selected projects and hands it to the system share chooser. Modes 3 and 4
 * and any other value toggle the quote, receipt and work-order panels, resetting the adapter
 * selection and recording the open panel in the fragment's tabType.
 */
package app.frame.ui;

import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;

import com.belrofen.frame.mvp.result.ProjectDoResult;
import com.belrofen.frame.mvp.result.QuoteResult;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import app.adapter.IterationAdapter;
import common.ClickThrottle;
import app.colorboard.databinding.AttachQuoteBinding;
import app.util.DebugLog;
import app.util.FramePriceUtils;
import kotlin.jvm.internal.Intrinsics;

public final class ProjectActionListener implements View.OnClickListener {
    
    public final int mode;
    public final AttachQuoteFragment host;

    public ProjectActionListener(AttachQuoteFragment host, int mode) {
        super();
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        final AttachQuoteFragment fragment = this.host;
        // These constants name the switch cases; any mode outside 0 to 4 falls through to the
        // work-order toggle.
        final int codeReceipt = 4;
        final int codeQuote = 3;
        final int codeAll = 2;
        final int codeProject = 1;
        final int codeAdd = 0;
        switch (this.mode) {
            case codeAdd: {
                onAddClick(fragment);
                return;
            }

            case codeProject: {
                onProjectClick(fragment);
                return;
            }

            case codeAll: {
                onShareClick(fragment);
                return;
            }

            case codeQuote: {
                onQuoteTabClick(fragment);
                return;
            }

            case codeReceipt: {
                onReceiptTabClick(fragment);
                return;
            }

            default: {
                onWorkOrderTabClick(fragment);
                return;
            }
        }
    }

    // Ignores a click that comes within 300 ms of the previous accepted one.
    private static boolean isFastClick() {
        // A dropped click leaves the timestamp untouched. If the last accepted click was at 1000
        // ms, a click at 1250 is dropped (250 < 300). A click at 1300 is accepted, since 300 is
        // not less than 300, and becomes the new reference.
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis - ClickThrottle.lastClickTime < 300L) {
            return true;
        }
        ClickThrottle.lastClickTime = currentTimeMillis;
        return false;
    }

    private static final void onProjectClick(AttachQuoteFragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        if (isFastClick()) {
            return;
        }
        fragment.showProjectBottomPop();
    }

    /**
     * Performs the same action as onProjectClick, so modes 0 and 1 behave alike.
     */
    private static final void onAddClick(AttachQuoteFragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        if (isFastClick()) {
            return;
        }
        fragment.showProjectBottomPop();
    }

    /**
     * Toggles the work-order panel and does nothing when no project is selected. Opening it sets
     * tabType to 6, resets the adapter selection to the first item, hides the receipt and quote
     * panels and passes the new tabType to the adapter. Closing it hides the panel and sets
     * tabType to 0, leaving the adapter's mode and selection unchanged.
     */
    private static final void onWorkOrderTabClick(AttachQuoteFragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        if (isFastClick()) return;
        if (fragment.hasSelectedProject()) {
            AttachQuoteBinding attachQuoteBinding = fragment.binding;
            Intrinsics.checkNotNull(attachQuoteBinding);
            if (attachQuoteBinding.workOrderContainer.getVisibility() == View.GONE) {
                IterationAdapter iterationAdapter = fragment.iterationAdapter;
                // A null adapter throws the uninitialized-property exception here before any panel
                // changes, so the adapter must exist before this tab can open.
                if (iterationAdapter != null) {
                    iterationAdapter.selectedPosition = 0;
                    iterationAdapter.notifyDataSetChanged();
                    // tabType must be assigned before setMode below, which receives it.
                    fragment.tabType = 6;
                    AttachQuoteBinding attachQuoteBinding2 = fragment.binding;
                    Intrinsics.checkNotNull(attachQuoteBinding2);
                    attachQuoteBinding2.workOrderContainer.setVisibility(View.VISIBLE);
                    AttachQuoteBinding attachQuoteBinding3 = fragment.binding;
                    Intrinsics.checkNotNull(attachQuoteBinding3);
                    attachQuoteBinding3.receiptContainer.setVisibility(View.GONE);
                    AttachQuoteBinding attachQuoteBinding4 = fragment.binding;
                    Intrinsics.checkNotNull(attachQuoteBinding4);
                    attachQuoteBinding4.quoteContainer.setVisibility(View.GONE);
                    DebugLog.log("tvReceipt:");
                    IterationAdapter iterationAdapter2 = fragment.iterationAdapter;
                    if (iterationAdapter2 != null) {
                        iterationAdapter2.setMode(fragment.tabType);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("iterationAdapter");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("iterationAdapter");
                    throw null;
                }
            } else {
                AttachQuoteBinding attachQuoteBinding5 = fragment.binding;
                Intrinsics.checkNotNull(attachQuoteBinding5);
                attachQuoteBinding5.workOrderContainer.setVisibility(View.GONE);
                fragment.tabType = 0;
            }
        }
    }

    /**
     * Toggles the receipt panel in the same way with tabType 4. Opening it also hides the quote
     * panel and resets the receipt label to the default typeface, while the work-order panel's
     * visibility is left as it is.
     */
    private static final void onReceiptTabClick(AttachQuoteFragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        if (isFastClick()) return;
        if (fragment.hasSelectedProject()) {
            AttachQuoteBinding attachQuoteBinding = fragment.binding;
            Intrinsics.checkNotNull(attachQuoteBinding);
            if (attachQuoteBinding.receiptContainer.getVisibility() == View.GONE) {
                IterationAdapter iterationAdapter = fragment.iterationAdapter;
                if (iterationAdapter != null) {
                    iterationAdapter.selectedPosition = 0;
                    iterationAdapter.notifyDataSetChanged();
                    fragment.tabType = 4;
                    AttachQuoteBinding attachQuoteBinding2 = fragment.binding;
                    Intrinsics.checkNotNull(attachQuoteBinding2);
                    attachQuoteBinding2.receiptContainer.setVisibility(View.VISIBLE);
                    AttachQuoteBinding attachQuoteBinding3 = fragment.binding;
                    Intrinsics.checkNotNull(attachQuoteBinding3);
                    attachQuoteBinding3.quoteContainer.setVisibility(View.GONE);
                    AttachQuoteBinding attachQuoteBinding4 = fragment.binding;
                    Intrinsics.checkNotNull(attachQuoteBinding4);
                    attachQuoteBinding4.receiptLabel.setTypeface(Typeface.DEFAULT);
                    DebugLog.log("tvReceipt:");
                    IterationAdapter iterationAdapter2 = fragment.iterationAdapter;
                    if (iterationAdapter2 != null) {
                        iterationAdapter2.setMode(fragment.tabType);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("iterationAdapter");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("iterationAdapter");
                    throw null;
                }
            } else {
                AttachQuoteBinding attachQuoteBinding5 = fragment.binding;
                Intrinsics.checkNotNull(attachQuoteBinding5);
                attachQuoteBinding5.receiptContainer.setVisibility(View.GONE);
                fragment.tabType = 0;
            }
        }
    }

    /**
     * Toggles the quote panel with tabType 3. Opening it hides the receipt panel only, so the
     * work-order panel keeps its visibility. Here tabType is assigned after the panel is shown,
     * which is still before setMode reads it.
     */
    private static final void onQuoteTabClick(AttachQuoteFragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        if (isFastClick()) return;
        if (!fragment.hasSelectedProject()) return;
        AttachQuoteBinding attachQuoteBinding = fragment.binding;
        Intrinsics.checkNotNull(attachQuoteBinding);
        if (attachQuoteBinding.quoteContainer.getVisibility() == View.GONE) {
            IterationAdapter iterationAdapter = fragment.iterationAdapter;
            if (iterationAdapter != null) {
                iterationAdapter.selectedPosition = 0;
                iterationAdapter.notifyDataSetChanged();
                AttachQuoteBinding attachQuoteBinding2 = fragment.binding;
                Intrinsics.checkNotNull(attachQuoteBinding2);
                attachQuoteBinding2.quoteContainer.setVisibility(View.VISIBLE);
                fragment.tabType = 3;
                AttachQuoteBinding attachQuoteBinding3 = fragment.binding;
                Intrinsics.checkNotNull(attachQuoteBinding3);
                attachQuoteBinding3.receiptContainer.setVisibility(View.GONE);
                DebugLog.log("tvQutoe:");
                IterationAdapter iterationAdapter2 = fragment.iterationAdapter;
                if (iterationAdapter2 != null) {
                    iterationAdapter2.setMode(fragment.tabType);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("iterationAdapter");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("iterationAdapter");
                throw null;
            }
        } else {
            AttachQuoteBinding attachQuoteBinding4 = fragment.binding;
            Intrinsics.checkNotNull(attachQuoteBinding4);
            attachQuoteBinding4.quoteContainer.setVisibility(View.GONE);
            fragment.tabType = 0;
        }
    }
    /**
     * Shares links only when the project list is non-empty and at least one item is selected;
     * otherwise the click does nothing. Each appended block is a label from a string resource, a
     * colon, a newline, the URL and a blank line.
     */
    private static final void onShareClick(AttachQuoteFragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        if (isFastClick()) return;
        if (fragment.projects.size() > 0 && !fragment.selectedItems.isEmpty()) {
            StringBuilder stringBuilder = new StringBuilder();
            // Blocks are appended in the map's iteration order, one group per selected entry.
            Set<Map.Entry<String, ProjectDoResult>> selectedItems = fragment.selectedItems.entrySet();
            Iterator iterator = selectedItems.iterator();
            while (iterator.hasNext()) {
                Map.Entry projectDoResultEntry = (Map.Entry) iterator.next();
                String projectId = (String) projectDoResultEntry.getKey();
                ProjectDoResult projectDoResult = (ProjectDoResult) projectDoResultEntry.getValue();
                // An entry whose result has a null id adds nothing. The canvas image is added only
                // when the photo check flag is set and the value passes isValidValue.
                if (projectDoResult.getId() != null) {
                    if (projectDoResult.getCheckVfPhoto()) {
                        if (FramePriceUtils.PriceCalculator.isValidValue(projectDoResult.getCanvasImage())) {
                            // requireContext throws if the fragment is not attached, so a share
                            // click after detaching would fail here.
                            stringBuilder.append(fragment.requireContext().getString(2131821259)).append(": ").append("\n").append(projectDoResult.getCanvasImage()).append("\n").append("\n");
                        }
                    }
                    // Attached files are matched by file type: type 3 is gated by the quote flag,
                    // 5 by the receipt flag and 6 by the work-order flag, and any other type is
                    // skipped. Each matched file also needs a URL that passes isValidValue.
                    Iterator iterator2 = projectDoResult.getAttachFiles().iterator();
                    while (iterator2.hasNext()) {
                        QuoteResult quote = (QuoteResult) iterator2.next();
                        if (quote.getFileType() == 3) {
                            if (projectDoResult.getCheckQuote()) {
                                if (FramePriceUtils.PriceCalculator.isValidValue(quote.getFileUrlWithHead())) {
                                    stringBuilder.append(fragment.requireContext().getString(2131821128)).append(": ").append("\n").append(quote.getFileUrlWithHead()).append("\n").append("\n");
                                }
                            }
                        } else if (quote.getFileType() == 5) {
                            if (projectDoResult.getCheckReceipt()) {
                                if (FramePriceUtils.PriceCalculator.isValidValue(quote.getFileUrlWithHead())) {
                                    stringBuilder.append(fragment.requireContext().getString(2131821125)).append(": ").append("\n").append(quote.getFileUrlWithHead()).append("\n").append("\n");
                                }
                            }
                        } else if (quote.getFileType() == 6) {
                            if (projectDoResult.getCheckWorkOrder()) {
                                if (FramePriceUtils.PriceCalculator.isValidValue(quote.getFileUrlWithHead())) {
                                    stringBuilder.append(fragment.requireContext().getString(2131821287)).append(": ").append("\n").append(quote.getFileUrlWithHead()).append("\n").append("\n");
                                }
                            }
                        }
                    }
                }
            }
            // The chooser starts whenever the guard above passed, even if no block was appended
            // and the shared text is empty.
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, "");
            shareIntent.putExtra(Intent.EXTRA_TEXT, stringBuilder.toString());
            fragment.startActivity(Intent.createChooser(shareIntent, ""));
        }
    }
}
