/*
 * Packs several unrelated callbacks into one class: each instance holds an integer kind and a
 * target object, and the two item-click methods switch on kind to choose the target's type and the
 * screen logic to run. The other interface methods never read kind and use target directly: accept
 * invokes it as a Kotlin function, writableDatabase opens it as a SQLite helper, execute loads
 * client metrics from it, and then turns a completed Task's Bundle into a registration token.
 * Because casts follow kind, a target of the wrong type only fails, with ClassCastException, when
 * the callback fires. Kind 23 in onItemClick and kind 15 in onItemChildClick share the static
 * ClickThrottle.lastClickTime, so an accepted tap in one can suppress a tap in the other within
 * 300 ms.
 */
package app.frame.callbacks;

import android.app.Application;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.os.BaseBundle;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.belrofen.frame.activities.FrameMainActivity;
import com.belrofen.frame.activities.NotificationActivity;
import com.belrofen.frame.activities.PrepareStickActivity;
import com.belrofen.frame.activities.WorkOrderGenerateActivity;
import com.belrofen.frame.activities.WorkOrderPrepareActivity;
import com.belrofen.frame.dialog.BulkFullScreenDialog;
import com.belrofen.frame.dialog.CustomAttachPopup;
import com.belrofen.frame.dialog.MatBoardTagStyleDialog;
import com.belrofen.frame.dialog.MyFramingStyleDialog;
import com.belrofen.frame.dialog.ProjectBottomPop;
import com.belrofen.frame.dialog.ShowOutFrameLoveDialog;
import com.belrofen.frame.mvp.presenter.FramingDetailPresenter;
import com.belrofen.frame.mvp.presenter.NotificationListPresenter;
import com.belrofen.frame.mvp.result.FrameTypeResult;
import com.belrofen.frame.mvp.result.FramingMethodResult;
import com.belrofen.frame.mvp.result.MatBoardResult;
import com.belrofen.frame.mvp.result.NoticeResult;
import com.belrofen.frame.mvp.result.PhotoSetResult;

import app.adapter.FrameSelectAdapter;
import app.adapter.MountMaterialAdapter;
import app.adapter.WorkOrderMaterialAdapter;
import app.frame.ui.ArtTypeFragment;
import app.frame.ui.AttachQuoteFragment;
import app.frame.ui.FrameStyleDismissListener2;
import app.frame.ui.FramingMethodFragment;
import app.frame.ui.FramingPartFragment;
import app.frame.ui.ProjectSaveDismissListener;
import app.util.FramePriceUtils;
import app.util.Prefs;

import common.ClickThrottle;
import io.reactivex.functions.Consumer;
import app.capture.ViewCaptureUtils;
import app.input.CallbackHandler;
import com.google.gson.Gson;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import android.database.sqlite.SQLiteOpenHelper;
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore;
import com.lxj.xpopup.core.PopupInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Continuation;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * Which interface methods give meaningful results depends on the kind and target passed in; for
 * example, kind 11 with a NotificationActivity target serves onItemClick.
 */
