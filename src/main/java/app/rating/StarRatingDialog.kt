/*
 * Builds a two-stage rating dialog in code from a Builder that holds texts, colour resources and
 * an image. onCreate makes a padded vertical LinearLayout the whole content, and each stage clears
 * it and refills it, so switching stages never stacks views. Only a rating the user sets moves the
 * dialog on: it either opens the store link and closes, or replaces the content with the feedback
 * stage.
 */
package app.rating

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.appcompat.app.AppCompatDialog
import androidx.core.content.ContextCompat

/**
 * A small "rate this app" dialog built without layout resources.
 *
 * Stage 1 shows the image, the title, a five-star bar and the "later" / "never" buttons. When the
 * user picks at least [Builder.desiredStars] stars the store link ([Builder.noteDescription]) is
 * opened; with fewer stars the dialog switches to stage 2, which asks for written feedback.
 *
 * All colors in [Builder] are color resource ids; 0 means "keep the default color".
 */
class StarRatingDialog(context: Context, private val builder: Builder) : AppCompatDialog(context) {

    /**
     * Plain mutable settings that are read when the stages are built; empty strings show empty
     * views, and with no startImage the image is left out.
     */
    class Builder(val context: Context) {
        var startImage: Drawable? = null
        /**
         * Example: with the default 4.0, four or five stars open the link, and one to three stars
         * ask for feedback.
         */
        var desiredStars: Float = 4.0f
        var rating: Int = 0

        var title: String = ""
        @ColorRes var titleTextColor: Int = 0
        @ColorRes var ratingBarColor: Int = 0

        var laterButtonText: String = ""
        @ColorRes var laterButtonTextColor: Int = 0
        var noteButtonText: String = ""

        var confirmTitle: String = ""
        var confirmQuestion: String = ""
        @ColorRes var questionTextColor: Int = 0
        var submitButtonText: String = ""
        @ColorRes var doneButtonTextColor: Int = 0
        var closeButtonText: String = ""

        /** The store link opened when the rating reaches [desiredStars]. */
        var noteDescription: String = ""
    }

    private lateinit var root: LinearLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Window features must be requested before setContentView, so this step comes first.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
        val padding = dp(24)
        root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
        }
        setContentView(root)
        // The dialog always opens on the rating stage.
        showRatingStage()
    }

    private fun showRatingStage() {
        root.removeAllViews()
        // Without a startImage, the stage starts with the title.
        builder.startImage?.let { image ->
            root.addView(ImageView(context).apply {
                tag = TAG_IMAGE
                setImageDrawable(image)
            }, centered(dp(72), dp(72)))
        }
        root.addView(textView(TAG_TITLE, builder.title, builder.titleTextColor))

        val ratingBar = RatingBar(context).apply {
            tag = TAG_RATING_BAR
            // Five stars in whole steps, so onRated only ever sees whole numbers.
            numStars = 5
            stepSize = 1f
            rating = builder.rating.toFloat()
            color(builder.ratingBarColor)?.let { progressTintList = ColorStateList.valueOf(it) }
        }
        // Set after the preset rating so that only a change made by the user reacts.
        ratingBar.setOnRatingBarChangeListener { _, stars, fromUser ->
            if (fromUser) onRated(stars)
        }
        // RatingBar only shows exactly numStars when its width is wrap_content.
        root.addView(ratingBar, centered(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))

        // The first button shows noteButtonText and the second shows laterButtonText; both take
        // laterButtonTextColor.
        root.addView(buttonRow(
            button(TAG_NEVER, builder.noteButtonText, builder.laterButtonTextColor),
            button(TAG_LATER, builder.laterButtonText, builder.laterButtonTextColor),
        ))
    }

    private fun showFeedbackStage() {
        // Replaces the rating stage's views in place while the window itself stays open.
        root.removeAllViews()
        root.addView(textView(TAG_CONFIRM_TITLE, builder.confirmTitle, builder.titleTextColor))
        root.addView(textView(TAG_QUESTION, builder.confirmQuestion, builder.questionTextColor))
        // A multi-line field at least three lines tall, with its text starting in the top start
        // corner.
        root.addView(EditText(context).apply {
            tag = TAG_FEEDBACK
            minLines = 3
            gravity = Gravity.TOP or Gravity.START
        }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        // The close button passes 0, so it keeps the default text colour.
        root.addView(buttonRow(
            button(TAG_CLOSE, builder.closeButtonText, 0),
            button(TAG_SUBMIT, builder.submitButtonText, builder.doneButtonTextColor),
        ))
    }

    private fun onRated(stars: Float) {
        if (stars >= builder.desiredStars) {
            try {
                // noteDescription is parsed as a Uri and opened with ACTION_VIEW through the
                // dialog's context.
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(builder.noteDescription)))
            } catch (e: ActivityNotFoundException) {
                // No app can open the store link; just close the dialog.
            }
            // Closes after the attempt, whether or not an app opened the link.
            dismiss()
        } else {
            // The dialog stays open and switches its content, and the bar's listener goes away
            // with the removed views.
            showFeedbackStage()
        }
    }

    private fun textView(tag: String, text: String, @ColorRes colorRes: Int) = TextView(context).apply {
        this.tag = tag
        this.text = text
        textSize = 18f
        // 8 dp of padding above and below, none at the sides.
        setPadding(0, dp(8), 0, dp(8))
        color(colorRes)?.let { setTextColor(it) }
    }

    /** A borderless text button that dismisses the dialog when clicked. */
    private fun button(tag: String, text: String, @ColorRes colorRes: Int) =
        Button(context, null, android.R.attr.borderlessButtonStyle).apply {
            this.tag = tag
            this.text = text
            color(colorRes)?.let { setTextColor(it) }
            setOnClickListener { dismiss() }
        }

    private fun buttonRow(vararg buttons: View) = LinearLayout(context).apply {
        orientation = LinearLayout.HORIZONTAL
        // Buttons line up at the end side, in the order they are given.
        gravity = Gravity.END
        buttons.forEach { addView(it) }
    }

    private fun centered(width: Int, height: Int) = LinearLayout.LayoutParams(width, height).apply {
        gravity = Gravity.CENTER_HORIZONTAL
    }

    /**
     * An id of 0 returns null, so callers skip setting a colour; any other id is resolved through
     * ContextCompat.
     */
    private fun color(@ColorRes id: Int): Int? = if (id == 0) null else ContextCompat.getColor(context, id)

    /**
     * Converts dp to whole pixels by truncating: 24 dp at density 2.625 gives 63 px.
     */
    private fun dp(value: Int): Int = (value * context.resources.displayMetrics.density).toInt()

    private companion object {
        // Every built view gets one of these fixed tags, so each can be found with
        // findViewWithTag.
        const val TAG_IMAGE = "image"
        const val TAG_TITLE = "title"
        const val TAG_RATING_BAR = "rating_bar"
        const val TAG_LATER = "later"
        const val TAG_NEVER = "never"
        const val TAG_CONFIRM_TITLE = "confirm_title"
        const val TAG_QUESTION = "question"
        const val TAG_FEEDBACK = "feedback"
        const val TAG_SUBMIT = "submit"
        const val TAG_CLOSE = "close"
    }
}
