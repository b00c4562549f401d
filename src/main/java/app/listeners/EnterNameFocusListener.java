/*
 * Holds one callback and two untyped values that two entry points cast to different types. As a
 * focus listener they are an XEditText, a ReceiptAdapter and that row's view holder; on gaining
 * focus it hides the keyboard if text is present and reports action code 4 with the row position.
 * startTransfer instead reads them as a PrepareStickActivity, temporary S3 credentials and a
 * receipt, and uploads the receipt's file to S3, with an UploadListener handling the result.
 */
package app.listeners;

import android.app.Application;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.amazonaws.auth.BasicSessionCredentials;
import com.amazonaws.internal.StaticCredentialsProvider;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferNetworkLossHandler;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.regions.Region;
import com.amazonaws.regions.Regions;
import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.services.s3.S3ClientOptions;
import com.amazonaws.services.s3.model.GeneratePresignedUrlRequest;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belrofen.frame.activities.PrepareStickActivity;
import com.belrofen.frame.http.HttpConfig;
import com.belrofen.frame.http.RetrofitManager;
import com.belrofen.frame.mvp.result.ReceiptAdapterResult;
import com.belrofen.frame.mvp.result.S3ServiceResult;
import com.belrofen.frame.widget.views.XEditText;

import app.adapter.ReceiptAdapter;

import com.belrofen.frame.App;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.ObservableEmitter;
import common.StringUtils;
import app.util.FramePriceUtils;

import java.io.File;

public final class EnterNameFocusListener implements XEditText.FocusChangeListener {

    public final KeyEvent.Callback callback;
    /**
     * Typed only at use: ReceiptAdapter in onFocusChanged, S3ServiceResult in startTransfer;
     * second is likewise a view holder or a receipt.
     */
    public final Object first;
    public final Object second;

    public EnterNameFocusListener(KeyEvent.Callback callback, Object first, Object second) {
        this.callback = callback;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onFocusChanged(boolean isFocused) {
        final XEditText tvEnterName = (XEditText) this.callback;
        final ReceiptAdapter this$0 = (ReceiptAdapter) this.first;
        final BaseViewHolder $holder = (BaseViewHolder) this.second;
        // Each check throws NullPointerException naming the value before any side effect happens.
        Intrinsics.checkNotNullParameter(tvEnterName, "$tvEnterName");
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter($holder, "$holder");
        if (isFocused) {
            // The keyboard is hidden only when the field already holds text; an empty field keeps
            // it open for typing.
            if (!TextUtils.isEmpty(tvEnterName.getText())) {
                StringUtils.hideKeyboard(tvEnterName);
            }
            ReceiptAdapter.OnReceiptActionListener listener = this$0.listener;
            if (listener != null) {
                // Passes code 4 with the holder's current layout position so the adapter's
                // listener knows which row gained focus; nothing is reported on focus loss.
                listener.onValueChanged(4, $holder.getLayoutPosition());
            }
        }
    }

    public final void startTransfer(ObservableEmitter<Object> emitter) {
        PrepareStickActivity activity = (PrepareStickActivity) this.callback;
        S3ServiceResult s3ServiceResult = (S3ServiceResult) this.first;
        ReceiptAdapterResult receipt = (ReceiptAdapterResult) this.second;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(s3ServiceResult, "$s3ServiceResult");
        Intrinsics.checkNotNullParameter(receipt, "$receipt");
        // Sets up the SDK's network-loss handler for this context before the TransferUtility is
        // built.
        TransferNetworkLossHandler.getInstance(activity);
        Region region = Region.getRegion(Regions.EU_WEST_3);
        // Temporary session credentials from the S3 service result, fixed for this client through
        // StaticCredentialsProvider.
        BasicSessionCredentials credentials = new BasicSessionCredentials(s3ServiceResult.getAccessKeyId(),
                s3ServiceResult.getSecretAccessKey(), s3ServiceResult.getSessionToken());
        StaticCredentialsProvider provider = new StaticCredentialsProvider(credentials);
        S3ClientOptions.Builder builder = S3ClientOptions.builder();
        // Virtual-host style addressing, with the bucket in the host name, rather than path style.
        builder.setPathStyleAccess(false);
        S3ClientOptions options = builder.build();
        AmazonS3Client client = new AmazonS3Client(provider, region);
        // The endpoint from RetrofitManager replaces the region's default host.
        client.setEndpoint(RetrofitManager.INSTANCE.getS3Endpoint());
        client.setS3ClientOptions(new S3ClientOptions(options));
        TransferUtility.Builder transferBuilder = TransferUtility.builder();
        transferBuilder.s3Client(client);
        transferBuilder.defaultBucket(HttpConfig.S3_BUCKET);
        transferBuilder.context(activity.getApplicationContext());
        TransferUtility utility = transferBuilder.build();
        Application application = App.Companion.getApp();
        // object key: "frame/project/" + user id + a unique image file name
        String key = StringUtils.concat("frame/project/", App.Companion.getUserId(), FramePriceUtils.newFileName() + activity.getImageSuffix());
        // The presign request uses the same bucket and key as the upload, so the listener can
        // build a URL for exactly this object.
        GeneratePresignedUrlRequest request = new GeneratePresignedUrlRequest(HttpConfig.S3_BUCKET, key);
        UploadListener listener = new UploadListener(client, request, receipt, activity);
        // The local file comes from the receipt; progress and completion go to UploadListener.
        utility.upload(key, new File(receipt.getFileUrlWithHead())).setTransferListener(listener);
    }

}
