package com.dalnotro.cloner;

/**
 * Where page requests go: the page store or one of its sessions.
 */
public interface RequestSource {
}
