package com.ixdezo.tv.ui.live

class LiveController
