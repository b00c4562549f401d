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
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.perf.config.RemoteConfigManager;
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
import com.belrofen.frame.photos.FileSaveHelper;

import app.adapter.FrameSelectAdapter;
import app.adapter.MountMaterialAdapter;
import app.adapter.WorkOrderMaterialAdapter;
import app.frame.ui.ArtTypeFragment;
import app.frame.ui.AttachQuoteFragment;
import app.frame.ui.FrameStyleDismissListener2;
import app.frame.ui.FramingMethodFragment;
import app.frame.ui.FramingPartFragment;
import app.frame.ui.ProjectSaveDismissListener;
import app.transform.ResultCallback;
import app.util.FramePriceUtils;
import app.util.Prefs;

import arch.Action;
import backend.HttpTransportBackend;
import common.ClickThrottle;
import continuations.MergedContinuation;
import functional.Registrant;
import imaging.ViewCaptureUtils;
import json.JsonConverter;
import jsonencoding.EncoderConfig;
import jsonencoding.JsonDataEncoder;
import jsonencoding.JsonWriterContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import logging.TransportLog;
import model.LogBatch;
import model.LogResponse;
import persistence.DatabaseOpenHelper;
import persistence.MetricsStore;
import persistence.SqliteHelper;
import com.lxj.xpopup.core.PopupInfo;
import quickadapter.BaseQuickAdapter;
import remoteconfig.ConfigSnapshot;
import remoteconfig.RemoteConfigClient;
import sqlite.SupportDatabase;
import synchronization.Guard;
import tasks.FailureListener;
import tasks.PendingTask;
import tasks.PendingTasks;
import tasks.SuccessHandler;
import tasks.TaskContinuation;
import transport.PayloadEncoding;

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
 * Each instance stands for one callback. The kind field picks the branch where one interface
 * serves several callbacks, and target is cast to whatever that branch expects. A kind paired with
 * the wrong target type fails with ClassCastException when the callback runs.
 */
