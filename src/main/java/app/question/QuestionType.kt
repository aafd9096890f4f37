/*
 * Holds the values that one question-type card shows and sends.
 */
package app.question

import androidx.annotation.DrawableRes

class QuestionType(
    val id: String,
    @DrawableRes val iconRes: Int,
    val title: String,
    val subtitle: String
)