public final class DispatchListener implements Consumer,
		SynchronizationGuard.CriticalSection,
		Continuation,
		OnItemClickListener,
		OnItemChildClickListener {
	// Selects which of the merged callbacks this instance runs.
	public final int kind;
	/**
	 * Typed only as Object; every use casts it to the class its kind expects, and nothing checks
	 * that pairing beforehand.
	 */
	public final Object target;

	@Override
	public final void accept(Object obj) {
		// A null target fails this non-null check, reported under the name $tmp0, before invoke is
		// reached; the emitted value is forwarded as-is and nothing is returned.
		Function1 p0 = (Function1) this.target;
		Intrinsics.checkNotNullParameter(p0, "$tmp0");
		p0.invoke(obj);
	}

	/**
	 * Kinds 11, 21 and 23 and the default branch run inline, while 16, 17, 19 and 20 hand the same
	 * adapter, view and position to a static method on the target's class.
	 */
	@Override
	public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
		// Becomes 1 only in kind 23, when the tap arrives less than 300 ms after the last accepted
		// one.
		int throttled = 0;
		switch (this.kind) {
			case 11:
				NotificationActivity notificationActivity = (NotificationActivity) this.target;
				Intrinsics.checkNotNullParameter(notificationActivity, "this$0");
				Intrinsics.checkNotNullParameter(view, "view");
				// A position at or beyond the notice count does nothing; otherwise the notice is
				// set to state 2, its row is redrawn, and its id is sent to the presenter.
				if (notificationActivity.getNotices().size() > position) {
					notificationActivity.getNotices().get(position).getType();
					NoticeResult noticeResult = notificationActivity.getNotices().get(position);
					noticeResult.setState(2);
					RecyclerView.Adapter notificationAdapter = notificationActivity.notificationAdapter;
					if (notificationAdapter == null) {
						// throwUninitializedPropertyAccessException throws by itself; the throw
						// null after it is never reached and only ends the branch for Java's flow
						// analysis.
						Intrinsics.throwUninitializedPropertyAccessException("notificationAdapter");
						throw null;
					}
					notificationAdapter.notifyItemChanged(position);
					NotificationListPresenter notificationListPresenter = notificationActivity.getPresenter();
					Long id = notificationActivity.getNotices().get(position).getId();
					// The id is a boxed Long; a null id throws here after the row has already been
					// redrawn as state 2, so the presenter is never called.
					Intrinsics.checkNotNull(id);
					notificationListPresenter.markNotification(id);
					return;
				}
				return;
			case 16:
				BulkFullScreenDialog.onItemClick((BulkFullScreenDialog) this.target, adapter, view, position);
				return;
			case 17:
				MatBoardTagStyleDialog.onItemClick((MatBoardTagStyleDialog) this.target, adapter, view, position);
				return;
			case 19:
				ProjectBottomPop.selectProjectItem((ProjectBottomPop) this.target, adapter, view, position);
				return;
			case 20:
				ShowOutFrameLoveDialog.onFrameSelected((ShowOutFrameLoveDialog) this.target, adapter, view, position);
				return;
			case 21:
				ArtTypeFragment artTypeFragment = (ArtTypeFragment) this.target;
				Intrinsics.checkNotNullParameter(artTypeFragment, "this$0");
				Intrinsics.checkNotNullParameter(view, "view");
				FrameTypeResult frameTypeResult = artTypeFragment.frameTypes.get(position);
				// If the fragment is detached, getActivity returns null and the branch throws an
				// uninitialized-property error naming mActivity instead of selecting the type.
				FrameMainActivity frameMainActivity = (FrameMainActivity) artTypeFragment.getActivity();
				if (frameMainActivity != null) {
					frameMainActivity.selectArtType(frameTypeResult);
					return;
				} else {
					Intrinsics.throwUninitializedPropertyAccessException("mActivity");
					throw null;
				}
			case 23:
				FramingMethodFragment framingMethodFragment = (FramingMethodFragment) this.target;
				Intrinsics.checkNotNullParameter(framingMethodFragment, "this$0");
				Intrinsics.checkNotNullParameter(view, "view");
				long currentTimeMillis = System.currentTimeMillis();
				// Debounce, for example: last accepted tap at 10,000 ms and this one at 10,250 ms
				// gives 250 < 300, so the tap is dropped; at 10,300 ms the difference is 300, the
				// tap is accepted and becomes the new reference time.
				if (currentTimeMillis - ClickThrottle.lastClickTime < 300) {
					throttled = 1;
				} else {
					ClickThrottle.lastClickTime = currentTimeMillis;
				}
				if (throttled == 0) {
					FrameSelectAdapter frameSelectAdapter = framingMethodFragment.frameMethodAdapter;
					if (frameSelectAdapter == null) {
						Intrinsics.throwUninitializedPropertyAccessException("frameMethodAdapter");
						throw null;
					}
					// Tapping a different row switches the method; tapping the row that is already
					// selected instead shows the framing fragment through the else branch.
					if (frameSelectAdapter.selectedPosition != position) {
						frameSelectAdapter.setSelectedPosition(position);
						// The chosen method is written into FrameMainActivity's static
						// photoSetResult, and later steps in this branch read it back from there.
						PhotoSetResult photoSetResult = FrameMainActivity.photoSetResult;
						BaseQuickAdapter methodAdapter = framingMethodFragment.frameMethodAdapter;
						if (methodAdapter == null) {
							Intrinsics.throwUninitializedPropertyAccessException("frameMethodAdapter");
							throw null;
						}
						photoSetResult.setFramingMethodResult((FramingMethodResult) methodAdapter.getData().get(position));
						// A default mat board stored as JSON under default_matBoard replaces the
						// fragment's matBoard; with an empty or missing preference the previous
						// value stays.
						if (!TextUtils.isEmpty(Prefs.getString("default_matBoard", ""))) {
							Gson gson = new Gson();
							String matBoardJson = Prefs.getString("default_matBoard", "");
							new MatBoardResult();
							framingMethodFragment.matBoard = gson.fromJson(matBoardJson, MatBoardResult.class);
						}
						// Details are requested only for a method with a non-null id; the same id
						// test later decides whether the detail view is shown.
						if (FrameMainActivity.photoSetResult.getFramingMethodResult().getId() != null) {
							framingMethodFragment.getFramingDetailPresenter().getFramingDetail(FrameMainActivity.photoSetResult.getFramingMethodResult().getId());
						}
						Application application = FramePriceUtils.application;
						// For a type-two frame, a missing mActivity fails here, before the method
						// name is written.
						if (FramePriceUtils.PriceCalculator.isTypeTwoFrame(FrameMainActivity.photoSetResult) && framingMethodFragment.mActivity == null) {
							Intrinsics.throwUninitializedPropertyAccessException("mActivity");
							throw null;
						}
						BaseQuickAdapter selectedAdapter = framingMethodFragment.frameMethodAdapter;
						if (selectedAdapter == null) {
							Intrinsics.throwUninitializedPropertyAccessException("frameMethodAdapter");
							throw null;
						}
						FramingMethodResult framingMethodResult = (FramingMethodResult) selectedAdapter.getData().get(position);
						FrameMainActivity methodActivity = framingMethodFragment.mActivity;
						if (methodActivity == null) {
							Intrinsics.throwUninitializedPropertyAccessException("mActivity");
							throw null;
						}
						// The name label is updated even when the method has no id; only the
						// detail view's visibility depends on the id.
						methodActivity.getViewBinding().content.framingMethodName.setText(framingMethodResult.getName());
						if (framingMethodResult.getId() != null) {
							FrameMainActivity detailActivity = framingMethodFragment.mActivity;
							if (detailActivity != null) {
								// 0 is View.VISIBLE.
								detailActivity.getViewBinding().content.framingDetailView.setVisibility(0);
								return;
							} else {
								Intrinsics.throwUninitializedPropertyAccessException("mActivity");
								throw null;
							}
						}
					} else {
						FrameMainActivity framingActivity = framingMethodFragment.mActivity;
						if (framingActivity != null) {
							framingActivity.showFramingFragment();
							return;
						} else {
							Intrinsics.throwUninitializedPropertyAccessException("mActivity");
							throw null;
						}
					}
				}
				return;
			default:
				// Any kind not matched above lands here and casts target to FramingPartFragment,
				// so there is no separate fallback for unknown kinds.
				FramingPartFragment framingPartFragment = (FramingPartFragment) this.target;
				Intrinsics.checkNotNullParameter(framingPartFragment, "this$0");
				Intrinsics.checkNotNullParameter(view, "view");
				// Only parts whose isMat value is exactly 2 open a dialog; null or any other value
				// makes the tap a no-op. The formula list is read through the static
				// photoSetResult, so a framing method must already be set.
				Integer mat = FrameMainActivity.photoSetResult.getFramingMethodResult().getMountMaterialTypeFormulasVos().get(position).isMat();
				if (mat != null && mat.intValue() == 2) {
					String typeName = FrameMainActivity.photoSetResult.getFramingMethodResult().getMountMaterialTypeFormulasVos().get(position).getTypeName();
					View decorView = framingPartFragment.requireActivity().getWindow().getDecorView();
					Intrinsics.checkNotNullExpressionValue(decorView, "requireActivity().window.decorView");
					// The whole activity window is captured as a bitmap and passed to the dialog
					// together with the part, its type name and the tapped position.
					Bitmap bitmap = ViewCaptureUtils.capture(framingPartFragment.getContext(), decorView);
					FrameMainActivity partActivity = framingPartFragment.mActivity;
					if (partActivity == null) {
						Intrinsics.throwUninitializedPropertyAccessException("mActivity");
						throw null;
					}
					MyFramingStyleDialog myFramingStyleDialog = new MyFramingStyleDialog(partActivity, FrameMainActivity.photoSetResult.getFramingMethodResult().getMountMaterialTypeFormulasVos().get(position), typeName, bitmap, position);
					framingPartFragment.getContext();
					PopupInfo popupInfo = new PopupInfo();
					Boolean bool = Boolean.FALSE;
					// The dialog cannot be closed with Back and does not open the soft keyboard;
					// FrameStyleDismissListener2 gets the fragment, position and dialog as its
					// callback.
					popupInfo.isDismissOnBackPressed = bool;
					popupInfo.autoOpenSoftInput = false;
					popupInfo.xPopupCallback = new FrameStyleDismissListener2(framingPartFragment, position, myFramingStyleDialog);
					myFramingStyleDialog.popupInfo = popupInfo;
					myFramingStyleDialog.show();
					return;
				}
				return;
		}
	}

	@Override
	public final void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
		// Starts at 1, meaning suppressed, and only kind 15 clears it once at least 300 ms have
		// passed; onItemClick's counter starts the opposite way.
		int throttled = 1;
		int kind = this.kind;
		Object captured = this.target;
		switch (kind) {
			case 14:
				WorkOrderGenerateActivity workOrderGenerateActivity = (WorkOrderGenerateActivity) captured;
				Intrinsics.checkNotNullParameter(workOrderGenerateActivity, "this$0");
				Intrinsics.checkNotNullParameter(view, "view");
				// Only this one child id removes a material; taps on other children of the row do
				// nothing.
				if (view.getId() == 2131231438) {
					WorkOrderMaterialAdapter workOrderMaterialAdapter = workOrderGenerateActivity.getXMATERIALADAPTER();
					// An out-of-range position skips the removal but still reaches the full
					// refresh below.
					if (workOrderMaterialAdapter != null && position < workOrderMaterialAdapter.getData().size()) {
						workOrderMaterialAdapter.getData().remove(position);
						int headerOffset = workOrderMaterialAdapter.hasHeaderLayout() ? 1 : 0;
						// Adapter positions count a header row, so with a header present, removing
						// data index 2 notifies adapter position 3.
						int removedPosition = headerOffset + position;
						workOrderMaterialAdapter.notifyItemRemoved(removedPosition);
						if (workOrderMaterialAdapter.getData().size() == 0) {
							workOrderMaterialAdapter.notifyDataSetChanged();
						}
						// Rebinds the rows from the removed position onward, for example 5 items
						// left with removedPosition 3 gives a count of 2.
						workOrderMaterialAdapter.notifyItemRangeChanged(removedPosition, workOrderMaterialAdapter.getData().size() - removedPosition);
					}
					// A full refresh runs whether or not a row was removed, after the targeted
					// notifications.
					RecyclerView.Adapter materialAdapter = workOrderGenerateActivity.getXMATERIALADAPTER();
					if (materialAdapter != null) {
						materialAdapter.notifyDataSetChanged();
						return;
					}
					return;
				}
				return;
			case 15:
				WorkOrderPrepareActivity workOrderPrepareActivity = (WorkOrderPrepareActivity) captured;
				Intrinsics.checkNotNullParameter(workOrderPrepareActivity, "this$0");
				Intrinsics.checkNotNullParameter(view, "view");
				long currentTimeMillis = System.currentTimeMillis();
				// Uses >= where kind 23 uses <, so both accept a tap exactly 300 ms later; both
				// write the same static timestamp.
				if (currentTimeMillis - ClickThrottle.lastClickTime >= 300) {
					ClickThrottle.lastClickTime = currentTimeMillis;
					throttled = 0;
				}
				if (throttled == 0) {
					// Only this child id changes the selected mount material, and the whole list
					// is redrawn rather than just the affected rows.
					if (view.getId() == 2131231489) {
						MountMaterialAdapter mountMaterialAdapter = workOrderPrepareActivity.getItemAdapter();
						if (mountMaterialAdapter != null) {
							mountMaterialAdapter.setSelectedPosition(position);
							mountMaterialAdapter.notifyDataSetChanged();
							return;
						}
						return;
					}
					return;
				}
				return;
			case 18:
				MyFramingStyleDialog.onWebLinkItemClick((MyFramingStyleDialog) captured, baseQuickAdapter, view, position);
				return;
			case 12:
				// The quote rows of PrepareQuoteActivity: price, name and quantity buttons.
				new CallbackHandler(14, captured).onItemChildClick(baseQuickAdapter, view, position);
				return;
			default:
				// Any kind not matched above is handled as an AttachQuoteFragment row tap.
				AttachQuoteFragment attachQuoteFragment = (AttachQuoteFragment) captured;
				Intrinsics.checkNotNullParameter(attachQuoteFragment, "this$0");
				Intrinsics.checkNotNullParameter(view, "view");
				// Acts only on this child view and only with no share panel open (tabType 0).
				if (view.getId() == 2131230990 && attachQuoteFragment.tabType == 0) {
					// With at least one drawing, a popup anchored to the tapped row's layout
					// appears; with a drawing count of zero or less, the project is selected
					// directly.
					if (attachQuoteFragment.photoSet.getDrawingNum() > 0) {
						String iterationName = attachQuoteFragment.projects.get(position).getIterationName();
						ConstraintLayout constraintLayout = (ConstraintLayout) view.findViewById(2131230990);
						Context requireContext = attachQuoteFragment.requireContext();
						Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
						CustomAttachPopup customAttachPopup = new CustomAttachPopup(requireContext, iterationName);
						attachQuoteFragment.getContext();
						PopupInfo attachPopupInfo = new PopupInfo();
						Boolean dismissFlag = Boolean.FALSE;
						attachPopupInfo.isCenterHorizontal = true;
						// The popup cannot be closed by touching outside it;
						// ProjectSaveDismissListener gets the popup, fragment and position as its
						// callback.
						attachPopupInfo.isDismissOnTouchOutside = dismissFlag;
						attachPopupInfo.atView = constraintLayout;
						attachPopupInfo.xPopupCallback = new ProjectSaveDismissListener(customAttachPopup, attachQuoteFragment, position);
						customAttachPopup.popupInfo = attachPopupInfo;
						customAttachPopup.show();
						return;
					}
					attachQuoteFragment.selectProject(position);
					return;
				}
				return;
		}
	}

	public final Object writableDatabase() {
		// SQLiteOpenHelper may create or upgrade the database during this call, and it throws if
		// the database cannot be opened for writing.
		return ((SQLiteOpenHelper) this.target).getWritableDatabase();
	}

	@Override
	public final Object then(Task task) {
		try {
			// getResult rethrows an IOException the task failed with unchanged; a null bundle is
			// reported as SERVICE_NOT_AVAILABLE.
			BaseBundle bundle = (Bundle) task.getResult(IOException.class);
			if (bundle == null) {
				throw new IOException("SERVICE_NOT_AVAILABLE");
			}
			// registration_id wins; unregistered is used only when it is absent, and the error
			// field is consulted only when both are missing.
			String token = bundle.getString("registration_id");
			if (token == null) {
				token = bundle.getString("unregistered");
				if (token == null) {
					String error = bundle.getString("error");
					// RST maps to INSTANCE_ID_RESET, any other non-null error becomes the message
					// unchanged, and with no error the whole bundle is logged with a stack trace
					// before SERVICE_NOT_AVAILABLE is thrown.
					if ("RST".equals(error)) {
						throw new IOException("INSTANCE_ID_RESET");
					}
					if (error != null) {
						throw new IOException(error);
					}
					Log.w("FirebaseMessaging", "Unexpected response: " + bundle, new Throwable());
					throw new IOException("SERVICE_NOT_AVAILABLE");
				}
			}
			return token;
		} catch (Throwable throwable) {
			// This override declares no checked exceptions, so every throwable, including the
			// IOExceptions above, leaves through sneakyThrow unwrapped.
			throw sneakyThrow(throwable);
		}
	}

	@Override
	public final Object execute() {
		// Called by the synchronization guard while it holds its critical section; the loaded
		// metrics are returned as its result.
		return ((ClientHealthMetricsStore) this.target).loadClientMetrics();
	}

	// Rethrows checked exceptions from callbacks whose interfaces declare none.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast to T is erased at run time, so the original throwable is thrown unchanged; the
		// RuntimeException return type only lets callers write throw sneakyThrow(...) and is never
		// produced.
		throw (T) thrown;
	}

	/**
	 * Stores the pair without checks; kind and target must agree, since each callback casts target
	 * according to kind.
	 */
	public DispatchListener(int kind, Object target) {
		this.kind = kind;
		this.target = target;
	}
}