public final class DispatchListener implements Registrant,
		Guard.Section,
		SqliteHelper.Operation,
		Action,
		TaskContinuation,
		FailureListener,
		SuccessHandler,
		OnItemClickListener,
		ResultCallback,
		OnItemChildClickListener,
		Observer {
	// Selects which of the merged callbacks this instance runs.
	public final int kind;
	/**
	 * Type depends on kind. Callbacks that have a single branch cast it unconditionally.
	 */
	public final Object target;

	@Override
	public final void accept(Object obj) {
		// The target must be a Function1. The element is passed to it unchanged.
		Function1 p0 = (Function1) this.target;
		int initialIndex = PrepareStickActivity.INITIAL_INDEX;
		Intrinsics.checkNotNullParameter(p0, "$tmp0");
		p0.invoke(obj);
	}

	@Override
	public final void onFailure(Exception exception) {
		RemoteConfigManager.onFetchFailure((RemoteConfigManager) this.target, exception);
	}

	/**
	 * Kind 0 runs the captured SQL, kind 2 performs the HTTP upload, kind 5 clears the dropped-log
	 * table, and any other kind groups cursor rows into the captured map. Checked exceptions leave
	 * unwrapped through sneakyThrow.
	 */
	@Override
	public final Object apply(Object obj) {
		try {
			int kind = this.kind;
			Object captured = this.target;
			switch (kind) {
				case 0:
					String sql = (String) captured;
					((SupportDatabase) obj).execSQL(sql);
					return null;
				case 2:
					HttpTransportBackend transportBackend = (HttpTransportBackend) captured;
					transportBackend.getClass();
					HttpTransportBackend.Request request = (HttpTransportBackend.Request) obj;
					URL url = request.url;
					String requestFormat = "Making request to: %s";
					String requestTag = "CctTransportBackend";
					Object[] requestArgs = {url};
					if (android.util.Log.isLoggable(TransportLog.getTag(requestTag), 4)) {
						android.util.Log.i(TransportLog.getTag(requestTag), String.format(requestFormat, requestArgs));
					}
					// Connect timeout is fixed at 30 s, while the read timeout comes from the
					// backend.
					HttpURLConnection httpURLConnection = (HttpURLConnection) request.url.openConnection();
					httpURLConnection.setConnectTimeout(30000);
					httpURLConnection.setReadTimeout(transportBackend.readTimeout);
					httpURLConnection.setDoOutput(true);
					// Redirects are not followed here. 301, 302 and 307 are returned with their
					// Location so the caller decides whether to resend.
					httpURLConnection.setInstanceFollowRedirects(false);
					httpURLConnection.setRequestMethod("POST");
					httpURLConnection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.1.6"));
					// These headers must match the body, which is JSON written through a GZIP
					// stream below.
					httpURLConnection.setRequestProperty("Content-Encoding", "gzip");
					httpURLConnection.setRequestProperty("Content-Type", "application/json");
					httpURLConnection.setRequestProperty("Accept-Encoding", "gzip");
					String apiKey = request.apiKey;
					// The key header is sent only when the request carries one.
					if (apiKey != null) {
						httpURLConnection.setRequestProperty("X-Goog-Api-Key", apiKey);
					}
					try {
						OutputStream outputStream = httpURLConnection.getOutputStream();
						try {
							// The nested blocks close the GZIP stream before the connection
							// stream. If closing fails after an error, the close error is attached
							// as suppressed so the first error still propagates.
							GZIPOutputStream gZIPOutputStream = new GZIPOutputStream(outputStream);
							try {
								JsonDataEncoder dataEncoder = transportBackend.dataEncoder;
								LogBatch batch = request.batch;
								BufferedWriter bufferedWriter = new BufferedWriter(new OutputStreamWriter(gZIPOutputStream));
								EncoderConfig config = dataEncoder.config;
								JsonWriterContext writerContext = new JsonWriterContext(bufferedWriter, config.objectEncoders, config.valueEncoders, config.fallbackEncoder, config.ignoreNullValues);
								writerContext.add(batch);
								writerContext.finish();
								// The writer is flushed so buffered characters reach the
								// compressor. Closing the GZIP stream then writes its trailer.
								writerContext.writer.flush();
							} catch (Throwable encodeError) {
								try {
									gZIPOutputStream.close();
								} catch (Throwable closeError) {
									encodeError.addSuppressed(closeError);
								}
								throw encodeError;
							}
							gZIPOutputStream.close();
						} catch (Throwable streamError) {
							if (outputStream != null) {
								try {
									outputStream.close();
								} catch (Throwable closeError) {
									streamError.addSuppressed(closeError);
								}
							}
							throw streamError;
						}
						if (outputStream != null) {
							outputStream.close();
						}
					} catch (EncodingException encodingException) {
						TransportLog.error("CctTransportBackend", "Couldn't encode request, returning with 400", encodingException);
						return new HttpTransportBackend.Response(400, null, 0L);
					} catch (ConnectException connectException) {
						TransportLog.error("CctTransportBackend", "Couldn't open connection, returning with 500", connectException);
						return new HttpTransportBackend.Response(500, null, 0L);
					} catch (UnknownHostException unknownHostException) {
						TransportLog.error("CctTransportBackend", "Couldn't open connection, returning with 500", unknownHostException);
						return new HttpTransportBackend.Response(500, null, 0L);
					} catch (IOException ioException) {
						TransportLog.error("CctTransportBackend", "Couldn't encode request, returning with 400", ioException);
						return new HttpTransportBackend.Response(400, null, 0L);
					}
					// This call sits outside the mapped block, so an I/O failure here reaches the
					// caller as the raw exception rather than as a 400 or 500.
					int responseCode = httpURLConnection.getResponseCode();
					Integer statusCode = Integer.valueOf(responseCode);
					String statusTag = "CctTransportBackend";
					String statusFormat = "Status Code: %d";
					Object[] statusArgs = {statusCode};
					if (android.util.Log.isLoggable(TransportLog.getTag(statusTag), 4)) {
						android.util.Log.i(TransportLog.getTag(statusTag), String.format(statusFormat, statusArgs));
					}
					String contentTypeTag = "CctTransportBackend";
					String headerField = httpURLConnection.getHeaderField("Content-Type");
					TransportLog.debug(headerField, contentTypeTag, "Content-Type: %s");
					TransportLog.debug(httpURLConnection.getHeaderField("Content-Encoding"), "CctTransportBackend", "Content-Encoding: %s");
					// 301, 302 and 307 carry the Location header as the redirect URL, with a wait
					// of 0.
					if (responseCode != 302) {
						if (responseCode != 301 && responseCode != 307) {
							// Any other non-200 code is returned with no redirect and no wait.
							if (responseCode != 200) {
								return new HttpTransportBackend.Response(responseCode, null, 0L);
							}
							InputStream inputStream = httpURLConnection.getInputStream();
							HttpTransportBackend.Response response;
							try {
								// The body is decompressed only when the server reports gzip, and
								// is read as-is otherwise.
								InputStream gZIPInputStream = "gzip".equals(httpURLConnection.getHeaderField("Content-Encoding")) ? new GZIPInputStream(inputStream) : inputStream;
								try {
									// Only nextRequestWaitMillis is taken from the response body.
									long nextRequestWaitMillis = LogResponse.fromJson(new BufferedReader(new InputStreamReader(gZIPInputStream))).nextRequestWaitMillis;
									response = new HttpTransportBackend.Response(responseCode, null, nextRequestWaitMillis);
								} catch (Throwable readError) {
									if (gZIPInputStream != null) {
										try {
											gZIPInputStream.close();
										} catch (Throwable closeError) {
											readError.addSuppressed(closeError);
										}
									}
									throw readError;
								}
								if (gZIPInputStream != null) {
									gZIPInputStream.close();
								}
							} catch (Throwable inputError) {
								if (inputStream != null) {
									try {
										inputStream.close();
									} catch (Throwable closeError) {
										inputError.addSuppressed(closeError);
									}
								}
								throw inputError;
							}
							if (inputStream != null) {
								inputStream.close();
							}
							return response;
						}
						return new HttpTransportBackend.Response(responseCode, new URL(httpURLConnection.getHeaderField("Location")), 0L);
					}
					return new HttpTransportBackend.Response(responseCode, new URL(httpURLConnection.getHeaderField("Location")), 0L);
				// Removes every dropped-event row, then stamps the helper clock's current time as
				// the last upload. The value is a long, so concatenating it needs no quoting.
				case 5:
					SqliteHelper sqliteHelper2 = (SqliteHelper) captured;
					android.database.sqlite.SQLiteDatabase sQLiteDatabase = (android.database.sqlite.SQLiteDatabase) obj;
					PayloadEncoding encoding = SqliteHelper.DEFAULT_ENCODING;
					sqliteHelper2.getClass();
					sQLiteDatabase.compileStatement("DELETE FROM log_event_dropped").execute();
					long uploadTimeMs = sqliteHelper2.clock.getTime();
					sQLiteDatabase.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + uploadTimeMs).execute();
					return null;
				// Groups rows by column 0 as a Long key, adding a set on first sight of an id.
				// Columns 1 and 2 form each entry. An empty cursor leaves the map unchanged.
				default:
					Map metadataById = (Map) captured;
					android.database.Cursor cursor = (android.database.Cursor) obj;
					PayloadEncoding defaultEncoding = SqliteHelper.DEFAULT_ENCODING;
					while (cursor.moveToNext()) {
						long eventId = cursor.getLong(0);
						Set set = (Set) metadataById.get(eventId);
						if (set == null) {
							set = new HashSet();
							metadataById.put(eventId, set);
						}
						set.add(new SqliteHelper.MetadataEntry(cursor.getString(1), cursor.getString(2)));
					}
					return null;
			}
		} catch (Throwable throwable) {
			throw sneakyThrow(throwable);
		}
	}

	@Override
	public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
		int throttled = 0;
		switch (this.kind) {
			case 11:
				NotificationActivity notificationActivity = (NotificationActivity) this.target;
				int initialState = NotificationActivity.INITIAL_STATE;
				Intrinsics.checkNotNullParameter(notificationActivity, "this$0");
				Intrinsics.checkNotNullParameter(view, "view");
				// A position past the current list is ignored, so a click on a stale row does
				// nothing.
				if (notificationActivity.notices.size() > position) {
					notificationActivity.notices.get(position).getType();
					NoticeResult noticeResult = notificationActivity.notices.get(position);
					// The row is set to state 2 and redrawn locally before the presenter is asked
					// to update it.
					noticeResult.setState(2);
					RecyclerView.Adapter notificationAdapter = notificationActivity.notificationAdapter;
					// An unset lateinit property throws UninitializedPropertyAccessException. The
					// same pattern repeats below.
					if (notificationAdapter == null) {
						Intrinsics.throwUninitializedPropertyAccessException("notificationAdapter");
						throw null;
					}
					notificationAdapter.notifyItemChanged(position);
					NotificationListPresenter notificationListPresenter = (NotificationListPresenter) notificationActivity.presenterHolder.getValue();
					Long id = notificationActivity.notices.get(position).getId();
					// A notice without an id throws here, after the local state has already
					// changed.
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
				int defaultValue = ArtTypeFragment.DEFAULT_VALUE;
				Intrinsics.checkNotNullParameter(artTypeFragment, "this$0");
				Intrinsics.checkNotNullParameter(view, "view");
				FrameTypeResult frameTypeResult = artTypeFragment.styles.get(position);
				FrameMainActivity frameMainActivity = artTypeFragment.activity;
				if (frameMainActivity != null) {
					frameMainActivity.selectArtType(frameTypeResult);
					return;
				} else {
					Intrinsics.throwUninitializedPropertyAccessException("mActivity");
					throw null;
				}
			case 23:
				FramingMethodFragment framingMethodFragment = (FramingMethodFragment) this.target;
				int defaultIndex = FramingMethodFragment.DEFAULT_INDEX;
				Intrinsics.checkNotNullParameter(framingMethodFragment, "this$0");
				Intrinsics.checkNotNullParameter(view, "view");
				long currentTimeMillis = System.currentTimeMillis();
				// This is a 300 ms throttle shared through a static timestamp. Ignored clicks do
				// not move the timestamp: accepted at 1000, a click at 1250 is dropped and one at
				// 1310 is accepted.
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
					// Tapping a new item switches the framing method. Tapping the already-selected
					// item opens the framing fragment instead.
					if (frameSelectAdapter.selectedPosition != position) {
						frameSelectAdapter.setSelectedPosition(position);
						PhotoSetResult photoSetResult = FrameMainActivity.photoSetResult;
						BaseQuickAdapter methodAdapter = framingMethodFragment.frameMethodAdapter;
						if (methodAdapter == null) {
							Intrinsics.throwUninitializedPropertyAccessException("frameMethodAdapter");
							throw null;
						}
						photoSetResult.setFramingMethodResult((FramingMethodResult) methodAdapter.data.get(position));
						// The stored default mat board is parsed only when the preference is
						// non-empty.
						if (!TextUtils.isEmpty(Prefs.getString("default_matBoard", ""))) {
							JsonConverter gson = new JsonConverter();
							String matBoardJson = Prefs.getString("default_matBoard", "");
							new MatBoardResult();
							framingMethodFragment.matBoard = (MatBoardResult) gson.fromJson(MatBoardResult.class, matBoardJson);
						}
						if (FrameMainActivity.photoSetResult.getFramingMethodResult().getId() != null) {
							((FramingDetailPresenter) framingMethodFragment.framingDetailPresenter.getValue()).getFramingDetail(FrameMainActivity.photoSetResult.getFramingMethodResult().getId());
						}
						Application application = FramePriceUtils.application;
						if (FramePriceUtils.PriceCalculator.isTypeTwoFrame(FrameMainActivity.photoSetResult) && framingMethodFragment.mainActivity == null) {
							Intrinsics.throwUninitializedPropertyAccessException("mActivity");
							throw null;
						}
						BaseQuickAdapter selectedAdapter = framingMethodFragment.frameMethodAdapter;
						if (selectedAdapter == null) {
							Intrinsics.throwUninitializedPropertyAccessException("frameMethodAdapter");
							throw null;
						}
						FramingMethodResult framingMethodResult = (FramingMethodResult) selectedAdapter.data.get(position);
						FrameMainActivity methodActivity = framingMethodFragment.mainActivity;
						if (methodActivity == null) {
							Intrinsics.throwUninitializedPropertyAccessException("mActivity");
							throw null;
						}
						methodActivity.getViewBinding().content.framingMethodName.setText(framingMethodResult.getName());
						// The detail view is shown only for a method with an id. Otherwise its
						// visibility is left as it was.
						if (framingMethodResult.getId() != null) {
							FrameMainActivity detailActivity = framingMethodFragment.mainActivity;
							if (detailActivity != null) {
								detailActivity.getViewBinding().content.framingDetailView.setVisibility(0);
								return;
							} else {
								Intrinsics.throwUninitializedPropertyAccessException("mActivity");
								throw null;
							}
						}
					} else {
						FrameMainActivity framingActivity = framingMethodFragment.mainActivity;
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
				FramingPartFragment framingPartFragment = (FramingPartFragment) this.target;
				int initialIndex = FramingPartFragment.INITIAL_INDEX;
				Intrinsics.checkNotNullParameter(framingPartFragment, "this$0");
				Intrinsics.checkNotNullParameter(view, "view");
				// Only parts whose isMat() is exactly 2 open the style dialog. Null or any other
				// value does nothing.
				Integer mat = FrameMainActivity.photoSetResult.getFramingMethodResult().getMountMaterialTypeFormulasVos().get(position).isMat();
				if (mat != null && mat.intValue() == 2) {
					String typeName = FrameMainActivity.photoSetResult.getFramingMethodResult().getMountMaterialTypeFormulasVos().get(position).getTypeName();
					View decorView = framingPartFragment.requireActivity().getWindow().getDecorView();
					Intrinsics.checkNotNullExpressionValue(decorView, "requireActivity().window.decorView");
					// The current window is captured as a bitmap and handed to the dialog.
					Bitmap bitmap = ViewCaptureUtils.capture(framingPartFragment.getContext(), decorView);
					FrameMainActivity partActivity = framingPartFragment.activity;
					if (partActivity == null) {
						Intrinsics.throwUninitializedPropertyAccessException("mActivity");
						throw null;
					}
					MyFramingStyleDialog myFramingStyleDialog = new MyFramingStyleDialog(partActivity, FrameMainActivity.photoSetResult.getFramingMethodResult().getMountMaterialTypeFormulasVos().get(position), typeName, bitmap, position);
					framingPartFragment.getContext();
					PopupInfo popupInfo = new PopupInfo();
					Boolean bool = Boolean.FALSE;
					// Back press does not dismiss the dialog. The dismiss listener receives the
					// clicked position.
					popupInfo.dismissOnBackPressed = bool;
					popupInfo.autoFocusEditText = false;
					popupInfo.callback = new FrameStyleDismissListener2(framingPartFragment, position, myFramingStyleDialog);
					myFramingStyleDialog.popupInfo = popupInfo;
					myFramingStyleDialog.show();
					return;
				}
				return;
		}
	}

	@Override
	public final void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
		// Stays 1 unless at least 300 ms have passed since the last accepted click.
		int throttled = 1;
		int kind = this.kind;
		Object captured = this.target;
		switch (kind) {
			case 14:
				WorkOrderGenerateActivity workOrderGenerateActivity = (WorkOrderGenerateActivity) captured;
				int defaultFlag = WorkOrderGenerateActivity.defaultFlag;
				Intrinsics.checkNotNullParameter(workOrderGenerateActivity, "this$0");
				Intrinsics.checkNotNullParameter(view, "view");
				if (view.getId() == 2131231438) {
					WorkOrderMaterialAdapter workOrderMaterialAdapter = workOrderGenerateActivity.materialAdapter;
					// The position is checked against the data size before removal. With a header
					// row, adapter positions are one past data indices: removing data index 2
					// notifies adapter position 3.
					if (workOrderMaterialAdapter != null && position < workOrderMaterialAdapter.data.size()) {
						workOrderMaterialAdapter.data.remove(position);
						int headerOffset = workOrderMaterialAdapter.hasHeaderLayout() ? 1 : 0;
						int removedPosition = headerOffset + position;
						workOrderMaterialAdapter.notifyItemRemoved(removedPosition);
						// An emptied list triggers a full refresh.
						if (workOrderMaterialAdapter.data.size() == 0) {
							workOrderMaterialAdapter.notifyDataSetChanged();
						}
						workOrderMaterialAdapter.notifyItemRangeChanged(removedPosition, workOrderMaterialAdapter.data.size() - removedPosition);
					}
					RecyclerView.Adapter materialAdapter = workOrderGenerateActivity.materialAdapter;
					if (materialAdapter != null) {
						materialAdapter.notifyItemRemoved(position);
						return;
					}
					return;
				}
				return;
			case 15:
				WorkOrderPrepareActivity workOrderPrepareActivity = (WorkOrderPrepareActivity) captured;
				PhotoSetResult photoSetResult = WorkOrderPrepareActivity.sharedPhotoSet;
				Intrinsics.checkNotNullParameter(workOrderPrepareActivity, "this$0");
				Intrinsics.checkNotNullParameter(view, "view");
				long currentTimeMillis = System.currentTimeMillis();
				if (currentTimeMillis - ClickThrottle.lastClickTime >= 300) {
					ClickThrottle.lastClickTime = currentTimeMillis;
					throttled = 0;
				}
				if (throttled == 0) {
					// Only the child view with this id moves the selection. The whole list is
					// redrawn so the previous selection clears.
					if (view.getId() == 2131231489) {
						MountMaterialAdapter mountMaterialAdapter = workOrderPrepareActivity.itemAdapter;
						if (mountMaterialAdapter != null) {
							mountMaterialAdapter.selectedPosition = position;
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
			default:
				AttachQuoteFragment attachQuoteFragment = (AttachQuoteFragment) captured;
				int unsetIndex = AttachQuoteFragment.UNSET_INDEX;
				Intrinsics.checkNotNullParameter(attachQuoteFragment, "this$0");
				Intrinsics.checkNotNullParameter(view, "view");
				// Acts only on this child view and only in selectMode 0.
				if (view.getId() == 2131230990 && attachQuoteFragment.selectMode == 0) {
					// When drawings exist, a popup centred on the clicked layout asks first.
					// Otherwise the project is selected directly.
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
						// Touching outside does not close the popup. The listener receives the
						// clicked position.
						attachPopupInfo.dismissOnTouchOutside = dismissFlag;
						attachPopupInfo.atView = constraintLayout;
						attachPopupInfo.callback = new ProjectSaveDismissListener(customAttachPopup, attachQuoteFragment, position);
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

	@Override
	public final PendingTask thenOnSuccess(Object obj) {
		RemoteConfigClient remoteConfigClient = (RemoteConfigClient) this.target;
		Void unused = (Void) obj;
		PendingTask<ConfigSnapshot> fetchedTask = remoteConfigClient.fetchedConfigs.get();
		PendingTask<ConfigSnapshot> activatedTask = remoteConfigClient.activatedConfigs.get();
		return PendingTasks.whenAllComplete(fetchedTask, activatedTask).continueWithTask(remoteConfigClient.executor, new MergedContinuation(5, remoteConfigClient, fetchedTask, activatedTask));
	}

	@Override
	public final void onChanged(Object obj) {
		FileSaveHelper fileSaveHelper = (FileSaveHelper) this.target;
		FileSaveHelper.FileMeta fileMeta = (FileSaveHelper.FileMeta) obj;
		Intrinsics.checkNotNullParameter(fileSaveHelper, "this$0");
		Intrinsics.checkNotNullParameter(fileMeta, "fileMeta");
		FileSaveHelper.ResultListener resultListener = fileSaveHelper.resultListener;
		if (resultListener != null) {
			resultListener.onFileCreateResult(fileMeta.created, fileMeta.filePath, fileMeta.error);
		}
	}

	public final Object writableDatabase() {
		return ((DatabaseOpenHelper) this.target).getWritableDatabase();
	}

	@Override
	public final Object then(PendingTask task) {
		try {
			BaseBundle bundle = (Bundle) task.getResult(IOException.class);
			if (bundle == null) {
				throw new IOException("SERVICE_NOT_AVAILABLE");
			}
			String token = bundle.getString("registration_id");
			if (token == null) {
				token = bundle.getString("unregistered");
				if (token == null) {
					String error = bundle.getString("error");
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
			throw sneakyThrow(throwable);
		}
	}

	@Override
	public final Object execute() {
		return ((MetricsStore) this.target).loadMetrics();
	}

	// Rethrows checked exceptions from callbacks whose interfaces declare none.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast to T is erased, so the original throwable, checked or not, is thrown unchanged.
		// Returning RuntimeException lets callers write throw sneakyThrow(t).
		throw (T) thrown;
	}

	/**
	 * kind must be one of the values the implemented callback handles. Unlisted values fall to
	 * each method's default branch.
	 */
	public DispatchListener(int kind, Object target) {
		this.kind = kind;
		this.target = target;
	}
}
