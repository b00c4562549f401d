/*
 * Handles clicks on list items from several adapters, and the type chosen at construction picks
 * the branch. The favourite branches flip an image's "1"/"0" tag and keep the shared
 * FrameMainActivity.photoSetResult in step with it. Loved outer frames are kept in a map keyed by
 * frame id, and mat board likes in the framing method's list. The remaining branches pass the
 * click to a listener owned by the adapter, so this class only decides whether to call it and with
 * what arguments. Everything the class changes is static or owned by the adapter, so each instance
 * holds only its four constructor values.
 */
package app.adapter;

import android.app.Application;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belrofen.frame.activities.FrameMainActivity;
import com.belrofen.frame.mvp.result.FrameResult;
import com.belrofen.frame.mvp.result.MatBoardResult;
import com.belrofen.frame.mvp.result.MountABCVariableResult;
import com.belrofen.frame.mvp.result.PhotoSetResult;
import com.belrofen.frame.mvp.result.ProjectCompanyResult;

import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import app.util.FramePriceUtils;
import common.ClickThrottle;
import common.StringUtils;

/**
 * What onClick does depends on type, and first, second and third are cast per type. Type 0 expects
 * (ImageView, FrameResult, unused), 1 (ImageView, FrameResult, FrameListAdapter), 2 (ImageView,
 * MatBoardAdapter, MatBoardResult), 3 (MoreInfoSecondFrameAdapter, FrameResult, BaseViewHolder),
 * any other (ProjectCompanyResult, ProjectCompanyAdapter, BaseViewHolder). Passing other types throws
 * ClassCastException on click.
 */
