/*
 * Handles a click on a row showing a QuoteResult file in one of two ways. For type 0 it opens the
 * file's URL in PdfViewActivity; otherwise it hands the file's type and full URL to the adapter's
 * ResultCallback. The file is held in a Kotlin Ref.ObjectRef set once in the constructor and read
 * again on every click. The adapter supplies both the callback and the Context used to start the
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

public final class DocumentOpenClickListener implements View.OnClickListener {

    // Selects which of the merged click handlers runs
    public final int type;
    public final Ref.ObjectRef fileRef;
    public final IterationAdapter adapter;

    public DocumentOpenClickListener(QuoteResult file, IterationAdapter iterationAdapter, int n) {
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
                // The default branch and type 1 run the same path. Nothing happens if the file is
                // null, if FramePriceUtils.PriceCalculator.isValidValue rejects its URL, or if the
                // adapter has no listener.
                Object v = this.fileRef.element;
                if (v != null) {
                    if (FramePriceUtils.PriceCalculator.isValidValue(((QuoteResult) v).getFileUrlWithHead())) {
                        ResultCallback resultCallback = iterationAdapter.listener;
                        if (resultCallback != null) {
                            int n = ((QuoteResult) this.fileRef.element).getFileType();
                            String url = ((QuoteResult) this.fileRef.element).getFileUrlWithHead();
                            // Intrinsics.checkNotNull throws a NullPointerException when the URL
                            // is null, so the callback only ever receives a non-null string.
                            Intrinsics.checkNotNull(url);
                            resultCallback.onTagChanged(n, url);
                        }
                    }
                }
                return;
            }
            case 1: {
                IterationAdapter iterationAdapter = this.adapter;
                Object v = this.fileRef.element;
                if (v != null) {
                    if (FramePriceUtils.PriceCalculator.isValidValue(((QuoteResult) v).getFileUrlWithHead())) {
                        ResultCallback resultCallback = iterationAdapter.listener;
                        if (resultCallback != null) {
                            int n = ((QuoteResult) this.fileRef.element).getFileType();
                            String url = ((QuoteResult) this.fileRef.element).getFileUrlWithHead();
                            Intrinsics.checkNotNull(url);
                            resultCallback.onTagChanged(n, url);
                        }
                    }
                }
                return;
            }
            case 0:
        }
        IterationAdapter baseQuickAdapter = this.adapter;
        Object v = this.fileRef.element;
        // Type 0 ignores a null file or an empty URL before it tests the prefix.
        if (v != null && !TextUtils.isEmpty(((QuoteResult) v).getFileUrlWithHead())) {
            String url = ((QuoteResult) this.fileRef.element).getFileUrlWithHead();
            Intrinsics.checkNotNull(url);
            // The prefix test is case-sensitive, since ignoreCase is false. A URL beginning
            // "https" opens the viewer, while one beginning "http:" or "HTTPS" is ignored with no
            // message.
            if (StringsKt.startsWith(url, "https", false)) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                Context context = baseQuickAdapter.getContext();
                new PdfViewActivity();
                intent.setClass(context, PdfViewActivity.class);
                // The URL is passed under the "bundle_photos" string extra and is read again from
                // the file rather than reusing url.
                bundle.putString("bundle_photos", ((QuoteResult) this.fileRef.element).getFileUrlWithHead());
                intent.putExtras(bundle);
                baseQuickAdapter.getContext().startActivity(intent);
            }
        }
    }
}
