/*
 * Handles a click on a row showing a QuoteResult file in one of two ways chosen by the type code.
 * Types 1 and 2 open the file's URL in PdfViewActivity, while type 0 and any other value pass the
 * file type and URL to the IterationAdapter's ResultCallback. The two opening types differ only in
 * the URL prefix they accept. The file sits in a Kotlin Ref.ObjectRef set in the constructor and
 * is read fresh on each click. The adapter provides the callback and the Context for starting the
 * activity.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import app.util.FramePriceUtils;

import com.belrofen.frame.activities.PdfViewActivity;
import com.belrofen.frame.mvp.result.QuoteResult;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

public final class FileOpenClickListener implements View.OnClickListener {

    // Selects which of the merged click handlers runs
    public final int type;
    public final Ref.ObjectRef fileRef;
    public final IterationAdapter adapter;

    /**
     * n becomes type. The file may be null, and every branch checks for that before using it.
     */
    public FileOpenClickListener(QuoteResult file, IterationAdapter iterationAdapter, int n) {
        this.type = n;
        this.fileRef = new Ref.ObjectRef();
        this.fileRef.element = file;
        this.adapter = iterationAdapter;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            default: {
                IterationAdapter iterationAdapter = this.adapter;
                Object v = this.fileRef.element;
                if (v != null) {
                    // The callback path runs only when
                    // FramePriceUtils.PriceCalculator.isValidValue accepts the URL and the adapter
                    // has a listener; otherwise the click is silently ignored.
                    if (FramePriceUtils.PriceCalculator.isValidValue(((QuoteResult) v).getFileUrlWithHead())) {
                        ResultCallback resultCallback = iterationAdapter.listener;
                        if (resultCallback != null) {
                            int n = ((QuoteResult) this.fileRef.element).getFileType();
                            String url = ((QuoteResult) this.fileRef.element).getFileUrlWithHead();
                            // Intrinsics.checkNotNull throws a NullPointerException on a null URL,
                            // so onTagChanged never receives null.
                            Intrinsics.checkNotNull(url);
                            resultCallback.onTagChanged(n, url);
                        }
                    }
                }
                return;
            }
            case 2: {
                IterationAdapter baseQuickAdapter = this.adapter;
                Object v = this.fileRef.element;
                if (v != null && !TextUtils.isEmpty(((QuoteResult) v).getFileUrlWithHead())) {
                    String url = ((QuoteResult) this.fileRef.element).getFileUrlWithHead();
                    Intrinsics.checkNotNull(url);
                    // Type 2 accepts any URL starting with lower-case "http", which includes
                    // "https". For example, "http:..." and "https:..." both open the viewer, but
                    // "ftp:..." or "HTTP:..." do not.
                    if (StringsKt.startsWith(url, "http", false)) {
                        Intent intent = new Intent();
                        Bundle bundle = new Bundle();
                        Context context = baseQuickAdapter.getContext();
                        new PdfViewActivity();
                        intent.setClass(context, PdfViewActivity.class);
                        // The URL reaches the viewer as the "bundle_photos" string extra.
                        bundle.putString("bundle_photos", ((QuoteResult) this.fileRef.element).getFileUrlWithHead());
                        intent.putExtras(bundle);
                        baseQuickAdapter.getContext().startActivity(intent);
                    }
                }
                return;
            }
            case 1: {
                IterationAdapter baseQuickAdapter = this.adapter;
                Object v = this.fileRef.element;
                if (v != null && !TextUtils.isEmpty(((QuoteResult) v).getFileUrlWithHead())) {
                    String url = ((QuoteResult) this.fileRef.element).getFileUrlWithHead();
                    Intrinsics.checkNotNull(url);
                    // Type 1 is stricter and needs lower-case "https", so a plain "http:..." URL
                    // is ignored with no feedback.
                    if (StringsKt.startsWith(url, "https", false)) {
                        Intent intent = new Intent();
                        Bundle bundle = new Bundle();
                        Context context = baseQuickAdapter.getContext();
                        new PdfViewActivity();
                        intent.setClass(context, PdfViewActivity.class);
                        bundle.putString("bundle_photos", ((QuoteResult) this.fileRef.element).getFileUrlWithHead());
                        intent.putExtras(bundle);
                        baseQuickAdapter.getContext().startActivity(intent);
                    }
                }
                return;
            }
            case 0:
        }
        // Type 0 lands here after the empty case 0 and runs the same callback path as the default
        // branch.
        IterationAdapter iterationAdapter = this.adapter;
        Object object2 = this.fileRef.element;
        if (object2 != null) {
            if (FramePriceUtils.PriceCalculator.isValidValue(((QuoteResult) object2).getFileUrlWithHead())) {
                ResultCallback resultCallback = iterationAdapter.listener;
                if (resultCallback != null) {
                    int n = ((QuoteResult) this.fileRef.element).getFileType();
                    String url = ((QuoteResult) this.fileRef.element).getFileUrlWithHead();
                    Intrinsics.checkNotNull(url);
                    resultCallback.onTagChanged(n, url);
                }
            }
        }
    }
}
