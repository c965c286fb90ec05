package app.binding;

/**
 * Views of three layouts under one class (R8 merged their bindings): the classroom course row, the
 * post editor and the video cover picker. Each screen creates it empty and fills the fields of its
 * own layout; callers cast the fields to the view types they stored.
 */
public final class CourseDetailBinding {
    // classroom course row
    public Object root;
    public Object mentorContainer;
    public Object card;
    public Object image;
    public Object categoryText;
    public Object videos;
    public Object countText;
    public Object viewItem;
    public Object nameText;

    // post editor: goods button (icon and text), challenges, media, text, title bar, tags
    public Object actionImage;
    public Object actionText;
    public Object submitButton;
    public Object challengeList;
    public Object challengeTitle;
    public Object scrollView;
    public Object mediaList;
    public Object contentEdit;
    public Object contentInput;
    public Object titleBar;
    public Object iconLabel;
    public Object tagList;

    // video cover picker: cover, frame strip, progress, loading cover, title bar
    public Object coverView;
    public Object coverWaves;
    public Object recyclerView;
    public Object containerView;
    public Object cvc;
    public Object mainView;
    public Object progressView;
    public Object loading;
    public Object loadingBg;
    public Object loadingGroup;
    public Object groupView;
    public Object lock;
    public Object loadingText;
    public Object toolbar;
    public Object tvTitle;
}
