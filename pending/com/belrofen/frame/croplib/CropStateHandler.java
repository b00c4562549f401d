package com.belrofen.frame.croplib;

import app.rx.disposables.CropResult;
import app.transform.ResultCallback;
import app.transform.RunCallback;

/**
 * Routes to the onCropState handlers rather than the onCropResult ones used by CropResultHandler.
 */
public final class CropStateHandler implements RunCallback, ResultCallback {

    public final CropImageView cropView;

    public CropStateHandler(CropImageView cropView) {
        this.cropView = cropView;
    }

    @Override public final void run() {
        CropImageView.onCropStateRun(cropView);
    }

    @Override
    public final void accept(Object cropResult) {
        // Throws ClassCastException for any value that is not a CropResult.
        CropImageView.onCropStateAccept(cropView, (CropResult) cropResult);
    }
}
