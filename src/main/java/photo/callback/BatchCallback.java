/*
 * Single-method callback that receives a success flag and two raw ArrayLists.
 */
package photo.callback;

import java.util.ArrayList;

public interface BatchCallback {
    void handleBatch(boolean actionSuccess, ArrayList arrayList, ArrayList arrayList2);
}
