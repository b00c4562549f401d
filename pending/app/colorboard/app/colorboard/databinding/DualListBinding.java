package app.colorboard.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * rvList1 and rvList2 are separate fields of the same type. Swapping the constructor arguments
 * silently swaps which list each name refers to.
 */
public final class DualListBinding implements i1.a_2 {
  @NonNull
  public final ImageView iconEmpty;

  @NonNull
  public final RecyclerView rvList1;

  @NonNull
  public final RecyclerView rvList2;

  @NonNull
  public final TextView tvEmpty;

  public DualListBinding(@NonNull ImageView iconEmpty, @NonNull RecyclerView rvList1,
      @NonNull RecyclerView rvList2, @NonNull TextView tvEmpty) {
    this.iconEmpty = iconEmpty;
    this.rvList1 = rvList1;
    this.rvList2 = rvList2;
    this.tvEmpty = tvEmpty;
  }
}
