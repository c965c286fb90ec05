package app.viewmodel.factory;

/**
 * Holds attribute id arrays only. The class is abstract, so it cannot be instantiated directly.
 */
public abstract class StyleableIds {
  /**
   * Every array below is sorted ascending, so keep that order when adding ids. One id can appear
   * in several arrays: 2130969592 is in both this array and attrIdsQuint.
   */
  public static final int[] attrIdsPair = {
      2130968831,
      2130969592
    }
    ;

  public static final int[] attrIdsQuad = {
      2130968653,
      2130969333,
      2130969569,
      2130969572
    }
    ;

  public static final int[] attrIdsOctetA = {
      2130968967,
      2130969324,
      2130969431,
      2130969444,
      2130969611,
      2130969620,
      2130969820,
      2130969892
    }
    ;

  public static final int[] attrIdsQuint = {
      2130969325,
      2130969326,
      2130969592,
      2130969612,
      2130969613
    }
    ;

  public static final int[] attrIdsOctetB = {
      2130968972,
      2130968973,
      2130968974,
      2130968975,
      2130968976,
      2130968977,
      2130968978,
      2130968979
    }
    ;

  public static final int[] attrIdsNonet = {
      2130968705,
      2130968706,
      2130968707,
      2130968941,
      2130968942,
      2130968943,
      2130969081,
      2130969641,
      2130969927
    }
    ;

  public static final int[] attrIdsSextet = {
      2130970012,
      2130970013,
      2130970014,
      2130970022,
      2130970033,
      2130970046
    }
    ;

  public static final int[] attrIdsDuo = {
      2130970023,
      2130970032
    }
    ;
}
