package app.interaction

/** The comment box's reply target under the name the box reads: a comment with its reply and reply-to-reply. */
typealias CommentWrapper = CommentItem
