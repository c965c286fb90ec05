/*
 * Abstract line-geometry queries that map character offsets, lines and positions to each other;
 * subclasses provide every answer.
 */
package app.text;

public abstract class TextLayout {
    public abstract float getHorizontalPosition(int i);

    public abstract int getLineEnd(int i);

    public abstract int getLineForOffset(int i);

    public abstract int getLineForVerticalPosition(float f);

    public abstract int getLineStart(int i);

    // Checks the layout for null, then always throws.
    public static int getLineBottom(TextLayout layout, int i) {
        layout.getClass();
        throw null;
    }
}
