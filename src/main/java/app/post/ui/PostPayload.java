package app.post.ui;

/** A row update of the feed that changes nothing shown (the feed accepts and ignores it). */
public final class PostPayload {
}
