/*
 * Extension that configures a star rating dialog builder with the launcher icon, texts from string
 * resources and colour resource IDs, and returns the configured builder rather than a dialog.
 */
package app.dialogs

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import app.rating.StarRatingDialog
import color.palette.pantone.photo.editor.R

fun AppCompatActivity.buildRateDialog() = StarRatingDialog.Builder(this).apply {
    startImage = ContextCompat.getDrawable(this@buildRateDialog, R.mipmap.ic_launcher_round)
    desiredStars = 4.0f
    title = getString(R.string.ask_rate)
    // Colour fields receive resource IDs rather than resolved colour values, while text fields
    // receive resolved strings.
    titleTextColor = R.color.text_primary
    laterButtonText = getString(R.string.no_now)
    laterButtonTextColor = R.color.grey
    noteButtonText = getString(R.string.never)
    questionTextColor = R.color.accent
    doneButtonTextColor = R.color.text_primary
    confirmTitle = getString(R.string.submit_feedback)
    confirmQuestion = getString(R.string.feed_ask)
    submitButtonText = getString(R.string.submit)
    closeButtonText = getString(R.string.cancel)
    ratingBarColor = R.color.accent
    noteDescription = getString(R.string.store_link)
}

/**
 * Lets callers refer to the rating dialog type as RateDialog.
 */
typealias RateDialog = app.rating.StarRatingDialog
