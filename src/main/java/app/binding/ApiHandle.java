package app.binding;

/**
 * A small binding: the root of a one-view layout, the layout's kind and its view. Callers cast
 * root and view to the types their layout has.
 */
public final class ApiHandle {
    public final Object root;
    public final int kind;
    public final Object view;

    public ApiHandle(Object root, int kind, Object view) {
        this.root = root;
        this.kind = kind;
        this.view = view;
    }
}
