/*
 * Holds a set of Disposables and disposes them all at once, guarded by the object's own lock. The
 * list is created on the first add. The volatile flag n marks the whole container as disposed.
 * Once that flag is set, add disposes its argument instead of keeping it, and remove and delete
 * return false. dispose runs every held item and then throws the errors it collected, one alone or
 * several in a CompositeException.
 */
package da;

import io.reactivex.exceptions.CompositeException;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;

import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.disposables.DisposableContainer;
import io.reactivex.internal.util.ExceptionHelper;

public final class d_2 implements Disposable, DisposableContainer {
    /**
     * Null until the first successful add, and again after dispose.
     */
    public LinkedList<Disposable> m;
    /**
     * Volatile so the unlocked fast-path checks see a dispose made on another thread; each is
     * checked again under the lock before the list is changed.
     */
    public volatile boolean n;

    public d_2() {
    }

    // Adds the item; if this container is already disposed, the item is disposed instead.
    @Override
    public boolean add(final Disposable disposable) {
        if (!this.n) {
            synchronized (this) {
                if (!this.n) {
                    LinkedList<Disposable> linkedList = this.m;
                    if (linkedList == null) {
                        linkedList = new LinkedList<Disposable>();
                        this.m = linkedList;
                    }
                    linkedList.add(disposable);
                    return true;
                }
            }
        }
        // Reached when the container was already disposed, or was disposed while waiting for the
        // lock.
        disposable.dispose();
        return false;
    }

    // Removes the item and disposes it if it was present.
    @Override
    public boolean remove(final Disposable disposable) {
        if (this.delete(disposable)) {
            // Disposal runs after delete has released the lock.
            disposable.dispose();
            return true;
        }
        return false;
    }

    // Removes the item without disposing it.
    @Override
    public boolean delete(final Disposable disposable) {
        // The null check comes before the disposed check, so a null argument throws even after
        // dispose.
        Objects.requireNonNull(disposable, "Disposable item is null");
        if (this.n) {
            return false;
        }
        synchronized (this) {
            if (this.n) {
                return false;
            }
            final LinkedList<Disposable> resources = this.m;
            // LinkedList.remove drops only the first match, so an item added twice needs two
            // deletes.
            if (resources != null && resources.remove(disposable)) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void dispose() {
        if (this.n) {
            return;
        }
        List<Disposable> resources;
        synchronized (this) {
            if (this.n) {
                return;
            }
            // The flag is set and the list detached under the lock. The items are then disposed
            // outside it, so a later add() disposes its item instead of adding it.
            this.n = true;
            resources = this.m;
            this.m = null;
        }
        if (resources == null) {
            return;
        }
        List<Throwable> list = null;
        // One item's failure does not stop the rest from being disposed.
        for (final Disposable disposable : resources) {
            try {
                disposable.dispose();
            }
            catch (Throwable e) {
                // Fatal errors, such as VirtualMachineError, are rethrown at once and leave the
                // remaining items undisposed.
                Exceptions.throwIfFatal(e);
                if (list == null) {
                    list = (List<Throwable>)new ArrayList<Throwable>();
                }
                list.add(e);
            }
        }
        if (list == null) {
            return;
        }
        // A single error goes through wrapOrThrow, which throws Errors as they are and wraps
        // checked exceptions in a RuntimeException.
        if (list.size() == 1) {
            throw ExceptionHelper.wrapOrThrow((Throwable) list.get(0));
        }
        throw new CompositeException(list);
    }

    @Override
    public boolean isDisposed() {
        return this.n;
    }
}
