/*
 * An empty class with no members, constructor arguments or behaviour.
 */
package com.ixdezo.tv.analytics

class AnalyticsManager