public final class ItemClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick. The three-argument constructor sets it to 3, and any value
     * above 3 takes the default branch.
     */
    public final int type;
    /**
     * These fields are untyped and cast in onClick, so one class serves every item kind. They are
     * fixed once built, so every click reads the same objects.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Stores the arguments in order as first, second and third without checking them, so a wrong
     * combination only fails on the first click.
     */
    public ItemClickListener(int id, Object s1, Object s2, Object s3) {
        this.type = id;
        this.first = s1;
        this.second = s2;
        this.third = s3;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                {
                    ImageView ivDetail = (ImageView) this.first;
                    FrameResult data = (FrameResult) this.second;
                    // The tag, not the image shown, holds the state. "1" means loved, and a
                    // missing or other tag counts as not loved, so the first click on an untagged
                    // view loves the frame.
                    if (Objects.equals(ivDetail.getTag(), "1")) {
                        ivDetail.setTag("0");
                        // The entry is removed only if its id is present, and the id string below
                        // is rebuilt either way.
                        if (FrameMainActivity.photoSetResult.getLoveOutFrameList().containsKey(data.getId())) {
                            FrameMainActivity.photoSetResult.getLoveOutFrameList().remove(data.getId());
                        }
                        PhotoSetResult photoSetResult = FrameMainActivity.photoSetResult;
                        Application application = FramePriceUtils.application;
                        // The id string is rebuilt from every key in the map rather than edited,
                        // so it matches the map after this click; for example, removing 3 from
                        // keys 3, 5 and 8 leaves keys 5 and 8 to be joined.
                        Object ids = FrameMainActivity.photoSetResult.getLoveOutFrameList().keySet().stream()
                                .collect(Collectors.toList());
                        photoSetResult.setMOutLovesIds(FramePriceUtils.Companion.joinListValues((List) ids));
                        ivDetail.setImageResource(2131624037);
                    } else {
                        ivDetail.setTag("1");
                        ivDetail.setImageResource(2131623984);
                        // Putting by id means that loving the same frame twice keeps one entry,
                        // replaced by the newer object.
                        FrameMainActivity.photoSetResult.getLoveOutFrameList().put(data.getId(), data);
                        PhotoSetResult photoSetResult = FrameMainActivity.photoSetResult;
                        Application application = FramePriceUtils.application;
                        Object ids = FrameMainActivity.photoSetResult.getLoveOutFrameList().keySet().stream()
                                .collect(Collectors.toList());
                        photoSetResult.setMOutLovesIds(FramePriceUtils.Companion.joinListValues((List) ids));
                    }
                    return;
                }
            case 1:
                {
                    ImageView ivDetail = (ImageView) this.first;
                    FrameResult data = (FrameResult) this.second;
                    FrameListAdapter frameListAdapter = (FrameListAdapter) this.third;
                    // Same toggle as type 0; the adapter is needed only for its selection
                    // listener.
                    if (Objects.equals(ivDetail.getTag(), "1")) {
                        ivDetail.setTag("0");
                        if (FrameMainActivity.photoSetResult.getLoveOutFrameList().containsKey(data.getId())) {
                            FrameMainActivity.photoSetResult.getLoveOutFrameList().remove(data.getId());
                        }
                        PhotoSetResult photoSetResult = FrameMainActivity.photoSetResult;
                        Application application = FramePriceUtils.application;
                        Object ids = FrameMainActivity.photoSetResult.getLoveOutFrameList().keySet().stream()
                                .collect(Collectors.toList());
                        photoSetResult.setMOutLovesIds(FramePriceUtils.Companion.joinListValues((List) ids));
                        ivDetail.setImageResource(2131624037);
                        // Only removal notifies the adapter's listener, so onSelected runs on an
                        // unlove but not on a love in the else branch.
                        FrameListAdapter.SelectionListener selectionListener = frameListAdapter.getListener();
                        if (selectionListener != null) {
                            selectionListener.onSelected();
                        }
                    } else {
                        ivDetail.setTag("1");
                        ivDetail.setImageResource(2131623984);
                        FrameMainActivity.photoSetResult.getLoveOutFrameList().put(data.getId(), data);
                        PhotoSetResult photoSetResult = FrameMainActivity.photoSetResult;
                        Application application = FramePriceUtils.application;
                        Object ids = FrameMainActivity.photoSetResult.getLoveOutFrameList().keySet().stream()
                                .collect(Collectors.toList());
                        photoSetResult.setMOutLovesIds(FramePriceUtils.Companion.joinListValues((List) ids));
                    }
                    return;
                }
            case 2:
                {
                    ImageView imageView = (ImageView) this.first;
                    MatBoardAdapter matBoardAdapter = (MatBoardAdapter) this.second;
                    MatBoardResult matBoardResult = (MatBoardResult) this.third;
                    // The image and tag change on every click, but the model is changed only when
                    // the mount variable index is in range.
                    if (Objects.equals(imageView.getTag(), "1")) {
                        imageView.setTag("0");
                        imageView.setImageResource(2131624037);
                        // Guards the get below. With 2 variables and mountVariableIndex 2, the
                        // check fails, so photoSetResult stays as it was while the icon still
                        // flips. An unlike writes like flag 2 here, and a like writes 1.
                        if (StringUtils.getVariableCount(FrameMainActivity.photoSetResult) > matBoardAdapter.mountVariableIndex) {
                            ((MountABCVariableResult) FrameMainActivity.photoSetResult.getFramingMethodResult().getMountVariables()
                                    .get(matBoardAdapter.mountVariableIndex)).getMatBoardResult().setLike(2);
                            // The size check skips removeIf on an empty list. removeIf drops every
                            // entry whose non-null id equals this board's id, so duplicates go
                            // too.
                            if (FrameMainActivity.photoSetResult.getFramingMethodResult().getMatBoardLikes().size() > 0) {
                                FrameMainActivity.photoSetResult.getFramingMethodResult().getMatBoardLikes()
                                        .removeIf(next -> next.getId() != null && Objects.equals(next.getId(), matBoardResult.getId()));
                            }
                        }
                    } else {
                        imageView.setTag("1");
                        imageView.setImageResource(2131623984);
                        // On a like the board is appended to the likes list as it is, in the same
                        // range check as the unlike branch.
                        if (StringUtils.getVariableCount(FrameMainActivity.photoSetResult) > matBoardAdapter.mountVariableIndex) {
                            ((MountABCVariableResult) FrameMainActivity.photoSetResult.getFramingMethodResult().getMountVariables()
                                    .get(matBoardAdapter.mountVariableIndex)).getMatBoardResult().setLike(1);
                            FrameMainActivity.photoSetResult.getFramingMethodResult().getMatBoardLikes().add(matBoardResult);
                        }
                    }
                    return;
                }
            case 3:
                {
                    FrameResult frameResult = (FrameResult) this.second;
                    MoreInfoSecondFrameAdapter moreInfoSecondFrameAdapter = (MoreInfoSecondFrameAdapter) this.first;
                    BaseViewHolder holder = (BaseViewHolder) this.third;
                    // The frame type list is requested only when both ids are set and the frame
                    // has at least one option; otherwise the click does nothing.
                    Long manufacturerId = frameResult.getManufacturerId();
                    Long optionsId = frameResult.getOptionsId();
                    if (manufacturerId != null && optionsId != null && frameResult.getFrameOptions().size() > 0) {
                        FrameEventListener mEventListener = moreInfoSecondFrameAdapter.marginListener;
                        if (mEventListener != null) {
                            // The row's absolute adapter position is passed to the listener along
                            // with a fixed true.
                            mEventListener.onShowFrameTypeList(manufacturerId, optionsId, holder.getAbsoluteAdapterPosition(), true);
                        }
                    }
                    return;
                }
            default:
                {
                    ProjectCompanyResult projectCompanyResult = (ProjectCompanyResult) this.first;
                    ProjectCompanyAdapter frameAdapter = (ProjectCompanyAdapter) this.second;
                    BaseViewHolder holder = (BaseViewHolder) this.third;
                    // a click within 300 ms of the previous one is ignored
                    boolean fastClick = true;
                    long currentTimeMillis = System.currentTimeMillis();
                    // ClickThrottle.lastClickTime is static, so a recent click anywhere that uses
                    // it also blocks this one, and the time is stored only when a click passes.
                    // Clicks at 1000, 1200 and 1350 ms: the first passes and stores 1000, the
                    // second is ignored, and the third passes because it is 350 ms after the
                    // stored 1000.
                    if (currentTimeMillis - ClickThrottle.lastClickTime >= 300L) {
                        ClickThrottle.lastClickTime = currentTimeMillis;
                        fastClick = false;
                    }
                    // A blocked click, or a project with no id, does nothing. The delete request
                    // carries the row's layout position.
                    if (!fastClick && projectCompanyResult.getId() != null) {
                        ProjectActionListener listener = frameAdapter.getCompanyListener();
                        if (listener != null) {
                            String id = projectCompanyResult.getId();
                            listener.onDeleteProjectById(id, holder.getLayoutPosition());
                        }
                    }
                    return;
                }
        }
    }

    /**
     * Stores the adapter as first and the frame result as second, the reverse of the argument
     * order, to match the casts in case 3.
     */
    public ItemClickListener(FrameResult frameResult, MoreInfoSecondFrameAdapter moreInfoSecondFrameAdapter, BaseViewHolder holder) {
        this.type = 3;
        this.second = frameResult;
        this.first = moreInfoSecondFrameAdapter;
        this.third = holder;
    }
}
