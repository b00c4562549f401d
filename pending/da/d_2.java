package da;

import io.reactivex.exceptions.CompositeException;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;

import na.h_2;

/**
 * Holds disposables until disposed. Once disposed it stays disposed, drops its list and rejects
 * further additions.
 */
public final class d_2 implements ba.b_2, a_2 {
    public LinkedList<ba.b_2> m;
    public volatile boolean n;

    public d_2() {
    }

    // Adds the item; if this container is already disposed, the item is disposed instead.
    @Override
    public boolean b(final ba.b_2 disposable) {
        // The volatile flag is read first so calls after disposal skip the lock. It is checked
        // again under the lock because dispose() may run in between.
        if (!this.n) {
            synchronized (this) {
                if (!this.n) {
                    LinkedList<ba.b_2> linkedList = this.m;
                    if (linkedList == null) {
                        linkedList = new LinkedList<ba.b_2>();
                        this.m = linkedList;
                    }
                    linkedList.add(disposable);
                    return true;
                }
            }
        }
        // Reached only when already disposed, so the item is disposed at once rather than kept.
        disposable.dispose();
        return false;
    }

    // Removes the item and disposes it if it was present.
    @Override
    public boolean a(final ba.b_2 disposable) {
        if (this.c(disposable)) {
            ((h_2) disposable).dispose();
            return true;
        }
        return false;
    }

    // Removes the item without disposing it.
    @Override
    public boolean c(final ba.b_2 disposable) {
        Objects.requireNonNull(disposable, "Disposable item is null");
        // After disposal the list is gone, so there is nothing to remove.
        if (this.n) {
            return false;
        }
        synchronized (this) {
            if (this.n) {
                return false;
            }
            final LinkedList<ba.b_2> resources = this.m;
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
        List<ba.b_2> resources;
        synchronized (this) {
            if (this.n) {
                return;
            }
            // The flag is set and the list detached under the lock. The items are then disposed
            // outside it, so a later b() disposes its item instead of adding it.
            this.n = true;
            resources = this.m;
            this.m = null;
        }
        if (resources == null) {
            return;
        }
        List<Throwable> list = null;
        // Every item is disposed even if an earlier one throws. Each failure is collected.
        for (final ba.b_2 disposable : resources) {
            try {
                disposable.dispose();
            }
            catch (Throwable e) {
                h7.b_2.T(e);
                if (list == null) {
                    list = (List<Throwable>)new ArrayList<Throwable>();
                }
                list.add(e);
            }
        }
        if (list == null) {
            return;
        }
        // A single failure is rethrown on its own. Two or more are wrapped together in a
        // CompositeException.
        if (list.size() == 1) {
            throw oa.a_2.a((Throwable) list.get(0));
        }
        throw new CompositeException(list);
    }

    @Override
    public boolean isDisposed() {
        return this.n;
    }
}
