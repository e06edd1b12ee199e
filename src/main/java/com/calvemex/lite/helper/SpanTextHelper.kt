/*
 * Styles a plain string for a TextView by attaching a Hashtag span to each word that starts with
 * '#' and a CalloutLink span to each word that starts with '@'. setSpanText drives the work: it
 * calls getSpans once per prefix, then the two private setters attach spans to one shared
 * SpannableString, and finally the movement method and text are set on the view. If any exception
 * is thrown, the view shows the unstyled string instead.
 */
package com.calvemex.lite.helper

import android.content.Context
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.widget.TextView

import com.calvemex.lite.utils.CalloutLink
import com.calvemex.lite.utils.Hashtag

import java.util.regex.Pattern

class SpanTextHelper {

    companion object {
        /**
         * Finds the start and end of every word in body that begins with prefix
         */
        fun getSpans(body: String, prefix: Char): ArrayList<IntArray> {
            val spans = ArrayList<IntArray>()

            // The prefix goes into the regex unescaped, so it must be a character that regex
            // treats literally. \w+ takes letters, digits and underscores, so in "hi #tag_1!" the
            // match is "#tag_1". A match can also start mid-word, as in "a#b".
            val pattern = Pattern.compile(prefix + "\\w+")
            val matcher = pattern.matcher(body)

            // Check all occurrences
            while (matcher.find()) {
                // The end index is exclusive, the same convention setSpan expects, so "#tag_1"
                // starting at index 3 yields [3, 9].
                val currentSpan = intArrayOf(matcher.start(), matcher.end())
                spans.add(currentSpan)
            }

            return spans
        }

        private fun setSpanComment(
            spannable: SpannableString,
            hashtagSpans: ArrayList<IntArray>,
            context: Context
        ) {
            for (i in hashtagSpans.indices) {
                val span = hashtagSpans[i]
                val hashtagStart = span[0]
                val hashtagEnd = span[1]


                // A new span object is made for each range, because calling setSpan again with the
                // same instance moves that span instead of adding a second one.
                val hashtagSpan = Hashtag(context)
                spannable.setSpan(hashtagSpan, hashtagStart, hashtagEnd, 0)
            }
        }


        /**
         * Marks usernames starting with @ as callout links
         */

        private fun setSpanUname(
            spannable: SpannableString,
            mentionUsessSpans: ArrayList<IntArray>,
            context: Context
        ) {
            for (i in mentionUsessSpans.indices) {
                val span = mentionUsessSpans[i]
                val usernameStart = span[0]
                val usernameEnd = span[1]


                val calloutLink = CalloutLink(context)
                spannable.setSpan(calloutLink, usernameStart, usernameEnd, 0)
            }
        }

        fun setSpanText(textView: TextView, string: String) {
            try {
                val hashtagSpans: ArrayList<IntArray>? = getSpans(string, '#')
                val mentionUsersSpans: ArrayList<IntArray>? = getSpans(string, '@')
                val commentsContentWithSpan = SpannableString(string)
                if (hashtagSpans != null) {
                    setSpanComment(
                        commentsContentWithSpan,
                        hashtagSpans,
                        textView.context
                    )
                }

                if (mentionUsersSpans != null) {
                    setSpanUname(commentsContentWithSpan, mentionUsersSpans, textView.context)
                }
                // LinkMovementMethod routes taps in the view to any clickable spans set above.
                textView.movementMethod = LinkMovementMethod.getInstance()
                textView.text = commentsContentWithSpan
            } catch (e: Exception) {
                // On failure the view still gets the raw text, just without spans.
                textView.text = string
            }

        }


    }


}
