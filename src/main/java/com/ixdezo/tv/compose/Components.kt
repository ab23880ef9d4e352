/*
 * These are the shared pieces of the callback screens. BackButton and ActionButton both draw
 * through FocusButton, which switches to white with black text while focused. The label and error
 * texts reuse the file's secondary and error colours. PhoneTextField applies the same colours and
 * corner shape to a border instead of a fill.
 */
package com.ixdezo.tv.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ixdezo.tv.R

/**
 * The shape is shared by the button backgrounds and the field border, so their corners match.
 */
private val shape = RoundedCornerShape(8.dp)
/**
 * The same colour fills unfocused buttons and outlines an unfocused field that has no error.
 */
private val buttonColor = Color(0xFF3A3D4D)
private val errorColor = Color(0xFFFF5A5F)
private val secondaryColor = Color(0xFFB8BBC8)

/** A button that turns white while it has focus. */
@Composable
private fun FocusButton(modifier: Modifier, text: String, onClick: () -> Unit) {
    // The focus flag is remembered per button and only picks the colours.
    var focused by remember { mutableStateOf(false) }
    // onFocusChanged comes before clickable so it sees that element's focus. The background is
    // drawn before the inner padding, so the padding stays inside the coloured shape.
    BasicText(
        text = text,
        modifier = modifier
            .onFocusChanged { focused = it.isFocused }
            .background(if (focused) Color.White else buttonColor, shape)
            .clickable(onClick = onClick)
            .padding(horizontal = 24.dp, vertical = 12.dp),
        style = TextStyle(color = if (focused) Color.Black else Color.White, fontSize = 18.sp)
    )
}

/**
 * BackButton always shows the callback_back string.
 */
@Composable
fun BackButton(modifier: Modifier, onClick: () -> Unit) =
    FocusButton(modifier, stringResource(R.string.callback_back), onClick)

/**
 * ActionButton has the same look but takes its label from the caller.
 */
@Composable
fun ActionButton(modifier: Modifier, text: String, onClick: () -> Unit) = FocusButton(modifier, text, onClick)

@Composable
fun TitleWithSubtitle(modifier: Modifier, title: String, subtitle: String) {
    // The subtitle sits 8 dp below the title in the secondary colour.
    Column(modifier) {
        BasicText(title, style = TextStyle(color = Color.White, fontSize = 28.sp))
        BasicText(subtitle, Modifier.padding(top = 8.dp), style = TextStyle(color = secondaryColor, fontSize = 18.sp))
    }
}

@Composable
fun LabelText(modifier: Modifier, text: String) =
    BasicText(text, modifier, style = TextStyle(color = secondaryColor, fontSize = 16.sp))

/**
 * This text uses the same colour that PhoneTextField gives its border on error.
 */
@Composable
fun ErrorText(modifier: Modifier, text: String) =
    BasicText(text, modifier, style = TextStyle(color = errorColor, fontSize = 16.sp))

/** A one-line phone field whose border shows an error, or focus. */
@Composable
fun PhoneTextField(
    modifier: Modifier,
    value: String,
    keyboardOptions: KeyboardOptions,
    keyboardActions: KeyboardActions,
    isError: Boolean,
    visualTransformation: VisualTransformation,
    enabled: Boolean,
    onValueChange: (String) -> Unit,
    style: TextStyle
) {
    // The flag only chooses the border colour.
    var focused by remember { mutableStateOf(false) }
    // An error wins over focus when the border colour is chosen. A focused field with an error is
    // outlined red, a focused field without one is outlined white, and an unfocused field without
    // one takes the button colour. singleLine keeps the input to one line.
    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier
            .onFocusChanged { focused = it.isFocused }
            .border(2.dp, if (isError) errorColor else if (focused) Color.White else buttonColor, shape)
            .padding(12.dp),
        enabled = enabled,
        textStyle = style,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = true,
        visualTransformation = visualTransformation,
        cursorBrush = SolidColor(Color.White)
    )
}
