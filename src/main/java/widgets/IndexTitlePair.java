/*
 * Pairs an integer index with a title string; both fields are final.
 */
package widgets;

public final class IndexTitlePair {
  public final int index;
  public final String title;

  public IndexTitlePair(int index, String title) {
    this.index = index;
    this.title = title;
  }
}
