package attrs;

/**
 * Each array lists ids in ascending order. Adding an id moves the position of every id after it.
 */
public abstract class StyleAttrIds {
    public static final int[] stateAttrs = {16843173, 16843551, 16844359, 2130968628, 2130969234};
    public static final int[] layoutAttrs = {2130969123, 2130969124, 2130969125, 2130969126, 2130969127, 2130969128, 2130969129, 2130969130};
    public static final int[] marginAttrs = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969121, 2130969131, 2130969132, 2130969133, 2130969919};
    public static final int[] textAttrs = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
    public static final int[] colorAttrs = {16843173, 16844052};
}
