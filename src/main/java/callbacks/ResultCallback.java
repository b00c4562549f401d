package callbacks;

/** Outcome of loading a picture into a CropImageView. */
public interface ResultCallback {
    void onSuccess();

    void onError(Throwable e);
}
