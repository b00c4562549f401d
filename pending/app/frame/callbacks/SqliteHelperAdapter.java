/*
 * Implements the open-helper contract without doing any database work. getDelegate returns null.
 * getWritableDatabase, close, getDatabaseName and setWriteAheadLoggingEnabled each execute throw
 * null, which the JVM raises as a NullPointerException.
 */
package app.frame.callbacks;

import sqlite.SupportDatabase;
import sqlite.SupportOpenHelper;
import sqlite.SupportStatement;

public final class SqliteHelperAdapter implements SupportOpenHelper, DelegatingHelper {

	public static final class NoOpFactory implements SupportStatement {
	}

	/**
	 * Close on this connection type also throws null, so it raises a NullPointerException like the
	 * outer helper's methods.
	 */
	public static final class NoOpConnection implements SupportDatabase {
		@Override
		public final void close() {
			throw null;
		}
	}

	@Override
	public final SupportDatabase getWritableDatabase() {
		throw null;
	}

	@Override
	public final SupportOpenHelper getDelegate() {
		return null;
	}

	@Override
	public final void close() {
		throw null;
	}

	@Override
	public final String getDatabaseName() {
		throw null;
	}

	@Override
	public final void setWriteAheadLoggingEnabled(boolean enabled) {
		throw null;
	}
}
