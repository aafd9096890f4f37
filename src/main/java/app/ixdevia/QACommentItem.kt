/*
 * Value holder pairing a comment's id and text with a list position.
 */
package app.ixdevia

class QACommentItem(val position: Int, parentPosition: Int, val commentId: String, val content: String) {
}
