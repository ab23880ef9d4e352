package dimens

import androidx.compose.ui.unit.dp

/** Gaps between the TV screens' parts. */
object Spacing {
    val screenTop = 32.dp
    val fieldGap = 8.dp
    val buttonTop = 24.dp
}
