/*
 * Handles two controls on a mat board detail fragment. Mode 0 toggles the board's like state,
 * where 1 means liked and any other value, including null, counts as not liked. The toggle updates
 * the fragment's matBoardResult, the like icon, the matching mount variable in the activity's
 * static photoSetResult, and that result's list of liked boards. Any other mode swaps the detail
 * view for a progress bar and status text.
 */
package app.frame.ui;

import com.belrofen.frame.R;
import android.view.View;

import app.colorboard.databinding.MatBoardDetailBinding;

import com.belrofen.frame.activities.FrameMainActivity;
import com.belrofen.frame.mvp.result.MatBoardResult;

import common.StringUtils;
import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBinding;

import java.util.Iterator;
import java.util.List;

public final class LikeButtonListener implements View.OnClickListener {
    public final int mode;
    public final MatBoardDetailFragment fragment;

    public LikeButtonListener(MatBoardDetailFragment f, int i) {
        this.mode = i;
        this.fragment = f;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                MatBoardDetailFragment this$0 = this.fragment;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                MatBoardResult matBoardResult = this$0.matBoardResult;
                if (matBoardResult == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("matBoardResult");
                    throw null;
                }
                // A null isLike skips straight to the like branch, just as a value other than 1
                // does.
                if (matBoardResult.isLike() != null) {
                    MatBoardResult matBoardResult2 = this$0.matBoardResult;
                    if (matBoardResult2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("matBoardResult");
                        throw null;
                    }
                    Integer isLike = matBoardResult2.isLike();
                    if (isLike != null && isLike.intValue() == 1) {
                        MatBoardResult matBoardResult3 = this$0.matBoardResult;
                        if (matBoardResult3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("matBoardResult");
                            throw null;
                        }
                        // Unliking writes 2, not 0, so a later click sees a value other than 1 and
                        // likes the board again.
                        matBoardResult3.setLike(2);
                        ViewBinding viewBinding = this$0.binding;
                        Intrinsics.checkNotNull(viewBinding);
                        ((MatBoardDetailBinding) viewBinding).likeImage.setImageResource(R.mipmap.ic_like);
                        // The mount variable is updated only when mountIndex is within the count:
                        // with 2 mount variables, indexes 0 and 1 are updated, while index 2
                        // changes only the fragment's copy.
                        if (StringUtils.countMountVariables(FrameMainActivity.photoSetResult) > this$0.mountIndex) {
                            FrameMainActivity.photoSetResult.getFramingMethodResult().getMountVariables().get(this$0.mountIndex).getMatBoardResult().setLike(2);
                            if (FrameMainActivity.photoSetResult.getFramingMethodResult().getMatBoardLikes().size() > 0) {
                                // An explicit iterator lets entries be removed during the walk;
                                // removing through the list inside a for-each loop would throw
                                // ConcurrentModificationException.
                                Iterator<MatBoardResult> iterator = FrameMainActivity.photoSetResult.getFramingMethodResult().getMatBoardLikes().iterator();
                                while (iterator.hasNext()) {
                                    MatBoardResult likedBoard = iterator.next();
                                    // Entries without an id are never removed, and every entry
                                    // whose id equals this board's id is removed, so duplicates
                                    // left by repeated likes are all cleared.
                                    if (likedBoard.getId() != null) {
                                        Integer id = likedBoard.getId();
                                        MatBoardResult matBoardResult4 = this$0.matBoardResult;
                                        if (matBoardResult4 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("matBoardResult");
                                            throw null;
                                        }
                                        if (Intrinsics.areEqual(id, matBoardResult4.getId()) == true) {
                                            iterator.remove();
                                        }
                                    }
                                }
                                // Both exits of the unlike branch return, so the break at the end
                                // of this case is reached only after liking.
                                return;
                            }
                        }
                        return;
                    }
                }
                MatBoardResult matBoardResult5 = this$0.matBoardResult;
                if (matBoardResult5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("matBoardResult");
                    throw null;
                }
                // Liking sets 1 on the fragment's copy and, when the index is in range, on the
                // mount variable. It then appends this same object to matBoardLikes without
                // checking whether the object is already present.
                matBoardResult5.setLike(1);
                ViewBinding viewBinding2 = this$0.binding;
                Intrinsics.checkNotNull(viewBinding2);
                ((MatBoardDetailBinding) viewBinding2).likeImage.setImageResource(R.mipmap.ic_liked);
                if (StringUtils.countMountVariables(FrameMainActivity.photoSetResult) > this$0.mountIndex) {
                    FrameMainActivity.photoSetResult.getFramingMethodResult().getMountVariables().get(this$0.mountIndex).getMatBoardResult().setLike(1);
                    List<MatBoardResult> matBoardLikes = FrameMainActivity.photoSetResult.getFramingMethodResult().getMatBoardLikes();
                    MatBoardResult matBoardResult6 = this$0.matBoardResult;
                    if (matBoardResult6 != null) {
                        matBoardLikes.add(matBoardResult6);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("matBoardResult");
                        throw null;
                    }
                }
                break;
            }
            default: {
                MatBoardDetailFragment this$02 = this.fragment;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                // Hides the reveal button and the detail views, and shows a progress bar and
                // status text set to str_loging; this handler changes only visibility and text.
                ViewBinding viewBinding3 = this$02.binding;
                Intrinsics.checkNotNull(viewBinding3);
                ((MatBoardDetailBinding) viewBinding3).revealButton.setVisibility(View.GONE);
                ViewBinding viewBinding4 = this$02.binding;
                Intrinsics.checkNotNull(viewBinding4);
                ((MatBoardDetailBinding) viewBinding4).progressBar.setVisibility(View.VISIBLE);
                ViewBinding viewBinding5 = this$02.binding;
                Intrinsics.checkNotNull(viewBinding5);
                ((MatBoardDetailBinding) viewBinding5).statusText.setVisibility(View.VISIBLE);
                ViewBinding viewBinding6 = this$02.binding;
                Intrinsics.checkNotNull(viewBinding6);
                ((MatBoardDetailBinding) viewBinding6).detailLayout.setVisibility(View.GONE);
                ViewBinding viewBinding7 = this$02.binding;
                Intrinsics.checkNotNull(viewBinding7);
                ((MatBoardDetailBinding) viewBinding7).detailText.setVisibility(View.GONE);
                ViewBinding viewBinding8 = this$02.binding;
                Intrinsics.checkNotNull(viewBinding8);
                ((MatBoardDetailBinding) viewBinding8).statusText.setText(this$02.getString(R.string.str_loging));
                break;
            }
        }
    }
}
