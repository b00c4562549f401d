package photo.callback;

import java.util.ArrayList;

import note.PhotoNote;

/**
 * The list is a raw ArrayList, so its element type is unchecked and implementations must cast each
 * entry.
 */
public interface NoteCallback {
    void handleNote(PhotoNote photoNote, ArrayList arrayList);
}
