/*
 * Acts as one multi-purpose callback whose final type code picks what each interface method does.
 * create builds components from a ComponentContainer, extract reads package facts from a Context,
 * and apply handles cursors, lock timeouts and message serialization. Each of these switches on
 * type, so a code not listed in a method's cases takes that method's default branch. onComplete
 * and handleBatch ignore type, and type, set once in the constructor, is the only instance state.
 */
package app.registry;

import app.photoset.AppOptions;

import common.StringUtils;

import codec.Codecs;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.text.TextUtils;
import android.util.Base64;

import payload.Payload;

import transport.Initializer;
import transport.StoreEncoding;

import com.google.android.datatransport.runtime.synchronization.SynchronizationException;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.abt.component.AbtRegistrar;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.google.firebase.remoteconfig.RemoteConfigRegistrar;
import com.google.protobuf.CodedOutputStream;
import com.belrofen.frame.App;
import com.belrofen.frame.base.BaseActivity;

import runtime.Intrinsics;

import events.EventBuilders;
import events.EventFactory;

import components.Component;
import components.ComponentContainer;

import mapping.Registrant;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Objects;
import java.util.Set;
import java.util.Stack;
import java.util.logging.Logger;

import store.SqliteHelper;

import encoding.ProtoEncoder;

import proto.ProtoMessage;

import photo.callback.BatchCallback;

import time.Timestamps;

import platform.ProviderKey;
import platform.Publisher;
import platform.ResultSet;
import platform.Singleton;
import platform.Subscriber;

import session.FirebaseSession;
import session.RegistrarMarker;

import observe.Observer;

import inject.Provider;

import tasks.PendingTask;
import tasks.TaskListener;

import app.util.DebugLog;
import app.util.Prefs;

/**
 * 全局组件调度器：统一注册/调度各类回调与策略。
 */
public final class ComponentDispatcher implements Component, Registrant, SqliteHelper.Function, TextInputLayout.f_2, ResultSet.Listener, Initializer, TaskListener, Observer, BatchCallback {

    public final int type;

    public ComponentDispatcher(int type) {
        this.type = type;
    }

    /**
     * Dependencies are pulled from the container inside each case. Codes 0 and 2 return the result
     * of their registrar call, and every code other than 0 to 3 returns what
     * RemoteConfigRegistrar.a gives.
     */
    @Override
    public Object create(ComponentContainer container) {
        switch (type) {
            // 0: AbtRegistrar
            case 0: {
                return AbtRegistrar.a(container);
            }
            case 1: {
                // Gathers the Context, the key from AppOptions, the set registered for
                // RegistrarMarker and the provider for ProviderKey, and passes all four to a new
                // FirebaseSession.
                Context context = container.get(Context.class);
                String key = container.get(AppOptions.class).getKey();
                Set lazySet = container.setOf(RegistrarMarker.class);
                Provider provider = container.getProvider(ProviderKey.class);
                return new FirebaseSession(context, key, lazySet, provider);
            }
            // 2: FirebaseInstallationsRegistrar
            case 2: {
                return FirebaseInstallationsRegistrar.a(container);
            }
            case 3: {
                Set lazySet = container.setOf(Subscriber.class);
                // 延迟创建共享实例（双重检查加锁）
                Singleton instance = Singleton.instance;
                // Double-checked locking: the field is read again inside the synchronized block so
                // two threads that both pass the first null check here do not both create a
                // Singleton; Publishers built here share that instance.
                if (instance == null) {
                    synchronized (Singleton.class) {
                        instance = Singleton.instance;
                        if (instance == null) {
                            instance = new Singleton();
                            Singleton.instance = instance;
                        }
                    }
                }
                return new Publisher(lazySet, instance);
            }
            // RemoteConfigRegistrar
            default: {
                return RemoteConfigRegistrar.a(container);
            }
        }
    }


    @Override
    public String extract(Context context) {
        switch (type) {
            case 9: {
                // Code 9 yields the minimum SDK level as text, e.g. minSdkVersion 21 gives "21";
                // it stays "" when getApplicationInfo returns null.
                String minVersion = "";
                ApplicationInfo applicationInfo = context.getApplicationInfo();

                if (applicationInfo != null) {
                    minVersion = String.valueOf(applicationInfo.minSdkVersion);
                }

                return minVersion;
            }
            default: {
                String installerPackageName = "";
                PackageManager packageManager = context.getPackageManager();
                String packageName = context.getPackageName();
                String installingPackageName = packageManager.getInstallerPackageName(packageName);

                // A null installer name leaves the result as ""; any other name is passed through
                // FirebaseCommonRegistrar.a first.
                if (installingPackageName != null)  {
                    installerPackageName = FirebaseCommonRegistrar.a(installingPackageName);
                }

                return installerPackageName;
            }
        }
    }

