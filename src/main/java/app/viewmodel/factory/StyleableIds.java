/*
 * Holds fixed int arrays of Android attribute resource ids taken from R.attr, in sets of two to
 * nine entries, with no methods and no instance state.
 */
package app.viewmodel.factory;

import com.garlavio.R;

/**
 * Declared abstract and holding only static fields, so it cannot be instantiated directly and
 * callers read the arrays straight from the class.
 */
public abstract class StyleableIds {
  /**
   * Every array below is sorted ascending, so keep that order when adding ids. One id can appear
   * in several arrays: R.attr.radius is in both this array and attrIdsQuint.
   */
  public static final int[] attrIdsPair = {
      R.attr.color,
      R.attr.radius
    }
    ;

  /**
   * Each id's position is part of the array's meaning: adding an id that sorts before progress
   * would move progressColor from index 3 to 4 and shift every index taken from this array.
   */
  public static final int[] attrIdsQuad = {
      R.attr.backgroundColor,
      R.attr.lineWidth,
      R.attr.progress,
      R.attr.progressColor
    }
    ;

  public static final int[] attrIdsOctetA = {
      R.attr.defaultValue,
      R.attr.lineColor,
      R.attr.maxValue,
      R.attr.minValue,
      R.attr.rulerColor,
      R.attr.selectedColor,
      R.attr.textColor,
      R.attr.topColor
    }
    ;

  public static final int[] attrIdsQuint = {
      R.attr.leftBottomRadius,
      R.attr.leftTopRadius,
      R.attr.radius,
      R.attr.rightBottomRadius,
      R.attr.rightTopRadius
    }
    ;

  public static final int[] attrIdsOctetB = {
      R.attr.dialBaseColor,
      R.attr.dialGoodColor,
      R.attr.dialHighColor,
      R.attr.dialMajorWidth,
      R.attr.dialOverColor,
      R.attr.dialRadius,
      R.attr.dialSpacing,
      R.attr.dialTickMargin
    }
    ;

  public static final int[] attrIdsNonet = {
      R.attr.borderColor,
      R.attr.borderDashWidth,
      R.attr.borderWidth,
      R.attr.cornerBottomLeftRadius,
      R.attr.cornerBottomRightRadius,
      R.attr.cornerRadius,
      R.attr.fillColor,
      R.attr.shapeType,
      R.attr.useGradient
    }
    ;

  public static final int[] attrIdsSextet = {
      R.attr.yyColor,
      R.attr.yyDividerWidth,
      R.attr.yyEndColor,
      R.attr.yyIsSlanted,
      R.attr.yyRadius,
      R.attr.yyStartColor
    }
    ;

  public static final int[] attrIdsDuo = {
      R.attr.yyLineHeight,
      R.attr.yyProgress
    }
    ;
}
