/*
 * Reacts to focus changes and to taps on child views of the receipt list on the same
 * receipt-building screen. Gaining focus on the name or disclaimer field highlights it, the same
 * way the matching click listener does. Child-view taps first record the tapped position as the
 * selected index. They then change that receipt entry by view id, such as deleting, retagging or
 * confirming it, or they request storage permission. Every tap in range ends with a full adapter
 * refresh.
 */
package app.listeners;

import android.content.res.Resources;
import android.text.Editable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.belrofen.frame.activities.GenerateStickActivity;
import com.belrofen.frame.mvp.result.ReceiptAdapterResult;
import com.belrofen.frame.widget.views.XEditText;

import java.util.Objects;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import androidx.core.content.res.ResourcesCompat;
import app.util.DebugLog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import common.StringUtils;

public final class GenerateStickEventListener implements OnItemChildClickListener, XEditText.FocusChangeListener {

    public final int type;

    public final GenerateStickActivity activity;

    public GenerateStickEventListener(GenerateStickActivity generateStickActivity, int i) {
        this.type = i;
        this.activity = generateStickActivity;
    }

    @Override
    public final void onFocusChange(boolean hasFocus) {
        switch (this.type) {
            case 0:
                GenerateStickActivity generateStickActivity = this.activity;
                // Only gaining focus does anything. Losing focus leaves the background and cursor
                // as they are.
                if (hasFocus) {
                    generateStickActivity.setDisplayWidth(2);
                    if (!TextUtils.isEmpty(generateStickActivity.getBinding().etName.getText())) {
                        EditText editText = generateStickActivity.getBinding().etName;
                        Editable text = generateStickActivity.getBinding().etName.getText();
                        editText.setSelection(text.length());
                    }
                    View view = generateStickActivity.getBinding().etName;
                    Resources resources = generateStickActivity.getResources();
                    // highlight the field being edited
                    view.setBackground(ResourcesCompat.getDrawable(resources, 2131165369, null));
                    return;
                }
                return;
            default:
                GenerateStickActivity generateStickActivity2 = this.activity;
                if (hasFocus) {
                    generateStickActivity2.setDisplayWidth(3);
                    if (!TextUtils.isEmpty(generateStickActivity2.getBinding().etDisclaimer.getText())) {
                        EditText editText2 = generateStickActivity2.getBinding().etDisclaimer;
                        Editable text2 = generateStickActivity2.getBinding().etDisclaimer.getText();
                        editText2.setSelection(text2.length());
                    }
                    View view2 = generateStickActivity2.getBinding().etDisclaimer;
                    Resources resources2 = generateStickActivity2.getResources();
                    // highlight the field being edited
                    view2.setBackground(ResourcesCompat.getDrawable(resources2, 2131165369, null));
                    return;
                }
                return;
        }
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter quickAdapter, View view, int i) {
        GenerateStickActivity generateStickActivity = this.activity;
        if (generateStickActivity.getReceiptList().size() > i) {
            generateStickActivity.setSelectedIndex(i);
            switch (view.getId()) {
                case 2131231437:
                    // delete: the last remaining receipt is only cleared
                    if (generateStickActivity.getReceiptList().size() == 1) {
                        ((ReceiptAdapterResult) generateStickActivity.getReceiptList().get(0)).setTag("1");
                        ((ReceiptAdapterResult) generateStickActivity.getReceiptList().get(0)).setFileUrlWithHead(null);
                        ((ReceiptAdapterResult) generateStickActivity.getReceiptList().get(0)).setName(null);
                        ((ReceiptAdapterResult) generateStickActivity.getReceiptList().get(0)).setIcConfirm(false);
                    } else {
                        // With more than one entry, the tapped entry is removed. If a single entry
                        // then remains and it is not tagged "1", a new entry tagged "1" is
                        // appended. For example, deleting B from [A, B] (both tagged "0") gives
                        // [A, new entry tagged "1"]. Deleting from [A, P], where P is tagged "1",
                        // leaves [P] unchanged.
                        generateStickActivity.getReceiptList().remove(i);
                        if (generateStickActivity.getReceiptList().size() == 1 && !Objects.equals(((ReceiptAdapterResult) generateStickActivity.getReceiptList().get(0)).getTag(), "1")) {
                            ReceiptAdapterResult receiptAdapterResult = new ReceiptAdapterResult();
                            receiptAdapterResult.setTag("1");
                            generateStickActivity.getReceiptList().add(receiptAdapterResult);
                        }
                    }
                    break;
                case 2131231480:
                    // Only an entry tagged "1" is switched to "0". The warning logs its tag first.
                    // Entries with any other tag are left untouched.
                    if (Objects.equals(((ReceiptAdapterResult) generateStickActivity.getReceiptList().get(i)).getTag(), "1")) {
                        boolean logEnabled = DebugLog.enabled;
                        StringUtils.warn("ReceiptAdapter:mReceiptList[position].tag", ((ReceiptAdapterResult) generateStickActivity.getReceiptList().get(i)).getTag());
                        ((ReceiptAdapterResult) generateStickActivity.getReceiptList().get(i)).setTag("0");
                    }
                    break;
                case 2131232022:
                    // The confirm flag is set only when the selected entry has a non-empty name.
                    // An unnamed entry stays unconfirmed.
                    if (generateStickActivity.getReceiptList().size() > generateStickActivity.getSelectedIndex() && !TextUtils.isEmpty(((ReceiptAdapterResult) generateStickActivity.getReceiptList().get(generateStickActivity.getSelectedIndex())).getName())) {
                        ((ReceiptAdapterResult) generateStickActivity.getReceiptList().get(generateStickActivity.getSelectedIndex())).setIcConfirm(true);
                    }
                    break;
                // Both ids lead to the same storage permission request. They do not change the
                // list.
                case 2131232433:
                    generateStickActivity.requestStoragePermission();
                    break;
                case 2131232556:
                    generateStickActivity.requestStoragePermission();
                    break;
                default:
                    break;
            }
            // The whole adapter is redrawn even for unknown ids, which reach the empty default
            // branch.
            RecyclerView.Adapter adapter = generateStickActivity.getReceiptAdapter();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }
}
