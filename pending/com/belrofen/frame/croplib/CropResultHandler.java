package com.belrofen.frame.croplib;

import app.rx.disposables.CropResult;
import app.transform.ResultCallback;
import app.transform.RunCallback;

/**
 * One object serves as both callbacks, forwarding each to a static CropImageView handler for the
 * same view.
 */
public final class CropResultHandler implements ResultCallback,
        RunCallback {

    public final CropImageView cropView;

    public CropResultHandler(CropImageView cropView) {
        this.cropView = cropView;
    }

    @Override
    public final void accept(Object result) {
        // Throws ClassCastException if the delivered value is not a CropResult.
        CropImageView.onCropResultAccept(cropView, (CropResult) result);
    }

    @Override
    public final void run() {
        CropImageView.onCropResultRun(cropView);
    }
}
