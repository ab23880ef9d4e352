/*
 * The screen maps a PlayerError to a message resource and centres that message above a row of two
 * buttons. After the first composition it moves focus to Retry once. ErrorButton keeps its own
 * focus flag and swaps its colours from it.
 */
package com.ixdezo.tv.base.player.playback

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ixdezo.tv.R
import tv.oneplusone.player.core.error.PlayerError

/** The player's error message with Retry, focused first, and Settings. */
@Composable
fun PlayerErrorScreen(error: PlayerError, onRetryClick: () -> Unit, onSettingsClick: () -> Unit) {
    // The requester is remembered, so the instance attached to Retry is the same one the effect
    // below asks for focus, across recompositions.
    val retryFocus = remember { FocusRequester() }
    // This when is an expression without else, so it compiles only while these two cases cover
    // every PlayerError. A new kind of error needs its own message here.
    val message = when (error) {
        is PlayerError.LostConnection -> R.string.playback_lost_connection
        is PlayerError.SessionExpired -> R.string.playback_session_expired
    }
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        BasicText(stringResource(message), style = TextStyle(color = Color.White, fontSize = 20.sp))
        Row(modifier = Modifier.padding(top = 24.dp)) {
            // Only Retry gets the focus requester; Settings is reached by moving focus from Retry.
            ErrorButton(stringResource(R.string.playback_retry), onRetryClick, Modifier.focusRequester(retryFocus))
            ErrorButton(stringResource(R.string.playback_settings), onSettingsClick)
        }
    }
    // Keyed on Unit, this runs once, after the first composition is applied and the requester is
    // attached. Recompositions do not pull focus back to Retry.
    LaunchedEffect(Unit) { retryFocus.requestFocus() }
}

@Composable
private fun ErrorButton(text: String, onClick: () -> Unit, modifier: Modifier = Modifier) {
    // Each button remembers its own flag, so only the focused one turns white.
    var focused by remember { mutableStateOf(false) }
    // onFocusChanged sits before clickable so it observes the focus of the clickable that follows.
    // The outer 8 dp padding lies outside the background and spaces the buttons apart; the inner
    // padding lies inside it.
    BasicText(
        text,
        modifier = modifier
            .padding(8.dp)
            .onFocusChanged { focused = it.isFocused }
            .clickable(onClick = onClick)
            .background(if (focused) Color.White else Color.DarkGray)
            .padding(horizontal = 16.dp, vertical = 8.dp),
        style = TextStyle(color = if (focused) Color.Black else Color.White, fontSize = 16.sp)
    )
}
