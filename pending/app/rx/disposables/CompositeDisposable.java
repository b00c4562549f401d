package app.rx.disposables;

import io.reactivex.exceptions.CompositeException;

import java.util.ArrayList;
import java.util.List;

import app.rx.containers.DisposableContainer;
import common.ClickThrottle;
import rxutil.ExceptionHelper;
import rxutil.OpenHashSet;

/**
 * Container of disposables that becomes permanently disposed. After dispose, every later add
 * disposes its argument at once and returns false.
 */
public final class CompositeDisposable implements CropResult, DisposableContainer {
    public OpenHashSet<CropResult> disposables;
    public volatile boolean disposed;

    @Override
    public boolean add(CropResult d) {
        if (d == null) {
            throw new NullPointerException("disposable is null");
        }
        // The unsynchronized read is a fast path. The check is repeated under the lock because
        // dispose may have run in between.
        if (!this.disposed) {
            synchronized (this) {
                if (!this.disposed) {
                    OpenHashSet<CropResult> set = this.disposables;
                    if (set == null) {
                        set = new OpenHashSet<>();
                        this.disposables = set;
                    }
                    set.add(d);
                    return true;
                }
            }
        }
        d.dispose();
        return false;
    }

    @Override
    public boolean remove(CropResult d) {
        // remove disposes the item only when it was actually present. delete takes it out without
        // disposing it.
        if (!delete(d)) {
            return false;
        }
        d.dispose();
        return true;
    }

    @Override
    public boolean delete(CropResult d) {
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
            OpenHashSet<CropResult> set = this.disposables;
            if (set != null) {
                // open-addressing lookup; the matching slot is removed from the set
                Object[] table = set.table;
                int mask = set.mask;
                int hash = d.hashCode() * -1640531527;
                // Linear probing: the probe starts at the hashed slot and steps by one. An empty
                // slot means the item is absent.
                int pos = (hash ^ hash >>> 16) & mask;
                Object current = table[pos];
                if (current != null) {
                    while (!current.equals(d)) {
                        pos = pos + 1 & mask;
                        current = table[pos];
                        if (current == null) {
                            return false;
                        }
                    }
                    set.removeEntry(pos, mask, table);
                    return true;
                }
            }
            return false;
        }
    }

    @Override
    public void dispose() {
        if (this.disposed) {
            return;
        }
        OpenHashSet<CropResult> set;
        synchronized (this) {
            if (this.disposed) {
                return;
            }
            this.disposed = true;
            // The set is detached under the lock and disposed outside it, so callbacks never run
            // while this monitor is held.
            set = this.disposables;
            this.disposables = null;
        }
        disposeAll(set);
    }

    @Override
    public boolean isDisposed() {
        return this.disposed;
    }

    /**
     * Disposes every entry even if some throw. A single failure is rethrown as a runtime
     * exception, and two or more are wrapped in a CompositeException.
     */
    public static void disposeAll(OpenHashSet<CropResult> openHashSet) {
        if (openHashSet == null) {
            return;
        }
        List<Throwable> list = null;
        for (Object item : openHashSet.table) {
            if (item instanceof CropResult) {
                try {
                    ((CropResult) item).dispose();
                } catch (Throwable th) {
                    ClickThrottle.onError(th);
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
        if (list.size() == 1) {
            throw ExceptionHelper.toRuntime(list.get(0));
        }
        throw new CompositeException(list);
    }
}
