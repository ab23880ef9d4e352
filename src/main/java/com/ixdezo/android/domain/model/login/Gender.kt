/*
 * Two gender values, MALE and FEMALE, with no further data.
 */
package com.ixdezo.android.domain.model.login

enum class Gender { MALE, FEMALE }
