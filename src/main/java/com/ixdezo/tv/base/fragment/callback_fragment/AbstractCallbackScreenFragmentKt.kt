/*
 * Shows a TV-style screen for asking for a callback to a phone number, and wires it to a view
 * model inside a fragment. The fragment collects the view model's state and passes it, with a
 * title and subtitle from the subclass, into a private composable. Each phone edit flows back to
 * the view model, and then returns as new state that redraws the screen. Both the IME action and
 * the button send the callback request. Explicit focus links let a D-pad move only between the
 * back button, the phone field and the request button.
 */
package com.ixdezo.tv.base.fragment.callback_fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.readysetinterview.my.R
import com.ixdezo.tv.compose.ActionButton
import com.ixdezo.tv.compose.BackButton
import com.ixdezo.tv.compose.ErrorText
import com.ixdezo.tv.compose.LabelText
import com.ixdezo.tv.compose.PhoneTextField
import com.ixdezo.tv.compose.TitleWithSubtitle
import com.ixdezo.tv.ui.auth.login.utils.formatPhoneNumber
import dimens.Sizes
import dimens.Spacing
import textfield.phoneFieldStyle
import validation.NoError

/**
 * Draws from the given state only and keeps no state of its own apart from the remembered focus
 * requesters. User events go out through the three callbacks, so the caller decides how edits and
 * requests change the state. Title and subtitle are string resource ids that are resolved here.
 */
@Composable
private fun CallbackScreen(
    state: CallbackScreenState,
    title: Int,
    subtitle: Int,
    onCallMeBackClick: () -> Unit,
    onBackClick: () -> Unit,
    onPhoneNumberInput: (String?) -> Unit
) {
    // The requesters are remembered so the same objects survive recomposition; the focusProperties
    // links below only work if each requester stays the same instance.
    val backBtnRequester = remember { FocusRequester() }
    val mobileTextFieldRequester = remember { FocusRequester() }
    val callMeBtnRequester = remember { FocusRequester() }
    val promoCodeBtnRequester = remember { FocusRequester() }

    // Focus the phone field once the screen is shown.
    LaunchedEffect(Unit) {
        mobileTextFieldRequester.requestFocus()
    }

    ConstraintLayout(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(R.dimen.abc_dialog_fixed_width_minor))
    ) {
        // Destructuring createRefs gives one constraint reference for each of the four placed
        // elements.
        val (backBtn, titleRef, form, errorRef) = createRefs()

        BackButton(
            Modifier
                .constrainAs(backBtn) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                }
                .padding(top = Spacing.screenTop, start = Sizes.backButtonStart)
                .focusRequester(backBtnRequester)
                .focusProperties {
                    // Left, up and right point back to the button itself, so those D-pad keys keep
                    // focus here; only down moves on, to the phone field.
                    left = backBtnRequester
                    up = backBtnRequester
                    down = mobileTextFieldRequester
                    right = backBtnRequester
                },
            onBackClick
        )

        // The title resource receives the formatted phone number as its format argument, so it
        // changes as the number is typed.
        val titleText = stringResource(title, formatPhoneNumber(state.phoneNumber))
        val subtitleText = stringResource(subtitle)
        TitleWithSubtitle(
            Modifier
                .constrainAs(titleRef) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
                .padding(top = Spacing.screenTop)
                .testTag("AccountNotConnected"),
            titleText,
            subtitleText
        )

        // The error text is only composed when the state holds a real error, and the same check
        // sets isError on the field below.
        if (state.error !is NoError) {
            // An error with no message resource still shows the error element, but with empty
            // text.
            val errorText = state.error.messageRes?.let { stringResource(it) } ?: ""
            ErrorText(
                Modifier
                    .constrainAs(errorRef) {
                        top.linkTo(titleRef.bottom)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    }
                    .padding(top = Spacing.fieldGap)
                    .testTag("AuthTextFiledError"),
                errorText
            )
        }

        Column(
            modifier = Modifier
                .width(Sizes.formWidth)
                .constrainAs(form) {
                    top.linkTo(titleRef.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
                .padding(top = Sizes.formTop)
        ) {
            val labelText = stringResource(com.revenuecat.purchases.capacitor.R.style.Base_Widget_AppCompat_ActionBar_TabView)
            LabelText(
                Modifier.padding(bottom = Spacing.fieldGap),
                labelText
            )

            // Any IME action calls onPhoneNumberInput with null rather than a number. The identity
            // transformation shows the raw value unchanged, with offsets mapped one to one.
            PhoneTextField(
                modifier = Modifier
                    .focusRequester(mobileTextFieldRequester)
                    .focusProperties {
                        // Up goes back to the back button and down goes to the request button,
                        // while left and right keep focus on the field.
                        left = mobileTextFieldRequester
                        up = backBtnRequester
                        down = callMeBtnRequester
                        right = mobileTextFieldRequester
                    },
                value = state.phoneNumber,
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Phone,
                    imeAction = ImeAction.Next
                ),
                keyboardActions = KeyboardActions { onPhoneNumberInput(null) },
                isError = state.error !is NoError,
                visualTransformation = VisualTransformation { text -> TransformedText(text, OffsetMapping.Identity) },
                enabled = state.isInputEnabled,
                onValueChange = { enterMobile ->
                    onPhoneNumberInput(enterMobile)
                },
                style = phoneFieldStyle
            )

            val requestCallText = stringResource(com.revenuecat.purchases.capacitor.R.style.Base_ThemeOverlay_AppCompat)
            ActionButton(
                modifier = Modifier
                    .focusRequester(callMeBtnRequester)
                    .focusProperties {
                        // Down and right keep focus on the button, up returns to the field, and
                        // left jumps straight to the back button.
                        left = backBtnRequester
                        up = mobileTextFieldRequester
                        down = callMeBtnRequester
                        right = callMeBtnRequester
                    }
                    .padding(top = Spacing.buttonTop)
                    .testTag("RequestCallback"),
                text = requestCallText,
                onClick = onCallMeBackClick
            )
        }
    }
}

/** Shows [CallbackScreen] with its view model's state; subclasses give the title and subtitle. */
abstract class AbstractCallbackScreenFragment : Fragment() {
    /**
     * Resolved by CallbackScreen with the formatted phone number as its single format argument.
     */
    @get:StringRes
    protected abstract val title: Int

    @get:StringRes
    protected abstract val subtitle: Int

    /**
     * Scoped to this fragment through ViewModelProvider(this), so it lasts across configuration
     * changes. The lazy delegate first creates it when setContent composes.
     */
    val viewModel: CallbackScreenViewModel by lazy { ViewModelProvider(this)[CallbackScreenViewModel::class.java] }

    /**
     * The screen is built entirely in Compose, with no XML layout; the ComposeView is the
     * fragment's whole view.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(inflater.context).apply {
            setContent {
                // Collecting the state flow as Compose state makes every new emission recompose
                // CallbackScreen with the latest values.
                val state by viewModel.state.collectAsState()
                CallbackScreen(
                    state,
                    title,
                    subtitle,
                    onCallMeBackClick = viewModel::requestCallback,
                    onBackClick = { requireActivity().onBackPressedDispatcher.onBackPressed() },
                    // The field hands over each edit; its IME action hands over null, which sends the request.
                    onPhoneNumberInput = { phone ->
                        if (phone == null) viewModel.requestCallback() else viewModel.onPhoneNumberChanged(phone)
                    }
                )
            }
        }
}
