/*
 * Binds an already inflated view whose root is a SmartRefreshLayout and whose child list_file is a
 * RecyclerView, exposing each under two field names.
 */
package app.colorboard.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class RefreshRecyclerBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final SmartRefreshLayout rootView;

  @NonNull
  public final RecyclerView listFile;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  public RefreshRecyclerBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull RecyclerView listFile) {
    this.rootView = rootView;
    this.listFile = listFile;
    // refreshLayout and recyclerView are aliases: each points to the same object as rootView and
    // listFile, so code may use either name.
    this.refreshLayout = rootView;
    this.recyclerView = listFile;
  }

  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * The root of refresh_recycler is the SmartRefreshLayout; its list is list_file.
   */
  @NonNull
  public static RefreshRecyclerBinding bind(@NonNull View rootView) {
    // View.findViewById also checks rootView itself, and the message names list_file directly
    // rather than resolving it through resources.
    RecyclerView listFile = rootView.findViewById(com.belrofen.frame.R.id.list_file);
    if (listFile == null) {
      throw new NullPointerException("Missing required view with ID: list_file");
    }
    // The cast is made after the child check, so a root that is not a SmartRefreshLayout throws
    // ClassCastException here.
    return new RefreshRecyclerBinding((SmartRefreshLayout) rootView, listFile);
  }
}
