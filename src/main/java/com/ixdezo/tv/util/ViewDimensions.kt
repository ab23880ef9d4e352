package com.ixdezo.tv.util

import android.view.View

/** Sizes the view to the largest width x height box, aspect ratio kept, that fits in the container. */
fun View.setDimensions(width: Int, height: Int, container: View) {
    val scale = minOf(container.width.toFloat() / width, container.height.toFloat() / height)
    layoutParams = layoutParams.apply {
        this.width = (width * scale).toInt()
        this.height = (height * scale).toInt()
    }
}
