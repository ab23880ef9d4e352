package com.ixdezo.tv.base

/** Base of the TV screens; they are shown by the app shell like its other screens. */
abstract class BaseFragment : com.dalnotro.cloner.BaseFragment()
