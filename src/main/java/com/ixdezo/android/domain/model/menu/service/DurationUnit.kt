/*
 * Four time units; their declared order, DAY to YEAR, sets how they compare.
 */
package com.ixdezo.android.domain.model.menu.service

enum class DurationUnit { DAY, WEEK, MONTH, YEAR }
