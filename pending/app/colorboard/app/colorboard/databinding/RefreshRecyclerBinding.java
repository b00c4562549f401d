package app.colorboard.databinding;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Unlike RefreshListBinding, the root itself is the SmartRefreshLayout, so there is no separate
 * refreshLayout field.
 */
public final class RefreshRecyclerBinding implements i1.a_2 {
  @NonNull
  public final SmartRefreshLayout rootView;

  @NonNull
  public final RecyclerView listFile;

  public RefreshRecyclerBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull RecyclerView listFile) {
    this.rootView = rootView;
    this.listFile = listFile;
  }
}
