package goods;

/**
 * Hilt injector of GoodsActivity: the activity component implements it. The screen has no injected
 * fields, so it declares nothing.
 */
public interface GoodsActivityInjector {
}
