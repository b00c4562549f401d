/*
 * Routes content that an input method commits, such as an image, to the view's content receivers
 * before the wrapped connection sees it. commitContent grants read access when asked and packs the
 * content URI, description, link URI and extras into a ReceivedContent. It passes the original
 * arguments on to the wrapped connection only when the receivers don't consume the content.
 */
package app.input;

import android.content.ClipData;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

import compat.ContentReceivers;
import compat.ReceivedContent;

public final class ContentCommitConnection extends InputConnectionWrapper {
    public final CommitContentListener handler;

    public ContentCommitConnection(InputConnection target, CallbackHandler handler) {
        // Passing false makes the wrapper non-mutable, so its target can't be swapped later with
        // setTarget.
        super(target, false);
        this.handler = handler;
    }

    @Override
    public final boolean commitContent(InputContentInfo inputContentInfo, int flags, Bundle opts) {
        CommitContentListener listener = this.handler;
        InputContentInfoWrapper wrapper;
        if (inputContentInfo == null) {
            wrapper = null;
        } else {
            wrapper = new InputContentInfoWrapper(new InputContentInfoWrapper.Impl(inputContentInfo));
        }
        // The handler's target must be the View that receives the content; any other object fails
        // this cast.
        View view = (View) ((CallbackHandler) listener).target;
        boolean consumed = false;
        dispatch: {
            Bundle extras;
            // Bit 1 is InputConnection.INPUT_CONTENT_GRANT_READ_URI_PERMISSION; when it is set,
            // read access must be granted before the URI is handed on.
            if ((flags & 1) != 0) {
                try {
                    ((InputContentInfoWrapper.Impl) wrapper.impl).requestPermission();
                } catch (Exception e) {
                    Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                    // A failed permission request skips the receivers and goes straight to the
                    // wrapped connection.
                    break dispatch;
                }
                InputContentInfo permittedInfo = (InputContentInfo) ((InputContentInfoWrapper.Impl) wrapper.impl).unwrap();
                if (opts == null) {
                    extras = new Bundle();
                } else {
                    extras = new Bundle(opts);
                }
                // The granted info goes into a copy of opts, or a fresh bundle, so the caller's
                // bundle is left untouched.
                extras.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", permittedInfo);
            } else {
                extras = opts;
            }
            ClipData clipData = new ClipData(((InputContentInfoWrapper.Impl) wrapper.impl).info.getDescription(), new ClipData.Item(((InputContentInfoWrapper.Impl) wrapper.impl).info.getContentUri()));
            ReceivedContent.Builder builder = Build.VERSION.SDK_INT >= 31 ? new ReceivedContent.PlatformBuilder(clipData, 2) : new ReceivedContent.LegacyBuilder(clipData, 2);
            builder.setLinkUri(((InputContentInfoWrapper.Impl) wrapper.impl).info.getLinkUri());
            builder.setExtras(extras);
            // A null return marks the commit consumed; any other return falls back to the wrapped
            // connection below.
            if (ContentReceivers.receive(view, builder.build()) == null) {
                consumed = true;
            }
        }
        if (consumed) {
            return true;
        }
        return super.commitContent(inputContentInfo, flags, opts);
    }
}
