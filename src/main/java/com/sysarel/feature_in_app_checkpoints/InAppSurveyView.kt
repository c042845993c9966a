/*
 * Shows a survey screen for one CheckpointSurvey: an optional description, the question, an
 * optional row of five rating buttons, an optional comment field, a submit button, and an error
 * banner laid over the top. All screen state (which star is chosen, the comment text, the enabled
 * and loading flags, and the banner's message and type) is held in remembered Compose state that
 * the click and edit handlers change, so recomposition redraws the screen. On submit, the chosen
 * star (or 0) and the comment go to the view model's sendSurveyAnswers along with success and
 * error callbacks. A failure turns the banner into an error banner and shows it from a coroutine.
 */
package com.sysarel.feature_in_app_checkpoints

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.sysarel.fleetapi.common.ErrorHandler
import com.sysarel.fleetapi.model.CheckpointSurvey
import com.sysarel.uikit.component.WunderButton
import com.sysarel.uikit.component.WunderScaffold
import com.sysarel.uikit.component.banner.WunderBanner
import com.sysarel.uikit.component.banner.WunderBannerState
import com.sysarel.uikit.model.banner.BannerType
import com.sysarel.uikit.model.banner.BannerTypeError
import com.sysarel.uikit.model.banner.BannerTypeNeutral
import com.sysarel.uikit.model.button.ButtonTypePrimary
import com.sysarel.uikit.model.button.ButtonTypeSecondary
import com.sysarel.uikit.model.typography.toTextStyle
import kotlinx.coroutines.launch

/**
 * Opting in to ExperimentalMaterialApi here means every caller of this composable must opt in too.
 */
