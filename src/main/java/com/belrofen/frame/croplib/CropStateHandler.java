/*
 * Same shape as CropResultHandler but bound to onCropStateRun and onCropStateAccept, so the
 * Disposable and the completion signal reach a different pair of CropImageView handlers for the
 * held view.
 */
package com.belrofen.frame.croplib;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

public final class CropStateHandler implements Action, Consumer<Disposable> {

    public final CropImageView cropView;

    public CropStateHandler(CropImageView cropView) {
        this.cropView = cropView;
    }

    @Override public final void run() {
        CropImageView.onCropStateRun(cropView);
    }

    @Override
    public final void accept(Disposable cropResult) {
        CropImageView.onCropStateAccept(cropView, cropResult);
    }
}
