/*
 * Holds a statement's connection and SQL text and rejects use once the closed flag is set.
 */
package com.dalnotro.cloner;

public abstract class AbstractStatement implements SqlStatement {
    public boolean closed;
    public final DatabaseConnection connection;
    public final String sql;

    public AbstractStatement(DatabaseConnection connection, String sql) {
        this.connection = connection;
        this.sql = sql;
    }

    public final void checkNotClosed() {
        if (this.closed) {
            Errors.fail(21, "statement is closed");
            // Throwing null raises a NullPointerException, so a closed statement never returns
            // from this check.
            throw null;
        }
    }

}
