/*
 * Builds key constants once, at class initialization, by passing integer codes to
 * DensityUtils.keyOf and Analytics.mapKeys in a fixed order and keeping selected keyOf results as
 * named long fields. Java runs static field initializers and the static block in textual order.
 * KEY_BACK and the five directional fields are therefore computed before any call in the block,
 * and the block then follows its own sequence. areKeysEqual compares the stored longs directly.
 */
package keys;

import density.DensityUtils;

import analytics.Analytics;

/**
 * Holds only static members and is used through the class itself.
 */
public abstract class KeyCodes {
  /**
   * An int, unlike the long key fields, and set to 0 as the last step of the block rather than
   * produced by keyOf.
   */
  public static final int KEY_UNKNOWN;
  public static final long KEY_BACK = DensityUtils.keyOf(4);

  public static final long KEY_DPAD_UP = DensityUtils.keyOf(19);
  public static final long KEY_DPAD_DOWN = DensityUtils.keyOf(20);
  public static final long KEY_DPAD_LEFT = DensityUtils.keyOf(21);
  public static final long KEY_DPAD_RIGHT = DensityUtils.keyOf(22);
  public static final long KEY_DPAD_CENTER = DensityUtils.keyOf(23);
  public static final long KEY_TAB;
  public static final long KEY_ENTER;
  public static final long KEY_ESCAPE;
  public static final long KEY_NUMPAD_ENTER;

  static {
    // If keyOf or mapKeys throws anywhere in this block, class initialization fails and every
    // later use of KeyCodes raises NoClassDefFoundError.
    DensityUtils.keyOf(0);
    DensityUtils.keyOf(1);
    DensityUtils.keyOf(2);
    DensityUtils.keyOf(3);
    Analytics.mapKeys(259, 260, 261, 262, 263);
    Analytics.mapKeys(280, 281, 282, 283, 5);
    DensityUtils.keyOf(6);
    Analytics.mapKeys(268, 269, 270, 271, 24);
    Analytics.mapKeys(25, 26, 27, 28, 7);
    Analytics.mapKeys(8, 9, 10, 11, 12);
    Analytics.mapKeys(13, 14, 15, 16, 81);
    Analytics.mapKeys(69, 17, 70, 18, 29);
    Analytics.mapKeys(30, 31, 32, 33, 34);
    Analytics.mapKeys(35, 36, 37, 38, 39);
    Analytics.mapKeys(40, 41, 42, 43, 44);
    Analytics.mapKeys(45, 46, 47, 48, 49);
    Analytics.mapKeys(50, 51, 52, 53, 54);
    Analytics.mapKeys(55, 56, 57, 58, 59);
    DensityUtils.keyOf(60);
    // KEY_TAB, KEY_ENTER, KEY_ESCAPE and KEY_NUMPAD_ENTER are blank finals, so each must be
    // assigned exactly once in this block; the compiler rejects a second assignment or a missing
    // one.
    KEY_TAB = DensityUtils.keyOf(61);
    DensityUtils.keyOf(62);
    DensityUtils.keyOf(63);
    DensityUtils.keyOf(64);
    DensityUtils.keyOf(65);
    KEY_ENTER = DensityUtils.keyOf(66);
    DensityUtils.keyOf(67);
    DensityUtils.keyOf(112);
    KEY_ESCAPE = DensityUtils.keyOf(111);
    Analytics.mapKeys(113, 114, 115, 116, 117);
    Analytics.mapKeys(118, 119, 120, 121, 122);
    Analytics.mapKeys(123, 124, 277, 278, 279);
    Analytics.mapKeys(68, 71, 72, 76, 73);
    Analytics.mapKeys(74, 75, 77, 78, 79);
    Analytics.mapKeys(80, 82, 83, 84, 92);
    Analytics.mapKeys(93, 94, 95, 96, 97);
    Analytics.mapKeys(98, 99, 100, 101, 102);
    Analytics.mapKeys(103, 104, 105, 106, 107);
    Analytics.mapKeys(108, 109, 110, 188, 189);
    Analytics.mapKeys(190, 191, 192, 193, 194);
    Analytics.mapKeys(195, 196, 197, 198, 199);
    Analytics.mapKeys(200, 201, 202, 203, 125);
    Analytics.mapKeys(131, 132, 133, 134, 135);
    Analytics.mapKeys(136, 137, 138, 139, 140);
    Analytics.mapKeys(141, 142, 143, 144, 145);
    Analytics.mapKeys(146, 147, 148, 149, 150);
    Analytics.mapKeys(151, 152, 153, 154, 155);
    DensityUtils.keyOf(156);
    DensityUtils.keyOf(157);
    DensityUtils.keyOf(158);
    DensityUtils.keyOf(159);
    KEY_NUMPAD_ENTER = DensityUtils.keyOf(160);
    Analytics.mapKeys(161, 162, 163, 126, 127);
    Analytics.mapKeys(85, 86, 130, 87, 88);
    Analytics.mapKeys(89, 90, 128, 222, 129);
    Analytics.mapKeys(226, 272, 273, 274, 275);
    Analytics.mapKeys(91, 164, 165, 166, 167);
    Analytics.mapKeys(168, 169, 170, 171, 172);
    Analytics.mapKeys(173, 174, 175, 176, 177);
    Analytics.mapKeys(178, 179, 180, 181, 182);
    Analytics.mapKeys(183, 184, 185, 186, 187);
    Analytics.mapKeys(204, 205, 206, 207, 208);
    Analytics.mapKeys(209, 210, 211, 212, 213);
    Analytics.mapKeys(214, 215, 216, 217, 218);
    Analytics.mapKeys(219, 220, 221, 223, 224);
    Analytics.mapKeys(276, 225, 229, 230, 231);
    Analytics.mapKeys(232, 233, 234, 235, 236);
    Analytics.mapKeys(237, 238, 239, 240, 241);
    Analytics.mapKeys(242, 243, 244, 245, 246);
    Analytics.mapKeys(247, 248, 249, 250, 251);
    Analytics.mapKeys(252, 253, 254, 255, 256);
    Analytics.mapKeys(257, 258, 264, 265, 266);
    Analytics.mapKeys(267, 284, 285, 286, 287);
    DensityUtils.keyOf(288);
    KEY_UNKNOWN = 0;
  }

  /**
   * Plain == on the longs: keys match only when keyOf produced the identical value, and no mapping
   * or normalization is applied here.
   */
  public static final boolean areKeysEqual(long first, long second) {
    return first == second;
  }
}
