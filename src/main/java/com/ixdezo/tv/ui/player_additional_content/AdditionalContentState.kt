/*
 * Three panel states, with ordinals Hidden 0, Collapsed 1 and Expanded 2.
 */
package com.ixdezo.tv.ui.player_additional_content

enum class AdditionalContentState { Hidden, Collapsed, Expanded }
