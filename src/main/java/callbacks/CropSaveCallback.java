package callbacks;

/** Progress of saving a cropped picture: onSaved gets the path of the written file. */
public interface CropSaveCallback {
    void onStart();

    void onSaved(String uri);

    void onError(Throwable e);
}
