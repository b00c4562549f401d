/*
 * Single-method callback that receives a PermissionX ForwardScope and a raw ArrayList.
 */
package photo.callback;

import java.util.ArrayList;

import com.permissionx.guolindev.request.ForwardScope;

public interface NoteCallback {
    void handleNote(ForwardScope photoNote, ArrayList arrayList);
}