    /**
     * Treats t by type: a Cursor for 4, 6 and 7, a Throwable for 5, a Payload for 11 and a
     * ProtoMessage otherwise; a mismatched argument fails the cast with ClassCastException.
     */
    @Override
    public Object apply(Object t) {
        switch (type) {
            case 4: {
                Cursor cursor = (Cursor) t;
                StoreEncoding encoding = SqliteHelper.encoding;
                // Only column 0 of the first row is read, e.g. a row holding 42 gives 42L, and an
                // empty cursor gives 0L instead of failing.
                if (cursor.moveToNext()) {
                    return Long.valueOf(cursor.getLong(0));
                } else {
                    return Long.valueOf(0);
                }
            }
            case 5: {
                Throwable e = (Throwable) t;
                StoreEncoding encoding = SqliteHelper.encoding;
                // Never returns normally; the incoming Throwable is kept as the exception's cause.
                throw new SynchronizationException(
                        "Timed out while trying to acquire the lock.", e);
            }
            case 6: {
                Cursor cursor = (Cursor) t;
                StoreEncoding encoding = SqliteHelper.encoding;
                ArrayList arrayList = new ArrayList();

                // Each row becomes one event: column 1 is the name, column 2 an int passed to
                // Timestamps.fromValue, and column 3 optional Base64 extras decoded with flag 0
                // (Base64.DEFAULT), left null when the column is null; an empty cursor gives an
                // empty list.
                while (cursor.moveToNext()) {
                    EventBuilders.Builder builder = EventFactory.builder();
                    builder.setName(cursor.getString(1));
                    builder.setTimestamp(Timestamps.fromValue(cursor.getInt(2)));
                    String string = cursor.getString(3);
                    builder.extras = string == null ? null : Base64.decode(string, 0);
                    arrayList.add(builder.build());
                }

                return arrayList;
            }
            case 7: {
                Cursor cursor = (Cursor) t;
                // On a fresh cursor this is true exactly when the query returned at least one row.
                return Boolean.valueOf(cursor.moveToNext());
            }
            case 11: {
                Payload payload = (Payload) t;
                // A null payload or a null Codecs.encoder throws NullPointerException before
                // anything is encoded.
                Objects.requireNonNull(payload);
                ProtoEncoder encoder = Codecs.encoder;
                Objects.requireNonNull(encoder);
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                try {
                    encoder.encode(payload, byteArrayOutputStream);
                } catch (IOException e) {
                }
                byte[] byteArray = byteArrayOutputStream.toByteArray();
                return byteArray;
            }
            default: {
                ProtoMessage tEncodedMessage = (ProtoMessage) t;
                Objects.requireNonNull(tEncodedMessage);
                try {
                    // The array is sized exactly by getSerializedSize, so a full write leaves
                    // spaceLeft at 0; e.g. size 10 allocates 10 bytes, and writing fewer than 10
                    // leads to IllegalStateException.
                    int size = tEncodedMessage.getSerializedSize();
                    byte[] bytes = new byte[size];
                    Logger logger = CodedOutputStream.logger;
                    CodedOutputStream.a_2 output = new CodedOutputStream.a_2(bytes, size);
                    tEncodedMessage.writeTo(output);
                    if (output.spaceLeft() == 0) {
                        return bytes;
                    }
                    throw new IllegalStateException("Did not write as much data as expected.");
                } catch (IOException e) {
                    // An IOException from writeTo is rethrown unchecked, with a message built by
                    // exceptionMessage for a "byte array" target.
                    throw new RuntimeException(tEncodedMessage.exceptionMessage("byte array"), e);
                }
            }
        }
    }

    /**
     * A failed task is only logged with its exception; a successful String result is logged and
     * then saved through Prefs.save only when it is neither null nor empty.
     */
    @Override
    public void onComplete(PendingTask task) {
        Stack<Activity> activityStack = App.activities;
        Intrinsics.checkNotNullParameter(task, "task");
        if (!task.isSuccessful()) {
            boolean enabled = DebugLog.enabled;
            DebugLog.log("initFcm:before：task failed:" + task.getException());
            return;
        }
        String str = (String) task.getResult();
        boolean enabled = DebugLog.enabled;
        StringUtils.logString("initFcm:", str);
        if (str != null && !TextUtils.isEmpty(str)) {
            //fcm 获取成功
            Prefs.save(str, "");
        }

    }

    @Override
    public void handleBatch(boolean result, ArrayList list, ArrayList otherList) {
        boolean result2 = BaseActivity.sessionFlag;
    }
}
