/*
 * Builds a SpannableStringBuilder from one full text and a chain of styled pieces. A SpanSession
 * holds the full text, createItem starts the first SpanItem, and its setters record style choices.
 * Each append stores the current item in the session and returns a fresh item for the next piece.
 * build, buildWithColor and applyTo store the last item, search the full text for each stored
 * item's text and attach spans wherever it is found. ClickSpan and LinkSpan pass taps to listeners
 * and report them to SensorsDataAutoTrackHelper.
 */
package app.util

import android.content.Context
import android.graphics.Typeface
import android.text.Layout
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.AlignmentSpan
import android.text.style.BackgroundColorSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.URLSpan
import android.text.style.UnderlineSpan
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

object SpanHelper {
    /**
     * Holds the full text that is rendered and the list of items whose styles are applied to it;
     * items do not add text themselves.
     */
    class SpanSession(private val context: Context, text: CharSequence) {
        /**
         * Empty input becomes "", and build then returns an empty builder early.
         */
        private var mText: CharSequence = if (TextUtils.isEmpty(text)) "" else text
        private var items = mutableListOf<SpanItem>()
        fun createItem(text: String): SpanItem = createChildItem(null, text)

        // Stores the finished item and starts a new one for the next piece of text
        fun createChildItem(element: SpanItem?, text: CharSequence?): SpanItem {
            var item = SpanItem(context, text, this)
            if (element != null) items.add(element) else null
            return item
        }

        fun getItems(): MutableList<SpanItem> {
            return items
        }

        fun getText(): CharSequence = mText
        fun getPlainText(): String = mText.toString()
    }

    /**
     * Base for chained items, and T must be the subclass itself because append casts this to T.
     */
    abstract class SpanBuilder<T>(@JvmField val text: CharSequence?, @JvmField val option: SpanSession) {

        abstract fun createItem(option: SpanSession, parent: T, text: CharSequence?): T

        /**
         * The current item is handed to createItem as the parent, so it is stored and a new item
         * for text is returned.
         */
        fun append(text: String?): T {
            return createItem(option, this as T, text)
        }

        fun getText(): String {
            return if (TextUtils.isEmpty(text)) {
                ""
            } else text.toString()
        }

