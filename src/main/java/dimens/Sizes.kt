package dimens

import androidx.compose.ui.unit.dp

/** Sizes of the TV screens' parts. */
object Sizes {
    val backButtonStart = 48.dp
    val formWidth = 360.dp
    val formTop = 96.dp
}
