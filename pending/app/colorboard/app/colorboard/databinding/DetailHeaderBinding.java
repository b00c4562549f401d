package app.colorboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the header views of one layout. Inflate is the only place in this class that checks they
 * exist.
 */
public final class DetailHeaderBinding implements i1.a_2 {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDirSize;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvJump;

  @NonNull
  public final TextView tvPath;

  public DetailHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull TextView subtitleText,
      @NonNull TextView titleText, @NonNull TextView tvDate, @NonNull TextView tvDirSize,
      @NonNull TextView tvInfo, @NonNull TextView tvJump, @NonNull TextView tvPath) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.tvDate = tvDate;
    this.tvDirSize = tvDirSize;
    this.tvInfo = tvInfo;
    this.tvJump = tvJump;
    this.tvPath = tvPath;
  }

  @NonNull
  public static DetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(2131427394, null, false);
    // Every required child must exist; the id of the first missing one is reported.
    int id;
    missingId: {
      id = 2131231595;
      ConstraintLayout layoutTop = (ConstraintLayout) h4.a_2.t(2131231595, root);
      if (layoutTop == null) {
        break missingId;
      }

      // The cast comes after the first check. A missing layoutTop is therefore reported before a
      // wrong root type would raise ClassCastException.
      RelativeLayout rootView = (RelativeLayout) root;

      id = 2131231812;
      RecyclerView recyclerView = (RecyclerView) h4.a_2.t(2131231812, root);
      if (recyclerView == null) {
        break missingId;
      }

      // scrollView, toolbar and layoutTop must exist for inflation to succeed, yet they are not
      // passed to the constructor.
      id = 2131231859;
      NestedScrollView scrollView = (NestedScrollView) h4.a_2.t(2131231859, root);
      if (scrollView == null) {
        break missingId;
      }

      id = 2131231943;
      Toolbar toolbar = (Toolbar) h4.a_2.t(2131231943, root);
      if (toolbar == null) {
        break missingId;
      }

      id = 2131231967;
      TextView subtitleText = (TextView) h4.a_2.t(2131231967, root);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131231968;
      TextView titleText = (TextView) h4.a_2.t(2131231968, root);
      if (titleText == null) {
        break missingId;
      }

      id = 2131231969;
      TextView tvDate = (TextView) h4.a_2.t(2131231969, root);
      if (tvDate == null) {
        break missingId;
      }

      id = 2131231970;
      TextView tvDirSize = (TextView) h4.a_2.t(2131231970, root);
      if (tvDirSize == null) {
        break missingId;
      }

      id = 2131231972;
      TextView tvInfo = (TextView) h4.a_2.t(2131231972, root);
      if (tvInfo == null) {
        break missingId;
      }

      // This id is also checked in EditorViewBinding. A shared id only has to be unique within
      // each inflated layout.
      id = 2131232519;
      TextView tvJump = (TextView) h4.a_2.t(2131232519, root);
      if (tvJump == null) {
        break missingId;
      }

      id = 2131232565;
      TextView tvPath = (TextView) h4.a_2.t(2131232565, root);
      if (tvPath == null) {
        break missingId;
      }

      return new DetailHeaderBinding(rootView, recyclerView, subtitleText, titleText, tvDate,
          tvDirSize, tvInfo, tvJump, tvPath);
    }
    // Reached only through a break above. Resolves the id to its resource name for the exception
    // message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
