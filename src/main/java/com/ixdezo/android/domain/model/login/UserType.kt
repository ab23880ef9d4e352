/*
 * Two user kinds, ADULT and CHILD, with no further data.
 */
package com.ixdezo.android.domain.model.login

enum class UserType { ADULT, CHILD }
