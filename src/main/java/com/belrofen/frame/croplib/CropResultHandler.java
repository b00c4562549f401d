/*
 * One object acts as both an RxJava Consumer of the subscription Disposable and a completion
 * Action. Each callback goes to its own static CropImageView handler, together with the held view.
 */
package com.belrofen.frame.croplib;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

public final class CropResultHandler implements Consumer<Disposable>,
        Action {

    public final CropImageView cropView;

    public CropResultHandler(CropImageView cropView) {
        this.cropView = cropView;
    }

    @Override
    public final void accept(Disposable result) {
        CropImageView.onCropResultAccept(cropView, result);
    }

    @Override
    public final void run() {
        CropImageView.onCropResultRun(cropView);
    }
}