        fun applySpan(builder: SpannableStringBuilder?, text: String?, item: SpanItem?, start: Int) {
            // Returns without changes on a negative start, a missing builder or item, or empty
            // text, and every span below covers start until start plus text length.
            if (start <= -1 || builder == null || item == null || TextUtils.isEmpty(text) || text!!.length + start <= 0) return
            if (item.hasColor()) {
                builder.setSpan(ForegroundColorSpan(item.color), start, start + text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            // This compares by identity, so only the Typeface.DEFAULT instance itself counts as no
            // style.
            if (item.typeface !== Typeface.DEFAULT) {
                builder.setSpan(StyleSpan(item.typeface.style), start, start + text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            // -1 marks a size or background color as unset.
            if (item.size != -1) {
                builder.setSpan(AbsoluteSizeSpan(item.size), start, start + text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            if (item.underline) {
                builder.setSpan(UnderlineSpan(), start, start + text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            if (item.strikethrough) {
                builder.setSpan(StrikethroughSpan(), start, start + text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            if (item.clickable) {
                builder.setSpan(LinkSpan(text, item.linkColor, item.urlClickListener), start, start + text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            if (item.backgroundColor != -1) {
                builder.setSpan(BackgroundColorSpan(item.backgroundColor), start, start + text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            if (item.alignment != null) {
                builder.setSpan(AlignmentSpan.Standard(item.alignment!!), start, start + text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            if (item.clickListener != null) {
                // The item's color becomes the click span's fallback drawing color.
                builder.setSpan(ClickSpan(item.clickListener).setFallbackColor(item.color), start, start + text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }

        fun build(): SpannableStringBuilder {
            return buildWithColor(-1)
        }

        fun buildWithColor(color: Int): SpannableStringBuilder {
            // Registers the current item before the spans are applied
            append(null)
            // Spans are placed on the session's full text and not on a concatenation of the item
            // texts.
            val spBuilder = SpannableStringBuilder(option.getText())
            // The base color covers the whole text first, and item colors added afterwards are
            // drawn over it.
            if (color != -1) {
                spBuilder.setSpan(ForegroundColorSpan(color), 0, option.getText().length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            if (TextUtils.isEmpty(option.getText())) return spBuilder
            var max = 0
            max += option.getText().length
            val plainText = option.getPlainText()
            for (item in option.getItems()) {
                if (TextUtils.isEmpty(item.getText())) {
                    continue
                }
                // A reverse item is styled only at its last match, so for the text abcab and the
                // item ab only index 3 is styled.
                if (item.reverse) {
                    val start = plainText.lastIndexOf(item.getText())
                    if (start < max && start >= 0) {
                        applySpan(spBuilder, item.getText(), item, start)
                    }
                } else {
                    // Without reverse every match is styled, so abcab with the item ab styles
                    // index 0 and index 3.
                    var start = plainText.indexOf(item.getText())
                    if (start < 0) {
                        continue
                    }
                    while (start < max && start >= 0) {
                        applySpan(spBuilder, item.getText(), item, start)
                        // The search resumes after the whole match, so in aaa the item aa is
                        // styled only at index 0.
                        start = plainText.indexOf(item.getText(), start + item.getText().length)
                    }
                }
            }
            return spBuilder
        }

        fun applyTo(textView: TextView?) {
            if (textView == null) return
            // The view's current text color becomes the base color for the unstyled parts.
            textView.text = buildWithColor(textView.getCurrentTextColor())
            for (item in option.getItems()) {
                // LinkMovementMethod is needed for clickable spans to receive taps.
                if (item.clickListener != null || item.clickable) {
                    textView.movementMethod = LinkMovementMethod.getInstance()
                }
            }
        }
    }

    /**
     * One styled piece, whose setters return this so calls can be chained before append or build.
     */
    class SpanItem(private val context: Context, s: CharSequence?, option: SpanSession) : SpanBuilder<SpanItem>(s, option) {

        fun setClickListener(l: View.OnClickListener?): SpanItem {
            this.clickListener = l
            return this
        }

        internal var reverse: Boolean = false
        internal var strikethrough: Boolean = false
        internal var underline: Boolean = false
        internal var clickable: Boolean = false
        internal var urlClickListener: View.OnClickListener? = null
        internal var clickListener: View.OnClickListener? = null

        /**
         * The flag is used instead of a sentinel, so any color int, -1 included, can be applied as
         * the foreground color.
         */
        internal var colorSet = false
        internal var alignment: Layout.Alignment? = null

        fun hasColor(): Boolean = colorSet

        fun setColor(color: Int): SpanItem {
            this.color = color
            colorSet = true
            return this
        }

        fun setColorRes(colorRes: Int): SpanItem {
            setColor(ContextCompat.getColor(context, colorRes))
            return this
        }

        override fun createItem(option: SpanSession, parent: SpanItem, text: CharSequence?): SpanItem {
            return option.createChildItem(parent, text)
        }

        /**
         * -1 means unset for size and for each color field.
         */
        internal var size = -1
        internal var typeface: Typeface = Typeface.DEFAULT
        internal var color = -1
        internal var linkColor = -1
        internal var backgroundColor = -1

        fun setSize(size: Int): SpanItem {
            // Stored in pixels, so 14 at a scaled density of 3 becomes 42, and AbsoluteSizeSpan
            // then reads it as pixels.
            this.size = context.spToPx(size.toFloat())
            return this
        }
    }

    /**
     * Clickable span that runs an optional listener and reports the click to
     * SensorsDataAutoTrackHelper.
     */
    class ClickSpan(private val clickListener: View.OnClickListener?) : ClickableSpan() {
        internal var underline = false
        internal var color = -1
        internal var fallbackColor = -1

        fun setFallbackColor(fallbackColor: Int): ClickSpan {
            this.fallbackColor = fallbackColor
            return this
        }

        @SensorsDataInstrumented
        override fun onClick(widget: View) {
            clickListener?.onClick(widget)
            SensorsDataAutoTrackHelper.trackViewOnClick(widget)
        }

        override fun updateDrawState(ds: TextPaint) {
            ds.isUnderlineText = underline
            // Uses color when it is not -1, else fallbackColor, else the paint's link color, and
            // -1 is also the int value of opaque white.
            ds.color = if (color == -1) if (fallbackColor == -1) ds.linkColor else fallbackColor else color
        }
    }

    /**
     * The styled text itself is passed as the URL.
     */
    class LinkSpan(url: String, private val color: Int, private val clickListener: View.OnClickListener?) : URLSpan(url) {

        @SensorsDataInstrumented
        override fun onClick(widget: View) {
            // With no listener, URLSpan's own onClick handles the URL.
            clickListener?.onClick(widget) ?: super.onClick(widget)
            SensorsDataAutoTrackHelper.trackViewOnClick(widget)
        }

        override fun updateDrawState(ds: TextPaint) {
            // The super call sets link color and underline, and these are then overridden after
            // it.
            super.updateDrawState(ds)
            if (color != -1) ds.color = color
            ds.isUnderlineText = false
        }
    }

    /**
     * Entry point, and the returned session's createItem starts the chain.
     */
    fun createOption(context: Context, text: CharSequence): SpanSession {
        return SpanSession(context, text)
    }

    fun Context.spToPx(sp: Float): Int {
        // The converted float is truncated toward zero by toInt.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, resources.displayMetrics).toInt()
    }
}