@ExperimentalMaterialApi
@Composable
fun InAppSurveyView(
    model: CheckpointSurvey,
    onClose: () -> Unit,
    onSuccess: () -> Unit,
    viewModel: InAppCheckpointViewModel = viewModel(),
) {
    // Read once during composition so that the non-composable onError lambda and the remember
    // block below can load strings, since stringResource can only be called from composable code.
    val context = LocalContext.current

    // The banner is the Box's last child, so it is drawn above the scaffold and pinned to the top
    // centre.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .wrapContentHeight()
    ) {
        // Remembered, so the state that show() acts on is the one passed to WunderBanner.
        val bannerState = remember { WunderBannerState() }
        // Only bannerMessage and bannerType are changed on failure, so the title stays the error
        // title read at first composition.
        val bannerTitle = remember { mutableStateOf(context.getString(R.string.alert_error_title)) }
        val bannerMessage = remember { mutableStateOf("") }
        // Starts as a neutral banner and becomes BannerTypeError the first time a submission
        // fails.
        val bannerType = remember {
            mutableStateOf<BannerType>(
                BannerTypeNeutral(
                    viewModel.uiKit,
                    false
                )
            )
        }

        // The close icon in the toolbar only calls onClose and does not touch any of the survey
        // state.
        WunderScaffold(
            title = stringResource(id = R.string.in_app_checkpoints_toolbar_title),
            iconId = R.drawable.icon_navigation_close,
            onLeftToolbarItemClick = { onClose() }
        ) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Built once per composition entry with stars 1 to 5. Each entry carries its own
                // selected and buttonType states, so changing one button recomposes only what
                // reads it.
                val ratingList = remember {
                    mutableListOf<RatingModel>().also { list ->
                        (1..5).forEach { star ->
                            list.add(
                                RatingModel(
                                    star,
                                    mutableStateOf(false),
                                    mutableStateOf(ButtonTypeSecondary(viewModel.uiKit))
                                )
                            )
                        }
                    }
                }

                // Starts false and only becomes true through a star tap or a comment edit, so the
                // submit button stays disabled until the user does one of those.
                val isSubmitEnabled = remember { mutableStateOf(false) }

                // A null description leaves out the text and its 24dp top padding, so the question
                // sits directly under the toolbar.
                model.description?.let {
                    Text(
                        text = it,
                        modifier = Modifier.padding(
                            start = 16.dp,
                            top = 24.dp,
                            end = 16.dp,
                            bottom = 0.dp
                        ),
                        color = Color(viewModel.uiKit.colorProvider.textPrimary),
                        style = viewModel.uiKit.typographyProvider.headingSectionRegular.toTextStyle()
                    )
                }

                Text(
                    text = model.question,
                    modifier = Modifier.padding(start = 16.dp, top = 40.dp, end = 16.dp, bottom = 0.dp),
                    color = Color(viewModel.uiKit.colorProvider.textPrimary),
                    style = viewModel.uiKit.typographyProvider.headingSectionSemibold.toTextStyle()
                )

                // Only a value of exactly 1 shows the rating row. With any other value the list
                // still exists but nothing can be selected, so 0 is sent as the star rating.
                if (model.stars == 1) {
                    Row(
                        modifier = Modifier
                            .wrapContentWidth()
                            .padding(
                                start = 16.dp,
                                top = 36.dp,
                                end = 16.dp,
                                bottom = 0.dp
                            )
                            .align(Alignment.CenterHorizontally),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        // Tapping a button selects it, makes it primary and resets every other
                        // entry to secondary, so at most one star is selected. For example,
                        // tapping 4 and then 2 leaves 2 primary and turns 4 back to secondary.
                        ratingList.forEachIndexed { index: Int, item: RatingModel ->
                            WunderButton(
                                onClick = {
                                    item.selected.value = true
                                    item.buttonType.value = ButtonTypePrimary(viewModel.uiKit)
                                    isSubmitEnabled.value = true
                                    ratingList.forEachIndexed { i: Int, rating: RatingModel ->
                                        if (index != i) {
                                            rating.selected.value = false
                                            rating.buttonType.value =
                                                ButtonTypeSecondary(viewModel.uiKit)
                                        }
                                    }
                                },
                                text = "${item.star}",
                                type = item.buttonType.value,
                                modifier = Modifier
                                    .padding(end = 4.dp)
                                    .size(56.dp)
                            )
                        }
                    }
                }

                // Kept outside the comment branch so submit can always read it. When the field is
                // hidden, it stays empty and an empty comment is sent.
                val surveyComment = remember { mutableStateOf("") }
                // As with stars, only a value of 1 shows the comment field.
                if (model.comment == 1) {
                    val textStyle = viewModel.uiKit.typographyProvider.bodyRegular.toTextStyle()
                    val textFieldColors = TextFieldDefaults.outlinedTextFieldColors(
                        textColor = Color(viewModel.uiKit.colorProvider.textPrimary),
                        disabledTextColor = Color(viewModel.uiKit.colorProvider.textInactive),
                        backgroundColor = Color(viewModel.uiKit.colorProvider.secondarySurface),
                        cursorColor = Color(viewModel.uiKit.colorProvider.textPrimary),
                        focusedBorderColor = Color(viewModel.uiKit.colorProvider.textPrimary),
                        unfocusedBorderColor = Color.Transparent,
                        focusedLabelColor = Color(viewModel.uiKit.colorProvider.textPrimary),
                        unfocusedLabelColor = Color(viewModel.uiKit.colorProvider.textPrimary),
                        placeholderColor = Color(viewModel.uiKit.colorProvider.textSecondary)
                    )
                    // Each edit recomputes whether submit is enabled. For example, if star 3 is
                    // selected and the comment is typed and then erased, the button stays enabled
                    // because a star is still selected. With no star chosen, erasing the text
                    // disables it again.
                    OutlinedTextField(
                        value = surveyComment.value,
                        onValueChange = {
                            surveyComment.value = it
                            isSubmitEnabled.value = (it.isNotEmpty() || ratingList.any { rating: RatingModel -> rating.selected.value })
                        },
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(1f)
                            .height(141.dp)
                            .padding(
                                start = 16.dp,
                                top = 32.dp,
                                end = 16.dp,
                                bottom = 32.dp
                            ),
                        textStyle = textStyle,
                        label = {
                            Text(
                                text = stringResource(id = R.string.in_app_checkpoints_comment_label),
                                color = Color(viewModel.uiKit.colorProvider.textPrimary),
                                style = viewModel.uiKit.typographyProvider.bodySemibold.toTextStyle()
                            )
                        },
                        placeholder = {
                            Text(
                                text = stringResource(id = R.string.in_app_checkpoints_comment_placeholder),
                                color = Color(viewModel.uiKit.colorProvider.textSecondary),
                                style = viewModel.uiKit.typographyProvider.bodyRegular.toTextStyle()
                            )
                        },
                        colors = textFieldColors
                    )
                } else {
                    // Takes the same weight the text field would, so the space the field would
                    // have used goes here instead when there is no comment box.
                    Spacer(
                        modifier = Modifier
                            .weight(1f)
                    )
                }

                // Set true when the button is clicked and cleared in both the success and error
                // callbacks, then passed to the button as isLoading.
                val isSubmitLoading = remember { mutableStateOf(false) }
                // Gives the plain onError callback a coroutine scope tied to this composable,
                // which is needed to start the banner.
                val scope = rememberCoroutineScope()

                // The star sent is the first selected entry's number, or 0 when none is selected.
                // Since star taps leave at most one selection, that is the single chosen rating.
                WunderButton(
                    onClick = {
                        isSubmitLoading.value = true

                        viewModel.sendSurveyAnswers(
                            id = model.surveyId,
                            stars = ratingList.firstOrNull { it.selected.value }?.star ?: 0,
                            comment = surveyComment.value,
                            onSuccess = {
                                isSubmitLoading.value = false
                                onSuccess.invoke()
                            },
                            onError = {
                                isSubmitLoading.value = false

                                ErrorHandler.handleResponse(it ?: Any()).also {
                                    // If onError passes null, a bare Any() is handed to
                                    // handleResponse instead. If the handler's error text is null,
                                    // the default error message from resources is shown.
                                    bannerMessage.value = it.error ?: context.getString(R.string.default_error_message)
                                    // Switched to the error type before show() is started, so the
                                    // banner appears already styled as an error.
                                    bannerType.value = BannerTypeError(viewModel.uiKit, false)

                                    // show() is started inside a coroutine from the remembered
                                    // scope rather than being called directly from the callback.
                                    scope.launch {
                                        bannerState.show()
                                    }
                                }
                            }
                        )
                    },
                    text = stringResource(id = R.string.in_app_checkpoints_button_submit),
                    modifier = Modifier.padding(8.dp),
                    isLoading = isSubmitLoading.value,
                    enabled = isSubmitEnabled.value
                )
            }
        }

        // The title, type and message are passed as the remembered state holders rather than their
        // values, so changes made in onError reach the banner.
        WunderBanner(
            title = bannerTitle,
            type = bannerType,
            message = bannerMessage,
            modifier = Modifier.align(Alignment.TopCenter),
            state = bannerState,
        )
    }
}
