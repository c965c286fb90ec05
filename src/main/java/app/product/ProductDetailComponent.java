package app.product;

/**
 * Hilt injector of ProductDetail: the activity component implements it. The screen has no injected
 * fields, so it declares nothing.
 */
public interface ProductDetailComponent {
}
