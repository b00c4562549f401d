package callbacks;

/** Outcome of loading a picture into a CropImageView. */
public interface CropLoadCallback {
    void onSuccess();

    void onError(Throwable e);
}
