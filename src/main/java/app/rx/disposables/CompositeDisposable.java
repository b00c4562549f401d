/*
 * Collects Disposables in a lazily created OpenHashSet and disposes them all once the container
 * itself is disposed. The volatile disposed flag gives a lock-free fast path, and every change
 * checks it again under the object's lock, so nothing is stored after dispose has detached the
 * set. Anything added after disposal is disposed at once instead of stored.
 */
package app.rx.disposables;

import io.reactivex.exceptions.CompositeException;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.disposables.DisposableContainer;
import io.reactivex.internal.util.ExceptionHelper;
import io.reactivex.internal.util.OpenHashSet;

public final class CompositeDisposable implements Disposable, DisposableContainer {
    public OpenHashSet<Disposable> disposables;
    public volatile boolean disposed;

    @Override
    public boolean add(Disposable d) {
        if (d == null) {
            throw new NullPointerException("disposable is null");
        }
        if (!this.disposed) {
            synchronized (this) {
                if (!this.disposed) {
                    OpenHashSet<Disposable> set = this.disposables;
                    if (set == null) {
                        set = new OpenHashSet<>();
                        this.disposables = set;
                    }
                    set.add(d);
                    return true;
                }
            }
        }
        // Reached only when the container is already disposed: the caller's disposable is disposed
        // here and false returned.
        d.dispose();
        return false;
    }

    @Override
    public boolean remove(Disposable d) {
        // remove disposes only an item that delete actually took out; delete detaches without
        // disposing.
        if (!delete(d)) {
            return false;
        }
        d.dispose();
        return true;
    }

    @Override
    public boolean delete(Disposable d) {
        if (d == null) {
            throw new NullPointerException("disposables is null");
        }
        if (this.disposed) {
            return false;
        }
        synchronized (this) {
            if (this.disposed) {
                return false;
            }
            OpenHashSet<Disposable> set = this.disposables;
            if (set != null && set.remove(d)) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void dispose() {
        if (this.disposed) {
            return;
        }
        OpenHashSet<Disposable> set;
        synchronized (this) {
            if (this.disposed) {
                return;
            }
            this.disposed = true;
            // The set is detached under the lock and disposed outside it, so the items' dispose
            // calls run without this lock held.
            set = this.disposables;
            this.disposables = null;
        }
        disposeAll(set);
    }

    @Override
    public boolean isDisposed() {
        return this.disposed;
    }

    public static void disposeAll(OpenHashSet<Disposable> openHashSet) {
        if (openHashSet == null) {
            return;
        }
        List<Throwable> list = null;
        for (Object item : openHashSet.keys()) {
            // The instanceof check also skips null entries.
            if (item instanceof Disposable) {
                try {
                    ((Disposable) item).dispose();
                } catch (Throwable th) {
                    // Fatal errors are rethrown at once; others are collected so every remaining
                    // item still gets disposed.
                    Exceptions.throwIfFatal(th);
                    if (list == null) {
                        list = new ArrayList<>();
                    }
                    list.add(th);
                }
            }
        }
        if (list == null) {
            return;
        }
        // One failure is rethrown on its own, wrapped if checked; two or more become a
        // CompositeException.
        if (list.size() == 1) {
            throw ExceptionHelper.wrapOrThrow(list.get(0));
        }
        throw new CompositeException(list);
    }
}
