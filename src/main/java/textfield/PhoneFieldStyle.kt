package textfield

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp

/** The text style of a phone number field. */
val phoneFieldStyle = TextStyle(color = Color.White, fontSize = 22.sp)
