package com.dalnotro.cloner;

/** The database connection that a statement runs on. */
public interface DatabaseConnection {
}
