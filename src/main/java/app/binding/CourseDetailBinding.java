package app.binding;

/**
 * Views of several layouts (R8 merged their bindings into one class): the course tab's course card,
 * the post editor and the cover picker. The screen that inflates a layout fills the fields of that
 * layout and casts them back to the view types it bound.
 */
public final class CourseDetailBinding {
    // course card of the course tab
    public Object root;
    public Object mentorContainer;
    public Object card;
    public Object image;
    public Object categoryText;
    public Object videos;
    public Object countText;
    public Object viewItem;
    public Object nameText;

    // post editor and cover picker
    public Object toolbar;
    public Object titleBar;
    public Object tvTitle;
    public Object contentInput;
    public Object contentEdit;
    public Object mediaList;
    public Object tagList;
    public Object coverView;
    public Object recyclerView;
    public Object groupView;
    public Object scrollView;
    public Object cvc;
    public Object loading;
    public Object loadingGroup;
    public Object loadingText;
    public Object actionImage;
    public Object actionText;
    public Object submitButton;
    public Object iconLabel;
    public Object mainView;
    public Object containerView;
}
